/*
 * Hosts a picture editor: it loads a background image from the path passed in the launching
 * intent, lets the user place text, pictures, date, address, weather, label and art-text overlays
 * on it through PhotoEditor, blurs or restores the background, and saves or shares the result.
 * Sub-screens are opened with startActivityForResult, and onActivityResult routes each answer into
 * mPhotoEditor. Gallery picks go through TakePhoto and come back in takeSuccess, where
 * pickAsPicture decides whether the picked file becomes an overlay or the new background. The
 * background path lives in makeUrl, which loading, blurring, restoring and photo changes all read
 * or replace. Save, share and pick first pass checkPermisson; when it has to ask for storage
 * access, onRequestPermissionsResult repeats the action that matches the request code.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.annotation.Nullable;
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
import com.seldano.tupianjiawenzi.utils.DownloadUtil;
import com.seldano.cardmade.util.FileUtil;
import com.seldano.tupianjiawenzi.utils.SharedPreferencesUtil;
import com.seldano.tupianjiawenzi.utils.Utils;
import com.seldano.cardmade.view.VerticalSeekBar;
import com.seldano.cardmade.weather.WeatherImp;
import com.jaydenxiao.guider.HighLightGuideView;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoFragmentActivity;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.ViewType;

import java.io.File;

import jp.wasabeef.blurry.Blurry;

/**
 * Extending TakePhotoFragmentActivity supplies getTakePhoto() and the
 * takeSuccess/takeFail/takeCancel callbacks used for gallery picks. The OnPhotoEditorListener
 * methods below are registered on mPhotoEditor in initView and receive the editor's text-edit,
 * add/remove and double-tap events.
 */
public class DiyEditImageActivity extends TakePhotoFragmentActivity implements OnPhotoEditorListener {

    /**
     * Intent extra key used both to send an EditInfo to EditTextActivity and to read the edited
     * EditInfo back in the EDIT_REQUEST branch of onActivityResult.
     */
    public static final String EDIT_INFO = "edit_info";
    /**
     * Intent extra key for the background layout mode, read in initView with a default of 5; only
     * the value 4 makes loadImageBG resize the source view.
     */
    public static final String TUPIAN_SOURCE = "yuantu";

    @BindView(R.id.photoEditorView)
    PhotoEditorView mPhotoEditorView;
    @BindView(R.id.bt_add_component)
    Button btAddComponent;
    @BindView(R.id.bt_save_image)
    Button btSaveImage;
    @BindView(R.id.bt_add_card)
    Button btAddMa;
    @BindView(R.id.bt_add_label)
    Button btAddLabel;
    @BindView(R.id.bt_add_text)
    Button btAddText;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.bt_add_icon)
    Button btAddIcon;
    @BindView(R.id.bottom)
    HorizontalScrollView bottom;
    @BindView(R.id.rotation_all)
    LinearLayout rotationAllView;
    @BindView(R.id.size_all)
    LinearLayout sizeAllView;
    @BindView(R.id.vertical_text_rotation_seekbar)
    VerticalSeekBar verticalTextRotationSeekbarView;
    @BindView(R.id.text_rotation_label)
    TextView textRotationLabelView;
    @BindView(R.id.vertical_text_size_seekbar)
    VerticalSeekBar verticalTextSizeSeekbarView;
    @BindView(R.id.text_size_label)
    TextView textSizeLabelView;
    /**
     * Built in initView on the bound PhotoEditorView, so it is null until onCreate has run
     * initView. Every overlay, selection query and save goes through it.
     */
    private PhotoEditor mPhotoEditor;
    /**
     * EDIT_REQUEST is used both by the add-text button and by a double tap on existing text, so
     * both come back through the same onActivityResult branch.
     */
    private static final int EDIT_REQUEST = 1001;
    private static final int SPECIAL_REQUEST = 1002;
    private static final int COMPONENT_REQUEST_CODE = 1;
    /**
     * Path of the current background file. Blurring and restoring decode or load this path again
     * rather than the image on screen, so they always start from the file, and takeSuccess
     * replaces it when the background photo changes.
     */
    private String makeUrl;
    private String imageTwoUrl;


    /**
     * Layout mode passed to loadImageBG after a background pick: the title menu sets it to 4 (fit
     * to screen width) or 5 (layout left as is).
     */
    private int tupian_type;
    /** Whether the pick under way adds a picture (bt_add_card) rather than changing the photo. */
    private boolean pickAsPicture;
    /**
     * Tracks which half of the bt_add_icon toggle is next: false means the next press blurs, true
     * means it restores the unblurred image.
     */
    private boolean isMohu = false;

    /**
     * Request codes for requestPermissions; onRequestPermissionsResult matches them to redo save,
     * pick or share. PER_ADD_IMAGE shares the value 1 with COMPONENT_REQUEST_CODE, but permission
     * results and activity results arrive through different callbacks.
     */
    private static final int PER_ADD_IMAGE = 1;
    private static final int  PER_SAVE_IMAGE = 2;
    private static final int  PER_SHARE_IMAGE = 3;
    /**
     * Set to this in onCreate and used by the anonymous listeners, which cannot pass this as the
     * activity.
     */
    public Activity context;
    /**
     * The label branch of onActivityResult checks only the result code, so this request code is
     * not compared there.
     */
    private static final int LABEL_REQUEST_CODE = 5;
    /**
     * Container of the blur-radius bar; bt_add_icon shows it when it blurs and hides it when it
     * restores.
     */
    @BindView(R.id.seek_bar_all)
    RelativeLayout rl_seekBarAll;
    @BindView(R.id.seek_bar)
    SeekBar seekBar_number;
    @BindView(R.id.number)
    TextView tv_number;

    /**
     * Runs from onCreate after ButterKnife.bind, so every bound view is ready here; the title text
     * it sets replaces the one onCreate set just before.
     */
    public void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        title.setText("更换");
        Intent intent = getIntent();
        imageTwoUrl = intent.getStringExtra("imageTwoUrl");
        makeUrl=intent.getStringExtra("makeUrl");
        int drawableRes = intent.getIntExtra("drawableRes", 0);
        // The listener is registered straight after the build so text edits and date or weather
        // double taps on the editor reach this activity.
        mPhotoEditor = new PhotoEditor.Builder(this, mPhotoEditorView)
                .setPinchTextScalable(true) // set flag to make text scalable when pinch
                .build(); // build photo editor sdk
        mPhotoEditor.setOnPhotoEditorListener(this);
        // When the extra is missing the default 5 leaves the source view's layout untouched in
        // loadImageBG.
        int yuantu = intent.getIntExtra(TUPIAN_SOURCE, 5);

        // makeUrl must be assigned before this call because loadImageBG measures and loads that
        // path.
        loadImageBG(yuantu);

        //设置按钮高亮提示
        SharedPreferencesUtil preferences = new SharedPreferencesUtil(this);
        // The highlight guide appears only while the "btAddText" key is absent; writing the key
        // right after showing it limits the guide to the first visit.
        if(!preferences.contain("btAddText")){
            HighLightGuideView.builder(this)
                    .addHighLightGuidView(btAddText, R.mipmap.add_text_guide)
                    .setHighLightStyle(2).show();
            preferences.put("btAddText","xx");
        }
        btAddIcon.setVisibility(View.VISIBLE);
        btAddIcon.setText("模糊");
        // The usage-guide dialog keeps its own counter and stops appearing after three showings.
        showGuideDialog();

        initSizeSeekBar();
        initRotationSeekBar();
        // Nothing is selected yet at this point, so the size and rotation controls start out
        // INVISIBLE.
        setSeekBarVisible();

    }
    /*
     * 初始化背景图 ,如果是等比例,就是设置的是比例大小,则截取出需要图片大小
     * */
    void  loadImageBG(int yuantu){
        ImageView source = mPhotoEditorView.getSource();
        // Only the image header is read here; the pixels are loaded later by Glide.
        int [] widthHeight = getImageWidthHeight(makeUrl);

        int width = widthHeight[0];
        int height = widthHeight[1];
        // Mode 4 fits the view to the screen width keeping the image's ratio: a 1000x2000 image on
        // a 1080-pixel-wide screen gives 2000/1000*1080 = 2160 pixels of height.
        if (yuantu == 4) {  //等比例
            RelativeLayout.LayoutParams  rLayoutParams = (RelativeLayout.LayoutParams) source.getLayoutParams();
            // A zero dimension falls back to WRAP_CONTENT, so the division below never divides by
            // zero.
            if (height == 0 || width == 0) {
                rLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                rLayoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            } else {
                rLayoutParams.height = (int) ((float) height / (float) width * Utils.getScreenWidth(this));
                rLayoutParams.width = Utils.getScreenWidth(this);
            }


            // Centres the resized source inside its RelativeLayout parent, so a shorter image
            // leaves equal space above and below.
            rLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
            source.setLayoutParams(rLayoutParams);
        }

        // Glide loads the file in every mode; for modes other than 4 the view keeps whatever
        // layout params it already had.
        Glide.with(this).load(makeUrl).into(source);

    }
    /**
     * INVISIBLE rather than GONE keeps the controls' space reserved, so the layout does not shift
     * when a selection appears; it is called again after each overlay is added.
     */
    private void setSeekBarVisible() {
        if (mPhotoEditor.getCurrentSelectView() == null) {
            sizeAllView.setVisibility(View.INVISIBLE);
            rotationAllView.setVisibility(View.INVISIBLE);
        } else {
            sizeAllView.setVisibility(View.VISIBLE);
            rotationAllView.setVisibility(View.VISIBLE);
        }
    }

    //初始化选中文本的大小控件
    private void initSizeSeekBar() {
        // Progress 50 is the neutral position and matches the "1.0" label.
        textSizeLabelView.setText("1.0");
        verticalTextSizeSeekbarView.setProgress(50);
        // The listener is attached after setProgress(50), so the initial position does not fire it
        // and no "nothing selected" toast appears at start-up.
        verticalTextSizeSeekbarView.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        View currSelectionView = mPhotoEditor.getCurrentSelectView();
                        // With no selected view the bar still moves but only a toast appears; no
                        // view is scaled.
                        if (currSelectionView == null) {
                            Toast.makeText(DiyEditImageActivity.this, R.string.not_select_view, Toast.LENGTH_SHORT).show();
                        } else {
                            float size = 1.0f;
                            // Above 50 the scale grows by 1 every 15 steps: progress 80 gives size
                            // (80-50)/15 = 2.0 and a scale of 3.0. Below 50 it shrinks towards 0:
                            // progress 20 gives size 30/50 = 0.6 and a scale of 0.4.
                            if (progress > 50) {
                                size = (progress - 50) / 15f;
                                currSelectionView.setScaleX(size + 1);
                                currSelectionView.setScaleY(size + 1);
                            } else if (progress == 50) {
                                currSelectionView.setScaleX(1.0f);
                                currSelectionView.setScaleY(1.0f);
                            } else {
                                size = (50 - progress) / 50f;
                                currSelectionView.setScaleX(1.0f - size);
                                currSelectionView.setScaleY(1.0f - size);
                            }
                            // The label shows the offset, not the applied scale; in the examples
                            // above it reads "2.0" for a scale of 3.0 and "0.6" for a scale of
                            // 0.4.
                            textSizeLabelView.setText(String.format("%.1f", size));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                }
        );
    }

    //初始化选中文本的旋转控件
    private void initRotationSeekBar() {
        // The label starts at 0, but the bar's starting position is not set here.
        textRotationLabelView.setText(String.valueOf(0));
        verticalTextRotationSeekbarView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                View currSelectionView = mPhotoEditor.getCurrentSelectView();
                if (currSelectionView == null) {
                    Toast.makeText(DiyEditImageActivity.this, R.string.not_select_view, Toast.LENGTH_SHORT).show();
                } else {
                    // 0-100 ==> 0-180
                    float rotation = progress * 1.8f;
                    currSelectionView.setRotation(rotation);
                    textRotationLabelView.setText(String.valueOf((int) rotation));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public int getLayout() {
        // Layout inflated by onCreate through setContentView.
        return R.layout.activity_edit_image;
    }

    public String getBarTitle() {
        // Set as the title in onCreate, then replaced by initView's text.
        return "模板";
    }

    public int getDrawableId() {
        return R.mipmap.icon_edit_share;
    }

    @Override
    public void onEditTextChangeListener(View rootView, EditInfo editInfo) {

        // The tapped text view is kept so the EDIT_REQUEST result can edit it in place instead of
        // adding new text.
        this.rootView = rootView;
        Log.d("EditImageActivity", editInfo.toString());
        Intent intent = new Intent(this, EditTextActivity.class);
        intent.putExtra(EDIT_INFO, editInfo);
        // The editor's current text settings travel to EditTextActivity in the EDIT_INFO extra.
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

    @Override
    public void onDateDoubleTap(View view, DateImp dateImp) {
        // The dialog receives the tapped date object directly, so changes made there act on the
        // placed date.
        new DateAddDialog(this, dateImp).showDialog();
    }

    @Override
    public void onWeatherDoubleTap(View view, WeatherImp weatherImp) {
        // Like the date case, the dialog gets the tapped weather object itself.
        new WeatherDialog(this, weatherImp).showDialog();
    }
    /**
     * Null until the first text double tap; the EDIT_REQUEST branch checks it before editing.
     */
    private  View rootView=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Window features must be requested before setContentView, which Android enforces by
        // throwing if the order is reversed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayout());
        // Binding comes before any view access below; the @BindView fields are null until then.
        ButterKnife.bind(this);
        rightBtn.setImageResource(getDrawableId());
        title.setText(getBarTitle());
        initView();
        // The blur-radius bar: progress shows live in tv_number, and the blur itself is applied
        // only when the finger lifts.
        seekBar_number.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                tv_number.setText(String.valueOf(progress));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //没有广告就跳过判断
                SharedPreferencesUtil s = new SharedPreferencesUtil(context);
                // Without the "ads" key the upgrade prompt is skipped entirely, and VIP users skip
                // it as well.
                if (!s.contain("ads")) {
                    return;
                }
                if (Utils.isVip(DiyEditImageActivity.this)) {
                    return;
                }
                // Dragging by a user who is not VIP while the "ads" key exists opens an upgrade
                // prompt whose confirm button opens GoumaiActivity.
                SweetAlertDialog sd = new SweetAlertDialog(DiyEditImageActivity.this, SweetAlertDialog.WARNING_TYPE);
                sd.setTitle("温馨提示：");
                sd.setContentText("高斯模糊调节功能需要升级到专业版才可以使用哦~");
                sd.setCancelButton("放弃", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });
                sd.setConfirmButton("去升级", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        Intent intent = new Intent(DiyEditImageActivity.this, GoumaiActivity.class);
                        startActivity(intent);
                        sweetAlertDialog.dismissWithAnimation();

                    }
                });
                sd.show();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SharedPreferencesUtil s = new SharedPreferencesUtil(context);

                // The blur runs only for a VIP user or when no "ads" key exists, the exact
                // opposite of the case in which onStartTrackingTouch shows the prompt.
                if (!(Utils.isVip(DiyEditImageActivity.this) || !s.contain("ads"))) {
                    return;
                }
                int p = seekBar.getProgress();
                // The radius is clamped to at least 1, so progress 0 blurs with radius 1 instead
                // of 0.
                if (p < 1) {
                    p = 1;
                }
                int radius = p;

                ImageView cardFrontIV = mPhotoEditorView.getSource();




                // makeUrl is decoded afresh for each release, so a new radius replaces the old
                // blur rather than blurring the already blurred image again.
                Blurry.with(context)
                        .async(new Blurry.ImageComposer.ImageComposerListener() {
                            @Override
                            public void onImageReady(BitmapDrawable drawable) {
                                cardFrontIV.setImageDrawable(drawable);
                            }
                        })
                        .radius(radius)
                        .from(BitmapFactory.decodeFile(makeUrl))
                        .into(cardFrontIV);


            }
        });

    }

    @OnClick({R.id.right_btn, R.id.back, R.id.title, R.id.bt_save_image, R.id.bt_add_icon, R.id.bt_add_label, R.id.bt_add_text, R.id.bt_add_card, R.id.bt_add_component, R.id.bt_add_art_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // The on-screen back button opens the finish dialog at once, unlike the hardware
                // key, which goes through exitHandler's delay.
                showFinishDialog();

                break;
            case R.id.right_btn:
                // When permission is missing, checkPermisson asks for it and returns false; the
                // share then runs from onRequestPermissionsResult under PER_SHARE_IMAGE.
                if (checkPermisson(PER_SHARE_IMAGE)) {
                    String destPath = FileUtil.createImageFile(this).getAbsolutePath();
                    Log.d("EditImageActivity", "destPath:" + destPath);
                    mPhotoEditor.saveImage(destPath, new PhotoEditor.OnSaveListener() {
                        @Override
                        public void onSuccess(@NonNull String imagePath) {
                            Log.d("EditImageActivity", "imagePath:" + imagePath);

                            //分享图片
                            Uri imageUri = FileProvider.getUriForFile(DiyEditImageActivity.this, getPackageName() + ".fileprovider", new File(imagePath));
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                            // The read grant lets the chosen receiving app open the content URI
                            // without holding storage permission itself.
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            shareIntent.setType("image/*");
                            startActivity(Intent.createChooser(shareIntent, "分享图片"));
                        }

                        @Override
                        public void onFailure(@NonNull Exception exception) {
                            showErrorSaveDialog();
                        }
                    });

                } else {
                    return;
                }

                break;
            case R.id.title:
                // The title acts as a button that opens the background-source menu.
                showTupianSelectAdatper();
                break;
            case R.id.bt_save_image:
                // The progress dialog is handed to saveImage, which dismisses it when the save
                // succeeds or fails.
                if (checkPermisson(PER_SAVE_IMAGE)) {
                    SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
                    dialog.setTitle("正在生成图片");
                    dialog.show();
                    saveImage(dialog);
                } else {
                    return;
                }

                break;

            case R.id.bt_add_art_text:
                // The art-text screen answers with COLOR_TEXT_RESULT under SPECIAL_REQUEST.
                startActivityForResult(new Intent(this, ColorTextActivity.class), SPECIAL_REQUEST);
                break;
            case R.id.bt_add_card:
                // This pick adds a picture over the photo; the title menu's pick changes the photo.
                pickAsPicture = true;
                // pickAsPicture is set before the permission check, so a pick repeated from
                // onRequestPermissionsResult still adds an overlay.
                if (checkPermisson(PER_ADD_IMAGE)) {
                    // 裁切后图片的绝对路径
                    File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                    // The temp folder is created on demand; the cropper writes its output to this
                    // file.
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    Uri imageUri = Uri.fromFile(file);
                    // The crop ratio is whatever the title menu last left in aspectX/aspectY, so
                    // after "手机比例" added pictures are also cropped to the screen's ratio.
                    getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions());
                } else {
                    break;
                }
                break;

            case R.id.bt_add_component:
                // Date, address and weather components come back through COMPONENT_REQUEST_CODE,
                // each with its own result code.
                startActivityForResult(new Intent(this, ComponentActivity.class), COMPONENT_REQUEST_CODE);
                break;
            case R.id.bt_add_icon:

                // The same button alternates: the first press blurs the background and shows the
                // radius bar, the next restores the original image and hides the bar.
                final ImageView cardFrontIV = mPhotoEditorView.getSource();
                if (!isMohu) {
                    rl_seekBarAll.setVisibility(View.VISIBLE);
                    btAddIcon.setText("还原");

                    // The first blur uses a fixed radius of 20; later radii come from the seek bar
                    // when it is released.
                    Blurry.with(context)
                            .async(new Blurry.ImageComposer.ImageComposerListener() {
                                @Override
                                public void onImageReady(BitmapDrawable drawable) {
                                    cardFrontIV.setImageDrawable(drawable);
                                }
                            })
                            .radius(20)
                            .from(BitmapFactory.decodeFile(makeUrl))
                            .into(cardFrontIV);

                    isMohu = true;

                } else {
                    rl_seekBarAll.setVisibility(View.GONE);

                    btAddIcon.setText("模糊");

                    // Restoring reloads the file from makeUrl, dropping the blurred drawable, and
                    // applies centerCrop, which loadImageBG does not use.
                    RequestOptions myOptions = new RequestOptions()
                            .centerCrop();
                    Glide.with(this).load(makeUrl).apply(myOptions).into(cardFrontIV);
                    isMohu = false;

                }

                break;
            case R.id.bt_add_label:
                // The label screen's answer is matched by its result code, not by this request
                // code.
                startActivityForResult(new Intent(this, ImageLabelActivity.class), LABEL_REQUEST_CODE);
                break;
            case R.id.bt_add_text:
                // No EDIT_INFO extra is sent here, unlike a double tap; the result arrives under
                // the same EDIT_REQUEST code.
                startActivityForResult(new Intent(this, EditTextActivity.class), EDIT_REQUEST);
                break;
        }
    }

    /**
     * Crops to aspectX:aspectY (1:1 until the title menu's 手机比例 sets the screen's) using TakePhoto's own cropper.
     */
    private CropOptions getCropOptions() {
        return new CropOptions.Builder().setAspectX(aspectX).setAspectY(aspectY).setWithOwnCrop(true).create();
    }

    private void addIcon() {
        GridAdapter adapter = new GridAdapter(this);
        DialogPlus.newDialog(this)
                .setAdapter(adapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        int iconRes = GridAdapter.labels[position];
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), iconRes);
                        mPhotoEditor.addImage(bitmap);
                        dialog.dismiss();
                    }
                })
                .setContentHolder(new GridHolder(5))
                .setGravity(Gravity.CENTER)
                .setExpanded(false)
                .create()
                .show();
    }

    /*
     * 这里针对于6.0 权限适配问题
     *
     * */
    boolean checkPermisson(int requestCode) {
        // Both storage permissions are checked; if either is missing, both are requested together
        // under the caller's request code.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(DiyEditImageActivity.this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    requestCode);
            // Returning false makes the caller stop; the action resumes only if
            // onRequestPermissionsResult receives a grant for both.
            return false;
        } else {
            return true;
        }
    }

    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Both results must be present and granted; one denial, or a result array with fewer than
        // two entries, ends in the toast below.
        if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == PER_SAVE_IMAGE) {
                SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
                dialog.setTitle("正在生成图片");
                dialog.show();
                saveImage(dialog);
            } else if (requestCode == PER_ADD_IMAGE) {
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                Uri imageUri = Uri.fromFile(file);
                getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions());

            } else if (requestCode == PER_SHARE_IMAGE) {
                // Same save-and-share sequence as the right_btn click, but here the saved file is
                // also set as the editor's source image before the share sheet opens.
                String destPath = FileUtil.createImageFile(this).getAbsolutePath();
                Log.d("EditImageActivity", "destPath:" + destPath);
                mPhotoEditor.saveImage(destPath, new PhotoEditor.OnSaveListener() {
                    @Override
                    public void onSuccess(@NonNull String imagePath) {
                        Log.d("EditImageActivity", "imagePath:" + imagePath);
                        mPhotoEditorView.getSource().setImageURI(Uri.fromFile(new File(imagePath)));
                        //分享图片
                        Uri imageUri = FileProvider.getUriForFile(DiyEditImageActivity.this, getPackageName() + ".fileprovider", new File(imagePath));
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.setType("image/*");
                        startActivity(Intent.createChooser(shareIntent, "分享图片"));
                    }

                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        showErrorSaveDialog();
                    }
                });


            }

        } else {
            // One toast covers denial for any of the three request codes; the action is simply
            // dropped.
            Toast.makeText(DiyEditImageActivity.this, "您拒绝了储存权限,该功能将受限制", Toast.LENGTH_SHORT).show();
        }
    }

    private void saveImage(final SweetAlertDialog dialog) {
        // The destination comes from FileUtil and the editor renders all layers into that path.
        String destPath = FileUtil.createImageFile(this).getAbsolutePath();
        Log.d("EditImageActivity", "destPath:" + destPath);
        mPhotoEditor.saveImage(destPath, new PhotoEditor.OnSaveListener() {
            @Override
            public void onSuccess(@NonNull String imagePath) {
                // The progress dialog is dismissed on both outcomes so it never stays up after the
                // save ends.
                dialog.dismissWithAnimation();
                Log.d("EditImageActivity", "imagePath:" + imagePath);
                // The saved path travels to the handler as msg.obj, which scans it and opens the
                // success screen.
                Message msg = handler.obtainMessage();
                msg.obj = imagePath;
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure(@NonNull Exception exception) {
                dialog.dismissWithAnimation();
                showErrorSaveDialog();
            }
        });
    }

    /**
     * A Handler built with no arguments binds to the looper of the thread that creates the
     * activity, so handleMessage runs on the main thread and may start activities.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            try {
                String imagePath = (String) msg.obj;


                // The file itself becomes the gallery picture through the media scan, with no second
                // copy; the save screen shows and shares it through the FileProvider.
                String saved = FileProvider.getUriForFile(DiyEditImageActivity.this, getPackageName() + ".fileprovider", new File(imagePath)).toString();
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imagePath)));
                Intent intent=new Intent(DiyEditImageActivity.this,SaveSuccessActivity.class);
                intent.putExtra("image_path", saved);
                startActivity(intent);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
    };

    void showSuccessSaveDialog() {
        SweetAlertDialog sd = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        sd.setTitle("成功保存至相册");
        sd.setContentText("去相册看看");
        sd.setCancelButton("取消", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        sd.setConfirmButton("去看看", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
                startActivity(intent);
            }
        });

        sd.show();
    }

    void showErrorSaveDialog() {
        // Shared failure dialog for the save and share paths; its only button just closes it.
        SweetAlertDialog sd = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        sd.setContentText("出了点小问题，再试一次~");
        sd.setCancelButton("确定", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        sd.show();
    }

    /*  处理拍照成功的方法*/

    @Override
    public void takeSuccess(TResult result) {

        /*
         * 在结果类中拿到原始的图片数据
         * */
        super.takeSuccess(result);

        // An overlay pick adds the decoded file on top and leaves makeUrl and the background
        // untouched.
        if (pickAsPicture) {
            mPhotoEditor.addImage(BitmapFactory.decodeFile(result.getImage().getOriginalPath()));
            // The controls are refreshed in case the added picture became the current selection.
            setSeekBarVisible();
            return;
        }
       // tupian_type is set only by the title menu, and the default 0 loads without resizing.
       makeUrl = result.getImage().getOriginalPath();
        // makeUrl is replaced first so loadImageBG measures and loads the new file, and later blur
        // or restore presses use it too.
        loadImageBG(tupian_type);
        Log.d("MyShowFragment", "path:" + makeUrl);

    }

    @Override
    public void takeFail(final TResult result, String msg) {
        // A failed pick is only logged; pickAsPicture keeps its value until the next pick sets it.
        super.takeFail(result, msg);

        Log.d("MyShowFragment", "takeFail");
    }

    @Override
    public void takeCancel() {
        // A cancelled pick is only logged and leaves the current background and overlays as they
        // were.
        super.takeCancel();
        Log.d("MyShowFragment", "takeCancel");
    }

    /*
     * 显示引导询问对话框
     * */

    void showGuideDialog() {
        // "dialogCount" records how many times the guide dialog has been offered.
        SharedPreferencesUtil sp = new SharedPreferencesUtil(this);
        int count = (int) sp.getSharedPreference("dialogCount", 0);
        // Counts 0, 1 and 2 still show the dialog (stored as 1, 2, 3); once the stored count is 3
        // it is never shown again.
        if (count > 2) {
            return;
        }
        count += 1;

        // The count is stored before showing, so a showing counts even if the user closes it with
        // "不看".
        sp.put("dialogCount", count);
        SweetAlertDialog sd = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sd.setTitle("查看【使用攻略】");
        sd.setCancelButton("不看", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        sd.setConfirmButton("去看看", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                Intent intent = new Intent(DiyEditImageActivity.this, WebPageActivity.class);
                startActivity(intent);

            }
        });
        sd.show();
    }

    /*
     * 对于返回键的处理,直接显示询问对话框
     * */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed, and the finish dialog is posted 500 ms later through exitHandler.
        // The activity never closes directly from the key. A press replaces the message still
        // queued, so quick presses open one dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitHandler.removeMessages(1);
            exitHandler.sendEmptyMessageDelayed(1, 500);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
    /**
     * Only message 1 is used; it is posted by onKeyDown, and receiving it opens the same finish
     * dialog as the back button.
     */
    Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showFinishDialog();
        }
    };

   /**
    * Crop ratio for getCropOptions; the title menu's second item sets it to the screen size and
    * the third item resets it to 1:1.
    */
   private  int aspectX=1;
   private int aspectY=1;
    private void showFinishDialog() {


        // BackDialog is created for this activity and shown at once.
        BackDialog dialog = new BackDialog(this);
        dialog.showDialog();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base call runs first so TakePhoto, which this activity extends, can handle its own
        // gallery and crop results before the checks below.
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("DiyEditImageActivity","requestCode:"+requestCode+",resultCode:"+resultCode);
        // The art-text screen (ColorTextActivity) answers SPECIAL_REQUEST with COLOR_TEXT_RESULT
        // and the picture in "image_url", which is added. The next branch takes 200 from any
        // other request code, so it is checked ahead of COMPONENT_REQUEST_CODE.
        if (resultCode == Constants.COLOR_TEXT_RESULT && requestCode == SPECIAL_REQUEST) {
            if (data != null) {
                String url = data.getStringExtra("image_url");
                // A raw SimpleTarget receives whatever Glide decodes, so the resource type is
                // checked before it is added.
                Glide.with(context).load(url).into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                        if(resource instanceof BitmapDrawable){
                            mPhotoEditor.addImage(((BitmapDrawable) resource).getBitmap());
                        }else if(resource instanceof Bitmap){
                            mPhotoEditor.addImage((Bitmap) resource);
                        }else{
                            Toast.makeText(DiyEditImageActivity.this,"出问题了,稍后再试~",Toast.LENGTH_SHORT).show();
                        }

                        // Runs on every outcome, including the toast, so the controls match
                        // whatever is now selected.
                        setSeekBarVisible();
                    }
                });
            }
        }else if(resultCode==LabelActivity.RESULT_LABEL){   //添加水印标签
            if (data != null) {
                String url = data.getStringExtra("url");
                Glide.with(context).load(url).into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                        if(resource instanceof BitmapDrawable){
                            mPhotoEditor.addImage(((BitmapDrawable) resource).getBitmap());
                        }else if(resource instanceof Bitmap){
                            mPhotoEditor.addImage((Bitmap) resource);
                        }else{
                            Toast.makeText(DiyEditImageActivity.this,"出问题了,稍后再试~",Toast.LENGTH_SHORT).show();
                        }

                        setSeekBarVisible();
                    }
                });
            }


        }
        else if (requestCode == COMPONENT_REQUEST_CODE) {

            // A cancelled component screen usually returns no data, and then nothing is added.
            Log.d("WenZiTupianDetailActivi","result data:"+data);

            if(data==null){
                return;
            }
            // date_type selects the layout style for all three components and defaults to 0 when
            // missing.
            int dateType = data.getIntExtra("date_type", 0);
            Log.d("WenZiTupianDetailActivi","resultCode:"+resultCode);
            switch (resultCode) {
                case ComponentActivity.RESULT_DATE: //添加时间

                    // The date style comes straight from date_type; no seek-bar refresh follows,
                    // unlike the address case.
                    mPhotoEditor.addDate(dateType);

                    break;
                case ComponentActivity.RESULT_ADDRESS: //添加地址

                    // date_type 1 joins country and city on one line, 2 splits them over two
                    // lines, and any other value shows city and district.
                    String country = data.getStringExtra("country");
                    String city = data.getStringExtra("city");
                    String district = data.getStringExtra("district");
                    // The size is set before the addText calls so the address text below uses 30.
                    mPhotoEditor.setTextSize(30);
                    if(dateType==1) {
                        mPhotoEditor.addText(country + " " + city,  getResources().getColor(R.color.white));
                    }else if(dateType==2) {
                        mPhotoEditor.addText(country + "\n" + city,  getResources().getColor(R.color.white));
                    }else{
                        mPhotoEditor.addText(city + "\n" + district,  getResources().getColor(R.color.white));
                    }
                    setSeekBarVisible();
                    break;
                case ComponentActivity.RESULT_WEATHER: //添加天气

                        String weather = data.getStringExtra("weather_high_low");
                        String cityQuality = data.getStringExtra("city_quality");
                        String cityFengji = data.getStringExtra("city_fengji");
                        // The weather overlay receives the style and the three strings as they
                        // arrived; any of them may be null if the extra was absent.
                        mPhotoEditor.addWeather(dateType,weather, cityQuality, cityFengji);

                    break;

            }
        } else if (requestCode == EDIT_REQUEST) {
            if (data == null) {
                return;
            }


            // editInfo is used without a null check, so an EDIT_REQUEST result whose data lacks
            // EDIT_INFO throws here.
            EditInfo editInfo = data.getParcelableExtra(DiyEditImageActivity.EDIT_INFO);
            Log.d("EditImageActivity", editInfo.toString());
            mPhotoEditor.setTextSize(editInfo.getTextSize());

            SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(this);
            // A font URL stored under "url" selects a downloaded font file; with an empty value
            // the typeface stays null and is passed on as null.
            String url = (String) sharedPreferencesUtil.getSharedPreference("url","");
            Typeface typeface=null;
            if(!TextUtils.isEmpty(url)){
                 typeface = Typeface.createFromFile(DownloadUtil.get().getFile(url));
            }


            // When isNewEdit() is false a new text is added; when it is true the stored rootView
            // is edited, and the result is ignored if no view has been double-tapped.
            if (!editInfo.isNewEdit()) {
                mPhotoEditor.addText(typeface, editInfo);
            } else {
                if(rootView!=null){
                    mPhotoEditor.editText(rootView, typeface, editInfo);
                }
            }

            setSeekBarVisible();
            return;
        }
    }

    /*
     * 获取图片的宽高
     * */

    public static int[] getImageWidthHeight(String path) {
        // With inJustDecodeBounds, decodeFile returns no bitmap and only fills outWidth and
        // outHeight, so measuring costs no pixel memory.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;// 只读边,不读内容
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }


    @Override
    public void onResume() {
        super.onResume();
        // The analytics agent's onResume and onPause are paired with the lifecycle so each visible
        // period is recorded as a session.
        MobclickAgent.onResume(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /*
     * 展现选择类型列表
     * */
    void showTupianSelectAdatper() {
        // Item positions map to the switch below: 0 picks without cropping, 1 crops to the
        // screen's ratio, 2 crops to a square.
        String[] items = {"原图", "手机比例", "等比例"};
        ArrayAdapter<String> adapter = getAdapter(items);

        DialogPlus.newDialog(this).setContentHolder(new ListHolder())
                .setHeader(R.layout.dialog_title_bar)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setAdapter(adapter)
                .setOnItemClickListener(new com.orhanobut.dialogplus.OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        dialog.dismiss();
                        // Cleared so takeSuccess treats the pick as a background change rather
                        // than an overlay.
                        pickAsPicture = false;
                        // The file is prepared for every item even though position 0 picks without
                        // cropping and never uses it.
                        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        Uri imageUri = Uri.fromFile(file);
                        TakePhoto takePhoto = getTakePhoto();


                        switch (position) {
                            case 0:  //原图

                                // Position 0 leaves aspectX and aspectY as they were, which
                                // matters for later picture picks with bt_add_card.
                                tupian_type = 4;
                                takePhoto.onPickFromGallery();
                                break;
                            case 1:

                                tupian_type = 5;

                                // The screen size itself is the ratio: on a 1080x2340 screen the
                                // crop box is 1080:2340, and mode 5 then leaves the source view's
                                // layout untouched.
                                aspectX = Utils.getScreenWidth(DiyEditImageActivity.this);
                                aspectY = Utils.getScreenHeight(DiyEditImageActivity.this);
                                takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
                                break;
                            case 2:
                                // Resetting to 1:1 here keeps the square crop even after "手机比例"
                                // changed the ratio earlier.
                                aspectX=1;
                                aspectY=1;
                                tupian_type = 4;
                                takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
                                break;
                        }
                    }
                })
                .setGravity(Gravity.CENTER)
                .setExpanded(false)
                .create()
                .show();


    }

    ArrayAdapter<String> getAdapter(String[] list) {
        // Uses the platform's one-line list item layout for each menu entry.
        return new ArrayAdapter<>(
                this, android.R.layout.simple_list_item_1, list);
    }

}
