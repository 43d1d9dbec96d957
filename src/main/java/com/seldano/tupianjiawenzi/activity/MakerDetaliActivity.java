/*
 * Builds a picture by layering movable text and picture stickers over a background in a
 * StickerView, then exports it to the gallery and records it as a JSON draft. onCreate reads the
 * "from" extra, and initData uses it to size the canvas and set the background for a blank canvas,
 * a picked photo, a draft file, or a template whose JSON arrives through the handler's
 * MSG_DOWNLOAD_COMPLETE message. Templates and drafts rebuild their stickers in a Runnable queued
 * with stickerView.post. The public methods taking a View are click handlers reached through the
 * layout, which gets the activity from setMaker, and the edit tools act on operationSticker, the
 * sticker last added or clicked. coverWidth, coverHeight, coverBgColorIndex and makeUrl hold the
 * canvas state that saveToDraft writes out and initDraftTemplate reads back, together with each
 * sticker's matrix.
 */
package com.seldano.tupianjiawenzi.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.bean.DraftInfo;
import com.seldano.tupianjiawenzi.bean.EditInfo;
import com.seldano.tupianjiawenzi.bean.ViewInfo;
import com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBinding;
import com.seldano.tupianjiawenzi.dialog.AddTextDialog;
import com.seldano.tupianjiawenzi.dialog.InputTextDialog;
import com.seldano.tupianjiawenzi.dialog.SelectTextSizeDialog;
import com.seldano.tupianjiawenzi.fragment.ColorFragment;
import com.seldano.tupianjiawenzi.fragment.FontFragment;
import com.seldano.tupianjiawenzi.utils.BitmapSaveUtils;
import com.seldano.tupianjiawenzi.utils.CommonUtils;
import com.seldano.tupianjiawenzi.utils.Constants;
import com.seldano.tupianjiawenzi.utils.DownloadUtil;
import com.seldano.tupianjiawenzi.utils.FileUtil;
import com.seldano.tupianjiawenzi.utils.ImageSelectHelper;
import com.seldano.tupianjiawenzi.utils.PermissionDialogUtils;
import com.seldano.tupianjiawenzi.utils.PreferencesUtil;
import com.seldano.tupianjiawenzi.utils.SharedPreferencesUtil;
import com.seldano.tupianjiawenzi.view.stickerlibrary.DrawableSticker;
import com.seldano.tupianjiawenzi.view.stickerlibrary.Sticker;
import com.seldano.tupianjiawenzi.view.stickerlibrary.StickerView;
import com.seldano.tupianjiawenzi.view.stickerlibrary.TextSticker;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;

public class MakerDetaliActivity extends AppCompatActivity {
    private ActivityMakerDetailBinding binding;
    private PreferencesUtil sharedPreferencesUtil;
    private InputTextDialog textDialog;
    /**
     * The sticker the text and image tool bars act on. resetOperationSticker sets it when a
     * sticker is added or clicked, imageCopyClick points it at the new copy, and onStickerDeleted
     * clears it. While it is null the tools show please_select_sticker instead of acting.
     */
    private Sticker operationSticker;
    private static final String TAG = "MakerDetaliActivity";
    /**
     * Extra key for the draft JSON path, read only when from is "from_draft".
     */
    public static final String TXT_PATH = "txt_path";
    /**
     * Read together with TITLE only when from is "from_template"; the canvas itself is built
     * later, when MSG_DOWNLOAD_COMPLETE arrives.
     */
    public static final String CARD_ZIP_URL = "card_zip_url";
    public static final String BG_URL = "bg_url";
    public static final String TITLE = "title";
    public static final String IS_VIP = "isvip";
    /**
     * Location of the background picture: a picked file path, a URL from the background screen, or
     * the template background resolved against currentDir. saveToDraft writes it as makeUrl, and
     * initDraftTemplate loads it with Glide when the draft has no color index.
     */
    private String makeUrl;
    private String title;
    private String cardZipUrl;
    private boolean isNeedVip = false;
    /**
     * Entry mode from the intent. initData handles "from_template", "from_draft", "from_diy",
     * "from_diy_custome" and "from_diy_image". When it is null or empty, onCreate waits for a
     * picked photo and then switches it to "from_diy_image".
     */
    private String from;
    public static final String ISVERTICAL = "isVertical";
    /**
     * Which property the shared ColorFragment changes: 2006 means text color and 2007 means text
     * background. textColorClick and textBackgroundClick set it before the panel opens, and
     * setTextColor reads it.
     */
    private int colorType;
    private Gson gson = new Gson();
    /**
     * Folder of the downloaded template, set from the handler message; template background and
     * picture paths are resolved against it. While it is null, new File(null, child) behaves like
     * new File(child).
     */
    private String currentDir;
    /**
     * Set to the number of ViewInfo entries loaded from a template or draft.
     */
    private int onlineTotalStickerNumber = 0;
    private int addStickerNumber = 0;
    private static final int FONT_REQUEST = 1;
    private static final int ADD_IMAGE_REQUEST = 2;
    private static final int EXCHANGE_IMAGE_REQUEST = 3;
    private static final int EXCHANGE_IMAGE_CROP_REQUEST = 4;
    private static final int ADD_ICON_REQUEST = 8;
    private static final int ADD_BG_REQUEST = 9;
    /**
     * Canvas size in pixels, copied into the StickerView layout params by every setup path.
     * saveToDraft stores it, AddTextDialog receives coverWidth, and editText wraps horizontal text
     * at coverWidth - 30.
     */
    private int coverWidth;
    private int coverHeight;
    /**
     * Index into Constants.bgColors of a solid background, or -1 when the background is a picture.
     * A picked background image resets it to -1, and initDraftTemplate uses it to choose between
     * the color resource and loading makeUrl.
     */
    private int coverBgColorIndex = -1;
    /**
     * Created on first use and then reused, so each panel keeps a single instance that replace()
     * puts back into frame_fragment.
     */
    private Fragment fontFragment;
    private Fragment colorFragment;
    /**
     * Shared by the background, color text and sticker screens; onRegisterIntent creates it.
     */
    private ActivityResultLauncher<Intent> intentActivityResultLauncher;
    public static final String MAKE_STYLE = "make_style";
    public static final int VERTICAL_STYLE = 6;
    public static final int HORIZONTAL_STYLE = 7;
    /**
     * Handler code whose obj is the local folder holding a template's JSON file and images.
     */
    public static final int MSG_DOWNLOAD_COMPLETE = 0x100;
    public static final int MSG_SAVE_COMPLETE = 0x101;
    /**
     * Created with the no-argument constructor while the activity is constructed, so it runs
     * messages on the main thread's Looper and may touch views directly.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_DOWNLOAD_COMPLETE:

                    String localDir = (String) msg.obj;
                    currentDir = localDir;
                    // FileUtil.getJsonFilePath gives the JSON file inside the folder, and the text
                    // is parsed into the same DraftInfo shape that drafts use.
                    String path = FileUtil.getJsonFilePath(localDir);
                    String result = FileUtil.readTextFile(path);

                    DraftInfo draftInfo = gson.fromJson(result, DraftInfo.class);
                    // Gson returns null for a null or empty string. An unreadable file and a JSON
                    // without viewInfos therefore both end the screen with toast_parse_error
                    // before initTemplate runs.
                    if (draftInfo == null || draftInfo.getViewInfos() == null) {
                        Toast.makeText(MakerDetaliActivity.this, R.string.toast_parse_error, Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }
                    initTemplate(draftInfo);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setMaker hands this activity to the layout, which is how the public click methods below
        // are reached.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_maker_detail);
        binding.setMaker(this);

        // Requests dark status-bar icons. API 30 and later go through WindowInsetsController;
        // older versions set SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which replaces any other flags on
        // the decor view.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        Intent intent = getIntent();
        // Without an intent there is no mode to read, so the screen closes before the launcher is
        // registered.
        if (intent == null) {
            finish();
            return;
        }
        from = intent.getStringExtra("from");

        // With no mode, the selectImageAll overlay stays in front until one photo is picked, and
        // onSaveClick refuses to save while it is visible. Any other mode builds the canvas at
        // once.
        if (from == null || from.isEmpty()) {
            binding.selectImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without storage permission, the permission dialog opens with request code 99
                    // and no picker is shown.
                    if (!CommonUtils.isHasStoragePer(MakerDetaliActivity.this)) {
                        PermissionDialogUtils.showPermissionDialog(99, MakerDetaliActivity.this);
                        return;
                    }
                    ImageSelectHelper imageSelectHelper = new ImageSelectHelper();
                    imageSelectHelper.setMaxSelectNum(1);
                    imageSelectHelper.selectImage(MakerDetaliActivity.this, new ImageSelectHelper.OnSelectListener() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> selectImagePaths) {
                            if (selectImagePaths != null && !selectImagePaths.isEmpty()) {
                                // Switching from and setting makeUrl before initData makes it take
                                // the "from_diy_image" branch with this path. That branch reads
                                // image_url from the intent only while makeUrl is null.
                                from = "from_diy_image";
                                makeUrl = selectImagePaths.get(0).getRealPath();
                                initData();
                                binding.selectImageAll.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });

                }
            });

        } else {
            initData();
            binding.selectImageAll.setVisibility(View.GONE);

        }

        // registerForActivityResult has to be called before the activity is started, so the
        // launcher is registered here on every create that gets past the intent check, whichever
        // mode was chosen.
        onRegisterIntent();
    }

    /**
     * A single launcher serves the background, color-text and sticker screens, and the result code
     * tells them apart. RESULT_OK sets a background color index or image. COLOR_TEXT_RESULT
     * returns an image file to add as a sticker. 2010 returns an image URL that is fetched, saved
     * to a file and then added as a sticker.
     */
    private void onRegisterIntent() {
        intentActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result != null) {
                            Intent data = result.getData();
                            Log.d(TAG, "result code = " + result.getResultCode());
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                // For RESULT_OK the result_type extra picks the branch:
                                // "RESULT_TYPE_COLOR" carries a color index in color_bg, and
                                // anything else carries an image URL in image_bg.
                                String resultType = data.getStringExtra("result_type");
                                if (resultType.equals("RESULT_TYPE_COLOR")) {//背景色
                                    int colorPosition = data.getIntExtra("color_bg", 0);
                                    // A color_bg of -1 leaves the background as it is. An index
                                    // such as 3 shows Constants.bgColors[3] and is kept for the
                                    // draft.
                                    if (colorPosition != -1) {
                                        binding.sourceImage.setImageResource(Constants.bgColors[colorPosition]);
                                        coverBgColorIndex = colorPosition;
                                    }
                                } else {//背景图
                                    String imageUrl = data.getStringExtra("image_bg");
                                    Log.d(TAG, "image url = " + imageUrl);

                                    if (!TextUtils.isEmpty(imageUrl)) {
                                        // Resetting the index to -1 marks the background as a
                                        // picture, so a later draft restores it from makeUrl
                                        // rather than from a color.
                                        coverBgColorIndex = -1;
                                        makeUrl = imageUrl;
                                        // Glide loads in the background and hands the full bitmap
                                        // to the target. makeUrl is already updated, so a save
                                        // made before the load finishes still records the new URL.
                                        Glide.with(MakerDetaliActivity.this)
                                                .asBitmap()
                                                .load(imageUrl)
                                                .into(new SimpleTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                        binding.sourceImage.setImageBitmap(resource);
                                                    }
                                                });
                                    }

                                }
                            } else if (result.getResultCode() == Constants.COLOR_TEXT_RESULT) { //纯色字体
                                String imageUrl = data.getStringExtra("image_url");
                                // ColorTextActivity sends null or ERROR when it could not write the picture.
                                if (imageUrl != null && !imageUrl.equals(ColorTextActivity.ERROR)) {
                                    toSetColorText(imageUrl);
                                }

                            } else if (result.getResultCode() == 2010) {
                                String imageUrl = data.getStringExtra("image_bg");
                                Log.d(TAG, "image url = " + imageUrl);

                                if (!TextUtils.isEmpty(imageUrl)) {
                                    Glide.with(MakerDetaliActivity.this)
                                            .asBitmap()
                                            .load(imageUrl)
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                    // The downloaded bitmap is written to a file because
                                                    // toSetColorText decodes from a path and keeps that
                                                    // path in the sticker's ViewInfo for copies and
                                                    // drafts.
                                                    String imagePath = FileUtil.saveBitmap(resource);
                                                    toSetColorText(imagePath);
                                                }
                                            });
                                }
                            }
                        }
                    }

                });

    }

    /**
     * Decodes the file into a DrawableSticker, adds it at the StickerView's default placement,
     * then attaches a ViewInfo of type 1 with the sticker's size and the file path. initTemplate
     * and initDraftTemplate treat type 1 as a picture sticker, and imageCopyClick decodes the
     * stored path again to make a copy.
     */
    private void toSetColorText(String imageUrl) {
        Bitmap bitmap = BitmapFactory.decodeFile(imageUrl);
        DrawableSticker drawableSticker = new DrawableSticker(new BitmapDrawable(bitmap));
        binding.stickerView.addSticker(drawableSticker);

        ViewInfo viewInfo = new ViewInfo();
        viewInfo.setWidth(drawableSticker.getWidth());
        viewInfo.setHeight(drawableSticker.getHeight());
        viewInfo.setImagePath(imageUrl);
        viewInfo.setType(1);
        drawableSticker.setViewInfo(viewInfo);
    }

    /**
     * 添加图片贴纸
     */
    void addImageSticker(String imagePath) {
        toSetColorText(imagePath);
    }


    /**
     * Sets the canvas up for the current mode and then prepares the shared helpers. A mode other
     * than the five listed changes nothing here, and the template mode only stores title and
     * cardZipUrl. The text dialog and the sticker listener are created only here, so in the
     * no-mode start they exist only after a photo has been picked.
     */
    private void initData() {
        Intent intent = getIntent();
        isNeedVip = intent.getBooleanExtra(IS_VIP, false);
        Log.d(TAG, "from = " + from);
        if ("from_template".equals(from)) {
            title = intent.getStringExtra(TITLE);
            cardZipUrl = intent.getStringExtra(CARD_ZIP_URL);

        } else if ("from_draft".equals(from)) {
            String path = intent.getStringExtra(TXT_PATH);
            String result = FileUtil.readTextFile(path);
            Log.d(TAG, "draft json:" + result);
            DraftInfo draftInfo = gson.fromJson(result, DraftInfo.class);
            if (draftInfo == null || draftInfo.getViewInfos() == null) {
                Toast.makeText(MakerDetaliActivity.this, R.string.toast_parse_error, Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            initDraftTemplate(draftInfo);
        } else if ("from_diy".equals(from)) {
            showAllAddView();
            // The ratio defaults to 0, which initDiyTemplate turns into a full-screen canvas.
            float prop = intent.getFloatExtra("prop", 0);
            initDiyTemplate(prop);
        } else if ("from_diy_custome".equals(from)) {
            showAllAddView();
            // Width and height default to the screen size when the extras are missing. The
            // background starts as Constants.bgColors[18], and that index is kept for the draft.
            coverWidth = intent.getIntExtra("width",
                    CommonUtils.getScreenWidth(this));
            coverHeight = intent.getIntExtra("height",
                    CommonUtils.getScreenHeight(this));

            ViewGroup.LayoutParams layoutParams = binding.stickerView
                    .getLayoutParams();
            layoutParams.width = coverWidth;
            layoutParams.height = coverHeight;
            binding.stickerView.setLayoutParams(layoutParams);
            binding.sourceImage.setImageResource(Constants.bgColors[18]);
            coverBgColorIndex = 18;
        } else if ("from_diy_image".equals(from)) {
            showAllAddView();
            // A path already set by the picker in onCreate takes precedence over the image_url
            // extra.
            if (makeUrl == null) {
                makeUrl = intent.getStringExtra("image_url");
            }
            Bitmap bitmap = BitmapFactory.decodeFile(makeUrl);

            // Only pictures wider than the screen are scaled: the canvas gets four fifths of the
            // screen width and a height that keeps the picture's ratio. For a 1080 px screen and a
            // 2000 x 1500 picture, coverWidth is 864 and coverHeight is 0.75 * 864 = 648. A 600 x
            // 400 picture keeps 600 x 400.
            if (bitmap.getWidth() > CommonUtils.getScreenWidth(this)) {
                coverWidth = (int) (CommonUtils.getScreenWidth(this) * 4.0f / 5);
                coverHeight = (int) (bitmap.getHeight() * 1.0f / bitmap.getWidth() * coverWidth);
            } else {
                coverWidth = bitmap.getWidth();
                coverHeight = bitmap.getHeight();
            }
            ViewGroup.LayoutParams layoutParams = binding.stickerView
                    .getLayoutParams();
            layoutParams.width = coverWidth;
            layoutParams.height = coverHeight;
            binding.stickerView.setLayoutParams(layoutParams);
            binding.sourceImage.setImageBitmap(bitmap);
        }

        sharedPreferencesUtil = new PreferencesUtil(this);
        // One InputTextDialog is kept and reused by every textEditClick.
        textDialog = new InputTextDialog();

        // Selection and guide lines follow the StickerView's callbacks. Adding or clicking a
        // sticker selects it and swaps in its tool bar, touching down shows the two center lines,
        // and a click or a finished drag hides them again.
        binding.stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(Sticker sticker) {
                resetOperationSticker(sticker);
            }

            @Override
            public void onStickerClicked(Sticker sticker) {
                resetOperationSticker(sticker);
                binding.centerLineOne.setVisibility(View.GONE);
                binding.centerLineTwo.setVisibility(View.GONE);
            }

            @Override
            public void onStickerDeleted(Sticker sticker) {
                // Clearing the selection makes the tools ask for a sticker again instead of acting
                // on one that has been removed.
                operationSticker = null;

            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {
                binding.centerLineOne.setVisibility(View.GONE);
                binding.centerLineTwo.setVisibility(View.GONE);
            }

            @Override
            public void onStickerTouchedDown(Sticker sticker) {
                binding.centerLineOne.setVisibility(View.VISIBLE);
                binding.centerLineTwo.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {

            }

            @Override
            public void onStickerFlipped(Sticker sticker) {

            }

            @Override
            public void onStickerDoubleTapped(Sticker sticker) {

            }
        });

    }

    /**
     * Shows the text tool bar for a TextSticker and the image tool bar for a DrawableSticker; a
     * sticker of any other type leaves both bars as they were. In each case the add bar is hidden
     * and the sticker becomes operationSticker.
     */
    private void resetOperationSticker(Sticker sticker) {
        if (sticker instanceof TextSticker) {
            binding.textOperation.setVisibility(View.VISIBLE);
            binding.imageOperation.setVisibility(View.GONE);
        } else if (sticker instanceof DrawableSticker) {
            binding.textOperation.setVisibility(View.GONE);
            binding.imageOperation.setVisibility(View.VISIBLE);
        }
        binding.allAddOperator.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the canvas area, and "+" in it, above the tool bars, which take the add bar's place.
        binding.allOperation.setVisibility(View.INVISIBLE);

        operationSticker = sticker;
    }

    /**
     * Returns to the add bar alone, as the modes that start with an empty canvas need; the
     * selected sticker is kept.
     */
    private void showAllAddView() {
        binding.textOperation.setVisibility(View.GONE);
        binding.imageOperation.setVisibility(View.GONE);
        binding.allAddOperator.setVisibility(View.GONE);
        binding.allOperation.setVisibility(View.VISIBLE);
    }

    /**
     * prop is height divided by width. With 0 the canvas takes the full screen size. Otherwise the
     * width is four fifths of the screen and the height follows it, so a 1080 px screen and prop
     * 1.5 give 864 x 1296.
     */
    private void initDiyTemplate(float prop) {
        Log.d(TAG, "initDiyTemplate: prop = " + prop);
        if (0 == prop) {
            coverWidth = CommonUtils.getScreenWidth(this);
            coverHeight = CommonUtils.getScreenHeight(this);
        } else {
            coverWidth = (int) (CommonUtils.getScreenWidth(this) * 4.0f / 5);
            coverHeight = (int) (coverWidth * prop);
        }

        ViewGroup.LayoutParams layoutParams = binding.stickerView
                .getLayoutParams();
        layoutParams.width = coverWidth;
        layoutParams.height = coverHeight;
        binding.stickerView.setLayoutParams(layoutParams);
        binding.sourceImage.setImageResource(Constants.bgColors[18]);
        coverBgColorIndex = 18;
    }


    /**
     * Nothing is saved while the picker overlay is visible. The sticker view is first written to a
     * new image file, whose path becomes the draft's tempPath, and then rendered again as a bitmap
     * for the gallery. The success screen gets the gallery URI as a string, and the draft JSON is
     * written last, with the sticker matrices as they are at this moment.
     */
    public void onSaveClick(View view) {
        if (binding.selectImageAll.getVisibility() == View.VISIBLE) {
            Toast.makeText(this, R.string.toast_save_image_error, Toast.LENGTH_SHORT).show();
            return;
        }
        File file = FileUtil.createImageFile();
        binding.stickerView.save(file);

        Bitmap savedBitmap = binding.stickerView.createBitmap();
        Uri uri = BitmapSaveUtils.saveBitmapToGallery(this, savedBitmap);

        Intent intent = new Intent(this, SaveSuccessActivity.class);
        intent.putExtra("image_path", uri.toString());
        startActivity(intent);

        saveToDraft(file.getAbsolutePath());
    }

    /**
     * Closes without writing a draft; only onSaveClick records one.
     */
    public void onBackClick(View view) {
        finish();
    }

    /**
     * The chosen color or image comes back in the RESULT_OK branch of the launcher callback.
     */
    public void changeBGClick(View view) {
        Intent intent=new Intent(this,BackgroundActivity.class);
        intentActivityResultLauncher.launch(intent);

    }

    /**
     * The rendered text image comes back with COLOR_TEXT_RESULT and is added as a picture sticker.
     */
    public void addColorTextClick(View view) {
        Intent intent=new Intent(this,ColorTextActivity.class);
        intentActivityResultLauncher.launch(intent);
    }

    /**
     * A fresh dialog is made for each tap and given the sticker view and coverWidth.
     */
    public void addTextClick(View view) {
        AddTextDialog textDialog = new AddTextDialog();
        textDialog.setContext(this);
        textDialog.setStickerViewPoster(binding.stickerView);
        textDialog.setCoverWidth(coverWidth);
        textDialog.show(getSupportFragmentManager());
    }

    /**
     * Hides the panel only. The font or color fragment stays in frame_fragment and is replaced the
     * next time a panel opens.
     */
    public void closeDialogClick(View view) {
        binding.dialogAll.setVisibility(View.GONE);
    }

    /**
     * At most one photo can be picked, and its real path becomes a picture sticker through
     * addImageSticker.
     */
    public void addImageClick(View view) {
        if (!CommonUtils.isHasStoragePer(this)) {
            PermissionDialogUtils.showPermissionDialog(99, this);
            return;
        }
        ImageSelectHelper imageSelectHelper = new ImageSelectHelper();
        imageSelectHelper.setMaxSelectNum(1);
        imageSelectHelper.selectImage(this, new ImageSelectHelper.OnSelectListener() {
            @Override
            public void onResult(ArrayList<LocalMedia> selectImagePaths) {

                if (selectImagePaths != null && !selectImagePaths.isEmpty()) {

                    addImageSticker(selectImagePaths.get(0).getRealPath());
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * The chosen sticker comes back under result code 2010 as an image URL.
     */
    public void addStickerClick(View view) {


        Intent intent=new Intent(this,StickerImageActivity.class);
        intentActivityResultLauncher.launch(intent);
    }

    /**
     * Only a selected sticker whose ViewInfo has an EditInfo can be edited; each failed check
     * shows the same toast.
     */
    public void textEditClick(View view) {
        if (operationSticker == null) {
            Toast.makeText(this, R.string.please_select_sticker, Toast.LENGTH_SHORT).show();
            return;
        }
        ViewInfo viewInfo = operationSticker.getViewInfo();
        if (viewInfo == null) {
            Toast.makeText(this, R.string.please_select_sticker, Toast.LENGTH_SHORT).show();
            return;
        }
        EditInfo editInfo = viewInfo.getEditInfo();
        if (editInfo == null) {
            Toast.makeText(this, R.string.please_select_sticker, Toast.LENGTH_SHORT).show();
            return;
        }

        // Line breaks are stripped for the dialog because vertical text is stored one character
        // per line. Stored "A\nB\nC" appears as "ABC", and editText puts the breaks back.
        textDialog.setContent(editInfo.getText().replace("\n", ""));
        textDialog.show(getSupportFragmentManager());
        textDialog.setFinishListener(new InputTextDialog.onFinishListener() {
            @Override
            public void onFinish(String content) {
                // Empty input keeps the old text and shows please_input_content.
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(MakerDetaliActivity.this, R.string.please_input_content, Toast.LENGTH_SHORT).show();
                    return;
                }

                editText(content);
            }
        });
    }

    public void textFontClick(View view) {

        if (fontFragment == null) {
            fontFragment = new FontFragment();
        }

        binding.dialogTitle.setText(R.string.font);
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved, where commit would throw. The panel is shown immediately.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_fragment, fontFragment).commitAllowingStateLoss();
        binding.dialogAll.setVisibility(View.VISIBLE);
    }

    public void textColorClick(View view) {
        binding.dialogTitle.setText(R.string.font_color);
        // 2006 tells setTextColor to change the text color.
        colorType = 2006;
        initColorFragment();
    }

    public void textBackgroundClick(View view) {
        binding.dialogTitle.setText(R.string.text_bg_color);
        // 2007 tells setTextColor to paint the text background.
        colorType = 2007;
        initColorFragment();
    }

    /**
     * Puts the shared ColorFragment into frame_fragment and shows the panel 500 ms later through
     * postDelayed on the panel view. colorType must already be set, because setTextColor reads it
     * when a color is picked.
     */
    void initColorFragment() {
        if (colorFragment == null) {
            colorFragment = new ColorFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_fragment, colorFragment).commitAllowingStateLoss();
        binding.dialogAll.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.dialogAll.setVisibility(View.VISIBLE);
            }
        }, 500);
    }


    /**
     * Builds a new TextSticker from a copy of the selected sticker's ViewInfo. Width and height
     * are already in screen pixels, while x, y and textSize are multiplied by the stored scale. So
     * x = 100 with scale 0.8 puts the copy at 90 px, 10 px right of where the original was loaded.
     * A negative x uses the StickerView's default placement instead.
     */
    public void textcopyClick(View view) {
        if (operationSticker == null) {
            Toast.makeText(this, R.string.please_select_sticker, Toast.LENGTH_SHORT).show();
            return;
        }

        ViewInfo viewInfo = operationSticker.getViewInfo();

        ViewInfo cloneViewInfo = copyViewInfo(viewInfo);


        if (cloneViewInfo.getEditInfo() != null) {
            float scale = cloneViewInfo.getScale();

            EditInfo editInfo = cloneViewInfo.getEditInfo();
            TextSticker textSticker = new TextSticker(MakerDetaliActivity.this, cloneViewInfo.getWidth(), cloneViewInfo.getHeight());
            textSticker.setText(editInfo.getText());
            textSticker.setMaxTextSize(editInfo.getTextSize() * scale);
            textSticker.setTextBold(editInfo.isBold());
            // Colors are kept as strings in EditInfo and parsed back here; the font and background
            // are applied only when they are stored.
            textSticker.setTextColor(Color.parseColor(editInfo.getTextColor()));
            if (!TextUtils.isEmpty(editInfo.getFontUrl())) {
                textSticker.setTextFont(editInfo.getFontUrl());
            }
            if (!TextUtils.isEmpty(editInfo.getBgColor())) {
                textSticker.setDrawable(new ColorDrawable(Color.parseColor(editInfo.getBgColor())));
            }
            textSticker.resizeText();
            textSticker.setViewInfo(cloneViewInfo);

            if (cloneViewInfo.getX() < 0) {
                binding.stickerView.addSticker(textSticker);

            } else {
                binding.stickerView.addSticker(textSticker, cloneViewInfo.getX() * scale + 10, cloneViewInfo.getY() * scale + 10);

            }
        }
    }

    /**
     * Moves the sticker from its current index to the last one in the StickerView's list, the
     * place the has_set_to_top toast reports.
     */
    public void textTopClick(View view) {
        if (operationSticker == null) {
            Toast.makeText(this, R.string.please_select_sticker, Toast.LENGTH_SHORT).show();
            return;
        }
        binding.stickerView.sendToLayer(operationSticker.getPosition(), binding.stickerView.getStickerCount() - 1);
        Toast.makeText(this, R.string.has_set_to_top, Toast.LENGTH_SHORT).show();
    }

    /**
     * The dialog receives the selected sticker, and the size choice is handled there.
     */
    public void textSizeClick(View view) {
        if (operationSticker == null) {
            Toast.makeText(this, R.string.please_select_sticker, Toast.LENGTH_SHORT).show();
            return;
        }
        SelectTextSizeDialog selectTextSizeDialog = new SelectTextSizeDialog();
        selectTextSizeDialog.setContext(this);
        selectTextSizeDialog.setSticker(operationSticker);
        selectTextSizeDialog.showSelectDialog(getSupportFragmentManager());
    }

    public void textDeleteClick(View view) {
        if (operationSticker == null) {
            Toast.makeText(this, R.string.please_select_sticker, Toast.LENGTH_SHORT).show();
            return;
        }
        binding.stickerView.remove(operationSticker);
    }

    /**
     * Makes the same view changes as showAllAddView: back to the add bar, with the selection kept.
     */
    public void allOperationClick(View view) {
        binding.textOperation.setVisibility(View.GONE);
        binding.imageOperation.setVisibility(View.GONE);
        binding.allAddOperator.setVisibility(View.GONE);
        binding.allOperation.setVisibility(View.VISIBLE);
    }


    /**
     * Lays out a downloaded template. showCardBg scales the background, stored relative to
     * currentDir, to four fifths of the screen width, and that scale is applied to every sticker.
     * A missing background file closes the screen with toast_parse_error. Stickers are added after
     * configDefaultIcons, in a Runnable queued with stickerView.post.
     */
    private void initTemplate(DraftInfo draftInfo) {

        float scale;


        ArrayList<ViewInfo> viewInfos = draftInfo.getViewInfos();

        File bgFile = new File(currentDir, draftInfo.getMakeUrl());
        if (viewInfos == null) {
            Log.d(TAG, "viewInfos null");
            return;
        }

        onlineTotalStickerNumber = viewInfos.size();

        String path = bgFile.getAbsolutePath();
        makeUrl = path;
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            scale = showCardBg(path);
        } else {
            Toast.makeText(this, R.string.toast_parse_error, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        binding.stickerView.post(new Runnable() {
            @Override
            public void run() {
                binding.stickerView.configDefaultIcons();
                for (ViewInfo viewInfo : viewInfos) {
                    // Storing the scale lets copies and drafts repeat it. Width and height are
                    // overwritten with scaled pixels, but x, y and textSize stay in template
                    // units, which is why later code multiplies only those by the scale.
                    viewInfo.setScale(scale);

                    int width;
                    int height;
                    // A zero width means the entry gives its box as corners instead. Take scale
                    // 0.864, from a 1000 px wide background on a 1080 px screen: width 300 and
                    // height 100 become 259 x 86, and corners x = 100, x1 = 400 give the same 259
                    // px width.
                    if (viewInfo.getWidth() != 0) {
                        width = (int) (viewInfo.getWidth() * scale);
                        height = (int) (viewInfo.getHeight() * scale);
                    } else {
                        width = (int) ((viewInfo.getX1() - viewInfo.getX()) * scale);
                        height = (int) ((viewInfo.getY1() - viewInfo.getY()) * scale);
                    }
                    viewInfo.setHeight(height);
                    viewInfo.setWidth(width);
                    if (viewInfo.getType() == 1) {
                        // The relative image path is replaced by an absolute one, so a draft saved
                        // later stores a path that still resolves when currentDir is null.
                        File f = new File(currentDir, viewInfo.getImagePath());
                        String imagePath = f.getAbsolutePath();
                        Log.d(TAG, "path = " + path);
                        viewInfo.setImagePath(imagePath);
                        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);


                        DrawableSticker sticker = new DrawableSticker(new BitmapDrawable(bitmap),width, height);

                        sticker.setWidth(viewInfo.getWidth());
                        sticker.setHeight(viewInfo.getHeight());

                        sticker.setViewInfo(viewInfo);

                        // Positions are template units times the scale, so x = 100 with scale
                        // 0.864 lands at 86.4 px.
                        binding.stickerView.addSticker(sticker, viewInfo.getX() * scale, viewInfo.getY() * scale);
                    } else {
                        // Text entries without an EditInfo are skipped, not shown empty.
                        if (viewInfo.getEditInfo() == null) {
                            continue;
                        }
                        EditInfo editInfo = viewInfo.getEditInfo();

                        TextSticker textSticker = new TextSticker(MakerDetaliActivity.this, width, height);
                        textSticker.setText(editInfo.getText());

                        textSticker.setMaxTextSize(editInfo.getTextSize() * scale);
                        textSticker.setTextColor(Color.parseColor(editInfo.getTextColor()));

                        textSticker.setTextBold(editInfo.isBold());

                        // Alignment 0, 1 and 2 map to normal, center and opposite; any other value
                        // keeps the TextSticker's own alignment.
                        if (editInfo.getTextAligment() == 0) {
                            textSticker.setTextAlign(Layout.Alignment.ALIGN_NORMAL);
                        } else if (editInfo.getTextAligment() == 1) {
                            textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                        } else if (editInfo.getTextAligment() == 2) {
                            textSticker.setTextAlign(Layout.Alignment.ALIGN_OPPOSITE);
                        }

                        textSticker.resizeText();
                        textSticker.setViewInfo(viewInfo);

                        if (!TextUtils.isEmpty(editInfo.getBgColor())) {
                            textSticker.setDrawable(new ColorDrawable(Color.parseColor(editInfo.getBgColor())));
                        }

                        binding.stickerView.addSticker(textSticker, viewInfo.getX() * scale, viewInfo.getY() * scale);

                    }

                }
            }
        });
    }

    /**
     * Restores a saved draft. The stored canvas size is already in pixels and is used as it is.
     * The background comes from the color index or, at -1, from makeUrl through Glide. Each
     * sticker is placed by its saved nine-value matrix, which brings back its position, rotation
     * and zoom.
     */
    private void initDraftTemplate(DraftInfo draftInfo) {
        ArrayList<ViewInfo> viewInfos = draftInfo.getViewInfos();
        if (viewInfos == null) {
            Log.d(TAG, "viewInfos null");
            return;
        }

        onlineTotalStickerNumber = viewInfos.size();

        makeUrl = draftInfo.getMakeUrl();
        Log.d(TAG, "makeUrl = " + makeUrl);
        ViewGroup.LayoutParams layoutParams = binding.stickerView
                .getLayoutParams();

        coverWidth = draftInfo.getWidth();
        coverHeight =  draftInfo.getHeight();
        layoutParams.width = coverWidth;
        layoutParams.height = coverHeight;
        binding.stickerView.setLayoutParams(layoutParams);

        int color = draftInfo.getBgColorIndex();
        Log.d("BgBlurActivity", "color:" + color);
        if (color != -1) {
            binding.sourceImage.setImageResource(Constants.bgColors[color]);
            coverBgColorIndex = color;
        } else {
            if (!TextUtils.isEmpty(makeUrl)) {
                Glide.with(this)
                        .asBitmap()
                        .load(makeUrl)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                binding.sourceImage.setImageBitmap(resource);
                            }
                        });

            }
        }


        binding.stickerView.post(new Runnable() {
            @Override
            public void run() {
                binding.stickerView.configDefaultIcons();
                for (ViewInfo viewInfo : viewInfos) {
                    // Width, height and scale are taken from the draft as saved, so textSize times
                    // scale gives the same text size as the first load.
                    float scale = viewInfo.getScale();
                    int width = viewInfo.getWidth();
                    int height = viewInfo.getHeight();
                    viewInfo.setWidth(width);
                    viewInfo.setHeight(height);
                    if (viewInfo.getType() == 1) {
                        // A picture entry without a path is logged and skipped.
                        if (TextUtils.isEmpty(viewInfo.getImagePath())) {
                            Log.d(TAG, "load imagepath error");
                            continue;
                        }
                        // Paths saved after a template load are absolute, and with currentDir null
                        // they pass through unchanged.
                        File f = new File(currentDir, viewInfo.getImagePath());
                        String path = f.getAbsolutePath();
                        Log.d(TAG, "path = " + makeUrl);
                        viewInfo.setImagePath(path);
                        Bitmap bitmap = BitmapFactory.decodeFile(path);


                        DrawableSticker sticker = new DrawableSticker(new BitmapDrawable(bitmap),width, height);

                        sticker.setViewInfo(viewInfo);

                        // The float[9] written by saveToDraft is handed back to the StickerView as
                        // the sticker's matrix.
                        binding.stickerView.addSticker(sticker, viewInfo.getMatrix());
                    } else {
                        if (viewInfo.getEditInfo() == null) {
                            continue;
                        }
                        EditInfo editInfo = viewInfo.getEditInfo();

                        TextSticker textSticker = new TextSticker(MakerDetaliActivity.this, width, height);
                        textSticker.setText(editInfo.getText());
                        textSticker.setTextFont(editInfo.getFontUrl());
                        textSticker.setMaxTextSize(editInfo.getTextSize() * scale);
                        textSticker.setTextBold(editInfo.isBold());
                        textSticker.setTextColor(Color.parseColor(editInfo.getTextColor()));

                        if (editInfo.getTextAligment() == 0) {
                            textSticker.setTextAlign(Layout.Alignment.ALIGN_NORMAL);
                        } else if (editInfo.getTextAligment() == 1) {
                            textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                        } else if (editInfo.getTextAligment() == 2) {
                            textSticker.setTextAlign(Layout.Alignment.ALIGN_OPPOSITE);
                        }

                        textSticker.resizeText();
                        textSticker.setViewInfo(viewInfo);

                        if (!TextUtils.isEmpty(editInfo.getBgColor())) {
                            textSticker.setDrawable(new ColorDrawable(Color.parseColor(editInfo.getBgColor())));
                        }

                        binding.stickerView.addSticker(textSticker, viewInfo.getMatrix());

                    }
                }
            }
        });
    }

    /**
     * Decodes the background, sizes the canvas to four fifths of the screen width while keeping
     * the picture's ratio, shows the bitmap, and returns the width scale for initTemplate. On a
     * 1080 px screen the canvas is 864 px wide, so a 1200 x 1600 picture gets scale 0.72 and a
     * canvas of 864 x 1152.
     */
    private float showCardBg(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        Log.d(TAG, "bitmap.getWidth():" + bitmap.getWidth());
        Log.d(TAG, "bitmap.getHeight():" + bitmap.getHeight());
        //将Bitmap按比例缩放到屏幕宽度的4/5
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int finalWidth = (int) (CommonUtils.getScreenWidth(MakerDetaliActivity.this) * 4.0f / 5);
        Log.d(TAG, "finalWidth:" + finalWidth);
        float scale = finalWidth / (bitmapWidth * 1.0f);
        int finalHeight = (int) (bitmapHeight * scale);
        Log.d(TAG, "scale:" + scale);
        Log.d(TAG, "bitmapWidth:" + finalWidth + ",bitmapHeight=" + finalHeight);
        final ViewGroup.LayoutParams layoutParams = binding.stickerView
                .getLayoutParams();

        coverWidth = finalWidth;
        coverHeight = finalHeight;

        layoutParams.width = finalWidth;
        layoutParams.height = finalHeight;
        Log.d(TAG, "ll.width:" + layoutParams.width);
        Log.d(TAG, "ll.height:" + layoutParams.height);
        binding.stickerView.setLayoutParams(layoutParams);
        binding.sourceImage.setImageBitmap(bitmap);
        return scale;
    }

    /**
     * Copies a picture sticker. The stored image path is decoded again into a new bitmap at the
     * same pixel size. The copy is placed 10 px past the original's scaled x and y, or at the
     * default place when x is -1. The selection then moves to the copy.
     */
    public void imageCopyClick(View view) {
        if (operationSticker == null) {
            Toast.makeText(this, R.string.please_select_sticker, Toast.LENGTH_SHORT).show();
            return;
        }
        ViewInfo viewInfo = operationSticker.getViewInfo();
        ViewInfo cloneViewInfo = copyViewInfo(viewInfo);


        float scale = cloneViewInfo.getScale();

        //生成ImageSticker
        Bitmap bitmap = BitmapFactory.decodeFile(cloneViewInfo.getImagePath());
        DrawableSticker sticker = new DrawableSticker(new BitmapDrawable(bitmap), cloneViewInfo.getWidth(), cloneViewInfo.getHeight());

        sticker.setWidth(cloneViewInfo.getWidth());
        sticker.setHeight(cloneViewInfo.getHeight());

        sticker.setViewInfo(cloneViewInfo);

        if (cloneViewInfo.getX() == -1) {
            binding.stickerView.addSticker(sticker);

        } else {
            binding.stickerView.addSticker(sticker, cloneViewInfo.getX() * scale + 10, cloneViewInfo.getY() * scale + 10);

        }
        operationSticker = sticker;
    }

    /**
     * Collects each sticker's ViewInfo in the StickerView's list order and stamps it with the nine
     * values of the sticker's current matrix. These ViewInfo objects are the stickers' own, so
     * they keep those values afterwards. The list, preview path, date, makeUrl, canvas size and
     * background index go into one DraftInfo, which Gson writes to the path from
     * FileUtil.createDraftJsonFile.
     */
    private void saveToDraft(String path) {
        ArrayList<ViewInfo> viewInfos = new ArrayList<>();
        for (Sticker s : binding.stickerView.getStickerPosters()) {
            ViewInfo viewInfo = s.getViewInfo();

            Matrix matrix = s.getMatrix();
            float[] values = new float[9];
            matrix.getValues(values);

            viewInfo.setMatrix(values);
            viewInfos.add(viewInfo);
        }

        DraftInfo draftInfo = new DraftInfo();
        draftInfo.setTempPath(path);
        draftInfo.setViewInfos(viewInfos);
        draftInfo.setDate(CommonUtils.getDate());

        draftInfo.setMakeUrl(makeUrl);
        draftInfo.setWidth(coverWidth);
        draftInfo.setHeight(coverHeight);
        draftInfo.setBgColorIndex(coverBgColorIndex);


        String jsonStr = gson.toJson(draftInfo);

        Log.d(TAG, "jsonStr=" + jsonStr);


        String jsonPath = FileUtil.createDraftJsonFile();
        Log.d(TAG, "filePath = " + jsonPath);
        FileUtil.saveJsonToSDCard(jsonPath, jsonStr);

    }

    /**
     * Applies new text to the selected TextSticker and resizes its box; identical text changes
     * nothing. Vertical text (direction 1) gets a break after each character but the last, so
     * "ABC" becomes "A\nB\nC", and the height is measured at the current width. Horizontal text
     * takes its measured width, capped at coverWidth - 30, with the height measured again. With
     * coverWidth 864 and a measured 900 px, the box becomes 834 px wide. Otherwise the old height
     * stays unless the text contains line breaks.
     */
    private void editText(String content) {
        EditInfo editInfo = operationSticker.getViewInfo().getEditInfo();

        if (!content.equals(editInfo.getText())) {

            // Vertical text is stored again below with its line breaks, as drafts and copies show it.
            editInfo.setText(content);
            int textWidth;
            int textHeight;
            TextSticker textSticker = (TextSticker) operationSticker;
            textWidth = operationSticker.getViewInfo().getWidth();
            textHeight = operationSticker.getViewInfo().getHeight();


            if (editInfo.getTextDirection() == 1) {
                char[] chars = content.toCharArray();
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < chars.length; i++) {
                    stringBuilder.append(chars[i]);
                    if (i != chars.length - 1) {
                        stringBuilder.append("\n");
                    }
                }
                content = stringBuilder.toString();
                editInfo.setText(content);

                textHeight = textSticker.getTextHeight(content, textWidth);
            } else {
                Log.d(TAG, "content = " + content);
                editInfo.setText(content);
                int tempWidth = textSticker.getTextWidth(content);
                if (tempWidth > coverWidth - 30) {
                    textWidth = coverWidth - 30;
                    textHeight = textSticker.getTextHeight(content, textWidth);
                } else {
                    textWidth = tempWidth;
                }

                if (content.contains("\n")) {
                    int lineCount = CommonUtils.countMatched(content, "\n");
                    textHeight = textSticker.getTextHeight(content, textWidth);
                }
            }

            // The sticker gets its new size before resetBounds and the text, and resizeText fits
            // the text into it. The ViewInfo gets the same size so that copies and drafts use it.
            textSticker.setHeight(textHeight);
            textSticker.setWidth(textWidth);

            textSticker.resetBounds();
            textSticker.setText(content);

            textSticker.resizeText();

            binding.stickerView.invalidate();

            textSticker.getViewInfo().setHeight(textHeight);
            textSticker.getViewInfo().setWidth(textWidth);
        }
    }

    /**
     * Copies field by field into new objects, so editing the copy's text or colors leaves the
     * original untouched. The result always has an EditInfo, which is empty when the source had
     * none. Position comes only from x and y, which the callers scale, and no matrix is carried
     * over.
     */
    private ViewInfo copyViewInfo(ViewInfo viewInfo) {
        ViewInfo cloneViewInfo = new ViewInfo();
        cloneViewInfo.setHeight(viewInfo.getHeight());
        cloneViewInfo.setWidth(viewInfo.getWidth());
        cloneViewInfo.setY(viewInfo.getY());
        cloneViewInfo.setX(viewInfo.getX());
        cloneViewInfo.setScale(viewInfo.getScale());
        cloneViewInfo.setAngle(viewInfo.getAngle());
        cloneViewInfo.setCanMove(viewInfo.isCanMove());
        cloneViewInfo.setImagePath(viewInfo.getImagePath());
        cloneViewInfo.setType(viewInfo.getType());

        EditInfo editInfo = new EditInfo();
        if (viewInfo.getEditInfo() != null) {
            EditInfo sourceEditInfo = viewInfo.getEditInfo();
            editInfo.setTextSize(sourceEditInfo.getTextSize());
            editInfo.setText(sourceEditInfo.getText());

            editInfo.setTextColor(sourceEditInfo.getTextColor());
            editInfo.setCurrentTextColorTag(sourceEditInfo.getCurrentTextColorTag());
            editInfo.setFontUrl(sourceEditInfo.getFontUrl());
            editInfo.setBold(sourceEditInfo.isBold());
            editInfo.setTextAligment(sourceEditInfo.getTextAligment());
            editInfo.setTextBg(sourceEditInfo.getTextBg());
            editInfo.setBgColor(sourceEditInfo.getBgColor());
            editInfo.setNewEdit(sourceEditInfo.isNewEdit());
            editInfo.setTextDirection(sourceEditInfo.getTextDirection());
            editInfo.setTextType(sourceEditInfo.getTextType());
        }
        cloneViewInfo.setEditInfo(editInfo);
        return cloneViewInfo;
    }

    /**
     * Applies the font whose URL was last stored under "url" in SharedPreferencesUtil, using the
     * file DownloadUtil keeps for that URL. A stored URL whose file is gone is cleared so it is
     * not tried again. Any RuntimeException while applying, such as the failed cast for a picture
     * sticker, is dropped, and the panel closes afterwards.
     */
    public void setFont() {
        SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(MakerDetaliActivity.this);
        String url = (String) sharedPreferencesUtil.getSharedPreference("url", "");
        if (!TextUtils.isEmpty(url)) {
            File file = DownloadUtil.get().getFile(url);
            if (file.exists()) {
                Log.d(TAG, "file path = " + file.getAbsolutePath());
                try {
                    ViewInfo viewInfo = operationSticker.getViewInfo();
                    if (viewInfo.getEditInfo() != null) {
                        viewInfo.getEditInfo().setFontUrl(file.getAbsolutePath());
                    }
                    ((TextSticker) operationSticker).setTextFont(file.getAbsolutePath());
                    ((TextSticker) operationSticker).resizeText();
                    binding.stickerView.invalidate();
                } catch (RuntimeException exception) {

                }
            } else {
                sharedPreferencesUtil.put("url", "");
            }
        }
        binding.dialogAll.setVisibility(View.GONE);
    }

    /**
     * id is a color resource id, resolved with getResources().getColor. colorType picks the
     * target: 2006 sets the text color, and 2007 paints a ColorDrawable behind the text. Both also
     * store the color as CommonUtils.colorToString text in EditInfo, which the load and copy paths
     * turn back into a color with Color.parseColor. Any other colorType only closes the panel.
     */
    public void setTextColor(int id) {
        if (operationSticker == null) {
            Toast.makeText(this, R.string.please_select_sticker, Toast.LENGTH_SHORT).show();
            return;
        }
        TextSticker currentSticker;
        try {
            currentSticker = (TextSticker) operationSticker;
        } catch (ClassCastException e) {
            // A picture sticker tapped while the panel was open: as in setFont, the failed cast is
            // ignored and the panel closes.
            binding.dialogAll.setVisibility(View.GONE);
            return;
        }
        int color = getResources().getColor(id);
        if (colorType == 2006) {
            currentSticker.setTextColor(color);
            currentSticker.getViewInfo().getEditInfo().setTextColor(CommonUtils.colorToString(color));
            Log.d("CoverDetaliActivity", "color:" + CommonUtils.colorToString(color));
        } else if (colorType == 2007) {
            currentSticker.setDrawable(new ColorDrawable(color));
            currentSticker.getViewInfo().getEditInfo().setBgColor(CommonUtils.colorToString(color));
            binding.stickerView.invalidate();
        }
        binding.stickerView.invalidate();
        binding.dialogAll.setVisibility(View.GONE);
    }

}
