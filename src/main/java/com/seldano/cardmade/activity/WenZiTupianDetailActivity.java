/*
 * Hosts an image canvas driven by PhotoEditor, where the user stacks text, pictures, date, weather
 * and address items on a colored background, then saves or shares the result. Toolbar clicks
 * either open a sub-screen with startActivityForResult, whose answer onActivityResult turns into a
 * new canvas item, or run a gallery pick with a square crop that ends in takeSuccess. Two vertical
 * seek bars scale and rotate whichever view the editor reports as selected, and setSeekBarVisible
 * hides them while nothing is selected. Saving and sharing first pass checkPermisson; if storage
 * access is missing, the action resumes in onRequestPermissionsResult under the same request code.
 * The shared state is mPhotoEditor and rootView, the text view remembered between a text tap and
 * the edit result.
 */
package com.seldano.cardmade.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.seldano.cardmade.R;
import com.seldano.tupianjiawenzi.activity.ColorTextActivity;
import com.seldano.tupianjiawenzi.activity.SaveSuccessActivity;
import com.seldano.tupianjiawenzi.activity.WebPageActivity;
import com.seldano.tupianjiawenzi.utils.Constants;
import com.seldano.cardmade.adapter.ColorGridAdapter;
import com.seldano.cardmade.adapter.GridAdapter;
import com.seldano.cardmade.bean.EditInfo;
import com.seldano.cardmade.date.DateImp;
import com.seldano.cardmade.dialog.BackDialog;
import com.seldano.cardmade.dialog.DateAddDialog;
import com.seldano.cardmade.dialog.WeatherDialog;
import com.seldano.tupianjiawenzi.utils.DownloadUtil;
import com.seldano.cardmade.util.FileUtil;
import com.seldano.tupianjiawenzi.utils.SharedPreferencesUtil;
import com.seldano.cardmade.view.VerticalSeekBar;
import com.seldano.cardmade.weather.WeatherImp;
import com.jaydenxiao.guider.HighLightGuideView;
import com.jph.takephoto.app.TakePhotoFragmentActivity;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.ViewType;

import java.io.File;

/**
 * Extends TakePhotoFragmentActivity so gallery picks arrive in takeSuccess, takeFail and
 * takeCancel. Implements OnPhotoEditorListener so the editor reports text, date and weather taps
 * back here.
 */
public class WenZiTupianDetailActivity extends TakePhotoFragmentActivity implements OnPhotoEditorListener {
    public static final String TUPIAN_SOURCE = "yuantu";

    /**
     * Built in initView and used by the add, save, share and seek-bar code, so it must exist
     * before any click or result is handled; onCreate calls initView last to ensure this.
     */
    private PhotoEditor mPhotoEditor;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.bt_add_text)
    Button btAddText;
    /**
     * Bound to bt_add_card, the button whose click runs the gallery pick with crop.
     */
    @BindView(R.id.bt_add_card)
    Button btAddMa;
    @BindView(R.id.bt_save_image)
    Button btSaveImage;
    @BindView(R.id.photoEditorView)
    PhotoEditorView mPhotoEditorView;
    /**
     * Holds the size label and seek bar; setSeekBarVisible shows it only while the editor has a
     * selected view.
     */
    @BindView(R.id.size_all)
    LinearLayout sizeAllView;
    @BindView(R.id.text_size_label)
    TextView textSizeLabelView;
    @BindView(R.id.vertical_text_size_seekbar)
    VerticalSeekBar verticalTextSizeSeekbarView;
    /**
     * Holds the rotation label and seek bar, shown and hidden together with sizeAllView.
     */
    @BindView(R.id.rotation_all)
    LinearLayout rotationAllView;
    @BindView(R.id.text_rotation_label)
    TextView textRotationLabelView;
    @BindView(R.id.vertical_text_rotation_seekbar)
    VerticalSeekBar verticalTextRotationSeekbarView;
    @BindView(R.id.back)
    ImageButton back;
    /**
     * initView relabels this button and makes it visible; its click runs showFontColorDialog,
     * which changes the canvas background color.
     */
    @BindView(R.id.bt_add_icon)
    Button btAddIcon;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    /**
     * Intent key used both to send an EditInfo to EditTextActivity and to read the edited EditInfo
     * back in the EDIT_REQUEST branch.
     */
    public static final String EDIT_INFO = "edit_info";

    /**
     * Activity request codes that onActivityResult uses to tell the sub-screens apart; the label
     * screen is started with the literal 5 instead.
     */
    private static final int EDIT_REQUEST = 1001;
    private static final int COMPONENT_REQUEST_CODE = 1;
    /**
     * Permission request codes handed to checkPermisson, so onRequestPermissionsResult knows which
     * action to resume. PER_ADD_IMAGE equals COMPONENT_REQUEST_CODE, but the two arrive through
     * different callbacks.
     */
    private static final int PER_ADD_IMAGE=1;
    private static final int PER_SAVE_IMAGE=2;
    private static final int PER_SHARE_IMAGE=3;
    private static final int SPECIAL_REQUEST = 1002;
    /**
     * Set to this in onCreate; the Glide loads in onActivityResult use it.
     */
    public Activity context;
    /**
     * Seeds the color picker in showMoreColor. Nothing shown assigns it after this, so the picker
     * opens at white each time.
     */
    private int currentBackgroundColor = Color.WHITE;
    private String makeUrl;
    private String imageTwoUrl;
    /**
     * The text view most recently reported by onEditTextChangeListener; the EDIT_REQUEST result
     * edits it in place. It is null until a text view is tapped, then keeps the last one.
     */
    private View rootView = null;
    /**
     * The no-argument Handler binds to the looper of the thread that creates it, which is the UI
     * thread during activity construction. saveImage posts the saved path here, and handleMessage
     * runs the gallery scan and opens SaveSuccessActivity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            try {
                // message.obj carries the absolute path that PhotoEditor reported in saveImage's
                // onSuccess.
                String imagePath = (String) message.obj;
                // The file itself becomes the gallery picture through the media scan, with no second
                // copy; the save screen shows and shares it through the FileProvider.
                String saved = FileProvider.getUriForFile(WenZiTupianDetailActivity.this, getPackageName() + ".fileprovider", new File(imagePath)).toString();
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imagePath)));
                Intent intent = new Intent(WenZiTupianDetailActivity.this, SaveSuccessActivity.class);
                intent.putExtra("image_path", saved);
                startActivity(intent);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Needs the ButterKnife fields bound, so onCreate calls it after bind. The title text set here
     * replaces the getBarTitle text that onCreate set just before.
     */
    public void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        title.setText("教程");

        mPhotoEditor = new PhotoEditor.Builder(this, mPhotoEditorView)
                .setPinchTextScalable(true) // set flag to make text scalable when pinch
                .build(); // build photo editor sdk

        // Registering this activity routes text taps to onEditTextChangeListener and date and
        // weather taps to their dialogs.
        mPhotoEditor.setOnPhotoEditorListener(this);

        mPhotoEditorView.getSource().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // A one-time highlight over the add-text button. The presence of the key, not its value,
        // marks the guide as already shown.
        SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(this);
        if (!sharedPreferencesUtil.contain("btAddText")) {
            HighLightGuideView.builder(this)
                    .addHighLightGuidView(btAddText, R.mipmap.add_text_guide)
                    .setHighLightStyle(2).show();
            sharedPreferencesUtil.put("btAddText", "xx");
        }
        btAddIcon.setText("背景");
        btAddIcon.setVisibility(View.VISIBLE);
        // Order matters: the seek bars get their listeners before setSeekBarVisible hides both
        // panels while the editor reports no selected view.
        showGuideDialog();
        initSizeSeekBar();
        initRotationSeekBar();
        setSeekBarVisible();
    }

    /**
     * Runs after initView, after each handled activity result and after the art-text load, so the
     * panels follow whether the editor has a selected view. INVISIBLE keeps their layout space, so
     * the canvas does not shift.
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

    /**
     * Progress 50 is the neutral point, at scale 1.0, and the label starts at "1.0" to match.
     */
    private void initSizeSeekBar() {
        textSizeLabelView.setText("1.0");
        // The progress is set before the listener is attached, so this does not try to scale a
        // view.
        verticalTextSizeSeekbarView.setProgress(50);
        verticalTextSizeSeekbarView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Without a selected view the handler only shows a toast and leaves every view
                // unchanged.
                final View selectedView = mPhotoEditor.getCurrentSelectView();
                if (selectedView == null) {
                    Toast.makeText(WenZiTupianDetailActivity.this,
                            R.string.not_select_view,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                float scale;
                // Above 50 each step adds 1/15, so progress 80 gives 1 + 30/15 = 3.0. Below 50 the
                // scale falls linearly to 0 at progress 0, so progress 20 gives 1 − 30/50 = 0.4.
                if (progress > 50) {
                    scale = (float) (progress - 50) / (float) 15;
                    scale += 1f;
                    selectedView.setScaleX(scale);
                    selectedView.setScaleY(scale);
                } else if (progress == 50) {
                    selectedView.setScaleX(1f);
                    selectedView.setScaleY(1f);
                    scale = 1;
                } else {
                    scale = (float) (50 - progress) / (float) 50;
                    scale = 1f - scale;
                    selectedView.setScaleX(scale);
                    selectedView.setScaleY(scale);
                }
                // Shows one decimal: progress 51 gives 1.0667, shown as "1.1".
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
        // The label starts at 0; this method does not set the bar's initial progress.
        textRotationLabelView.setText(String.valueOf(0));
        verticalTextRotationSeekbarView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                final View selectedView = mPhotoEditor.getCurrentSelectView();
                if (selectedView == null) {
                    Toast.makeText(WenZiTupianDetailActivity.this,
                            R.string.not_select_view,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                float rotation;
                // 1.8 degrees per step, so progress 25 gives 45 and progress 50 gives 90. The
                // label truncates, so progress 1 (1.8 degrees) shows "1".
                rotation = progress * 1.8f;
                selectedView.setRotation(rotation);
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

    @Override
    public void onEditTextChangeListener(View rootView, EditInfo editInfo) {
        this.rootView = rootView;
        Log.d("EditImageActivity", editInfo.toString());
        Intent intent = new Intent(this, EditTextActivity.class);
        intent.putExtra(EDIT_INFO, editInfo);
        startActivityForResult(intent, EDIT_REQUEST);
    }

    @Override
    public void onDateDoubleTap(View view, DateImp dateImp) {
        // A date tap opens DateAddDialog on that date item; the weather tap below does the same
        // with WeatherDialog.
        new DateAddDialog(this, dateImp).showDialog();
    }

    @Override
    public void onWeatherDoubleTap(View view, WeatherImp weatherImp) {
        new WeatherDialog(this, weatherImp).showDialog();
    }

    @Override
    public void onViewFocusChange() {

    }

    @Override
    public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
        // These editor callbacks only log; adding, removing or moving views needs no extra
        // handling here.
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

    /**
     * requestWindowFeature must come before setContentView or the window throws. bind must come
     * after setContentView so that the views exist, and initView must come after bind.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayout());
        ButterKnife.bind(this);
        rightBtn.setImageResource(getDrawableId());
        title.setText(getBarTitle());
        initView();
    }

    /**
     * getBarTitle, getDrawableId and getLayout are public hooks read once in onCreate, so a
     * subclass can override them to reuse this screen with another layout, title or icon.
     */
    public String getBarTitle(){
        return "模板";
    }
    public int getDrawableId(){
        return R.mipmap.icon_edit_share;
    }
    public int getLayout(){
        return R.layout.activity_edit_image;
    }

    /**
     * ButterKnife routes a click on any listed id to this method.
     */
    @OnClick({R.id.back, R.id.right_btn, R.id.title, R.id.bt_add_text, R.id.bt_add_card, R.id.bt_save_image,
            R.id.bt_add_component,
            R.id.bt_add_icon, R.id.bt_add_label,R.id.bt_add_art_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                showFinishDialog();
                break;
            case R.id.right_btn:
                // When storage access is missing, checkPermisson asks for it and returns false;
                // the share then resumes in onRequestPermissionsResult under PER_SHARE_IMAGE.
                if (!checkPermisson(PER_SHARE_IMAGE)){
                    return;
                }
                // Renders the canvas into a new file, then shares it through a FileProvider URI
                // with a read grant, so the receiving app can open a file it could not reach by
                // path.
                String destPath = FileUtil.createImageFile(this).getAbsolutePath();
                Log.d("EditImageActivity", "destPath:" + destPath);
                mPhotoEditor.saveImage(destPath, new PhotoEditor.OnSaveListener() {
                    @Override
                    public void onSuccess(@NonNull String imagePath) {
                        Log.d("EditImageActivity", "imagePath:" + imagePath);
                        Uri shareUri=FileProvider.getUriForFile(WenZiTupianDetailActivity.this, getPackageName() + ".fileprovider", new File(imagePath));
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);
                        share.putExtra(Intent.EXTRA_STREAM,shareUri);
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        share.setType("image/*");
                        startActivity(Intent.createChooser(share,"分享图片"));
                    }

                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        showErrorSaveDialog();
                    }
                });

                break;
            case R.id.title:
                // Opens the tutorial page with type 2, the same page the guide dialog opens.
                Intent guide = new Intent(this, WebPageActivity.class);
                guide.putExtra("type", 2);
                startActivity(guide);
                break;
            case R.id.bt_add_text:
                // Starts the text screen with no EditInfo extra; the typed text comes back through
                // the EDIT_REQUEST branch.
                startActivityForResult(new Intent(this, EditTextActivity.class), EDIT_REQUEST);

                break;
            case R.id.bt_add_icon:
                showFontColorDialog();
                break;
            case R.id.bt_add_component:
                startActivityForResult(new Intent(this, ComponentActivity.class), COMPONENT_REQUEST_CODE);
                break;
            case R.id.bt_add_art_text:
                startActivityForResult(new Intent(this, ColorTextActivity.class), SPECIAL_REQUEST);
                break;
            case R.id.bt_add_card:
                if (!checkPermisson(PER_ADD_IMAGE)){
                    return;
                }
                // A crop output file named by the current time in milliseconds. The parent folder
                // is created first so the crop can write there, and the cropped picture arrives in
                // takeSuccess.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists())
                    file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);
                getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions());
                break;
            case R.id.bt_save_image:
                if (!checkPermisson(PER_SAVE_IMAGE)){
                    return;
                }
                // The caller shows the progress dialog, and saveImage dismisses it on both success
                // and failure.
                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
                sweetAlertDialog.setTitle("正在生成图片");
                sweetAlertDialog.show();

                saveImage(sweetAlertDialog);

                break;
            case R.id.bt_add_label:
                // Started with request code 5; onActivityResult matches its answer by result code,
                // not by request code.
                startActivityForResult(new Intent(this, ImageLabelActivity.class), 5);
                break;
        }
    }

    /**
     * Shows a five-column grid of preset colors with a footer that opens the free color picker;
     * picking a cell sets the canvas background and closes the grid.
     */
    private void showFontColorDialog() {
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setAdapter(new ColorGridAdapter(this))
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // colorsBG holds color resource ids, which getColor turns into color
                        // values.
                        int color = ColorGridAdapter.colorsBG[position];
                        dialog.dismiss();
                        mPhotoEditorView.getSource().setBackgroundColor(getResources().getColor(color));
                    }


                })
                .setContentHolder(new GridHolder(5))
                .setFooter(R.layout.more)
                .setGravity(Gravity.CENTER).setExpanded(false)
                .create();
        dialog.getFooterView()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        showMoreColor();
                    }
                });

        dialog.show();
    }

    /**
     * onColorSelected applies each picked color to the background at once as a live preview; both
     * buttons only dismiss, so the last picked color stays.
     */
    private void showMoreColor() {
        ColorPickerDialogBuilder
                .with(this)
                .setTitle("更多颜色")
                .initialColor(currentBackgroundColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                        mPhotoEditorView.getSource().setBackgroundColor(selectedColor);
                    }
                })
                .setPositiveButton("确定", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    private CropOptions getCropOptions() {
        // A 1:1 aspect forces a square crop, and setWithOwnCrop uses the library's own crop screen
        // instead of an external app.
        CropOptions.Builder builder = new CropOptions.Builder().setAspectX(1).setAspectY(1);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    /**
     * Shows a five-column grid of drawable ids from GridAdapter.labels; the chosen one is decoded
     * and added to the canvas as an image.
     */
    private void addIcon() {
        DialogPlus dialogPlus = DialogPlus.newDialog(this)
                .setAdapter(new GridAdapter(this))
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        int labelID = GridAdapter.labels[position];
                        Bitmap bitmap;
                        bitmap = BitmapFactory.decodeResource(getResources(), labelID);
                        mPhotoEditor.addImage(bitmap);
                        dialog.dismiss();
                    }
                })
                .setContentHolder(new GridHolder(5))
                .setGravity(Gravity.CENTER).setExpanded(false)
                .create();
        dialogPlus.show();
    }

    /**
     * Succeeds only when both read and write storage access are granted. Otherwise it asks for
     * both under requestCode and returns false, so the caller must stop and wait for
     * onRequestPermissionsResult.
     */
    boolean checkPermisson(int requestCode) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    requestCode);
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults holds two entries in the order checkPermisson asked for them, read then
        // write, or none when the request was interrupted.
        if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            // Each code repeats the action that asked for access, just as its click handler would
            // have run it.
            if (requestCode == PER_SAVE_IMAGE) {
                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
                sweetAlertDialog.setTitle("正在生成图片");
                sweetAlertDialog.show();
                saveImage(sweetAlertDialog);
            }else if (requestCode == PER_ADD_IMAGE) {
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists())
                    file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);
                getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions());
            }else if(requestCode == PER_SHARE_IMAGE) {
                String destPath = FileUtil.createImageFile(this).getAbsolutePath();
                Log.d("EditImageActivity", "destPath:" + destPath);
                mPhotoEditor.saveImage(destPath, new PhotoEditor.OnSaveListener() {
                    @Override
                    public void onSuccess(@NonNull String imagePath) {
                        Log.d("EditImageActivity", "imagePath:" + imagePath);
                        // Unlike the button path, this path also loads the saved file into the
                        // editor's source view before sharing.
                        mPhotoEditorView.getSource().setImageURI(Uri.fromFile(new File(imagePath)));
                        Uri shareUri=FileProvider.getUriForFile(WenZiTupianDetailActivity.this, getPackageName() + ".fileprovider", new File(imagePath));
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);
                        share.putExtra(Intent.EXTRA_STREAM,shareUri);
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        share.setType("image/*");
                        startActivity(Intent.createChooser(share,"分享图片"));
                    }

                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        showErrorSaveDialog();
                    }
                });
            }
        } else {
            // Reached on denial, on a partial grant or on an interrupted request; the action is
            // not retried.
            Toast.makeText(this, "您拒绝了储存权限,该功能将受限制", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the canvas to a new file. On success the path goes to handler, which scans it into
     * the gallery and opens SaveSuccessActivity; on failure the error dialog shows. The progress
     * dialog is dismissed in both cases.
     */
    private void saveImage(final SweetAlertDialog sweetAlertDialog) {
        String filePath = FileUtil.createImageFile(this).getAbsolutePath();
        Log.d("EditImageActivity", "destPath:" + filePath);
        mPhotoEditor.saveImage(filePath, new PhotoEditor.OnSaveListener() {

            @Override
            public void onSuccess(@NonNull String imagePath) {
                sweetAlertDialog.dismissWithAnimation();
                Log.d("EditImageActivity", "imagePath:" + imagePath);
                Message message = handler.obtainMessage();
                message.obj = imagePath;
                handler.sendMessage(message);
             }

            @Override
            public void onFailure(@NonNull Exception exception) {
                sweetAlertDialog.dismissWithAnimation();
                showErrorSaveDialog();
            }
        });
    }

    /**
     * Its confirm button opens a picker over the external image collection, filtered to JPEG, so
     * the user can find the saved picture.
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
     * A single-button error dialog used by both the save path and the share path.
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

    /**
     * getOriginalPath is the crop output file set in the bt_add_card click.
     * BitmapFactory.decodeFile returns null when the file cannot be decoded.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        String path = result.getImage().getOriginalPath();
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        mPhotoEditor.addImage(bitmap);
        Log.d("MyShowFragment", "path:" + path);

    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        Log.d("MyShowFragment", "takeFail");
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    void showGuideDialog() {
        SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(this);
        // The stored count starts at 0 and grows by one per showing, and the dialog shows while it
        // is at most 2. Counts 0, 1 and 2 therefore give three showings, after which the stored 3
        // stops it.
        int count = (int) sharedPreferencesUtil.getSharedPreference("dialogCount", 0);
        if (count > 2) {
            return;
        }
        sharedPreferencesUtil.put("dialogCount", ++count);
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
                Intent intent = new Intent(WenZiTupianDetailActivity.this, WebPageActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
        sweetAlertDialog.show();
    }

    /**
     * Receives the delayed message queued by onKeyDown and shows the exit dialog.
     */
    Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            showFinishDialog();
        }
    };

    /**
     * Back is consumed so the activity does not finish directly. The exit dialog appears 500 ms
     * later through exitHandler; a press replaces the message still queued.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitHandler.removeMessages(1);
            exitHandler.sendEmptyMessageDelayed(1, 500);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * The activity does not finish here; BackDialog takes over from this point.
     */
    private void showFinishDialog() {
        BackDialog backDialog = new BackDialog(this);
        backDialog.showDialog();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that returns 200 with a url is loaded as an image, including the label
        // request (code 5). The art-text screen (ColorTextActivity) answers SPECIAL_REQUEST with
        // COLOR_TEXT_RESULT and the picture in "image_url"; its branch refreshes the seek bars.
        if (resultCode == Constants.COLOR_TEXT_RESULT && requestCode == SPECIAL_REQUEST) {
            if (data != null) {
                String url = data.getStringExtra("image_url");
                // Glide finishes after onActivityResult returns, so this callback makes its own
                // setSeekBarVisible call. The resource may come as a BitmapDrawable or a Bitmap;
                // any other type only shows a toast.
                Glide.with(context).load(url).into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                        if (resource instanceof BitmapDrawable) {
                            mPhotoEditor.addImage(((BitmapDrawable) resource).getBitmap());
                        } else if (resource instanceof Bitmap) {
                            mPhotoEditor.addImage((Bitmap) resource);
                        } else {
                            Toast.makeText(WenZiTupianDetailActivity.this, "出问题了,稍后再试~", Toast.LENGTH_SHORT).show();
                        }

                        setSeekBarVisible();
                    }
                });
            }
        } else if (resultCode == LabelActivity.RESULT_LABEL) {
            if (data != null) {
                String url = data.getStringExtra("url");
                Glide.with(context).load(url).into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                        if (resource instanceof BitmapDrawable) {
                            mPhotoEditor.addImage(((BitmapDrawable) resource).getBitmap());
                        } else if (resource instanceof Bitmap) {
                            mPhotoEditor.addImage((Bitmap) resource);
                        } else {
                            Toast.makeText(WenZiTupianDetailActivity.this, "出问题了,稍后再试~", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }
        } else if (requestCode == COMPONENT_REQUEST_CODE) {
            Log.d("WenZiTupianDetailActivi", "result data:" + data);
            if (data == null) {
                return;
            }
            int dateType = data.getIntExtra("date_type", 0);
            Log.d("WenZiTupianDetailActivi", "resultCode:" + resultCode);
            // The result code picks what to add, and an unknown code adds nothing.
            switch (resultCode) {
                case ComponentActivity.RESULT_WEATHER:
                    String weatherText = data.getStringExtra("weather_high_low");
                    String quality = data.getStringExtra("city_quality");
                    String wind = data.getStringExtra("city_fengji");
                    mPhotoEditor.addWeather(dateType, weatherText, quality, wind);
                    break;
                case ComponentActivity.RESULT_ADDRESS:
                    String country = data.getStringExtra("country");
                    String city = data.getStringExtra("city");
                    String district = data.getStringExtra("district");
                    // Sets the editor's text size to 30 before the addText calls below.
                    mPhotoEditor.setTextSize(30);
                    // date_type picks the layout. 1 puts country and city on one line, 2 stacks
                    // them, and any other value stacks city over district.
                    if (dateType == 1) {
                        mPhotoEditor.addText(country + " " + city, getResources().getColor(R.color.white));
                    } else if (dateType == 2) {
                        mPhotoEditor.addText(country + "\n" + city, getResources().getColor(R.color.white));
                    } else {
                        mPhotoEditor.addText(city + "\n" + district, getResources().getColor(R.color.white));
                    }
                    break;
                case ComponentActivity.RESULT_DATE:
                    mPhotoEditor.addDate(dateType);
                    break;
            }
        } else if (requestCode == EDIT_REQUEST) {
            if (data == null) {
                return;
            }
            // isNewEdit() false adds a new text view; true edits the view held in rootView, and
            // with no rootView nothing changes.
            EditInfo info = data.getParcelableExtra(EDIT_INFO);
            Log.d("EditImageActivity", info.toString());
            mPhotoEditor.setTextSize(info.getTextSize());
            SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(this);
            // A non-empty saved font url loads the downloaded font file from DownloadUtil;
            // otherwise typeface stays null for the editor's default.
            String url = (String) sharedPreferencesUtil.getSharedPreference("url", "");
            Typeface typeface = null;
            if (!TextUtils.isEmpty(url)) {
                typeface = Typeface.createFromFile(DownloadUtil.get().getFile(url));
            }
            if (!info.isNewEdit()) {
                mPhotoEditor.addText(typeface, info);
            } else {
                if (rootView != null) {
                    mPhotoEditor.editText(rootView, typeface, info);
                }
            }
        }

        // Reached by every branch except the two early returns on null data.
        setSeekBarVisible();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics session tracking; the onResume call is paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
