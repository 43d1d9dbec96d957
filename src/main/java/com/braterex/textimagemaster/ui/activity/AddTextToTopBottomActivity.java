/*
 * Lets the user put one caption above or below a picture and export the result as a JPEG. The
 * image path arrives as the "image_url" extra, is decoded once, and is sized to the view's width
 * by a one-shot layout listener. Color, background, size and alignment changes go to both the top
 * and bottom TextViews, while the location dialog switches which one is visible and copies the
 * text across. Saving draws the ScrollView content into a bitmap on the UI thread and writes it on
 * an AsyncTask; the handler then opens SaveSuccessActivity with the file path. A progress dialog
 * covers the save and is dismissed on success or failure.
 */
package com.braterex.textimagemaster.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.ui.adapter.ColorGridAdapter;
import com.braterex.textimagemaster.ui.dialog.InputTextDialog;
import com.braterex.textimagemaster.utils.FileUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A single click listener serves every toolbar control; onClick dispatches on the view id.
 */
public class AddTextToTopBottomActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "AddTextToTop";
    ImageButton backView;
    TextView titleView;
    ImageButton rightBtn;
    TextView topText;
    TextView bottomText;
    RelativeLayout addAll;
    /**
     * Starting color of the wheel picker in showMoreColor; nothing in this class reassigns it, so
     * the wheel opens on white.
     */
    private int currentBackgroundColor = Color.WHITE;
    private int tupian_type;
    private int x = 1;
    private int y = 1;
    ImageView centerImage;
    TextView addText;
    /**
     * Filesystem path of the source image, read from the "image_url" intent extra and passed
     * straight to BitmapFactory.decodeFile.
     */
    private String makeUrl;
    TextView addTextLocation;
    TextView addTextColor;
    TextView addTextSize;
    TextView textAlign;
    TextView textBg;
    HorizontalScrollView bottom;
    ScrollView scrollView;
    SeekBar textSizeSeekBar;
    /**
     * Holds the most recent progress dialog so hideProgressDialog can dismiss the one
     * showProgressDialog opened; it is replaced on each save.
     */
    private SweetAlertDialog progressDialog;

    private static final int SPECIAL_REQUEST = 1002;
    private Context context;


    /**
     * Must run after setContentView, because every findViewById here resolves against the
     * activity_add_text_to_top_bottom layout. It also registers this activity as click listener
     * for the toolbar buttons and starts the image load.
     */
    public void initView() {
        context = this;
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        makeUrl = getIntent().getStringExtra("image_url");
        backView = findViewById(R.id.back);
        backView.setOnClickListener(this);
        titleView = findViewById(R.id.title);
        titleView.setOnClickListener(this);
        rightBtn = findViewById(R.id.right_btn);
        rightBtn.setOnClickListener(this);
        titleView.setText(R.string.save);
        topText = findViewById(R.id.top_text);
        centerImage = findViewById(R.id.center_image);
        bottomText = findViewById(R.id.bottom_text);
        bottomText.setTextSize(66);
        addAll = findViewById(R.id.add_all);
        addText = findViewById(R.id.add_text);
        addText.setOnClickListener(this);
        addTextLocation = findViewById(R.id.add_text_location);
        addTextLocation.setOnClickListener(this);
        addTextColor = findViewById(R.id.add_text_color);
        addTextColor.setOnClickListener(this);
        addTextSize = findViewById(R.id.add_text_size);
        addTextSize.setOnClickListener(this);
        textAlign = findViewById(R.id.text_align);
        textAlign.setOnClickListener(this);
        textBg = findViewById(R.id.text_bg);
        textBg.setOnClickListener(this);
        bottom = findViewById(R.id.bottom);
        scrollView = findViewById(R.id.scroll_all);
        textSizeSeekBar = findViewById(R.id.text_size_sk);
        initSeekBar();
        // Scrolls to the bottom so the bottom caption area is in view from the start.
        goToDownOrUp(true);
        loadImageBG();

    }

    /**
     * Posting to the ScrollView defers the scroll until after the pending layout pass, so
     * fullScroll sees the final content height, for example after a text size change has grown the
     * caption.
     */
    private void goToDownOrUp(final boolean isDown) {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "goToDownOrUp isDown: " + isDown);
                if (isDown)
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                else
                    scrollView.fullScroll(ScrollView.FOCUS_UP);
            }

        });
    }

    /**
     * Each progress step sets the size of both captions in scaled pixels, so the hidden one keeps
     * the same size when the location is switched. The seek bar hides itself once the user lifts
     * their finger, and the size button shows it again.
     */
    private void initSeekBar() {
        textSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.d(TAG, "onProgressChanged progress: " + progress);
                topText.setTextSize(progress);
                bottomText.setTextSize(progress);
                // Scrolls toward whichever caption is showing: up for the top one, down otherwise.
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
                seekBar.setVisibility(View.GONE);
            }
        });

    }

    /**
     * If decoding fails (missing or unreadable file), an error toast is shown and the view stays
     * empty. Otherwise the view height is derived from its laid-out width: a 1080×1920 image gives
     * aspectRatio 1.778, so a 720 px wide view becomes 1280 px tall, and FIT_XY then fills it
     * without distortion.
     */
    void loadImageBG() {
        Bitmap bitmap = BitmapFactory.decodeFile(makeUrl);
        if (bitmap == null) {
            Toast.makeText(this, R.string.error_exception, Toast.LENGTH_SHORT).show();
            return;
        }
        final float aspectRatio = bitmap.getHeight() * 1.0f / bitmap.getWidth();
        Log.d(TAG, "loadImageBG aspectRatio: " + aspectRatio + ",bitmap width: " + bitmap.getWidth() + ",bitmap height: " + bitmap.getHeight());
        // The view width is only known after layout, hence the global layout listener. It removes
        // itself so the sizing runs once and the layout change it causes does not trigger it
        // again.
        centerImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                int width = centerImage.getWidth();
                int height = (int) (width * aspectRatio);
                Log.d(TAG, "loadImageBG onGlobalLayout: " + width + ",imageViewHeight: " + height);
                ViewGroup.LayoutParams layoutParams = centerImage.getLayoutParams();
                layoutParams.height = height;
                layoutParams.width = width;
                centerImage.setLayoutParams(layoutParams);
                centerImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                centerImage.setScaleType(ImageView.ScaleType.FIT_XY);
                centerImage.setImageBitmap(bitmap);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayout());
        initView();
        // Opens the text dialog for the bottom caption as soon as the screen appears.
        showAddText(true);
    }


    /**
     * Prefills the dialog with the visible caption's text (top if it is visible, else bottom). The
     * confirmed text is then written to the caption chosen by isBottom, which can differ from the
     * one the prefill came from.
     */
    private void showAddText(boolean isBottom) {

        InputTextDialog inputTextDialog = new InputTextDialog();
        inputTextDialog.setContext(this);
        if (topText.getVisibility() == View.VISIBLE) {
            inputTextDialog.setContent(topText.getText().toString());
        } else {
            inputTextDialog.setContent(bottomText.getText().toString());
        }
        if (isBottom)
            inputTextDialog.setRootView(bottomText);
        else
            inputTextDialog.setRootView(topText);
        inputTextDialog.show(getSupportFragmentManager());
        inputTextDialog.setFinishListener(new InputTextDialog.onFinishListener() {
            @Override
            public void onFinish(String content) {
                Log.d(TAG, "onFinish content: " + content);
                if (isBottom)
                    bottomText.setText(content);
                else
                    topText.setText(content);
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.back:
                finish();
                break;
            case R.id.title:
                saveViewToImage();
                break;
            case R.id.add_text:
                // Edits the bottom caption when it is visible, otherwise the top one.
                showAddText(bottomText.getVisibility() == View.VISIBLE);
                break;
            case R.id.add_text_location:
                // Passes the clicked id so the shared list dialog knows whether a position means
                // location or alignment.
                showListDialog(getResources().getStringArray(R.array.locations), view.getId());
                break;
            case R.id.add_text_color:
            case R.id.text_bg:
                showColorDialog(view.getId());
                break;
            case R.id.add_text_size:
                // Only reveals the seek bar; the resizing itself happens in its change listener.
                textSizeSeekBar.setVisibility(View.VISIBLE);
                break;
            case R.id.text_align:
                showListDialog(getResources().getStringArray(R.array.aligns), view.getId());
                break;
        }
    }


    /**
     * Only delegates to the superclass; no request code is handled here.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode,data);

    }

    /**
     * Interprets the tapped position by the id that opened the dialog, so the order of entries in
     * the locations and aligns arrays must match the cases: for locations, 0 is top and 1 is
     * bottom; for aligns, 0 is left, 1 is center and 2 is right.
     */
    void showListDialog(String[] strs, final int id) {
        ArrayAdapter<String> adapter = getAdapter(strs);
        DialogPlus.newDialog(this)
                .setContentHolder(new ListHolder())
                .setHeader(R.layout.dialog_title_bar)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setAdapter(adapter)
                .setOnItemClickListener(new com.orhanobut.dialogplus.OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        dialog.dismiss();
                        if (id == R.id.add_text_location) {
                            switch (position) {
                                case 0:
                                    // Moving the caption shows one TextView, hides the other and
                                    // copies the text over, so the wording is kept; styles were
                                    // already applied to both.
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
                                    // Alignment is set on both captions so it survives a location
                                    // switch.
                                    topText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                                    bottomText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                                    break;
                                case 1:
                                    topText.setGravity(Gravity.CENTER);
                                    bottomText.setGravity(Gravity.CENTER);
                                    break;
                                case 2:
                                    topText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                                    bottomText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                                    break;
                            }
                        }
                    }
                })
                .setGravity(Gravity.CENTER)
                .setExpanded(false)
                .create().show();
    }

    /**
     * 获取适配器
     *
     * @param strs 字符串
     * @return
     */
    ArrayAdapter<String> getAdapter(String[] strs) {
        // Uses the platform single-line list item layout, one row per string.
        return new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                strs);
    }


    /**
     * 添加文字颜色
     *
     * @param id 区分设置文字颜色还是背景颜色
     */
    private void showColorDialog(final int id) {
        // Shows a five-column grid of preset swatches; the footer "more" view opens the free color
        // wheel instead.
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setAdapter(new ColorGridAdapter(this))
                .setOnItemClickListener(new com.orhanobut.dialogplus.OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // colorsBG entries are color resource ids, resolved later through
                        // getResources().getColor in setTextAndBgColor.
                        int color = ColorGridAdapter.colorsBG[position];
                        dialog.dismiss();
                        setTextAndBgColor(id, color);
                    }
                })
                .setContentHolder(new GridHolder(5))
                .setFooter(R.layout.more)
                .setGravity(Gravity.CENTER)
                .setExpanded(false)
                .create();
        // The footer view exists only after create(), so its listener is attached here, before
        // show.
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
     * 为文字或者背景设置颜色
     *
     * @param id
     * @param colorRes
     */
    private void setTextAndBgColor(int id, int colorRes) {
        // colorRes is a resource id, not an ARGB value, and is resolved once per view. An id other
        // than text color or text background changes nothing.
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
     * 更多颜色
     */
    private void showMoreColor(final int id) {
        // Each tap on the wheel is applied to both captions immediately, so OK only closes the
        // dialog, and Cancel closes it without restoring the earlier color.
        final ColorPickerDialogBuilder colorPickerDialogBuilder = ColorPickerDialogBuilder.with(AddTextToTopBottomActivity.this)
                .setTitle("更多颜色")
                .initialColor(currentBackgroundColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                //点击的选中色 点击哪色文字显示就是哪种颜色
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
                //点击确定
                .setPositiveButton("确定", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        dialog.dismiss();
                    }
                })
                //点击取消
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        colorPickerDialogBuilder.build().show();
    }

    /**
     * Returns the target path at once; the file is written asynchronously, so it may not exist yet
     * when this returns.
     */
    String saveViewToImage() {
        showProgressDialog();
        String imagePath = FileUtil.createImageFile().getAbsolutePath();
        saveImage(imagePath);
        return imagePath;

    }

    /**
     * Created on the UI thread when the activity is constructed, so handleMessage also runs there
     * and may touch views and start activities; msg.obj carries the saved file path.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            String path = (String) msg.obj;
            hideProgressDialog();
            Intent intent = new Intent(AddTextToTopBottomActivity.this, SaveSuccessActivity.class);
            intent.putExtra("image_path", path);
            startActivity(intent);
        }
    };

    /**
     * Enables the drawing cache of the add_all container and returns its cached bitmap.
     */
    private Bitmap getBitmap() {
        addAll.setDrawingCacheEnabled(true);
        return addAll.getDrawingCache();
    }

    /**
     * Returns true only when both read and write storage permissions are granted. Otherwise it
     * requests both with request code 11 and returns false at once, before the user answers.
     */
    boolean checkPermisson() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
            return false;
        }
    }

    /**
     * Drawing happens on the calling UI thread; only the JPEG encoding and the file write run in
     * the background.
     */
    public void saveImage(final String imagePath) {
        Bitmap outBp = null;
        Log.d(TAG, "Image Path: " + imagePath);
        if (scrollView != null) {
            // h is the full content height, not the visible height: a ScrollView 1080 px wide
            // whose child is 2400 px tall yields a 1080×2400 bitmap even if only 1920 px show on
            // screen.
            int h = 0;
            Bitmap bitmap;

            // 获取scrollView实际高度
            for (int i = 0; i < scrollView.getChildCount(); i++) {
                h += scrollView.getChildAt(i).getHeight();
                // Children get a white background because RGB_565 has no alpha channel, so
                // transparent areas would otherwise come out black.
                scrollView.getChildAt(i).setBackgroundColor(
                        Color.parseColor("#ffffff"));
            }

            // 创建对应大小的bitmap
            bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                    Bitmap.Config.RGB_565);
            final Canvas canvas = new Canvas(bitmap);
            scrollView.draw(canvas);
            outBp = bitmap;
        }
        new AsyncTask<Bitmap, String, Exception>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Exception doInBackground(Bitmap... params) {
                final Bitmap image = params[0];
                if (image != null) {
                    File file = new File(imagePath);
                    // Opens the file in overwrite mode; try-with-resources closes the stream even
                    // when compress or flush throws.
                    try (FileOutputStream out = new FileOutputStream(file, false)) {
                        // JPEG at quality 100, the least lossy setting the format allows.
                        image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                        Log.d(TAG, "Filed Saved Successfully");
                        return null;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d(TAG, "Failed to save File");
                        // Returns the exception instead of throwing it, so onPostExecute can
                        // report it on the UI thread.
                        return e;
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Exception e) {
                super.onPostExecute(e);
                // The success screen opens only once the file is written.
                if (e != null) {
                    hideProgressDialog();
                    Toast.makeText(AddTextToTopBottomActivity.this, R.string.toast_save_image_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Success is handed to the handler, which hides the progress dialog and opens
                // SaveSuccessActivity.
                Message message = handler.obtainMessage();
                message.obj = imagePath;
                handler.sendMessage(message);
            }
        }.execute(outBp);
    }


    /**
     * Creates a new progress dialog on each call and keeps it in progressDialog for
     * hideProgressDialog.
     */
    void showProgressDialog() {
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitle("提示：");
        progressDialog.setContentText("正在处理图片...");
        progressDialog.show();
    }

    void hideProgressDialog() {
        // The null check covers a hide before any save has shown the dialog.
        if (progressDialog != null) {
            progressDialog.dismissWithAnimation();
        }
    }

    /**
     * Layout resource passed to setContentView in onCreate.
     */
    public int getLayout() {
        return R.layout.activity_add_text_to_top_bottom;
    }
}
