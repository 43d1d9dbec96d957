/*
 * Shows a business card from the CardInfo passed in the intent, choosing one of seven card layouts
 * by its position value and filling the name, contact and avatar views. The right button renders
 * the whole card to an image file and shares it. The save button checks storage permissions and
 * asks for any that are missing, then renders the whole card, its back and its front to three
 * files on a background task behind a progress dialog. onRequestPermissionsResult resumes that
 * save when both permissions are granted. A one-time guide highlights the save button.
 */
package com.seldano.cardmade.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldano.cardmade.R;
import com.seldano.cardmade.bean.CardInfo;
import com.seldano.cardmade.util.FileUtil;
import com.seldano.cardmade.util.LogUtils;
import com.seldano.tupianjiawenzi.utils.SharedPreferencesUtil;
import com.jaydenxiao.guider.HighLightGuideView;

import java.io.File;

public class CardOneActivity extends AppCompatActivity {
  @BindView(R.id.name)
  TextView nameTV;
  @BindView(R.id.job)
  TextView jobTV;
  @BindView(R.id.phone)
  TextView phoneTV;
  @BindView(R.id.address)
  TextView addressTV;
  @BindView(R.id.email)
  TextView emailTV;
  @BindView(R.id.webSite)
  TextView webSiteTV;
  @BindView(R.id.avatar)
  ImageView avatar;
  @BindView(R.id.right_btn)
  ImageButton rightBtn;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.back)
  ImageButton back;
  @BindView(R.id.slogan)
  TextView sloganTV;
  @BindView(R.id.save_to_photo)
  Button saveToPhoto;
  @BindView(R.id.card_all)
  ViewGroup cardAll;
  @BindView(R.id.card_front)
  ViewGroup cardFront;
  @BindView(R.id.card_back)
  ViewGroup cardBack;
  @BindView(R.id.company_name)
  TextView companyNameTV;
  @BindView(R.id.activity_main)
  LinearLayout activityMain;

  /**
   * This activity's own copy of the card, to which getLayoutId adds labels for some layouts.
   */
  private CardInfo info;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // info is read before setContentView because getLayoutId depends on it. If the extra is
    // missing, this throws. It is a copy: getLayoutId labels its fields, and the intent's own
    // object is handed again to the activity that a rotation recreates.
    Parcel parcel = Parcel.obtain();
    ((CardInfo) getIntent().getParcelableExtra("info")).writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    info = CardInfo.CREATOR.createFromParcel(parcel);
    parcel.recycle();

    setContentView(getLayoutId());
    ButterKnife.bind(this);
    // getLayoutId has already prefixed the phone, address, email and website for layouts 2 to 6,
    // so the labelled text is what appears here.
    title.setText("详情");
    nameTV.setText(info.getName());
    jobTV.setText(info.getJob());
    addressTV.setText(info.getAddress());
    emailTV.setText(info.getEmail());
    phoneTV.setText(info.getPhone());
    webSiteTV.setText(info.getWebSite());
    sloganTV.setText(info.getSolagon());
    companyNameTV.setText(info.getCompanyName());
    // Only the last branch crops the avatar to a circle: positions 3 to 7 load it uncropped.
    // Position 4 also writes the company name into a second view, company_name_two.
    RequestOptions options = new RequestOptions().circleCrop();
    if (info.getPostion() == 3||info.getPostion() == 5||info.getPostion() == 6||info.getPostion() == 7) {
      Glide.with(this).load(info.getImagePath()).into(avatar);
    } else if (info.getPostion() == 4) {
      Glide.with(this).load(info.getImagePath()).into(avatar);
      TextView tv = findViewById(R.id.company_name_two);
      tv.setText(info.getCompanyName());
    } else {
      Glide.with(this).load(info.getImagePath()).apply(options).into(avatar);
    }
    rightBtn.setImageResource(R.mipmap.icon_card_share);
    // The "startsave" key records that the guide was shown. Only the key's presence is checked,
    // not its value, so the guide appears once until the key is removed.
    SharedPreferencesUtil preferencesUtil = new SharedPreferencesUtil(this);
    if (!preferencesUtil.contain("startsave")) {
      HighLightGuideView.builder(this)
        .addHighLightGuidView(saveToPhoto, R.mipmap.start_save)
        .setHighLightStyle(2)
        .show();
      preferencesUtil.put("startsave", "xx");
    }
  }

  /**
   * Maps positions 1 to 7 to card_one through card_seven. For 2 to 6 it also prefixes the contact
   * fields with labels, e.g. phone 123 becomes 电话：123. Because it changes info, it must run only
   * once per copy, or the labels would be added twice.
   */
  private int getLayoutId() {
    int layoutId = 1;
    switch (info.getPostion()) {
      case 1:
        layoutId = R.layout.card_one;
        break;
      case 2:
        layoutId = R.layout.card_two;
        info.setPhone("电话：" + info.getPhone());
        info.setAddress("地址：" + info.getAddress());
        info.setEmail("邮箱：" + info.getEmail());
        info.setWebSite("网址：" + info.getWebSite());
        break;
      case 3:
        layoutId = R.layout.card_three;
        info.setPhone("电话：" + info.getPhone());
        info.setAddress("地址：" + info.getAddress());
        info.setEmail("邮箱：" + info.getEmail());
        info.setWebSite("网址：" + info.getWebSite());
        break;
      case 4:
        layoutId = R.layout.card_four;
        info.setPhone("电话：" + info.getPhone());
        info.setAddress("地址：" + info.getAddress());
        info.setEmail("邮箱：" + info.getEmail());
        info.setWebSite("网址：" + info.getWebSite());
        break;
      case 5:
        layoutId = R.layout.card_five;
        info.setPhone("电话：" + info.getPhone());
        info.setAddress("地址：" + info.getAddress());
        info.setEmail("邮箱：" + info.getEmail());
        info.setWebSite("网址：" + info.getWebSite());
        break;
      case 6:
        layoutId = R.layout.card_six;
        info.setPhone("电话：" + info.getPhone());
        info.setAddress("地址：" + info.getAddress());
        info.setEmail("邮箱：" + info.getEmail());
        info.setWebSite("网址：" + info.getWebSite());
        break;
      case 7:
        layoutId = R.layout.card_seven;
        break;
    }
    return layoutId;
  }

  @OnClick({R.id.back, R.id.right_btn, R.id.save_to_photo})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.right_btn:
        // Renders cardAll to a new file on the UI thread, then shares that file through the
        // FileProvider: a file URI handed to another app throws from Android 7 on.
        File file = new File(saveViewToImage(cardAll));
        // The authority is the package name plus ".fileprovider", so the manifest's provider must
        // declare exactly that authority and cover the file's directory.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // The read grant lets the chosen app open the content URI without holding storage
        // permission itself.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("image/*");
        startActivity(Intent.createChooser(shareIntent, "分享图片"));
        break;
      case R.id.save_to_photo:
        // If permission is missing, the request is sent and the save continues in
        // onRequestPermissionsResult instead of here.
        if (checkPermisson()) {
          SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
          pDialog.setTitle("正在生成图片");
          pDialog.show();
          new SaveAys(pDialog).execute();
        }
        break;
    }
  }

  /**
   * Makes a new file path on every call, so each render writes a separate file, and returns that
   * path for sharing.
   */
  String saveViewToImage(View v) {
    String destPath = FileUtil.createImageFile(this).getAbsolutePath();
    LogUtils.d("destPath====" + destPath);
    FileUtil.compressBitmapToFile(CardOneActivity.this, loadBitmapFromView(v), destPath);
    return destPath;
  }

  /**
   * The view must already be laid out, because a width or height of 0 makes createBitmap throw.
   */
  private Bitmap loadBitmapFromView(View v) {
    int w = v.getWidth();
    int h = v.getHeight();
    Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    Canvas c = new Canvas(bmp);
    // 先填充黑色背景，否则生成的图片是透明的
    c.drawColor(Color.BLACK);
    v.draw(c);
    return bmp;
  }

  /**
   * Both read and write must be granted. If either is missing, both are requested with request
   * code 1.
   */
  boolean checkPermisson() {
    if (ContextCompat.checkSelfPermission(CardOneActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
      ContextCompat.checkSelfPermission(CardOneActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
      return true;
    } else {
      String[] permissions = {
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
      };
      ActivityCompat.requestPermissions(CardOneActivity.this, permissions, 1);
      return false;
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The length check guards the two reads below. An interrupted request delivers an empty array
    // and falls through to the denial toast. The request code is not checked.
    if (grantResults.length > 1 &&
      grantResults[0] == PackageManager.PERMISSION_GRANTED &&
      grantResults[1] == PackageManager.PERMISSION_GRANTED) {
      SweetAlertDialog pDialog = new SweetAlertDialog(CardOneActivity.this, SweetAlertDialog.PROGRESS_TYPE);
      pDialog.setTitle("正在生成图片");
      pDialog.show();
      new SaveAys(pDialog).execute();
    } else {
      Toast.makeText(CardOneActivity.this, "您拒绝了储存权限,该功能将受限制", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Keeps the progress dialog so onPostExecute can close it after all three files are written.
   */
  private class SaveAys extends AsyncTask<Void, Void, Void> {
    SweetAlertDialog progress;

    SaveAys(SweetAlertDialog progress) {
      this.progress = progress;
    }

    @Override
    protected Void doInBackground(Void... voids) {
      // Renders the whole card, then its back, then its front. Each call writes its own file.
      saveViewToImage(cardAll);
      saveViewToImage(cardBack);
      saveViewToImage(cardFront);
      return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
      super.onPostExecute(aVoid);
      progress.dismissWithAnimation();
      // The confirm button opens an image picker on external images, and cancel only closes the
      // dialog.
      SweetAlertDialog dialog = new SweetAlertDialog(CardOneActivity.this, SweetAlertDialog.SUCCESS_TYPE);
      dialog.setTitle("成功保存至相册");
      dialog.setContentText("去相册看看");
      dialog.setCancelButton("取消", new SweetAlertDialog.OnSweetClickListener() {
        @Override
        public void onClick(SweetAlertDialog sweetAlertDialog) {
          sweetAlertDialog.dismissWithAnimation();
        }
      });
      dialog.setConfirmButton("去看看", new SweetAlertDialog.OnSweetClickListener() {
        @Override
        public void onClick(SweetAlertDialog sweetAlertDialog) {
          sweetAlertDialog.dismissWithAnimation();
          Intent intent = new Intent(Intent.ACTION_PICK, null);
          intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
          startActivity(intent);
        }
      });
      dialog.show();
    }
  }

}
