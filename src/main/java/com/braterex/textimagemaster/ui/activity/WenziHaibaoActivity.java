/*
 * Builds a word poster from up to three phrases passed as "first", "second" and "third" extras.
 * WordGroupView lays the phrases out and rearranges them on refresh. The user can pick a
 * background colour from a grid dialog, or render the view to a JPEG on a background task and then
 * open SaveSuccessActivity with its path. Refresh taps are gated by isFreshing: the view's start
 * callback sets it, and handler clears it 2000 ms after the end callback, so taps during a
 * reshuffle and shortly after it are ignored. A share path behind a storage-permission request,
 * and helpers for randomly styled text, also live here.
 */
package com.braterex.textimagemaster.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.ui.adapter.ColorGridAdapter;
import com.braterex.textimagemaster.ui.view.WordGroupView;
import com.braterex.textimagemaster.utils.FileUtil;
import com.braterex.textimagemaster.utils.SpanUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public class WenziHaibaoActivity extends AppCompatActivity implements View.OnClickListener {
    WordGroupView wordGroupView;
    int lineHeight = 20;
    /**
     * True from the moment WordGroupView reports start until handler's delayed message arrives
     * after end.
     */
    private boolean isFreshing = false;
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * Palette of colour resource ids shared by getTextColor and getColorArray. It has 13 entries,
     * so random indexes run from 0 to 12.
     */
    private int[] colors = {R.color.color_1, R.color.color_2, R.color.color_3,
            R.color.white, R.color.red, R.color.blue, R.color.color_7, R.color.color_8, R.color.color_9, R.color.color_10,
            R.color.color_11,R.color.color_12,R.color.color_13};
    Button btRefresh;
    ProgressBar progressBar;
    Button btBg;
    Button btAddCard;
    Button btSaveImage;
    TextView titleTv;
    ImageButton back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_wenzi_haibao);
        wordGroupView = findViewById(R.id.text);
        wordGroupView.setOnClickListener(this);
        btRefresh = findViewById(R.id.bt_refresh);
        btRefresh.setOnClickListener(this);
        progressBar = findViewById(R.id.progress);
        btBg = findViewById(R.id.bt_bg);
        btBg.setOnClickListener(this);
        btAddCard = findViewById(R.id.bt_add_card);
        btAddCard.setOnClickListener(this);
        btSaveImage = findViewById(R.id.bt_save_image);
        btSaveImage.setOnClickListener(this);
        titleTv = findViewById(R.id.title);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Missing or empty extras are skipped, so titles can hold anywhere from zero to three
        // phrases.
        String first = getIntent().getStringExtra("first");
        String second = getIntent().getStringExtra("second");
        String third = getIntent().getStringExtra("third");
        if (!TextUtils.isEmpty(first)) {
            titles.add(first);
        }
        if (!TextUtils.isEmpty(second)) {
            titles.add(second);
        }
        if (!TextUtils.isEmpty(third)) {
            titles.add(third);
        }
        wordGroupView.setWords(titles);
        wordGroupView.setStatusListener(new WordGroupView.WordGroupViewStatusListener() {
            @Override
            public void start() {
                isFreshing = true;
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void end() {
                progressBar.setVisibility(View.INVISIBLE);
                // Starts the 2000 ms cooldown; handler clears isFreshing when it expires.
                handler.sendEmptyMessageDelayed(1, 2000);
            }
        });
        titleTv.setText("教程");
    }

    /**
     * Builds 20 lines, each with a style picked by nextInt(20). That range, 0 to 19, matches the
     * cases exactly, so every draw hits a case. Each case calls getContent, getTextSize and the
     * colour helpers again, so text, size and colours differ from line to line. The gradient cases
     * differ only in shader width, from 256 to 256 * 100 = 25600 px. With REPEAT, a line narrower
     * than that width shows only the start of the four-colour gradient.
     */
    private SpannableStringBuilder getText() {
        Random random = new Random();
        SpanUtils utils = new SpanUtils();
        for (int i = 0; i < 20; i++) {
            int key = random.nextInt(20);
            switch (key) {
                case 0:
                    utils.appendLine(getContent())
                            .setFontSize(getTextSize(), true)
                            .setBold();
                    break;
                case 1:
                    utils.appendLine(getContent())
                            .setFontProportion(2)
                            .setBold();
                    break;
                case 2:
                    utils.appendLine(getContent())
                            .setShader(new LinearGradient(0, 0, 256 * 20f, 0,
                                    getColorArray(), null, Shader.TileMode.REPEAT))
                            .setFontSize(getTextSize(), true)
                            .setBold();
                    break;
                case 3:
                    utils.appendLine(getContent())
                            .setFontSize(getTextSize())
                            .setBold();
                    break;
                case 4:
                    utils.appendLine(getContent())
                            .setFontSize(getTextSize())
                            .setBold();
                    break;
                case 5:
                    utils.appendLine(getContent())
                            .setFontSize(getTextSize())
                            .setBold();
                    break;
                case 6:
                    utils.appendLine(getContent())
                            .setFontSize(getTextSize())
                            .setFontFamily("monospace");
                    break;
                case 7:
                    utils.appendLine(getContent())
                            .setShader(new LinearGradient(0, 0, 256 * 80f, 0,
                                    getColorArray(), null, Shader.TileMode.REPEAT))
                            .setFontSize(getTextSize(), true);
                    break;
                case 8:
                    utils.appendLine(getContent())
                            .setShader(new LinearGradient(0, 0, 256 * 100f, 0,
                                    getColorArray(), null, Shader.TileMode.REPEAT))
                            .setFontSize(getTextSize(), true);
                    break;
                case 9:
                    utils.appendLine(getContent())
                            .setFontSize(getTextSize())
                            .setForegroundColor(getTextColor())
                            .setAlign(Layout.Alignment.ALIGN_OPPOSITE)
                            .setBold();
                    break;
                case 10:
                    utils.appendLine(getContent())
                            .setFontSize(getTextSize())
                            .setForegroundColor(getTextColor())
                            .setAlign(Layout.Alignment.ALIGN_CENTER)
                            .setBold();
                    break;
                case 11:
                    utils.appendLine(getContent())
                            .setFontSize(getTextSize())
                            .setForegroundColor(getTextColor())
                            .setAlign(Layout.Alignment.ALIGN_NORMAL)
                            .setBold();
                    break;
                case 12:
                    utils.appendLine(getContent())
                            .setShader(new LinearGradient(0, 0, 256 * 15f, 0,
                                    getColorArray(), null, Shader.TileMode.REPEAT))
                            .setFontSize(getTextSize(), true)
                            .setBold();
                    break;
                case 13:
                    utils.appendLine(getContent())
                            .setShader(new LinearGradient(0, 0, 256f, 0,
                                    getColorArray(), null, Shader.TileMode.REPEAT))
                            .setFontSize(getTextSize(), true)
                            .setBold();
                    break;
                case 14:
                    utils.appendLine(getContent())
                            .setFontSize(getTextSize())
                            .setForegroundColor(getTextColor())
                            .setAlign(Layout.Alignment.ALIGN_NORMAL)
                            .setBold();
                    break;
                case 15:
                    utils.appendLine(getContent())
                            .setFontSize(getTextSize())
                            .setForegroundColor(getTextColor())
                            .setAlign(Layout.Alignment.ALIGN_CENTER)
                            .setBold();
                    break;
                case 16:
                    utils.appendLine(getContent())
                            .setFontSize(getTextSize())
                            .setForegroundColor(getTextColor())
                            .setAlign(Layout.Alignment.ALIGN_OPPOSITE)
                            .setBold();
                    break;
                case 17:
                    utils.appendLine(getContent())
                            .setFontSize(getTextSize())
                            .setForegroundColor(getTextColor())
                            .setAlign(Layout.Alignment.ALIGN_CENTER)
                            .setBold();
                    break;
                case 18:
                    utils.appendLine(getContent())
                            .setFontSize(getTextSize())
                            .setForegroundColor(getTextColor())
                            .setAlign(Layout.Alignment.ALIGN_CENTER)
                            .setBold();
                    break;
                case 19:
                    utils.appendLine(getContent())
                            .setFontSize(getTextSize())
                            .setForegroundColor(getTextColor())
                            .setAlign(Layout.Alignment.ALIGN_OPPOSITE)
                            .setBold();
                    break;
                default:
            }
        }
        return utils.create();
    }

    /**
     * Joins one to three phrases picked at random from titles, separated by two spaces. Picks are
     * independent, so a phrase can repeat. For example, titles [A, B, C] with key 2 and positions
     * 0 and 2 give "A  C". titles must not be empty, because Random.nextInt(0) throws
     * IllegalArgumentException.
     */
    private String getContent(){
        Random random = new Random();
        int position1 =random.nextInt(titles.size());
        int position2 =random.nextInt(titles.size());
        int position3 =random.nextInt(titles.size());
        int key = random.nextInt(3)+1;
        if(key == 1){
            return titles.get(position1);
        }else if(key == 2){
            return titles.get(position1)+"  "+titles.get(position2);
        }else {
            return titles.get(position1)+"  "+titles.get(position2)+"  "+titles.get(position3);
        }
    }

    /**
     * Picks one palette entry and resolves the resource id to an ARGB colour int.
     */
    private int getTextColor() {
        int key = new Random().nextInt(colors.length);
        return getResources().getColor(colors[key]);
    }

    private int getTextSize() {
        // nextInt(15) + 10 gives a size from 10 to 24 sp before it is converted to pixels.
        return sp2px(new Random().nextInt(15) + 10);
    }

    public int sp2px(float spValue) {
        final float fontScale = getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10 sp at
        // scaledDensity 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (spValue * fontScale + 0.5f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending cooldown message so handler does not run after the activity is
        // destroyed.
        handler.removeMessages(1);
    }

    /**
     * Returns four palette colours, drawn independently so duplicates are possible. They are used
     * as gradient stops, and because the positions argument is null, the stops are spaced evenly.
     */
    int[] getColorArray() {
        Random random = new Random();
        int key_1 = random.nextInt(colors.length);
        int key_2 = random.nextInt(colors.length);
        int key_3 = random.nextInt(colors.length);
        int key_4 = random.nextInt(colors.length);
        return new int[]{
                getResources().getColor(colors[key_1])
                , getResources().getColor(colors[key_2])
                , getResources().getColor(colors[key_3])
                , getResources().getColor(colors[key_4])
        };
    }

    /**
     * Its only job is to end the refresh cooldown, whatever message arrives.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isFreshing = false;
        }
    };

    /**
     * Request codes passed to checkPermisson and matched again in onRequestPermissionsResult to
     * resume the action that needed storage access.
     */
    private static final int PER_ADD_IMAGE = 1;
    private static final int PER_SAVE_IMAGE = 2;
    private static final int PER_SHARE_IMAGE = 3;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_btn:
                // Writes the view to a JPEG, then wraps the file in a content URI under the
                // authority package name + ".fileprovider". The read grant lets the chosen app
                // open it.
                Uri imageUri = FileProvider.getUriForFile(WenziHaibaoActivity.this, getPackageName() + ".fileprovider", new File(saveViewToImage(wordGroupView)));
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setType("image/*");
                startActivity(Intent.createChooser(shareIntent, "分享图片"));
                break;
            case R.id.bt_refresh:
                // Taps while a reshuffle or its cooldown is in progress are ignored.
                if (!isFreshing) {
                    wordGroupView.random();
                    Log.d("WenziHaibaoActivity", "random");
                }
                break;
            case R.id.bt_bg:
                showFontColorDialog();
                break;
            case R.id.bt_save_image:
                // The dialog is handed to SaveAys, which dismisses it when the image is written.
                SweetAlertDialog progressDialog = new SweetAlertDialog(WenziHaibaoActivity.this, SweetAlertDialog.PROGRESS_TYPE);
                progressDialog.setTitle("正在生成图片");
                progressDialog.show();
                SaveAys saveAys = new SaveAys(progressDialog);
                saveAys.execute();

                break;
        }
    }

    private void showFontColorDialog() {
        ColorGridAdapter adapter = new ColorGridAdapter(this);
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setAdapter(adapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // position indexes ColorGridAdapter.colorsBG directly, so the grid order
                        // must match that array.
                        int colorRes = ColorGridAdapter.colorsBG[position];
                        dialog.dismiss();
                        wordGroupView.setBgColor(getResources().getColor(colorRes));
                    }
                })
                .setContentHolder(new GridHolder(5))
                .setGravity(Gravity.CENTER)
                .setExpanded(false)
                .create();
        dialog.show();
    }

    /**
     * Returns true only when both read and write storage permissions are already granted.
     * Otherwise it requests both, using permissonType as the request code, and returns false. The
     * caller's action then continues in onRequestPermissionsResult.
     */
    boolean checkPermisson(int permissonType) {
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readPermission != PackageManager.PERMISSION_GRANTED || writePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, permissonType);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both results must be granted. The length check guards the two index reads, so an empty
        // result array, as when the request is interrupted, goes to the denial toast.
        if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            // Resumes the save flow the same way the save button does.
            if (requestCode == PER_SAVE_IMAGE) {
                SweetAlertDialog progressDialog = new SweetAlertDialog(WenziHaibaoActivity.this, SweetAlertDialog.PROGRESS_TYPE);
                progressDialog.setTitle("正在生成图片");
                progressDialog.show();
                SaveAys saveAys = new SaveAys(progressDialog);
                saveAys.execute();
            } else if (requestCode == PER_SHARE_IMAGE) {
                Uri imageUri = FileProvider.getUriForFile(WenziHaibaoActivity.this, getPackageName() + ".fileprovider", new File(saveViewToImage(wordGroupView)));
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setType("image/*");
                startActivity(Intent.createChooser(shareIntent, "分享图片"));
            }
        } else {
            Toast.makeText(this, "您拒绝了储存权限,该功能将受限制", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Creates a new file via FileUtil, writes the view's bitmap into it as JPEG, and returns its
     * absolute path for the save or share caller.
     */
    String saveViewToImage(View view) {
        File file = FileUtil.createImageFile();
        String path = file.getAbsolutePath();
        FileUtil.compressBitmapToFile(loadBitmapFromView(view), path, Bitmap.CompressFormat.JPEG);
        return path;
    }

    private Bitmap loadBitmapFromView(View v) {
        // The bitmap takes the view's current size. The view must be laid out, because
        // Bitmap.createBitmap throws IllegalArgumentException for a zero width or height.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Filling with black first gives transparent parts of the view a defined colour, since
        // JPEG stores no alpha.
        c.drawColor(Color.BLACK);
        v.draw(c);
        return b;
    }

    /**
     * Writes the poster image off the UI thread. onPostExecute then runs on the UI thread to close
     * the progress dialog and open SaveSuccessActivity with the file path under "image_path".
     */
    private class SaveAys extends AsyncTask<Void, Void, Void> {
        SweetAlertDialog progress;

        SaveAys(SweetAlertDialog progress) {
            this.progress = progress;
        }

        /**
         * Set in doInBackground and read in onPostExecute. AsyncTask runs the two in that order,
         * so the path is present when it is used.
         */
        String destPath;

        @Override
        protected Void doInBackground(Void... voids) {
            destPath = saveViewToImage(wordGroupView);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progress.dismissWithAnimation();
            Intent intent = new Intent(WenziHaibaoActivity.this, SaveSuccessActivity.class);
            intent.putExtra("image_path", destPath);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }
}
