/*
 * Shows up to three strings passed in through intent extras in a WordGroupView, and lets the user
 * restyle, re-randomize, save or share the result as an image. onCreate collects the non-empty
 * extras into titles and hands them to the view. A status listener on the view toggles isFreshing
 * and the progress bar. A delayed Handler message clears the flag, which gates the refresh button.
 * Save and share first check both storage permissions. If those are missing, the request code
 * records which action to resume in onRequestPermissionsResult. Both actions render the view to a
 * bitmap on a black background and write it through FileUtil.
 */
package com.seldano.cardmade.activity;

import android.Manifest;
import android.app.Activity;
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
import android.provider.MediaStore;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.seldano.cardmade.R;
import com.seldano.cardmade.adapter.ColorGridAdapter;
import com.seldano.cardmade.util.FileUtil;
import com.seldano.cardmade.util.LogUtils;
import com.seldano.cardmade.util.SpanUtils;
import com.seldano.cardmade.view.WordGroupView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public class WenziHaibaoActivity extends Activity {

    @BindView(R.id.text)
    WordGroupView textTv;

    @BindView(R.id.back)
    ImageButton back;

    @BindView(R.id.bt_add_card)
    Button btAddCard;

    @BindView(R.id.right_btn)
    ImageButton rightBtn;

    @BindView(R.id.title)
    TextView titleTv;

    int lineHeight = 20;

    /**
     * Set true in the view's start() callback and cleared by the handler 2000 ms after end().
     * While it is true, refresh taps are ignored.
     */
    private boolean isFreshing = false;

    @BindView(R.id.all_rl)
    RelativeLayout allRl;

    /**
     * Holds only the non-empty extras, in the order first, second, third, so it has 0 to 3
     * entries. It is passed to textTv and read by getContent.
     */
    private ArrayList<String> titles = new ArrayList<String>();
    /**
     * Thirteen color resource ids. getTextColor and getColorArray index it with
     * nextInt(colors.length), so indexes run 0 to 12.
     */
    private int[] colors = new int[]{R.color.color_1, R.color.color_2, R.color.color_3, R.color.white, R.color.red, R.color.blue,
            R.color.color_7, R.color.color_8, R.color.color_9, R.color.color_10, R.color.color_11, R.color.color_12, R.color.color_13};

    /**
     * Any message clears isFreshing. The only message sent is what=1, delayed from end(), and
     * onDestroy removes pending ones. The no-arg Handler binds to the main looper here because the
     * activity is constructed on the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isFreshing = false;
        }
    };

    @BindView(R.id.bt_bg)
    Button btBg;

    @BindView(R.id.bt_refresh)
    Button btRefresh;

    @BindView(R.id.bt_save_image)
    Button btSaveImage;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the platform throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_wenzi_haibao);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Binding must follow setContentView so the annotated fields resolve; until then textTv
        // and the buttons are null.
        ButterKnife.bind(this);
        String one = getIntent().getStringExtra("first");
        String two = getIntent().getStringExtra("second");
        String three = getIntent().getStringExtra("third");

        // TextUtils.isEmpty treats null and "" alike. With first="A", second="" and third="C",
        // titles becomes [A, C].
        if (!TextUtils.isEmpty(one)) {
            titles.add(one);
        }
        if (!TextUtils.isEmpty(two)) {
            titles.add(two);
        }
        if (!TextUtils.isEmpty(three)) {
            titles.add(three);
        }

        textTv.setWords(titles);
        // start() shows the progress bar and blocks refresh. end() hides the bar but keeps refresh
        // blocked for a further 2 seconds.
        textTv.setStatusListener(new WordGroupView.WordGroupViewStatusListener() {
            @Override
            public void start() {
                isFreshing = true;
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void end() {
                progressBar.setVisibility(View.INVISIBLE);
                handler.sendEmptyMessageDelayed(1, 2000);
            }
        });

        titleTv.setText("教程");

    }

    /**
     * Builds 20 lines. For each line, one of 20 cases is picked uniformly and styles the content
     * appended by that case. Several cases share a style, which weights them. Centered, colored,
     * bold text comes from cases 10, 15, 17 and 18, so each line has a 4 in 20 chance of that
     * style. Opposite alignment has 3 in 20 and normal alignment has 2 in 20.
     */
    private SpannableStringBuilder getText() {
        Random random = new Random();

        SpanUtils spanUtils = new SpanUtils();
        for (int i = 0; i < 20; i++) {

            switch (random.nextInt(20)) {
                case 0:
                    spanUtils.appendLine(getContent()).setFontSize(getTextSize(), true).setBold();
                    break;
                case 1:
                    spanUtils.appendLine(getContent()).setFontProportion(2.0f).setBold();
                    break;
                case 2:
                    // Passing null positions to LinearGradient spaces the four colors evenly along
                    // the x range. For 5120 px the stops fall at 0, about 1707, about 3413 and
                    // 5120, and REPEAT tiles that span beyond it.
                    spanUtils.appendLine(getContent())
                            .setShader(new LinearGradient(0, 0, 5120, 0,
                                    getColorArray(),
                                    null, Shader.TileMode.REPEAT))
                            .setFontSize(getTextSize(), true).setBold();
                    break;
                case 3:
                    spanUtils.appendLine(getContent()).setFontSize(getTextSize()).setBold();
                    break;
                case 4:
                    spanUtils.appendLine(getContent()).setFontSize(getTextSize()).setBold();
                    break;
                case 5:
                    spanUtils.appendLine(getContent()).setFontSize(getTextSize()).setBold();
                    break;
                case 6:
                    spanUtils.appendLine(getContent()).setFontSize(getTextSize()).setFontFamily("monospace");
                    break;
                case 7:
                    spanUtils.appendLine(getContent())
                            .setShader(new LinearGradient(0, 0, 20480, 0,
                                    getColorArray(),
                                    null, Shader.TileMode.REPEAT))
                            .setFontSize(getTextSize(), true);
                    break;
                case 8:
                    spanUtils.appendLine(getContent())
                            .setShader(new LinearGradient(0, 0, 25600, 0,
                                    getColorArray(),
                                    null, Shader.TileMode.REPEAT))
                            .setFontSize(getTextSize(), true);
                    break;
                case 9:
                    spanUtils.appendLine(getContent()).setFontSize(getTextSize())
                            .setForegroundColor(getTextColor())
                            .setAlign(Layout.Alignment.ALIGN_OPPOSITE).setBold();
                    break;
                case 10:
                    spanUtils.appendLine(getContent()).setFontSize(getTextSize())
                            .setForegroundColor(getTextColor())
                            .setAlign(Layout.Alignment.ALIGN_CENTER).setBold();
                    break;
                case 11:
                    spanUtils.appendLine(getContent()).setFontSize(getTextSize())
                            .setForegroundColor(getTextColor())
                            .setAlign(Layout.Alignment.ALIGN_NORMAL).setBold();
                    break;
                case 12:
                    spanUtils.appendLine(getContent())
                            .setShader(new LinearGradient(0, 0, 3840, 0,
                                    getColorArray(),
                                    null, Shader.TileMode.REPEAT))
                            .setFontSize(getTextSize(), true).setBold();
                    break;
                case 13:
                    // The 256 px span puts a stop about every 85 px, so even a short line shows
                    // several colors. The wider spans in cases 2, 7, 8 and 12 change color far
                    // more slowly.
                    spanUtils.appendLine(getContent())
                            .setShader(new LinearGradient(0, 0, 256, 0,
                                    getColorArray(),
                                    null, Shader.TileMode.REPEAT))
                            .setFontSize(getTextSize(), true).setBold();
                    break;
                case 14:
                    spanUtils.appendLine(getContent()).setFontSize(getTextSize())
                            .setForegroundColor(getTextColor())
                            .setAlign(Layout.Alignment.ALIGN_NORMAL).setBold();
                    break;
                case 15:
                    spanUtils.appendLine(getContent()).setFontSize(getTextSize())
                            .setForegroundColor(getTextColor())
                            .setAlign(Layout.Alignment.ALIGN_CENTER).setBold();
                    break;
                case 16:
                    spanUtils.appendLine(getContent()).setFontSize(getTextSize())
                            .setForegroundColor(getTextColor())
                            .setAlign(Layout.Alignment.ALIGN_OPPOSITE).setBold();
                    break;
                case 17:
                    spanUtils.appendLine(getContent()).setFontSize(getTextSize())
                            .setForegroundColor(getTextColor())
                            .setAlign(Layout.Alignment.ALIGN_CENTER).setBold();
                    break;
                case 18:
                    spanUtils.appendLine(getContent()).setFontSize(getTextSize())
                            .setForegroundColor(getTextColor())
                            .setAlign(Layout.Alignment.ALIGN_CENTER).setBold();
                    break;
                case 19:
                    spanUtils.appendLine(getContent()).setFontSize(getTextSize())
                            .setForegroundColor(getTextColor())
                            .setAlign(Layout.Alignment.ALIGN_OPPOSITE).setBold();
                    break;
            }

        }
        return spanUtils.create();
    }

    /**
     * Picks a count of 1 to 3, then draws each index independently, so titles may repeat. With
     * titles [A, B], count 3 and i=1, j=0, k=1, the result is "B  A  B". titles must be non-empty,
     * since nextInt(0) throws IllegalArgumentException.
     */
    private String getContent() {

        Random random = new Random();
        int i = random.nextInt(titles.size());
        int j = random.nextInt(titles.size());
        int k = random.nextInt(titles.size());
        int count = random.nextInt(3) + 1;
        if (count == 1) {
            return titles.get(i);
        } else if (count == 2) {
            return titles.get(i) + "  " + titles.get(j);
        } else {
            return titles.get(i) + "  " + titles.get(j) + "  " + titles.get(k);
        }
    }

    /**
     * Chooses one of the 13 resource colors uniformly and resolves it to an ARGB int.
     */
    private int getTextColor() {
        int i;
        Random random = new Random();
        i = random.nextInt(colors.length);
        return getResources().getColor(colors[i]);
    }

    /**
     * nextInt(15)+10 gives 10 to 24 sp, inclusive. For example, 17 sp at a scaledDensity of 3.0
     * becomes 51 px.
     */
    private int getTextSize() {
        Random random = new Random();

        return sp2px(random.nextInt(15) + 10);
    }

    /**
     * scaledDensity includes the user's font-size setting. Adding 0.5 before the int cast rounds
     * positive values to the nearest pixel: 10 sp at 2.75 gives 27.5, then 28.0, then 28.
     */
    public int sp2px(float spValue) {
        final float fontScale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending what=1 message, so the handler does not run against a destroyed
        // activity.
        handler.removeMessages(1);
    }

    /**
     * Draws the four indexes independently, so colors may repeat. The four resolved ARGB ints
     * become the gradient stops in getText.
     */
    int[] getColorArray() {
        int[] colorArray;
        int r, g, b, m;
        Random random = new Random();
        r = random.nextInt(colors.length);
        g = random.nextInt(colors.length);
        b = random.nextInt(colors.length);
        m = random.nextInt(colors.length);
        colorArray = new int[]{getResources().getColor(colors[r]),
                getResources().getColor(colors[g]),
                getResources().getColor(colors[b]),
                getResources().getColor(colors[m])};
        return colorArray;
    }

    /**
     * ButterKnife routes taps on all seven ids to this one method, which branches on the view id.
     */
    @OnClick({R.id.back, R.id.bt_bg, R.id.bt_add_card, R.id.bt_save_image, R.id.right_btn, R.id.title,R.id.bt_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The extra type=4 is read by HtmlDetailActivity to choose its content.
            case R.id.title:
                Intent intent = new Intent(this, HtmlDetailActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
                break;
            case R.id.right_btn:
                // When both permissions are already held, the share runs immediately. Otherwise
                // checkPermisson starts a request with code PER_SHARE_IMAGE, and
                // onRequestPermissionsResult repeats these same steps once access is granted.
                if (checkPermisson(PER_SHARE_IMAGE)) {
                    // saveViewToImage writes the file synchronously on the main thread and returns
                    // its path. FileProvider.getUriForFile throws IllegalArgumentException if no
                    // provider matches this authority or the file lies outside its configured
                    // paths.
                    Uri uri = FileProvider.getUriForFile(WenziHaibaoActivity.this, getPackageName() + ".fileprovider", new File(saveViewToImage(textTv)));
                    Intent share_intent = new Intent();
                    share_intent.setAction(Intent.ACTION_SEND);
                    share_intent.putExtra(Intent.EXTRA_STREAM, uri);
                    // This flag lets the receiving app read the content URI without holding
                    // storage permission itself.
                    share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share_intent.setType("image/*");
                    startActivity(Intent.createChooser(share_intent, "分享图片"));
                }

                break;
            case R.id.bt_bg:
                showFontColorDialog();
                break;
            case R.id.bt_refresh:
                if (!isFreshing) {
                    textTv.random();
                    Log.d("WenziHaibaoActivity", "random");
                }
                break;
            case R.id.bt_save_image:
                // The loading dialog is created here and handed to the task, which dismisses it
                // when the write completes.
                if (checkPermisson(PER_SAVE_IMAGE)) {
                    SweetAlertDialog loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
                    loading.setTitle("正在生成图片");
                    loading.show();
                    new SaveAys(loading).execute();
                }
                break;
        }
    }

    /**
     * A non-static inner class, so it holds the activity while it runs. Each save creates a new
     * instance because an AsyncTask can execute only once. It is started both from the save button
     * and from the permission result.
     */
    private class SaveAys extends AsyncTask<Void, Void, Void> {

        SweetAlertDialog progress;
        Bitmap bitmap;

        SaveAys(SweetAlertDialog progress) {
            this.progress = progress;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The live view is drawn here, on the main thread; the background only writes the file.
            bitmap = loadBitmapFromView(textTv);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The path of the saved file is not used here. The success dialog below does not
            // depend on it.
            FileUtil.compressBitmapToFile(WenziHaibaoActivity.this, bitmap, FileUtil.createImageFile(WenziHaibaoActivity.this).getAbsolutePath());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The loading dialog passed in by the caller is dismissed here, on the main thread,
            // after the background save returns. A screen left with back meanwhile gets no dialog.
            progress.dismissWithAnimation();
            if (isFinishing()) return;
            SweetAlertDialog sd = new SweetAlertDialog(WenziHaibaoActivity.this, SweetAlertDialog.SUCCESS_TYPE);
            sd.setTitle("成功保存至相册");
            sd.setContentText("去相册看看");

            // The cancel button dismisses the dialog and closes this screen. The confirm button
            // opens the image picker so the user can find the saved file.
            sd.setCancelButton("再做一张", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    finish();
                }
            });
            sd.setConfirmButton("去看看", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    // ACTION_PICK is started with startActivity rather than for a result, so any
                    // selection the user makes is not returned here.
                    Intent i = new Intent(Intent.ACTION_PICK, null);
                    i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
                    startActivity(i);
                }
            });
            sd.show();


        }
    }


    /*
 * 调色板
 * */
    private void showFontColorDialog() {
        // Shows a 5-column grid of ColorGridAdapter items. The clicked position indexes
        // ColorGridAdapter.colorsBG, so the adapter's item order must match that array. The dialog
        // is dismissed before the color is applied to the view.
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setAdapter(new ColorGridAdapter(this))
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        int bgId = ColorGridAdapter.colorsBG[position];
                        dialog.dismiss();
                        textTv.setBgColor(getResources().getColor(bgId));
                    }
                })
                .setContentHolder(new GridHolder(5))
                .setGravity(Gravity.CENTER)
                .setExpanded(false)
                .create();
        dialog.show();
    }

    /**
     * Passed as the request code to requestPermissions and compared in onRequestPermissionsResult
     * to decide which action to resume.
     */
    private static final int PER_ADD_IMAGE = 1;
    private static final int PER_SAVE_IMAGE = 2;
    private static final int PER_SHARE_IMAGE = 3;

    /**
     * Returns true only when both READ and WRITE external storage are granted. Otherwise it
     * requests both with type as the request code and returns false. The caller then does nothing
     * now and relies on the result callback.
     */
    boolean checkPermisson(int type) {
        if ((ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {

            return true;
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    type);
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Requires at least two results, both granted, in the order READ then WRITE as requested
        // in checkPermisson. An interrupted request can deliver an empty array, which falls
        // through to the toast.
        if (grantResults.length >= 2 && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && (grantResults[1] == PackageManager.PERMISSION_GRANTED)) {

            if (requestCode == PER_SAVE_IMAGE) {
                SweetAlertDialog loading = new SweetAlertDialog(WenziHaibaoActivity.this, SweetAlertDialog.PROGRESS_TYPE);
                loading.setTitle("正在生成图片");
                loading.show();
                new SaveAys(loading).execute();
            } else if (requestCode == PER_SHARE_IMAGE) {
                Uri uri = FileProvider.getUriForFile(WenziHaibaoActivity.this, getPackageName() + ".fileprovider", new File(saveViewToImage(textTv)));
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);
                share_intent.putExtra(Intent.EXTRA_STREAM, uri);
                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share_intent.setType("image/*");
                startActivity(Intent.createChooser(share_intent, "分享图片"));
            }

        } else {
            Toast.makeText(this, "您拒绝了储存权限,该功能将受限制", Toast.LENGTH_SHORT)
                    .show();
        }
    }
    //保存
    String saveViewToImage(View v) {
        // Runs synchronously on the calling thread. FileUtil.createImageFile chooses the
        // destination, and the returned absolute path is what the share flow wraps in a content
        // URI.
        String destPath = FileUtil.createImageFile(this).getAbsolutePath();
        LogUtils.d("destPath====" + destPath);
        FileUtil.compressBitmapToFile(this, loadBitmapFromView(v), destPath);
        return destPath;
    }

    //获取bitmap
    private Bitmap loadBitmapFromView(View v) {
        // The view must already be laid out, because a width or height of 0 makes createBitmap
        // throw IllegalArgumentException. The black fill comes first, so transparent areas of the
        // view come out black rather than transparent in the saved image.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(),
                v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        c.drawColor(Color.BLACK);
        v.draw(c);
        return bitmap;
    }



    @Override
    public void onResume() {
        super.onResume();
        // The analytics onResume and onPause calls are paired so each visible period of this
        // screen is recorded as a session.
        MobclickAgent.onResume(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
