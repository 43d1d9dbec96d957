/*
 * Shows an image decoded from the file path in the makeUrl extra, with a caption above or below
 * it, and lets the user edit the caption and export the result as a JPEG. Of the two caption
 * views, topText and bottomText, the visible one is treated as the active caption. The location
 * menu swaps them by copying the text across, and font, size, color, background and alignment go
 * to both views so a swap keeps the style. A new picture comes back from TakePhoto into
 * takeSuccess, which replaces makeUrl and redraws. Tapping the title saves: saveImage draws the
 * scroll view into a bitmap, an AsyncTask writes it, and the handler then triggers a media scan
 * and opens SaveSuccessActivity.
 */
package com.seldano.cardmade.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.seldano.cardmade.R;
import com.seldano.cardmade.adapter.ColorGridAdapter;
import com.seldano.tupianjiawenzi.dialog.InputTextDialog;
import com.seldano.tupianjiawenzi.utils.DownloadUtil;
import com.seldano.cardmade.util.FileUtil;
import com.seldano.tupianjiawenzi.utils.SharedPreferencesUtil;
import com.seldano.tupianjiawenzi.utils.Utils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoFragmentActivity;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Extends TakePhotoFragmentActivity, which supplies getTakePhoto for the exchange menu and calls
 * back into takeSuccess when a pick finishes.
 */
public class AddTextToTopBottomActivity extends TakePhotoFragmentActivity {
    /**
     * Intent extra key for the image source type; initView reads it with
     * MainActivity.TUPIAN_JIA_WENZI_PHONE as the default.
     */
    public static final String TUPIAN_SOURCE = "yuantu";
    private static final String TAG = "AddText";
    private static final int SPECIAL_REQUEST = 1002;
    /**
     * Source type chosen in the exchange menu; takeSuccess passes it to loadImageBG after a pick.
     */
    private int tupian_type;
    private Context context;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.center_image)
    ImageView centerImage;
    @BindView(R.id.top_text)
    TextView topText;
    @BindView(R.id.bottom_text)
    TextView bottomText;
    @BindView(R.id.bottom)
    HorizontalScrollView bottom;
    @BindView(R.id.add_text)
    TextView addText;
    @BindView(R.id.add_text_color)
    TextView addTextColor;
    @BindView(R.id.add_text_size)
    TextView addTextSize;
    @BindView(R.id.add_text_location)
    TextView addTextLocation;
    @BindView(R.id.exchange_image)
    TextView exchangeImage;
    @BindView(R.id.text_bg)
    TextView textBg;
    @BindView(R.id.text_size_sk)
    SeekBar textSizeSeekBar;
    @BindView(R.id.text_align)
    TextView textAlign;
    @BindView(R.id.text_font)
    TextView textFont;
    @BindView(R.id.add_all)
    RelativeLayout addAll;
    @BindView(R.id.scroll_all)
    ScrollView scrollView;
    private SweetAlertDialog progressDialog;
    /**
     * Starting color of the wheel picker in showMoreColor; nothing in this class changes it.
     */
    private int currentBackgroundColor = Color.WHITE;
    /**
     * Crop aspect ratio that getCropOptions reads. The exchange menu sets it just before starting
     * a crop, and 1:1 is the starting value.
     */
    private int aspectX = 1;
    private int aspectY = 1;
    /**
     * Path of the image file shown in centerImage. initView sets it from the intent and
     * takeSuccess replaces it.
     */
    private String makeUrl;

    /**
     * Runs from onCreate after ButterKnife has bound the views, since every step here touches a
     * bound view. Setting the title here replaces the getBarTitle text that onCreate wrote just
     * before, and onClick also uses the title as the save button.
     */
    public void initView() {
        context = this;
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        title.setText(R.string.aar_save);
        // makeUrl must be set before loadImageBG, which decodes whatever path it holds.
        makeUrl = getIntent().getStringExtra("makeUrl");
        int tupian = getIntent().getIntExtra(TUPIAN_SOURCE, MainActivity.TUPIAN_JIA_WENZI_PHONE);
        loadImageBG(tupian);
        initSeekBar();
        // Starts at the end of the content, matching onCreate opening the editor on the bottom
        // caption.
        goToDownOrUp(true);
    }

    private void goToDownOrUp(boolean down) {
        // Posting defers the scroll to a later turn of the UI thread's message queue instead of
        // scrolling at once. With down true it jumps to the end, with false to the start.
        scrollView.post(new Runnable() {
            public void run() {
                if (down) {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                } else {
                    scrollView.fullScroll(ScrollView.FOCUS_UP);

                }
            }
        });
    }

    private void initSeekBar() {
        textSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is used directly as the size in sp for both captions, so progress 24
                // gives 24sp text and progress 0 gives zero-size text.
                topText.setTextSize(progress);
                bottomText.setTextSize(progress);
                // Keeps the active caption in view while it grows: a visible top caption scrolls
                // to the start, otherwise the view scrolls to the end.
                if (topText.getVisibility() == View.VISIBLE) {
                    goToDownOrUp(false);
                } else {
                    goToDownOrUp(true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //隐藏
                seekBar.setVisibility(View.GONE);
            }

        });
    }


    void loadImageBG(int res) {
        // Decodes makeUrl at full size. A path that cannot be decoded yields null, which clears
        // the image.
        centerImage.setImageBitmap(BitmapFactory.decodeFile(makeUrl));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView, and ButterKnife.bind must follow
        // it so the bound views exist before initView uses them.
        super.onCreate(savedInstanceState);
        context = this;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayout());
        ButterKnife.bind(this);
        rightBtn.setImageResource(getDrawableId());
        title.setText(getBarTitle());
        initView();
        // Opens the editor at once, aimed at the bottom caption.
        showAddText(true);

    }


    /**
     * Prefills the editor with the visible caption's text, the top one if it is visible and the
     * bottom one otherwise. The target is bottomText when bottom is true and topText otherwise.
     */
    private void showAddText(boolean bottom) {
        InputTextDialog inputTextDialog = new InputTextDialog();
        inputTextDialog.setContext(AddTextToTopBottomActivity.this);
        if (topText.getVisibility() == View.VISIBLE) {
            inputTextDialog.setContent(topText.getText().toString());
        } else {
            inputTextDialog.setContent(bottomText.getText().toString());

        }
        if (bottom) {
            inputTextDialog.setRootView(bottomText);
        } else {
            inputTextDialog.setRootView(topText);
        }

        inputTextDialog.show(getSupportFragmentManager());
    }

    /**
     * Returns {width, height} from a header-only decode. For example, a 4000×3000 photo gives
     * {4000, 3000}, and no pixel memory is allocated.
     */
    public static int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();

          /*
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

    @OnClick({R.id.back, R.id.add_text, R.id.add_text_color,
            R.id.add_text_size,
            R.id.exchange_image, R.id.title,
            R.id.text_font, R.id.text_align, R.id.text_bg,
            R.id.add_text_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_text:
                // Edits the bottom caption when it is visible and the top one otherwise.
                showAddText(bottomText.getVisibility() == View.VISIBLE);
                break;
            case R.id.add_text_color:
                showColorDialog(view.getId());
                break;
            case R.id.add_text_size:
                textSizeSeekBar.setVisibility(View.VISIBLE);
                break;
            case R.id.add_text_location:
                showListDialog(getResources().getStringArray(R.array.locations), view.getId());
                break;
            case R.id.exchange_image:
                showListDialog(getResources().getStringArray(R.array.image_type), view.getId());
                break;
            case R.id.text_font:
                Intent intent = new Intent(AddTextToTopBottomActivity.this, FontActivity.class);
                // onActivityResult takes the font from the shared preference url, not from the
                // returned intent.
                startActivityForResult(intent, 111);
                break;
            case R.id.text_align:
                showListDialog(getResources().getStringArray(R.array.aligns), view.getId());
                break;
            case R.id.title:
                // Saving starts only when both storage permissions are already held; otherwise
                // this tap only asks for them.
                if (checkPermisson()) {
                    saveViewToImage();
                }
                break;
            case R.id.text_bg:
                showColorDialog(view.getId());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        // Runs for every returning result, whatever its requestCode or resultCode, after super. It
        // applies the font file stored under the url preference to both captions.
        super.onActivityResult(requestCode, resultCode, data);
        SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(AddTextToTopBottomActivity.this);
        String url = (String) sharedPreferencesUtil.getSharedPreference("url", "");
        if (!TextUtils.isEmpty(url)) {
            File file = DownloadUtil.get().getFile(url);

            // A stored url whose file is gone is cleared, so later results skip the lookup.
            if (file.exists()) {
                try {
                    // createFromFile throws a RuntimeException for a file it cannot load as a
                    // font; the catch reports this with a toast and leaves the current typeface.
                    Typeface typeface = Typeface.createFromFile(file);
                    topText.setTypeface(typeface);
                    bottomText.setTypeface(typeface);

                } catch (RuntimeException e) {
                    Toast.makeText(AddTextToTopBottomActivity.this, "字体设置失败", Toast.LENGTH_SHORT).show();
                }
            } else {//删除配置
                sharedPreferencesUtil.put("url", "");
            }
        }

    }

    /**
     * Shows data as a single-column list and handles the tapped position according to the id of
     * the button that opened it. Positions follow the order of the string array passed in.
     */
    void showListDialog(String[] data, final int id) {
        ArrayAdapter<String> adapter = getAdapter(data);
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ListHolder())

                .setHeader(R.layout.dialog_title_bar)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setAdapter(adapter)

                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        dialog.dismiss();
                        if (id == R.id.add_text_location) {
                            switch (position) {
                                case 0:
                                    // Moving the caption copies the hidden caption's text into the
                                    // one made visible, so the text follows the location change.
                                    topText.setVisibility(View.VISIBLE);
                                    bottomText.setVisibility(View.GONE);
                                    topText.setText(bottomText.getText().toString());

                                    break;
                                case 1:

                                    topText.setVisibility(View.GONE);
                                    bottomText.setVisibility(View.VISIBLE);
                                    bottomText.setText(topText.getText().toString());

                                    break;
                            }

                        } else if (id == R.id.text_align) {
                            switch (position) {
                                case 0:
                                    topText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                                    bottomText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                                    break;
                                case 1:
                                    // CENTER already covers both axes, so the repeated flag equals
                                    // Gravity.CENTER.
                                    topText.setGravity(Gravity.CENTER | Gravity.CENTER);
                                    bottomText.setGravity(Gravity.CENTER | Gravity.CENTER);

                                    break;
                                case 2:
                                    topText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                                    bottomText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                                    break;
                            }

                        } else if (id == R.id.exchange_image) {
                            // A new file named by timestamp under /temp on external storage
                            // receives the crop output, and its folder is created if needed.
                            // Option 0 picks without cropping and does not use this file.
                            File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                            if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                            Uri imageUri = Uri.fromFile(file);
                            TakePhoto takePhoto = getTakePhoto();
                            switch (position) {
                                case 0:
                                    tupian_type = MainActivity.TUPIAN_JIA_WENZI_ORIGEN_SOURCE;
                                    takePhoto.onPickFromGallery();
                                    break;
                                case 1:
                                    tupian_type = MainActivity.TUPIAN_JIA_WENZI_PHONE;
                                    // The ratio is the screen's pixel size. For example, a
                                    // 1080×1920 screen gives 1080:1920, which is 9:16.
                                    aspectX = Utils.getScreenWidth(AddTextToTopBottomActivity.this);
                                    aspectY = Utils.getScreenHeight(AddTextToTopBottomActivity.this);
                                    takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
                                    break;
                                case 2:
                                    // A square crop, which resets any screen ratio left by an
                                    // earlier pick.
                                    aspectX = 1;
                                    aspectY = 1;
                                    tupian_type = MainActivity.TUPIAN_JIA_WENZI_ORIGEN_SOURCE;
                                    takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
                                    break;
                            }
                        }
                    }
                })
                .setGravity(Gravity.CENTER)
                .setExpanded(false)
                .create();
        dialog.show();

    }

    @NonNull
    ArrayAdapter<String> getAdapter(String[] data) {
        return new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, data);
    }

    /**
     * Shows ColorGridAdapter's colors as a five-column grid. The id tells setTextAndBgColor
     * whether to change text color or background. The footer closes the grid and opens the wheel
     * picker for the same id.
     */
    private void showColorDialog(final int id) {//设置文字颜色或背景色
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setAdapter(new ColorGridAdapter(this))

                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // colorsBG holds color resource ids indexed by grid position;
                        // setTextAndBgColor resolves them to colors.
                        int colorRes = ColorGridAdapter.colorsBG[position];
                        dialog.dismiss();
                        setTextAndBgColor(id, colorRes);
                    }
                })
                .setContentHolder(new GridHolder(5))
                .setFooter(R.layout.more)
                .setGravity(Gravity.CENTER)
                .setExpanded(false)
                .create();
        // The footer view exists only after create, so the listener is attached here rather than
        // in the builder.
        dialog.getFooterView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showMoreColor(id);
            }
        });
        dialog.show();

    }

    /**
     * Resolves the resource id and applies the color to both captions. Any id other than the two
     * color buttons changes nothing.
     */
    private void setTextAndBgColor(int id, int colorRes) {
        Log.d("AddTextToTopBottomActiv", "drawableRes:" + colorRes);
        if (id == R.id.add_text_color) {
            topText.setTextColor(getResources().getColor(colorRes));
            bottomText.setTextColor(getResources().getColor(colorRes));
        } else if (id == R.id.text_bg) {
            topText.setBackgroundColor(getResources().getColor(colorRes));
            bottomText.setBackgroundColor(getResources().getColor(colorRes));
        }

    }

    /**
     * Each color picked on the wheel is applied at once. OK and Cancel only close the dialog, so
     * Cancel does not undo a color already applied.
     */
    private void showMoreColor(final int id) {
        ColorPickerDialogBuilder
                .with(this)
                .setTitle("更多颜色")
                .initialColor(currentBackgroundColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                        if (id == R.id.add_text_color) {
                            topText.setTextColor(selectedColor);
                            bottomText.setTextColor(selectedColor);
                        } else if (id == R.id.text_bg) {
                            topText.setBackgroundColor(selectedColor);
                            bottomText.setBackgroundColor(selectedColor);
                        }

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

    /**
     * Crops to aspectX:aspectY that the exchange menu sets (the screen's for 手机比例, 1:1 for 等比例)
     * and uses the library's own crop screen.
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();

        builder.setAspectX(aspectX).setAspectY(aspectY);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    @Override
    public void takeSuccess(TResult result) {
        // Called by TakePhoto when a pick or crop finishes. The result's original path becomes
        // makeUrl and is decoded again into centerImage.
        super.takeSuccess(result);
        makeUrl = result.getImage().getOriginalPath();
        loadImageBG(tupian_type);
        Log.d("MyShowFragment", "path:" + makeUrl);


    }

    String saveViewToImage() {//保存view
        // The dialog shown here is closed by the handler on success or by onPostExecute on
        // failure. The path is returned before the background write has finished.
        showProgressDialog();
        File imageFile = FileUtil.createImageFile(this);

        String path = imageFile.getAbsolutePath();
        saveImage(path);
        return path;
    }

    private Bitmap getBitmap() {

        // Enabling the cache first lets getDrawingCache build a snapshot of addAll.
        addAll.setDrawingCacheEnabled(true);
        //获取屏幕快照
        return addAll.getDrawingCache();
    }


    boolean checkPermisson() {
        // Returns true only when both read and write storage permissions are granted. Otherwise it
        // requests both with request code 11 and returns false, so the caller skips the save for
        // this tap.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 11);

        }
        return false;

    }


    //async Task
    public void saveImage(final String path) {
        // Draws the scroll view into a bitmap on the calling thread, then writes it as JPEG on a
        // background thread.
        Log.d(TAG, "Image Path: " + path);

        Bitmap finalBitmap = null;
        if (scrollView != null) {
            // The height is the sum of the children's heights, so the bitmap covers the whole
            // scrollable content and not just the visible window. For example, width 1080 and one
            // 2400-pixel child give a 1080×2400 bitmap of about 5.2 MB at 2 bytes per pixel.
            int h = 0;
            for (int i = 0; i < scrollView.getChildCount(); i++) {
                h += scrollView.getChildAt(i).getHeight();
                // Children are painted white first because RGB_565 has no alpha channel, so areas
                // nothing draws over would be stored as black. The white background also stays on
                // screen afterwards.
                scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
            }

            finalBitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(finalBitmap);
            scrollView.draw(canvas);
        }

        new AsyncTask<Bitmap, String, Exception>() {
            @Override
            protected Exception doInBackground(Bitmap... params) {

                Bitmap finalBitmap = params[0];
                if (finalBitmap == null) return null;
                File myFile = new File(path);
                // false means an existing file at this path is overwritten, not appended to. The
                // stream closes on the failure path too.
                try (FileOutputStream out = new FileOutputStream(myFile, false)) {//覆盖写

                    // Quality 100 is the highest JPEG quality, and compress writes straight into
                    // the open stream.
                    finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    Log.d(TAG, "Filed Saved Successfully");

                    return null;
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d(TAG, "Failed to save File");
                    return e;


                }
            }

            @Override
            protected void onPostExecute(Exception e) {
                super.onPostExecute(e);
                // onPostExecute runs on the main thread once the file is written. A failed write
                // closes the progress dialog and says so.
                if (e != null) {
                    hideProgressDialog();
                    Toast.makeText(AddTextToTopBottomActivity.this, "图片保存失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The message carries the path to the handler, which scans the file into the
                // gallery, closes the progress dialog and opens the success screen.
                Message message = handler.obtainMessage();
                message.obj = path;
                handler.sendMessage(message);
            }
        }.execute(finalBitmap);

    }

    /**
     * Created while the activity is constructed on the main thread, so the default constructor
     * ties it to the main looper. handleMessage therefore runs there, where dialogs and activity
     * starts are allowed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String path = (String) msg.obj;
            File myFile = new File(path);
            myFile.getName();
            // 最后通知图库更新
            AddTextToTopBottomActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + myFile.getAbsolutePath())));
            // Closes the dialog from saveViewToImage, then passes the path to SaveSuccessActivity
            // under the image_path extra.
            hideProgressDialog();
            Intent intent = new Intent(AddTextToTopBottomActivity.this, SaveSuccessActivity.class);
            intent.putExtra("image_path", path);
            startActivity(intent);

        }
    };

    void showProgressDialog() {
        // Each call builds a new dialog and replaces the reference, so hideProgressDialog closes
        // only the latest one.
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitle("提示：");
        progressDialog.setContentText("正在处理图片...");
        progressDialog.show();
    }

    void hideProgressDialog() {
        // The null check covers a hide before any save has shown a dialog.
        if (progressDialog != null) progressDialog.dismissWithAnimation();
    }

    /**
     * onCreate reads this title, getDrawableId and getLayout to set up the screen, and initView
     * then overwrites the title text.
     */
    public String getBarTitle() {
        return "模板";
    }

    public int getDrawableId() {
        return R.mipmap.icon_edit_share;
    }

    public int getLayout() {
        return R.layout.activity_add_text_to_top_bottom;
    }
}
