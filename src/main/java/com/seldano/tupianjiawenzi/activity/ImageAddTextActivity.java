/*
 * Lets the user build an image from a background and movable text and picture stickers, then save
 * the result to the gallery and as a JSON draft. The "from" intent extra picks the start: a
 * downloaded template, which the handler lays out once MSG_DOWNLOAD_COMPLETE arrives; a saved
 * draft; a blank canvas of a given ratio or size; or a chosen image. The sticker listener keeps
 * operationSticker and the toolbars in step, and the edit actions, font and colour panels and
 * dialogs all act on that one sticker. coverWidth, coverHeight, makeUrl and coverBgColorIndex
 * describe the canvas and background, and saveToDraft writes them out in the form
 * initDraftTemplate reads back. isAddImage turns true only when an image is chosen in selectImage,
 * and until then saving and most add actions only show a toast.
 */
package com.seldano.tupianjiawenzi.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBinding;
import com.seldano.tupianjiawenzi.dialog.AddTextDialog;
import com.seldano.tupianjiawenzi.dialog.InputTextDialog;
import com.seldano.tupianjiawenzi.dialog.SelectTextSizeDialog;
import com.seldano.tupianjiawenzi.fragment.ColorFragment;
import com.seldano.tupianjiawenzi.fragment.FontFragment;
import com.seldano.tupianjiawenzi.utils.BitmapSaveUtils;
import com.seldano.tupianjiawenzi.utils.CommonUtils;
import com.seldano.tupianjiawenzi.utils.Constants;
import com.seldano.tupianjiawenzi.utils.DownloadUtil;
import com.seldano.tupianjiawenzi.utils.FileTwoUtil;
import com.seldano.tupianjiawenzi.utils.GlideEngine;
import com.seldano.tupianjiawenzi.utils.PreferencesUtil;
import com.seldano.tupianjiawenzi.utils.SharedPreferencesUtil;
import com.seldano.tupianjiawenzi.utils.Utils;
import com.seldano.tupianjiawenzi.view.stickerlibrary.DrawableSticker;
import com.seldano.tupianjiawenzi.view.stickerlibrary.Sticker;
import com.seldano.tupianjiawenzi.view.stickerlibrary.StickerView;
import com.seldano.tupianjiawenzi.view.stickerlibrary.TextSticker;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

public class ImageAddTextActivity extends AppCompatActivity {

    private ActivityImageAddTextDetailBinding binding;
    private static final int FONT_REQUEST = 0x001;
    private static final int ADD_IMAGE_REQUEST = 0x002;
    private static final int EXCHANGE_IMAGE_REQUEST = 0x003;
    private static final int EXCHANGE_IMAGE_CROP_REQUEST = 0x004;
    private static final int ADD_ICON_REQUEST = 0x008;
    private static final int ADD_BG_REQUEST = 0x009;
    public static final int HORIZONTAL_STYLE = 0x007;
    public static final int VERTICAL_STYLE = 0x006;
    private static final String TAG = "ImageAddTextActivity";
    //海报的高度和宽度
    private int coverWidth, coverHeight;
    private boolean isNeedVip;
    private String from;
    private String title;
    private String cardZipUrl;
    /**
     * Chooses what setTextColor changes. textColorClick sets 2006, which changes the text colour,
     * and textBackgroundClick sets 2007, which changes the fill behind the text. Any other value,
     * including the starting 0, changes nothing but still closes the panel.
     */
    private int colorType;
    /**
     * The folder of the unpacked template, set only in the handler's MSG_DOWNLOAD_COMPLETE case.
     * initTemplate and initDraftTemplate resolve image paths against it. While it is null, new
     * File(null, name) behaves like new File(name), so a stored path is used as it is.
     */
    private String currentDir;
    /**
     * Created once in initData and reused by every textEditClick, so each edit replaces the
     * dialog's finish listener.
     */
    private InputTextDialog textDialog;
    /**
     * The background image path that saveToDraft stores. selectImage, the launcher's image result,
     * the from_diy_image branch, initTemplate and initDraftTemplate set it. It is left as it is
     * when the background becomes a colour, so coverBgColorIndex decides which of the two is used.
     */
    private String makeUrl;
    /**
     * The sticker last added or clicked, and the one the edit actions act on. It is null until
     * then, and again once that sticker is deleted.
     */
    private Sticker operationSticker;
    /**
     * Both are created on first use and take turns in the single R.id.fontFragment container.
     */
    private Fragment fontFragment, colorFragment;
    private PreferencesUtil sharedPreferencesUtil;

    public static final String IS_VIP = "isvip";
    public static final String TITLE = "title";
    public static final String BG_URL = "bg_url";
    public static final String CARD_ZIP_URL = "card_zip_url";
    public static final String MAKE_STYLE = "make_style";
    public static final String ISVERTICAL = "isVertical";
    /**
     * One Gson instance parses template and draft JSON into DraftInfo and writes drafts back out.
     */
    private Gson gson = new Gson();
    /**
     * Set to the number of ViewInfo entries read by initTemplate or initDraftTemplate, and not
     * read anywhere else here.
     */
    private int onlineTotalStickerNumber = 0;
    private int addStickerNumber = 0;
    /**
     * Intent extra holding the path of a draft's JSON text file, read in the from_draft branch.
     */
    public static final String TXT_PATH = "txt_path";
    //消息发送成功下载成功后的，SD卡中文件的路径
    public static final int MSG_DOWNLOAD_COMPLETE = 0x100;
    public static final int MSG_SAVE_COMPLETE = 0x101;


    private ActivityResultLauncher<Intent> intentActivityResultLauncher;
    private boolean isAddImage = false;
    /**
     * An index into Constants.bgColors. -1 means the background is the image at makeUrl. New blank
     * canvases start at 18, and saveToDraft stores the value so initDraftTemplate can choose
     * between a colour and an image.
     */
    private int coverBgColorIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_add_text_detail);
        binding.setMaker(this);
        // registerForActivityResult must be called before the activity is started, so the launcher
        // is registered here in onCreate and never from a click.
        onRegisterIntent();
        initSelectImage();
        // initData may call finish and return early on a bad draft. The status bar styling below
        // still runs in that case.
        initData();

        // On API 30 and later the insets controller asks for dark status-bar icons. Older versions
        // get the same effect from the SYSTEM_UI_FLAG_LIGHT_STATUS_BAR flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }

        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

    }

    private void initSelectImage() {
        // The first image prompt. With storage permission it goes straight to the gallery, and
        // without it the explanation dialog is shown first.
        binding.selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isHasStoragePer(ImageAddTextActivity.this)) {
                    showStorageDialog();
                } else {
                    selectImage();
                }
            }
        });
    }

    private void showStorageDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ImageAddTextActivity.this);
        builder.setTitle(R.string.dialog_tips);
        builder.setMessage(R.string.dialog_permission_storage_msg);
        // Confirm opens the gallery at once. Unlike showPermissionDialog, no permission request is
        // made on this path.
        builder.setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectImage();
            }
        }).setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    private void selectImage() {
        // Only one image may be picked. It becomes the background, and the canvas is resized to
        // fit it.
        PictureSelector.create(ImageAddTextActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            // This is the only place isAddImage becomes true, which unlocks save,
                            // background change, colour text, add text and text size.
                            isAddImage = true;
                            binding.selectImageAll.setVisibility(View.GONE);
                            showAllAddView();
                            // makeUrl is the background path stored in the draft; the index goes
                            // back to -1 so the draft restores this image and not a former colour.
                            makeUrl = result.get(0).getRealPath();
                            coverBgColorIndex = -1;

                            // The file is decoded at full resolution, and that same bitmap is
                            // shown in sourceImage. Only the canvas size is scaled down.
                            Bitmap bitmap = BitmapFactory.decodeFile(makeUrl);
                            // Wide images are fitted to four fifths of the screen width, keeping
                            // their ratio. For example, a 1080 px screen and a 2000x1500 image
                            // give coverWidth 864 and coverHeight 864*0.75 = 648. The 1.0f makes
                            // the ratio a float division, since int division would give 0 for any
                            // landscape image. An image no wider than the screen, such as
                            // 800x1200, keeps its own size.
                            if (bitmap.getWidth() > CommonUtils.getScreenWidth(ImageAddTextActivity.this)) {
                                coverWidth = (int) (CommonUtils.getScreenWidth(ImageAddTextActivity.this) * 4 / 5f);
                                coverHeight = (int) (coverWidth * (1.0f * bitmap.getHeight() / bitmap.getWidth()));
                            } else {
                                coverWidth = bitmap.getWidth();
                                coverHeight = bitmap.getHeight();
                            }
                            // Stickers already on the canvas keep their positions when the canvas
                            // changes size.
                            ViewGroup.LayoutParams layoutParams = binding.stickerView.getLayoutParams();
                            layoutParams.width = coverWidth;

                            layoutParams.height = coverHeight;
                            binding.stickerView.setLayoutParams(layoutParams);
                            binding.sourceImage.setImageBitmap(bitmap);
                        }

                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void onRegisterIntent() {
        // One launcher serves addColorTextClick and addStickerClick, and the callback dispatches
        // on the result code. RESULT_OK changes the background. COLOR_TEXT_RESULT gives a local
        // image file to add as a sticker. 2010 gives an image URL that is first saved to a file
        // and then added as a sticker.
        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result != null) {
                            Intent data = result.getData();
                            Log.d(TAG, "result code = " + result.getResultCode());
                            if (result.getResultCode() == RESULT_OK) {
                                // A RESULT_OK result carries result_type. RESULT_TYPE_COLOR means
                                // color_bg holds a colour index, and any other value means
                                // image_bg holds an image path or URL.
                                if (data.getStringExtra("result_type").equals("RESULT_TYPE_COLOR")) {
                                    int index = data.getIntExtra("color_bg", 0);
                                    // -1 leaves the background unchanged. If color_bg is missing,
                                    // the default 0 applies and the first colour in
                                    // Constants.bgColors is used.
                                    if (index != -1) {
                                        binding.sourceImage.setImageResource(Constants.bgColors[index]);
                                        coverBgColorIndex = index;
                                    }
                                } else {
                                    String imageUrl = data.getStringExtra("image_bg");
                                    Log.d(TAG, "image url = " + imageUrl);
                                    if (!TextUtils.isEmpty(imageUrl)) {
                                        // The index goes back to -1 so that saveToDraft records
                                        // this image instead of an earlier colour. coverWidth and
                                        // coverHeight stay as they are for the new background.
                                        coverBgColorIndex = -1;
                                        makeUrl = imageUrl;
                                        // Glide loads and decodes away from the main thread and
                                        // delivers the bitmap to SimpleTarget on the main thread,
                                        // so setting it on the view here is allowed.
                                        Glide.with(ImageAddTextActivity.this).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                binding.sourceImage.setImageBitmap(resource);
                                            }
                                        });

                                    }
                                }

                            } else if (result.getResultCode() == Constants.COLOR_TEXT_RESULT) {

                                String path = data.getStringExtra("image_url");
                                toSetColorText(path);
                            } else if (result.getResultCode() == 2010) {

                                // This result names an image by URL. It is written to a file first
                                // because toSetColorText decodes from a file path and keeps that
                                // path for copies and drafts. makeUrl and the background are not
                                // affected.
                                String imageUrl = data.getStringExtra("image_bg");
                                Log.d(TAG, "image url = " + imageUrl);
                                if (!TextUtils.isEmpty(imageUrl)) {
                                    Glide.with(ImageAddTextActivity.this).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            //将bitmap转出文件
                                            String path = FileTwoUtil.saveBitmap(resource);
                                            toSetColorText(path);
                                        }
                                    });


                                }

                            }


                        }
                    }
                });
    }


    /**
     * Adds an image file as a sticker. The ViewInfo with type 1 (a picture, as MakerDetaliActivity,
     * which reopens drafts, reads it) and the file path lets imageCopyClick and saveToDraft rebuild it
     * later.
     */
    private void toSetColorText(String path) {
        // Only size, path and type go into the ViewInfo here. saveToDraft adds the live matrix
        // when the image is saved.
        Bitmap bitmap = BitmapFactory.decodeFile(path);


        DrawableSticker drawableSticker = new DrawableSticker(new BitmapDrawable(bitmap));
        binding.stickerView.addSticker(drawableSticker);
        ViewInfo viewInfo = new ViewInfo();
        viewInfo.setWidth(drawableSticker.getWidth());
        viewInfo.setHeight(drawableSticker.getHeight());
        viewInfo.setImagePath(path);
        viewInfo.setType(1);
        drawableSticker.setViewInfo(viewInfo);
    }

    /**
     * Used by addImage after the gallery returns, and shares toSetColorText's sticker setup.
     */
    void addImageSticker(String path) {
        toSetColorText(path);

    }


    private void initData() {
        Intent intent = getIntent();
        // With no intent there is nothing to build, so the activity closes before any listener is
        // set.
        if (intent == null) {
            this.finish();
            return;
        }
        from = intent.getStringExtra("from");
        isNeedVip = intent.getBooleanExtra(IS_VIP, false);
        Log.d(TAG, "from = " + from);
        // Nothing is laid out in this branch. initTemplate runs only from the handler's
        // MSG_DOWNLOAD_COMPLETE case, once the template folder is known.
        if ("from_template".equals(from)) {
            title = intent.getStringExtra(TITLE);
            cardZipUrl = intent.getStringExtra(CARD_ZIP_URL);

        } else if ("from_draft".equals(from)) {
            String txtPath = intent.getStringExtra(TXT_PATH);
            String draftStr = FileTwoUtil.readTextFile(txtPath);
            Log.d(TAG, "draft json:" + draftStr);
            // Gson returns null for an empty file. That case, and a draft with no view list, both
            // end in a toast and finish, so initDraftTemplate always gets a list.
            DraftInfo draftInfo = gson.fromJson(draftStr, DraftInfo.class);
            if (draftInfo == null || draftInfo.getViewInfos() == null) {
                Toast.makeText(ImageAddTextActivity.this, R.string.toast_parse_error, Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            initDraftTemplate(draftInfo);


        } else if ("from_diy".equals(from)) {
            showAllAddView();
            // prop is the height-to-width ratio. If the extra is missing it defaults to 0, and
            // initDiyTemplate then uses the full screen size.
            float prop = intent.getFloatExtra("prop", 0);
            initDiyTemplate(prop);
        } else if ("from_diy_custome".equals(from)) {
            showAllAddView();
            // The width and height extras default to the screen size when they are absent.
            coverWidth = intent.getIntExtra("width", CommonUtils.getScreenWidth(this));
            coverHeight = intent.getIntExtra("height", CommonUtils.getScreenHeight(this));

            ViewGroup.LayoutParams layoutParams = binding.stickerView.getLayoutParams();
            layoutParams.width = coverWidth;
            layoutParams.height = coverHeight;
            binding.stickerView.setLayoutParams(layoutParams);
            // Blank canvases start on bgColors[18], as in initDiyTemplate, and the index is kept
            // so a draft restores the same colour.
            binding.sourceImage.setImageResource(Constants.bgColors[18]);
            coverBgColorIndex = 18;


        } else if ("from_diy_image".equals(from)) {
            showAllAddView();
            // The image is sized as in selectImage, and its path is also kept as makeUrl for the
            // draft.
            String path = intent.getStringExtra("image_url");
            makeUrl = path;

            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap.getWidth() > CommonUtils.getScreenWidth(this)) {
                coverWidth = (int) (CommonUtils.getScreenWidth(ImageAddTextActivity.this) * 4 / 5f);
                coverHeight = (int) (coverWidth * (1.0f * bitmap.getHeight() / bitmap.getWidth()));
            } else {
                coverWidth = bitmap.getWidth();
                coverHeight = bitmap.getHeight();
            }
            ViewGroup.LayoutParams layoutParams = binding.stickerView.getLayoutParams();
            layoutParams.width = coverWidth;
            layoutParams.height = coverHeight;
            binding.stickerView.setLayoutParams(layoutParams);
            binding.sourceImage.setImageBitmap(bitmap);
        }


        // These run after the branch on every path that did not finish early, so textDialog and
        // the listener exist before any edit click.
        sharedPreferencesUtil = new PreferencesUtil(this);
        textDialog = new InputTextDialog();
        // The listener keeps the selection and toolbars in step with touches. The two centre lines
        // appear when a sticker is touched down and disappear when the drag ends or the sticker is
        // clicked.
        binding.stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                resetOperationSticker(sticker);
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                resetOperationSticker(sticker);
                binding.centerLineOne.setVisibility(View.GONE);
                binding.centerLineTwo.setVisibility(View.GONE);
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                // Clearing the selection makes the actions that check operationSticker show a
                // toast instead of editing a sticker that was removed.
                operationSticker = null;
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                binding.centerLineOne.setVisibility(View.GONE);
                binding.centerLineTwo.setVisibility(View.GONE);
            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {
                binding.centerLineOne.setVisibility(View.VISIBLE);
                binding.centerLineTwo.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {

            }
        });


    }

    private void resetOperationSticker(Sticker sticker) {
        // The text or image toolbar is picked by the sticker's class. A sticker of neither class
        // leaves both toolbars as they were, but is still selected and still swaps the add toolbar
        // for the edit toolbar.
        if (sticker instanceof TextSticker) {
            binding.textOperation.setVisibility(View.VISIBLE);

            binding.imageOperation.setVisibility(View.GONE);
        } else if (sticker instanceof DrawableSticker) {
            binding.textOperation.setVisibility(View.GONE);

            binding.imageOperation.setVisibility(View.VISIBLE);

        }
        binding.allAddOperator.setVisibility(View.VISIBLE);
        binding.allOperation.setVisibility(View.GONE);
        operationSticker = sticker;
    }

    private void showAllAddView() {
        // Returns to the add toolbar. allOperationClick does the same steps but is reached from a
        // click.
        binding.textOperation.setVisibility(View.GONE);
        binding.imageOperation.setVisibility(View.GONE);
        binding.allAddOperator.setVisibility(View.GONE);
        binding.allOperation.setVisibility(View.VISIBLE);
    }

    private void initDiyTemplate(float prop) {
        Log.d(TAG, "initDiyTemplate: prop = " + prop);
        // For example, a 1080 px screen and prop 1.5 give a width of 864 and a height of 864*1.5 =
        // 1296.
        if (prop == 0) {
            coverWidth = CommonUtils.getScreenWidth(this);
            coverHeight = CommonUtils.getScreenHeight(this);
        } else {
            coverWidth = (int) (CommonUtils.getScreenWidth(ImageAddTextActivity.this) * 4 / 5f);
            coverHeight = (int) (coverWidth * prop);
        }
        ViewGroup.LayoutParams layoutParams = binding.stickerView.getLayoutParams();
        layoutParams.width = coverWidth;
        layoutParams.height = coverHeight;
        binding.stickerView.setLayoutParams(layoutParams);
        binding.sourceImage.setImageResource(Constants.bgColors[18]);
        coverBgColorIndex = 18;

    }

    /**
     * Order: the canvas is rendered to a bitmap, saved to the gallery, the success screen is
     * opened with the content URI, and then the draft is written. startActivity only queues the
     * launch, so saveToDraft still runs during this call.
     */
    public void onSaveClick(View view) {
        if (!isAddImage) {
            Toast.makeText(this, R.string.toast_add_image, Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap bitmap = binding.stickerView.createBitmap();
        Uri uri = BitmapSaveUtils.saveBitmapToGallery(this, bitmap);

        Intent intent = new Intent(this, SaveSuccessActivity.class);
        intent.putExtra("image_path", uri.toString());
        startActivity(intent);
        //保存到草稿箱
        String tempPath = Utils.getPathFromUri(uri, this);
        saveToDraft(tempPath);


    }

    public void onBackClick(View view) {
        finish();
    }

    public void changeBGClick(View view) {
        if (!isAddImage) {
            Toast.makeText(this, R.string.toast_add_image, Toast.LENGTH_SHORT).show();
            return;
        }
        // Same path as the first image prompt. A new image resets coverBgColorIndex to -1 and
        // resizes the canvas to that image.
        if (!CommonUtils.isHasStoragePer(this)) {
            showStorageDialog();
        } else {
            selectImage();
        }
    }

    /**
     * The result comes back through the launcher with COLOR_TEXT_RESULT or 2010 and becomes an
     * image sticker.
     */
    public void addColorTextClick(View view) {
        if (!isAddImage) {
            Toast.makeText(this, R.string.toast_add_image, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, ColorTextActivity.class);
        intentActivityResultLauncher.launch(intent);
    }

    public void addTextClick(View view) {
        if (!isAddImage) {
            Toast.makeText(this, R.string.toast_add_image, Toast.LENGTH_SHORT).show();
            return;
        }
        // No sticker is built here. The dialog is handed the sticker view and coverWidth and
        // shown.
        AddTextDialog addTextDialog = new AddTextDialog();

        addTextDialog.setContext(this);
        addTextDialog.setStickerViewPoster(binding.stickerView);
        addTextDialog.setCoverWidth(coverWidth);
        addTextDialog.show(getSupportFragmentManager());


    }

    public void closeDialogClick(View view) {
        // Only hides the panel, so the font or colour fragment stays in the fragment manager and
        // is reused next time.
        binding.dialogAll.setVisibility(View.GONE);
    }

    void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ImageAddTextActivity.this);
        builder.setTitle(R.string.permission_dialog);
        builder.setMessage(R.string.permission_msg);
        // Yes asks the system for storage permission. The answer arrives in
        // onRequestPermissionsResult, which opens addImage when it is granted.
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CommonUtils.requestStoragePermission(ImageAddTextActivity.this);
                dialog.cancel();


            }
        }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).show();
    }

    /**
     * Only the first permission is checked, and the request code is not. A request cut short gives
     * no results and does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0) {
            return;
        }
        Log.d(TAG, "onRequestPermissionsResult: " + grantResults[0]);
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            addImage();
        }

    }

    /**
     * Not gated by isAddImage, unlike the other add actions. It asks for permission first when
     * storage access is missing.
     */
    public void addImageClick(View view) {
        if (!CommonUtils.isHasStoragePer(ImageAddTextActivity.this)) {
            showPermissionDialog();
        } else {
            addImage();
        }

    }

    public void addImage() {
        // Only the first picked item becomes a sticker, however many the gallery returns.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            String path = result.get(0).getRealPath();
                            addImageSticker(path);
                        }

                    }

                    @Override
                    public void onCancel() {
                    }
                });

    }


    public void addStickerClick(View view) {
        // The chosen sticker comes back through the shared launcher, which handles it by result
        // code.
        Intent intent = new Intent(this, StickerImageActivity.class);
        intentActivityResultLauncher.launch(intent);
    }

    public void textEditClick(View view) {
        if (operationSticker == null) {
            Toast.makeText(this, R.string.please_select_sticker, Toast.LENGTH_SHORT).show();
            return;
        }
        // All three checks lead to the same toast. An edit needs a selected sticker whose ViewInfo
        // holds an EditInfo.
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
        // Line breaks are removed before the text is shown for editing, so "AB\nC" opens as "ABC".
        textDialog.setContent(editInfo.getText().replace("\n", ""));

        textDialog.show(getSupportFragmentManager());
        // The listener is attached after show. Each call replaces the previous listener on the
        // shared dialog.
        textDialog.setFinishListener(new InputTextDialog.onFinishListener() {
            @Override
            public void onFinish(String content) {
                // Empty input keeps the old text and only shows a toast.
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(ImageAddTextActivity.this,
                            R.string.please_input_content, Toast.LENGTH_SHORT).show();
                    return;
                }
                editText(content);

            }
        });
    }


    /**
     * Reuses one FontFragment. It is shown again if hidden, and otherwise put in the
     * R.id.fontFragment container in place of the color fragment, which uses it too.
     */
    public void textFontClick(View view) {

        binding.dialogTitle.setText(R.string.home);

        // The fragment is kept after the first use, so its state survives across openings of the
        // panel.
        if (fontFragment == null) {
            fontFragment = new FontFragment();
        }
        if (fontFragment.isHidden()) {
            getSupportFragmentManager().beginTransaction().show(fontFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.fontFragment, fontFragment).commit();
        }


        // The panel stays open until closeDialogClick, setFont or setTextColor hides it.
        binding.dialogAll.setVisibility(View.VISIBLE);

    }

    public void textColorClick(View view) {
        binding.dialogTitle.setText(R.string.font_color);
        colorType = 2006;
        // The fragment is shared by both colour modes. colorType alone tells setTextColor what to
        // change.
        initColorFragment();
    }

    public void textBackgroundClick(View view) {
        binding.dialogTitle.setText(R.string.text_bg_color);
        colorType = 2007;
        initColorFragment();
    }

    public void textSizeClick(View view) {
        binding.dialogTitle.setText(R.string.txt_size);
        if (!isAddImage) {
            Toast.makeText(this, R.string.toast_add_image, Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog receives the selected sticker and changes its size itself, so nothing else
        // happens here after it is shown.
        if (operationSticker == null) {
            Toast.makeText(this, R.string.please_select_sticker, Toast.LENGTH_SHORT).show();
            return;
        }
        SelectTextSizeDialog selectTextSizeDialog = new SelectTextSizeDialog();
        selectTextSizeDialog.setContext(this);
        selectTextSizeDialog.setSticker(operationSticker);
        selectTextSizeDialog.showSelectDialog(getSupportFragmentManager());

    }

    public void textcopyClick(View view) {
        if (operationSticker == null) {
            Toast.makeText(this, R.string.please_select_sticker, Toast.LENGTH_SHORT).show();
            return;
        }
        // copyViewInfo gives the copy its own ViewInfo and EditInfo, so later edits to one sticker
        // leave the other alone.
        ViewInfo viewInfo = copyViewInfo(operationSticker.getViewInfo());
        if (viewInfo.getEditInfo() != null) {
            float scale = viewInfo.getScale();

            EditInfo editInfo = viewInfo.getEditInfo();
            TextSticker textSticker = new TextSticker(ImageAddTextActivity.this, viewInfo.getWidth(), viewInfo.getHeight());
            textSticker.setText(editInfo.getText());
            // The stored size is scaled to the canvas. For example, a text size of 40 at scale 0.5
            // gives a maximum of 20.
            textSticker.setMaxTextSize(editInfo.getTextSize() * scale);
            textSticker.setTextBold(editInfo.isBold());
            // getTextColor must hold a string Color.parseColor accepts, such as "#FF0000". Null or
            // any other format throws IllegalArgumentException.
            textSticker.setTextColor(Color.parseColor(editInfo.getTextColor()));
            if (!TextUtils.isEmpty(editInfo.getFontUrl())) {
                textSticker.setTextFont(editInfo.getFontUrl());
            }
            if (!TextUtils.isEmpty(editInfo.getBgColor())) {
                textSticker.setDrawable(new ColorDrawable(Color.parseColor(editInfo.getBgColor())));
            }
            textSticker.resizeText();
            textSticker.setViewInfo(viewInfo);
            // A negative x means no stored position, and the sticker view places the copy itself.
            // Otherwise the copy is offset 10 px from the source. For example, x 100 at scale 0.5
            // places it at 60.
            if (viewInfo.getX() < 0) {
                binding.stickerView.addSticker(textSticker);
            } else {
                binding.stickerView.addSticker(textSticker, viewInfo.getX() * scale + 10, viewInfo.getY() * scale + 10);
            }
        }
    }

    public void textTopClick(View view) {
        if (operationSticker == null) {
            Toast.makeText(this, R.string.please_select_sticker, Toast.LENGTH_SHORT).show();
            return;
        }
        // The sticker moves from its index to the last index. For example, with 4 stickers the one
        // at 1 goes to 3.
        int position = operationSticker.getPosition();

        binding.stickerView.sendToLayer(position, binding.stickerView.getStickerCount() - 1);
        Toast.makeText(this, R.string.has_set_to_top, Toast.LENGTH_SHORT).show();
    }

    public void textDeleteClick(View view) {
        binding.stickerView.remove(operationSticker);
    }

    public void imageCopyClick(View view) {
        if (operationSticker == null) {
            Toast.makeText(this, R.string.please_select_sticker, Toast.LENGTH_SHORT).show();
            return;
        }
        // The bitmap is decoded again from imagePath, so the copy shows the file as it is on disk
        // now.
        ViewInfo viewInfo = copyViewInfo(operationSticker.getViewInfo());
        float scale = viewInfo.getScale();
        Bitmap bitmap = BitmapFactory.decodeFile(viewInfo.getImagePath());
        DrawableSticker drawableSticker = new DrawableSticker(new BitmapDrawable(bitmap), viewInfo.getWidth(), viewInfo.getHeight());
        drawableSticker.setWidth(viewInfo.getWidth());
        drawableSticker.setHeight(viewInfo.getHeight());
        drawableSticker.setViewInfo(viewInfo);
        // Only x equal to -1 counts as no position here. Other values are scaled and offset 10 px,
        // as in textcopyClick.
        if (viewInfo.getX() == -1) {
            binding.stickerView.addSticker(drawableSticker);
        } else {
            binding.stickerView.addSticker(drawableSticker, viewInfo.getX() * scale + 10,
                    viewInfo.getY() * scale + 10);
        }
        // The copy becomes the selection, so the next copy or delete acts on it.
        operationSticker = drawableSticker;

    }

    public void allOperationClick(View view) {
        // Only the toolbars change. operationSticker is kept, so the edit actions still act on the
        // last selected sticker.
        binding.textOperation.setVisibility(View.GONE);
        binding.imageOperation.setVisibility(View.GONE);
        binding.allAddOperator.setVisibility(View.GONE);
        binding.allOperation.setVisibility(View.VISIBLE);
    }

    private void initTemplate(DraftInfo draftInfo) {
        ArrayList<ViewInfo> viewInfos = draftInfo.getViewInfos();
        // The background file is named by makeUrl relative to the template folder in currentDir.
        File file = new File(currentDir, draftInfo.getMakeUrl());
        if (viewInfos == null) {
            Log.d(TAG, "viewInfos null");
            return;
        }
        onlineTotalStickerNumber = viewInfos.size();

        String path = file.getAbsolutePath();
        makeUrl = path;
        // getAbsolutePath never returns an empty string, so whether the file exists is what
        // decides. A missing background ends the activity with a toast.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            // showCardBg resizes the canvas and returns the factor that maps template units to
            // screen pixels.
            float scale = showCardBg(path);
            // post queues the build on the view's message queue, so it runs after this call
            // returns and after the resize requested in showCardBg has been made.
            binding.stickerView.post(new Runnable() {
                @Override
                public void run() {
                    binding.stickerView.configDefaultIcons();
                    for (ViewInfo viewInfo :
                            viewInfos) {
                        // The scale is kept on each ViewInfo so copies and drafts can scale text
                        // size and offsets the same way.
                        viewInfo.setScale(scale);
                        int width, height;
                        // A stored width is scaled directly, so width 300 at scale 0.4 gives 120.
                        // With width 0 the size comes from the corner points instead, so x 20 and
                        // x1 220 at scale 0.4 give 80.
                        if (viewInfo.getWidth() != 0) {
                            width = (int) (viewInfo.getWidth() * scale);
                            height = (int) (viewInfo.getHeight() * scale);
                        } else {
                            width = (int) ((viewInfo.getX1() - viewInfo.getX()) * scale);
                            height = (int) ((viewInfo.getY1() - viewInfo.getY()) * scale);
                        }
                        viewInfo.setHeight(height);
                        viewInfo.setWidth(width);


                        // Type 1 is the type toSetColorText gives image stickers. Every other type
                        // is built as text, but only when it has an EditInfo.
                        if (viewInfo.getType() == 1) {
                            String absolutePath = new File(currentDir, viewInfo.getImagePath()).getAbsolutePath();
                            Log.d(TAG, "path = " + path);

                            viewInfo.setImagePath(absolutePath);
                            Bitmap bitmap = BitmapFactory.decodeFile(absolutePath);
                            DrawableSticker drawableSticker = new DrawableSticker(new BitmapDrawable(bitmap), width, height);
                            drawableSticker.setWidth(viewInfo.getWidth());
                            drawableSticker.setHeight(viewInfo.getHeight());
                            drawableSticker.setViewInfo(viewInfo);
                            // Template positions are scaled like sizes, so x 50 at scale 0.4
                            // places the sticker at 20.
                            binding.stickerView.addSticker(drawableSticker, viewInfo.getX() * scale, viewInfo.getY() * scale);

                        } else {

                            // Entries that are not type 1 and have no EditInfo are skipped and add
                            // no sticker.
                            if (viewInfo.getEditInfo() != null) {
                                EditInfo editInfo = viewInfo.getEditInfo();
                                TextSticker textSticker = new TextSticker(ImageAddTextActivity.this, width, height);
                                textSticker.setText(editInfo.getText());
                                textSticker.setMaxTextSize(editInfo.getTextSize() * scale);
                                textSticker.setTextColor(Color.parseColor(editInfo.getTextColor()));
                                textSticker.setTextBold(editInfo.isBold());
                                // Alignment codes 0, 1 and 2 map to normal, centre and opposite.
                                // Any other value keeps the sticker's default.
                                if (editInfo.getTextAligment() == 0) {
                                    textSticker.setTextAlign(Layout.Alignment.ALIGN_NORMAL);
                                } else if (editInfo.getTextAligment() == 1) {
                                    textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);

                                } else if (editInfo.getTextAligment() == 2) {
                                    textSticker.setTextAlign(Layout.Alignment.ALIGN_OPPOSITE);
                                }
                                // resizeText runs after the text, size, colour, weight and
                                // alignment are set, so it works with the final values.
                                textSticker.resizeText();
                                textSticker.setViewInfo(viewInfo);

                                if (!TextUtils.isEmpty(editInfo.getBgColor())) {
                                    textSticker.setDrawable(new ColorDrawable(Color.parseColor(editInfo.getBgColor())));
                                }
                                binding.stickerView.addSticker(textSticker, viewInfo.getX() * scale, viewInfo.getY() * scale);
                            }


                        }
                    }
                }
            });


        } else {
            Toast.makeText(ImageAddTextActivity.this, R.string.toast_parse_error, Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    private void initDraftTemplate(DraftInfo draftInfo) {
        // Unlike initTemplate, a draft is already in screen units. The stored canvas size and each
        // sticker's saved matrix are used as they are, with no rescaling.
        ArrayList<ViewInfo> viewInfos = draftInfo.getViewInfos();
        if (viewInfos == null) {
            Log.d(TAG, "viewInfos null");
            return;
        }
        onlineTotalStickerNumber = viewInfos.size();

        String path = draftInfo.getMakeUrl();
        makeUrl = path;
        Log.d(TAG, "makeUrl = " + makeUrl);

        ViewGroup.LayoutParams layoutParams = binding.stickerView.getLayoutParams();
        // The chained assignment updates the cover fields and the layout params together, so
        // saving again keeps the same size.
        layoutParams.width = coverWidth = draftInfo.getWidth();
        layoutParams.height = coverHeight = draftInfo.getHeight();
        binding.stickerView.setLayoutParams(layoutParams);
        int color = draftInfo.getBgColorIndex();
        Log.d("BgBlurActivity", "color:" + color);
        // -1 marks an image background, which Glide loads from makeUrl. If makeUrl is empty as
        // well, the background is left unset.
        if (color != -1) {
            binding.sourceImage.setImageResource(Constants.bgColors[color]);
            coverBgColorIndex = color;
        } else {
            //表示背景是图片
            if (!TextUtils.isEmpty(makeUrl)) {
                Glide.with(ImageAddTextActivity.this).asBitmap().load(makeUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        binding.sourceImage.setImageBitmap(resource);
                    }
                });
            }

        }

        binding.stickerView.post(new Runnable() {
            @Override
            public void run() {
                binding.stickerView.configDefaultIcons();
                for (ViewInfo viewInfo :
                        viewInfos) {
                    // The saved scale is used only for text size here. Width and height were
                    // stored already scaled.
                    float scale = viewInfo.getScale();
                    int width = viewInfo.getWidth();
                    int height = viewInfo.getHeight();

                    viewInfo.setWidth(width);
                    viewInfo.setHeight(height);

                    if (viewInfo.getType() == 1) {
                        if (!TextUtils.isEmpty(viewInfo.getImagePath())) {
                            // On this path currentDir is null, so the stored path is used as it
                            // is, and an absolute path saved earlier stays unchanged.
                            String path = new File(currentDir, viewInfo.getImagePath()).getAbsolutePath();
                            Log.d(TAG, "path = " + makeUrl);
                            viewInfo.setImagePath(path);
                            Bitmap bitmap = BitmapFactory.decodeFile(path);
                            DrawableSticker drawableSticker = new DrawableSticker(new BitmapDrawable(bitmap), width, height);
                            drawableSticker.setViewInfo(viewInfo);
                            // The matrix saved by saveToDraft restores the sticker's full
                            // transform in one step.
                            binding.stickerView.addSticker(drawableSticker, viewInfo.getMatrix());
                        } else {
                            Log.d(TAG, "load imagepath error");
                        }


                    } else {
                        if (viewInfo.getEditInfo() != null) {
                            EditInfo editInfo = viewInfo.getEditInfo();
                            TextSticker textSticker = new TextSticker(ImageAddTextActivity.this, width, height);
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
            }
        });
    }

    private float showCardBg(String path) {

        // A template background is always fitted to four fifths of the screen width, and small
        // images are scaled up as well. For example, on a 1080 px screen a 1200x1800 image gives a
        // width of 864, scale 0.72 and a height of 1296, while a 600 px wide image gives scale
        // 1.44.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        Log.d(TAG, "bitmap.getWidth():" + bitmap.getWidth());
        Log.d(TAG, "bitmap.getHeight():" + bitmap.getHeight());

        float scale;
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        bitmapWidth = (int) (CommonUtils.getScreenWidth(this) * 4 / 5f);
        Log.d(TAG, "finalWidth:" + bitmapWidth);
        scale = bitmapWidth / (bitmap.getWidth() * 1.0f);
        bitmapHeight = (int) (scale * bitmap.getHeight());
        Log.d(TAG, "scale:" + scale);


        Log.d(TAG, "bitmapWidth:" + bitmapWidth + ",bitmapHeight=" + bitmapHeight);

        ViewGroup.LayoutParams layoutParams = binding.stickerView.getLayoutParams();
        coverWidth = bitmapWidth;
        coverHeight = bitmapHeight;
        layoutParams.width = coverWidth;
        layoutParams.height = coverHeight;
        Log.d(TAG, "ll.width:" + layoutParams.width);
        Log.d(TAG, "ll.height:" + layoutParams.height);

        binding.stickerView.setLayoutParams(layoutParams);


        binding.sourceImage.setImageBitmap(bitmap);
        return scale;
    }

    private ViewInfo copyViewInfo(ViewInfo viewInfo) {
        // The copy is made field by field so it shares no objects with the source. The matrix is
        // not copied, because saveToDraft reads each sticker's live matrix at save time.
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
        // Every copy gets an EditInfo, which stays empty when the source has none, as image
        // stickers do.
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

    void initColorFragment() {
        if (colorFragment == null) {
            colorFragment = new ColorFragment();
        }
        // The colour fragment goes into the same container as the font fragment, so replace swaps
        // out whichever fragment was there.
        if (colorFragment.isHidden()) {
            getSupportFragmentManager().beginTransaction().show(colorFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.fontFragment, colorFragment).commit();
        }
        binding.dialogTitle.setText(R.string.color);
        binding.dialogAll.setVisibility(View.VISIBLE);
    }

    public void setFont() {
        // The font to apply is read from the "url" preference. A font file that no longer exists
        // clears that preference, so a later call does nothing.
        SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(this);
        String url = (String) sharedPreferencesUtil.getSharedPreference("url", "");
        if (!TextUtils.isEmpty(url)) {
            File file = DownloadUtil.get().getFile(url);
            if (file.exists()) {
                Log.d(TAG, "file path = " + file.getAbsolutePath());
                // The RuntimeException catch covers a missing selection and a picture sticker that
                // fails the cast. In both cases the font is not applied and the panel closes.
                try {
                    ViewInfo viewInfo = operationSticker.getViewInfo();
                    if (viewInfo.getEditInfo() != null) {
                        viewInfo.getEditInfo().setFontUrl(file.getAbsolutePath());
                    }
                    ((TextSticker) operationSticker).setTextFont(file.getAbsolutePath());
                    ((TextSticker) operationSticker).resizeText();
                    binding.stickerView.invalidate();
                } catch (RuntimeException e) {
                }
            } else {
                sharedPreferencesUtil.put("url", "");
            }
        }
        binding.dialogAll.setVisibility(View.GONE);
    }

    /**
     * colorId is a resource id. The resolved value is stored as a string because reloads read it
     * back with Color.parseColor.
     */
    public void setTextColor(int colorId) {
        if (operationSticker == null) {
            Toast.makeText(this, R.string.please_select_sticker, Toast.LENGTH_SHORT).show();
            return;
        }
        TextSticker textSticker;
        try {
            textSticker = ((TextSticker) operationSticker);
        } catch (ClassCastException e) {
            // A picture sticker tapped while the panel was open: as in setFont, the failed cast is
            // ignored and the panel closes.
            binding.dialogAll.setVisibility(View.GONE);
            return;
        }
        // colorId is a colour resource. Its value is what goes onto the sticker and, turned into a
        // string, into the EditInfo.
        int color = getResources().getColor(colorId);
        if (colorType == 2006) {
            textSticker.setTextColor(color);
            // Relies on the text sticker carrying a ViewInfo with an EditInfo, as the ones built
            // in initTemplate, initDraftTemplate and textcopyClick do.
            textSticker.getViewInfo().getEditInfo().setTextColor(CommonUtils.colorToString(color));
            Log.d("CoverDetaliActivity", "color:" + CommonUtils.colorToString(color));

        } else if (colorType == 2007) {
            textSticker.setDrawable(new ColorDrawable(color));
            textSticker.getViewInfo().getEditInfo().setBgColor(CommonUtils.colorToString(color));
            binding.stickerView.invalidate();
        }
        binding.stickerView.invalidate();
        binding.dialogAll.setVisibility(View.GONE);
    }


    private void saveToDraft(String tempPath) {

        ArrayList<ViewInfo> viewInfos = new ArrayList<>();
        // Each sticker's own ViewInfo object is updated in place with the current transform and
        // then collected, so the live stickers share these objects with the draft.
        for (Sticker sticker : binding.stickerView.getStickerPosters()) {
            ViewInfo viewInfo = sticker.getViewInfo();
            float[] matrix = new float[9];
            // Matrix.getValues fills the 9 floats of the 3x3 transform, which initDraftTemplate
            // hands back through getMatrix.
            sticker.getMatrix().getValues(matrix);
            viewInfo.setMatrix(matrix);
            viewInfos.add(viewInfo);
        }
        DraftInfo draftInfo = new DraftInfo();
        draftInfo.setTempPath(tempPath);
        draftInfo.setViewInfos(viewInfos);
        draftInfo.setDate(CommonUtils.getDate());
        // These fields are the ones initDraftTemplate reads back: background path or colour index,
        // canvas size and the sticker list.
        draftInfo.setMakeUrl(makeUrl);
        draftInfo.setWidth(coverWidth);
        draftInfo.setHeight(coverHeight);
        draftInfo.setBgColorIndex(coverBgColorIndex);

        String jsonStr = gson.toJson(draftInfo);
        Log.d(TAG, "jsonStr=" + jsonStr);
        //保存到文件夹
        String filePath = FileTwoUtil.createDraftJsonFile();
        Log.d(TAG, "filePath = " + filePath);
        FileTwoUtil.saveJsonToSDCard(filePath, jsonStr);
    }

    private void editText(String content) {
        ViewInfo viewInfo = operationSticker.getViewInfo();
        EditInfo editInfo = viewInfo.getEditInfo();
        // Unchanged text returns at once, so sizes are not recomputed.
        if (content.equals(editInfo.getText())) {
            return;
        }
        // The EditInfo keeps the text as typed. For vertical text, only the sticker gets the
        // version with the line breaks added below.
        editInfo.setText(content);
        TextSticker textSticker = ((TextSticker) operationSticker);
        int textWidth = 0;
        int textHeight = 0;
        int width = operationSticker.getViewInfo().getWidth();
        int height = operationSticker.getViewInfo().getHeight();
        // Direction 1 puts one character on each line, so "ABC" becomes "A\nB\nC". The width stays
        // as it was and only the height is measured again.
        if (editInfo.getTextDirection() == 1) {
            char[] contents = content.toCharArray();
            StringBuilder stringBuilder = new StringBuilder();
            for (int j = 0; j < contents.length; j++) {
                stringBuilder.append(contents[j]);
                if (j != contents.length - 1) stringBuilder.append("\n");
            }
            content = stringBuilder.toString();
            textWidth = width;
            textHeight = textSticker.getTextHeight(content, textWidth);
        } else {

            Log.d(TAG, "content = " + content);
            editInfo.setText(content);
            textWidth = textSticker.getTextWidth(content);
            //需要知道文字宽度和图片宽度，以及字数，则是否自动换行
            textHeight = operationSticker.getViewInfo().getHeight();
            if (textWidth > coverWidth - 30) {
                textWidth = coverWidth - 30;
                textHeight = textSticker.getTextHeight(content, textWidth);
            }

            //如果包含换行符了
            if (content.contains("\n")) {
                int num = CommonUtils.countMatched(content, "\n");
                textHeight = textSticker.getTextHeight(content, textWidth);
            }
        }
        // The size is set and the bounds reset before the text, so resizeText lays out the new
        // text in the new box.
        textSticker.setHeight(textHeight);
        textSticker.setWidth(textWidth);
        textSticker.resetBounds();
        textSticker.setText(content);
        textSticker.resizeText();
        binding.stickerView.invalidate();
        // The ViewInfo gets the new size as well, so copies and drafts use it.
        textSticker.getViewInfo().setHeight(textHeight);
        textSticker.getViewInfo().setWidth(textWidth);
    }

    /**
     * The no-argument Handler takes the looper of the thread that builds the activity, so
     * handleMessage runs on the main thread and may touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_DOWNLOAD_COMPLETE: {
                    String filePath = (String) msg.obj;
                    // currentDir must be set before initTemplate, which resolves the background
                    // and image paths against it.
                    currentDir = filePath;
                    // The template JSON is found from the folder path, and an empty or incomplete
                    // file ends the activity with a toast.
                    String jsonStr = FileTwoUtil.readTextFile(FileTwoUtil.getJsonFilePath(filePath));
                    DraftInfo draftInfo = gson.fromJson(jsonStr, DraftInfo.class);
                    if (draftInfo == null || draftInfo.getViewInfos() == null) {
                        Toast.makeText(ImageAddTextActivity.this, R.string.toast_parse_error, Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }
                    initTemplate(draftInfo);
                    break;
                }
            }
        }
    };
}
