/*
 * An image-editing screen built on PhotoEditor. It sizes a background picture to the screen width
 * and lets the user place stickers, watermark labels, art text, date, address and weather items on
 * it. Toolbar buttons open picker screens with request codes, and onActivityResult turns each
 * reply into an add call on the shared mPhotoEditor. Two vertical seek bars scale and rotate
 * whichever view PhotoEditor reports as selected. Saving, sharing and gallery picking first pass a
 * storage permission check, and a granted request resumes the same action. Saved files leave
 * through a FileProvider URI, either to a share chooser or, via a Handler, to the save-success
 * screen.
 */
package com.seldano.cardmade.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.seldano.cardmade.R;
import com.seldano.tupianjiawenzi.activity.ColorTextActivity;
import com.seldano.tupianjiawenzi.activity.SaveSuccessActivity;
import com.seldano.tupianjiawenzi.activity.WebPageActivity;
import com.seldano.tupianjiawenzi.utils.Constants;
import com.seldano.cardmade.adapter.GridAdapter;
import com.seldano.cardmade.bean.EditInfo;
import com.seldano.cardmade.date.DateImp;
import com.seldano.cardmade.dialog.BackDialog;
import com.seldano.cardmade.dialog.DateAddDialog;
import com.seldano.cardmade.dialog.WeatherDialog;
import com.seldano.cardmade.util.FileUtil;
import com.seldano.tupianjiawenzi.utils.DownloadUtil;
import com.seldano.tupianjiawenzi.utils.SharedPreferencesUtil;
import com.seldano.tupianjiawenzi.utils.Utils;
import com.seldano.cardmade.view.VerticalSeekBar;
import com.seldano.cardmade.weather.WeatherImp;
import com.jph.takephoto.app.TakePhotoFragmentActivity;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.dialogplus.OnItemClickListener;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.ViewType;

import java.io.File;

/**
 * Extends TakePhotoFragmentActivity, so gallery-pick and crop results arrive in takeSuccess,
 * takeFail and takeCancel. It implements OnPhotoEditorListener, so PhotoEditor calls back here
 * when text is tapped, when a date or weather view is double-tapped, and when views are added or
 * removed.
 */
public class ShuiyingDetailActivity extends TakePhotoFragmentActivity implements OnPhotoEditorListener {

    /**
     * Set to this in onCreate before initView runs. showGuideDialog's SharedPreferencesUtil and
     * the Glide loads in onActivityResult depend on it being non-null.
     */
    public Activity context;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;

    /**
     * Size bar: progress 50 means scale 1.0, and the mapping lives in initSizeSeekBar.
     */
    @BindView(R.id.vertical_text_size_seekbar)
    VerticalSeekBar verticalTextSizeSeekbarView;
    @BindView(R.id.text_size_label)
    TextView textSizeLabelView;
    @BindView(R.id.size_all)
    LinearLayout sizeAllView;

    /**
     * Rotation bar: each progress step is 1.8 degrees, applied in initRotationSeekBar.
     */
    @BindView(R.id.vertical_text_rotation_seekbar)
    VerticalSeekBar verticalTextRotationSeekbarView;
    @BindView(R.id.text_rotation_label)
    TextView textRotationLabelView;
    @BindView(R.id.rotation_all)
    LinearLayout rotationAllView;

    @BindView(R.id.bt_add_text)
    Button btAddText;
    @BindView(R.id.bt_add_card)
    Button btAddMa;
    @BindView(R.id.bt_add_icon)
    Button btAddIcon;
    @BindView(R.id.bt_save_image)
    Button btSaveImage;
    @BindView(R.id.photoEditorView)
    PhotoEditorView mPhotoEditorView;


    /**
     * Shares the value 1 with PER_ADD_IMAGE without a clash, because activity results and
     * permission results come back through different callbacks.
     */
    private static final int COMPONENT_REQUEST_CODE = 1;

    private String imageTwoUrl;
    /**
     * Used twice, as a file path for the bounds decode in getImageWidthHeight and as the Glide
     * source. An empty value switches the background to a plain colour.
     */
    private String makeUrl;
    private PhotoEditor mPhotoEditor;
    /**
     * Holds the text view whose edit is open in EditTextActivity. It is set in
     * onEditTextChangeListener and read in the EDIT_REQUEST branch, which does nothing while it is
     * still null.
     */
    private View rootView = null;
    /**
     * The same key is used to send the EditInfo parcelable and to read the edited one back.
     */
    public static final String EDIT_INFO = "edit_info";

    /**
     * Permission request codes: onRequestPermissionsResult uses them to know which action to
     * resume after a grant.
     */
    private static final int PER_ADD_IMAGE = 1;
    private static final int PER_SAVE_IMAGE = 2;
    private static final int PER_SHARE_IMAGE = 3;
    private static final int EDIT_REQUEST = 1001;

    /**
     * Intent extra key; 5 is returned when the launching intent omits it.
     */
    public static final String TUPIAN_SOURCE = "yuantu";

    /**
     * onCreate puts this into the title, but initView runs next and replaces the title text.
     */
    public String getBarTitle() {
        return "模板";
    }

    /**
     * Icon for right_btn, the share button handled in onClick.
     */
    public int getDrawableId() {
        return R.mipmap.icon_edit_share;
    }



    /**
     * Needs the views bound by ButterKnife, so onCreate calls it last, after bind.
     */
    public void initView() {
        //去掉顶部状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        title.setText("教程");
        imageTwoUrl = getIntent().getStringExtra("imageTwoUrl");
        makeUrl = getIntent().getStringExtra("makeUrl");
        // Read as a colour resource id, and used only when makeUrl is empty.
        int drawableRes = getIntent().getIntExtra("drawableRes", 0);
        mPhotoEditor = new PhotoEditor.Builder(this, mPhotoEditorView)
                .setPinchTextScalable(true) // set flag to make text scalable when pinch
                .build(); // build photo editor sdk

        // Registered before any view is added, so every PhotoEditor callback reaches this
        // activity.
        mPhotoEditor.setOnPhotoEditorListener(this);
        int[] wh = ShuiyingDetailActivity.getImageWidthHeight(makeUrl);
        int w = wh[0];
        int h = wh[1];
        int type = getIntent().getIntExtra(TUPIAN_SOURCE,5);//图片种类

        ImageView source = mPhotoEditorView.getSource();

        // The cast requires the source ImageView's parent to be a RelativeLayout; otherwise it
        // throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) source.getLayoutParams();
        // With both sides non-zero, the image fills the screen width and keeps its aspect ratio.
        // For example, a 1080 px screen and an 800x600 picture give 1080 * (600/800) = 810 px of
        // height. Otherwise the view falls back to wrap_content.
        if (h!=0&&w!=0) {
            layoutParams.height = (int) (Utils.getScreenWidth(this) * ((float) h / w));
            layoutParams.width = Utils.getScreenWidth(this);
        } else {
            layoutParams.height =ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width =ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        source.setLayoutParams(layoutParams);

        // TextUtils.isEmpty treats both null and "" as empty, so a missing extra also takes the
        // colour path.
        if (TextUtils.isEmpty(makeUrl)) {
            source.setBackgroundColor(getResources().getColor(drawableRes));
        } else {
            // centerCrop fills the box sized above, trimming whatever does not fit.
            RequestOptions options = new RequestOptions().centerCrop();
            Glide.with(this).load(makeUrl).apply(options).into(source);
        }

        SharedPreferencesUtil util = new SharedPreferencesUtil(context);

        btAddText.setText("水印");
        // Shows the guide at most three times in total; see showGuideDialog.
        showGuideDialog();
        initSizeSeekBar();
        initRotationSeekBar();
        // Called after both bars are set up, so their visibility matches the selection at launch.
        setSeekBarVisible();
    }

    /**
     * INVISIBLE rather than GONE keeps the bars' layout space, so nothing shifts when a view is
     * selected.
     */
    private void setSeekBarVisible() {
        View selectView = mPhotoEditor.getCurrentSelectView();
        if (selectView == null) {
            sizeAllView.setVisibility(View.INVISIBLE);
            rotationAllView.setVisibility(View.INVISIBLE);
        } else {
            sizeAllView.setVisibility(View.VISIBLE);
            rotationAllView.setVisibility(View.VISIBLE);
        }
    }

    private void initSizeSeekBar() {
        //默认宽高都是1
        textSizeLabelView.setText("1.0");
        // Progress 50 is the neutral point. It is set before the listener is attached on the next
        // statement, so start-up triggers no scaling and no "not selected" toast.
        verticalTextSizeSeekbarView.setProgress(50);

        verticalTextSizeSeekbarView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The selection is read again on every change, so the bar acts on whatever view is
                // selected now. With no selection it shows a toast and leaves both the view and
                // the label unchanged.
                View selectView = mPhotoEditor.getCurrentSelectView();
                if (selectView == null) {
                    Toast.makeText(ShuiyingDetailActivity.this, R.string.not_select_view, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Above 50, each 15 steps add 1.0: progress 80 gives 30/15 + 1 = 3.0. Below 50,
                // the scale falls linearly toward 0: progress 25 gives 1 - 25/50 = 0.5, and
                // progress 0 gives 0.0. The same value drives both axes, so the view keeps its
                // aspect ratio.
                float scale = 1.0f;
                if (progress > 50) {
                    scale = (progress - 50) / 15.0f;
                    scale += 1.0f;
                    selectView.setScaleX(scale);
                    selectView.setScaleY(scale);
                } else if (progress == 50) {
                    selectView.setScaleX(1.0f);
                    selectView.setScaleY(1.0f);
                } else {
                    scale = (50 - progress) / 50.0f;
                    scale = 1.0f - scale;
                    selectView.setScaleX(scale);
                    selectView.setScaleY(scale);
                }

                // One decimal place, for example 3.0 or 0.5, matching the "1.0" label set at
                // start.
                textSizeLabelView.setText(String.format("%.1f", scale));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void initRotationSeekBar() {
        // The label starts at 0. Unlike the size bar, this bar's progress is not reset here.
        textRotationLabelView.setText(String.valueOf(0));

        verticalTextRotationSeekbarView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                View selectView = mPhotoEditor.getCurrentSelectView();
                if (selectView == null) {
                    Toast.makeText(ShuiyingDetailActivity.this, R.string.not_select_view, Toast.LENGTH_SHORT).show();
                    return;
                }

                //变化的角度
                float rotation = progress * 1.8f;
                // The rotation is absolute rather than added to the current angle. Progress 50
                // always means 90 degrees, whatever the view showed before.
                selectView.setRotation(rotation);
                // The cast truncates: progress 33 gives 59.4 degrees, shown as "59".
                textRotationLabelView.setText(String.valueOf((int) rotation));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Keeps the tapped view and opens EditTextActivity with its EditInfo. The reply is applied to
     * that same view in the EDIT_REQUEST branch of onActivityResult.
     */
    @Override
    public void onEditTextChangeListener(View rootView, EditInfo editInfo) {
        this.rootView = rootView;
        Log.d("EditImageActivity", editInfo.toString());
        Intent intent = new Intent(this, EditTextActivity.class);
        intent.putExtra(EDIT_INFO, editInfo);
        startActivityForResult(intent, EDIT_REQUEST);
    }

    @Override
    public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
        Log.d("EditImageActivity", "onAddViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");

    }

    @Override
    public void onRemoveViewListener(int numberOfAddedViews) {
        Log.d("EditImageActivity", "onRemoveViewListener() called with: numberOfAddedViews = [" + numberOfAddedViews + "]");

    }

    @Override
    public void onStartViewChangeListener(ViewType viewType) {
        Log.d("EditImageActivity", "onStartViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public void onStopViewChangeListener(ViewType viewType) {
        Log.d("EditImageActivity", "onStopViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public void onViewFocusChange() {

    }

    /**
     * Double-tapping a date item opens a dialog that works on the DateImp belonging to that item.
     */
    @Override
    public void onDateDoubleTap(View outerView, DateImp dateImp) {
        DateAddDialog dateDialog = new DateAddDialog(ShuiyingDetailActivity.this,dateImp);
        dateDialog.showDialog();
    }

    /**
     * The weather counterpart of onDateDoubleTap, handing the item's WeatherImp to WeatherDialog.
     */
    @Override
    public void onWeatherDoubleTap(View outerView, WeatherImp weatherImp) {
        WeatherDialog weatherDialog = new WeatherDialog(ShuiyingDetailActivity.this,weatherImp);
        weatherDialog.showDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Window features must be requested before setContentView; Android rejects the request
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayout());
        // Binding has to follow setContentView so the annotated ids exist, and it must come before
        // rightBtn and title are used.
        ButterKnife.bind(this);
        rightBtn.setImageResource(getDrawableId());
        title.setText(getBarTitle());
        initView();
    }

    public int getLayout() {
        return R.layout.activity_edit_image;
    }


    /**
     * Each id listed here is routed to this method by ButterKnife. Ids that have no case, such as
     * bt_add_label, still reach it through their own case below.
     */
    @OnClick({R.id.back, R.id.right_btn, R.id.title,R.id.bt_add_card,R.id.bt_save_image,R.id.bt_add_text,R.id.bt_add_icon,
            R.id.bt_add_art_text,R.id.bt_add_component,R.id.bt_add_label})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                showFinishDialog();
                break;
            case R.id.right_btn:
                // When storage access is missing, the request is issued and this click ends.
                // onRequestPermissionsResult then repeats the share once both permissions are
                // granted.
                if (!checkPermisson(PER_SHARE_IMAGE)) {
                    return;
                }
                String destPath = FileUtil.createImageFile(this).getAbsolutePath();
                Log.d("EditImageActivity", "destPath:" + destPath);
                mPhotoEditor.saveImage(destPath, new PhotoEditor.OnSaveListener() {
                    @Override
                    public void onSuccess(@NonNull String imagePath) {
                        Log.d("EditImageActivity", "imagePath:" + imagePath);
                        // The authority must match the FileProvider declared for the app.
                        // getUriForFile throws IllegalArgumentException for a path outside its
                        // configured roots.
                        final Uri imageUri = FileProvider.getUriForFile(ShuiyingDetailActivity.this, getPackageName() + ".fileprovider", new File(imagePath));
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);
                        share.putExtra(Intent.EXTRA_STREAM, imageUri);
                        // Lets the receiving app read the content URI without holding storage
                        // permission itself.
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        share.setType("image/*");

                        startActivity(Intent.createChooser(share, "分享图片"));
                    }

                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        showErrorSaveDialog();
                    }
                });
                break;
            case R.id.title:
                Intent intent = new Intent(this, WebPageActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case R.id.bt_add_card:
                if (!checkPermisson(PER_ADD_IMAGE)) {
                    return;
                }
                // A timestamped file under a temp folder on external storage. The folder is
                // created first, and the cropped result is written to this file.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                Uri imageUri = Uri.fromFile(file);
                // The pick-and-crop result returns through takeSuccess. The same steps are
                // repeated in onRequestPermissionsResult and must stay in step with this case.
                getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions());
                break;
            case R.id.bt_save_image:
                if (!checkPermisson(PER_SAVE_IMAGE)) {
                    return;
                }
                // The progress dialog is handed to saveImage, whose callbacks dismiss it on
                // success and on failure alike.
                SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
                pDialog.setTitle("正在生成图片");
                pDialog.show();
                saveImage(pDialog);
                break;
            case R.id.bt_add_text:
                // No branch of onActivityResult tests request code 2, so a reply can only be
                // handled by the branch keyed on result code 200 alone.
                startActivityForResult(new Intent(this, LabelActivity.class), 2);
                break;
            case R.id.bt_add_icon:
                startActivityForResult(new Intent(this, LabelActivity.class), 2);
                break;
            case R.id.bt_add_component:
                startActivityForResult(new Intent(this, ComponentActivity.class), COMPONENT_REQUEST_CODE);
                break;
            case R.id.bt_add_art_text:
                startActivityForResult(new Intent(this, ColorTextActivity.class), SPECIAL_REQUEST);
                break;
            case R.id.bt_add_label:
                // Request code 5 is not tested either, so only the result-code branches of
                // onActivityResult can act on this reply.
                startActivityForResult(new Intent(this,ImageLabelActivity.class), 5);
                break;
            default:
        }

    }

    /**
     * Fixes a 1:1 crop ratio. setWithOwnCrop makes TakePhoto use its own crop screen.
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder().setAspectX(1).setAspectY(1);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    /**
     * Shows GridAdapter's icons in a five-column grid. The tapped position indexes
     * GridAdapter.labels, a drawable resource that is decoded and added as an image sticker.
     */
    private void addIcon() {
        DialogPlus iconDialog = DialogPlus.newDialog(this)
                .setAdapter(new GridAdapter(this))
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        int label = GridAdapter.labels[position];
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), label);
                        mPhotoEditor.addImage(bitmap);
                        dialog.dismiss();
                    }
                })
                .setContentHolder(new GridHolder(5))
                .setGravity(Gravity.CENTER)
                .setExpanded(false)
                .create();
        iconDialog.show();
    }


    /**
     * Returns true only when both read and write are already granted. Otherwise it requests both
     * under the given code and returns false, so the caller stops and waits for
     * onRequestPermissionsResult.
     */
    boolean checkPermisson(int requestCode) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Indexes 0 and 1 follow the order of the permission array passed in checkPermisson; an
        // interrupted request delivers none.
        if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            // Each branch repeats what onClick does for the same code, so the action the user
            // asked for finishes without a second tap.
            if (requestCode == PER_SAVE_IMAGE) {
                SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
                pDialog.setTitle("正在生成图片");
                pDialog.show();
                saveImage(pDialog);
            } else if (requestCode == PER_ADD_IMAGE) {
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                Uri imageUri = Uri.fromFile(file);
                getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions());
            } else if (requestCode == PER_SHARE_IMAGE) {
                String destPath = FileUtil.createImageFile(this).getAbsolutePath();
                Log.d("EditImageActivity", "destPath:" + destPath);
                mPhotoEditor.saveImage(destPath, new PhotoEditor.OnSaveListener() {
                    @Override
                    public void onSuccess(@NonNull String imagePath) {
                        Log.d("EditImageActivity", "imagePath:" + imagePath);
                        // Unlike the share in onClick, this path also replaces the editor's
                        // background with the saved image before sharing it.
                        mPhotoEditorView.getSource().setImageURI(Uri.fromFile(new File(imagePath)));
                        final Uri imageUri = FileProvider.getUriForFile(ShuiyingDetailActivity.this, getPackageName() + ".fileprovider", new File(imagePath));
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);
                        share.putExtra(Intent.EXTRA_STREAM, imageUri);
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        share.setType("image/*");

                        startActivity(Intent.createChooser(share, "分享图片"));
                    }

                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        showErrorSaveDialog();
                    }
                });
            }
        } else {
            // Any denial lands here, including one where only one of the two permissions was
            // granted.
            Toast.makeText(this, "您拒绝了储存权限,该功能将受限制", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Code for the art-text screen, tested together with Constants.COLOR_TEXT_RESULT in
     * onActivityResult.
     */
    private static final int SPECIAL_REQUEST = 1002;
    /**
     * Result code whose reply carries an image URL under "url". It is matched whatever request
     * code started the screen.
     */
    private static final int SPECIAL_TEXT_INFO_RESULT_CODE = 200;

    /**
     * Writes the composed picture to a new file. The progress dialog is closed whichever way the
     * save ends, and on success only the path is posted to handler, which handles the rest.
     */
    private void saveImage(final SweetAlertDialog pDialog) {
        String destPath = FileUtil.createImageFile(this).getAbsolutePath();
        Log.d("EditImageActivity", "destPath:" + destPath);
        mPhotoEditor.saveImage(destPath, new PhotoEditor.OnSaveListener() {
            @Override
            public void onSuccess(@NonNull String imagePath) {
                pDialog.dismissWithAnimation();
                Log.d("EditImageActivity", "imagePath:" + imagePath);

                // What stays 0 and obj carries the saved path; handler reads only obj.
                Message message = handler.obtainMessage();

                message.obj = imagePath;

                handler.sendMessage(message);
            }

            @Override
            public void onFailure(@NonNull Exception exception) {
                pDialog.dismissWithAnimation();
                showErrorSaveDialog();
            }


        });
    }
    /**
     * Created during activity construction on the main thread, so handleMessage runs on the main
     * looper.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                //把图片插入到系统图库
                String imagePath = (String )msg.obj;
                // The file itself becomes the gallery picture through the media scan, with no second
                // copy; the save screen shows and shares it through the FileProvider.
                String saved = FileProvider.getUriForFile(ShuiyingDetailActivity.this, getPackageName() + ".fileprovider", new File(imagePath)).toString();
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imagePath)));
                Intent intent = new Intent(ShuiyingDetailActivity.this, SaveSuccessActivity.class);
                intent.putExtra("image_path", saved);
                startActivity(intent);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Offers to open the system picker on external images filtered to JPEG.
     */
    void showSuccessSaveDialog() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        sweetAlertDialog.setTitle("成功保存至相册");
        sweetAlertDialog.setContentText("去相册看看");
        sweetAlertDialog.setCancelButton("取消", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        sweetAlertDialog.setConfirmButton("去看看", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
                startActivity(intent);
            }
        });
        sweetAlertDialog.show();
    }

    /**
     * A single-button error dialog, shared by the save and share failure callbacks.
     */
    void showErrorSaveDialog() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setContentText("出了点小问题，再试一次~");
        sweetAlertDialog.setCancelButton("确定", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        sweetAlertDialog.show();
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The original path is decoded at full size and added as a new image sticker.
        String path = result.getImage().getOriginalPath();
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        mPhotoEditor.addImage(bitmap);
        Log.d("MyShowFragment", "path:" + path);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        Log.d("MyShowFragment", "takeFail");
        Toast.makeText(this, "您取消了授权", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
        Toast.makeText(this, "您取消了授权", Toast.LENGTH_SHORT).show();
        Log.d("MyShowFragment", "takeCancel");
    }

    /**
     * Counts shows in shared preferences under "dialogCount". The stored count goes 0→1, 1→2 and
     * 2→3 across the first three calls, each showing the dialog. At 3 the check returns early, so
     * later launches skip it.
     */
    void showGuideDialog() {
        SharedPreferencesUtil util = new SharedPreferencesUtil(context);
        int count = (int) util.getSharedPreference("dialogCount", 0);
        if(count > 2){
            return;
        }
        count++;
        util.put("dialogCount",count);
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitle("查看【使用攻略】");
        sweetAlertDialog.setCancelButton("不看", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        sweetAlertDialog.setConfirmButton("去看看", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                Intent intent = new Intent(ShuiyingDetailActivity.this, WebPageActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });
        sweetAlertDialog.show();
    }

    /**
     * What 1 is the only message sent to this handler; it opens the exit confirmation.
     */
    Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showFinishDialog();

        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is consumed, so the activity is not finished here. The finish dialog
                // follows 500 ms later; a press replaces the message still queued.
                exitHandler.removeMessages(1);
                exitHandler.sendEmptyMessageDelayed(1, 500);
                flag = true;
                break;
            default:
                // Every other key keeps the default behaviour.
                flag = super.onKeyDown(keyCode, event);
                break;
        }
        return flag;
    }

    /**
     * Used by both the back button in the title bar and the delayed back-key message.
     */
    private void showFinishDialog() {
        BackDialog backDialog = new BackDialog(ShuiyingDetailActivity.this);
        backDialog.showDialog();
    }

    /**
     * Branch order matters. The first two branches test the result code before any request code,
     * so a matching result code from any screen is caught there first.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SPECIAL_REQUEST is answered by the art-text screen (ColorTextActivity) with
        // COLOR_TEXT_RESULT and the picture in "image_url". The image arrives only when Glide
        // finishes, after the setSeekBarVisible call at the end of this method has run, so this
        // branch refreshes the seek bars again inside the callback.
        if (resultCode == Constants.COLOR_TEXT_RESULT && requestCode == SPECIAL_REQUEST) {
            if (null != data) {

                final String imageUrl = data.getStringExtra("image_url");
                Glide.with(context)
                        .load(imageUrl)
                        .into(new SimpleTarget() {
                            @Override
                            public void onResourceReady(Object resource, Transition transition) {
                                // Glide may hand back either a drawable or a bitmap. Anything else
                                // is reported with a toast and nothing is added.
                                if ( resource instanceof BitmapDrawable) {
                                    mPhotoEditor.addImage(((BitmapDrawable) resource).getBitmap());
                                } else if(resource instanceof Bitmap){
                                    mPhotoEditor.addImage((Bitmap) resource);
                                }else{
                                    Toast.makeText(ShuiyingDetailActivity.this, "出问题了,稍后再试~", Toast.LENGTH_SHORT).show();
                                }
                                setSeekBarVisible();
                            }
                        });

            }
        } else if (resultCode == SPECIAL_TEXT_INFO_RESULT_CODE) {
            if (null != data) {

                final String imageUrl = data.getStringExtra("url");
                Glide.with(context)
                        .load(imageUrl)
                        .into(new SimpleTarget() {
                            @Override
                            public void onResourceReady(Object resource, Transition transition) {
                                if ( resource instanceof BitmapDrawable) {
                                    mPhotoEditor.addImage(((BitmapDrawable) resource).getBitmap());
                                } else if(resource instanceof Bitmap){
                                    mPhotoEditor.addImage((Bitmap) resource);
                                }else{
                                    Toast.makeText(ShuiyingDetailActivity.this, "出问题了,稍后再试~", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

            }
        } else if (requestCode == EDIT_REQUEST) {
            // The tapped text takes the edit, in the font the other editors read (pref "url").
            if (data != null && rootView != null) {
                String url = (String) new SharedPreferencesUtil(this).getSharedPreference("url", "");
                // An empty preference gives a null typeface, leaving the text in its default font.
                // Otherwise the font is loaded from the locally downloaded file for that URL.
                Typeface typeface = TextUtils.isEmpty(url) ? null : Typeface.createFromFile(DownloadUtil.get().getFile(url));
                mPhotoEditor.editText(rootView, typeface, data.getParcelableExtra(EDIT_INFO));
            }
        }else if(requestCode == COMPONENT_REQUEST_CODE){
            Log.d("WenZiTupianDetailActivi","result data:"+data);
            if(null == data){
                return;
            }
            // Also chooses the layout variant for address text. 1 gives "country city" on one
            // line, 2 gives country above city, and any other value, including the default 0,
            // gives city above district.
            int dateType = data.getIntExtra("date_type",0);
            Log.d("WenZiTupianDetailActivi","resultCode:"+resultCode);
            // RESULT_DATE is the same value as RESULT_CANCELED. A cancelled return that still
            // carries data takes the date branch, so only the null check above separates the two.
            switch (resultCode){
                case ComponentActivity.RESULT_DATE://日期
                    mPhotoEditor.addDate(dateType);
                    break;
                case ComponentActivity.RESULT_ADDRESS://地址
                    String country = data.getStringExtra("country");
                    String city = data.getStringExtra("city");
                    String district = data.getStringExtra("district");
                    // Set before addText so the address text is added at size 30.
                    mPhotoEditor.setTextSize(30);
                    if(dateType == 1) {
                        mPhotoEditor.addText(country + " " + city, getResources().getColor(R.color.white));
                    }else if(dateType == 2){
                        mPhotoEditor.addText(country +"\n"+ city, getResources().getColor(R.color.white));
                    }else{
                        mPhotoEditor.addText(city+"\n"+district, getResources().getColor(R.color.white));
                    }
                    break;
                case ComponentActivity.RESULT_WEATHER://天气
                    String mainWeather = data.getStringExtra("weather_high_low");
                    String quality = data.getStringExtra("city_quality");
                    String cityFengji = data.getStringExtra("city_fengji");
                    mPhotoEditor.addWeather(dateType,mainWeather,quality,cityFengji);
                    break;
            }
        }
        // Runs after every result, including cancels. The asynchronous Glide branches cannot rely
        // on this call, because their images arrive later.
        setSeekBarVisible();
    }

    /**
     * Returns {width, height} in that order, and callers read index 0 as the width. Only the
     * header is read, so no pixel memory is allocated.
     */
    public static int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        /**
         * 最关键在此，把options.inJustDecodeBounds = true;
         * 这里再decodeFile()，返回的bitmap为空，但此时调用options.outHeight时，已经包含了图片的高了
         */
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options); // 此时返回的bitmap为null
        /**
         *options.outHeight为原始图片的高
         */
        return new int[]{options.outWidth, options.outHeight};
    }
}
