/*
 * Base screen that subclasses fill in through abstract hooks. onCreate sets their layout, binds
 * their views, calls their initView, and then builds the shared title bar from their title,
 * back-button and right-button choices. It also forwards resume and pause to the Umeng analytics
 * agent, finishes the screen when back is pressed, and offers toasts and a non-cancellable loading
 * dialog to every subclass.
 */
package com.seldano.cardmade.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.seldano.cardmade.R;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
  public TextView titleTv;
  /**
   * Set to this in onCreate. The toast helpers use it, so they work only after onCreate.
   */
  public Activity context;
  public TextView right_btn;
  public String title = "";
  private ProgressBar progressBar;


  public abstract void initView();

  public abstract boolean isback();//是否显示左边

  public abstract String getBarTitle();//标题

  public abstract boolean isRight();//右边

  public abstract int getDrawableId();//右边图片

  public abstract int getLayout();

  public abstract boolean isProgress();

  /**
   * The last loading dialog shown. showDialogLoading replaces it, and hideDialogLoading dismisses
   * it only if one was ever created.
   */
  public SweetAlertDialog pDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = this;
    // The window feature has to be requested before setContentView, which the next line calls.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);//设置无标题
    setContentView(getLayout());
    // Binding runs before initView so subclasses can use their bound fields there. initTitleBar
    // runs last and looks up the bar's views itself.
    ButterKnife.bind(this);
    initView();
    initTitleBar();
  }

  /**
   * 进度条
   */
  public void showProgress() {

  }

  /**
   * 隐藏进度条
   */
  public void hideProgress() {
    if (progressBar != null) {
      progressBar.setVisibility(View.GONE);
    }
  }

  /**
   * Every layout from getLayout must contain title, back and right_btn views, or findViewById
   * returns null and the calls below throw.
   */
  public void initTitleBar() {
    titleTv = findViewById(R.id.title);
    titleTv.setText(getBarTitle());

    ImageButton back = findViewById(R.id.back);
    // Both buttons report to this activity's onClick. AdviceActivity overrides it and calls super,
    // so back still finishes that screen.
    back.setOnClickListener(this);
    if (!isback()) {
      // INVISIBLE hides the button but keeps its space in the layout.
      back.setVisibility(View.INVISIBLE);
    } else {
      back.setVisibility(View.VISIBLE);
    }


    ImageButton rightBtn = findViewById(R.id.right_btn);
    rightBtn.setOnClickListener(this);
    if (isRight()) {
      rightBtn.setImageResource(getDrawableId());
      rightBtn.setVisibility(View.VISIBLE);
    } else {
      rightBtn.setVisibility(View.INVISIBLE);
    }

  }

  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.back) {
      finish();
    }
  }

  /**
   * The title argument is not used, and only the message is toasted.
   */
  public void topToast(String title, String message) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
  }

  public void toast(String message) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
  }

  /**
   * 显示加载对话框
   */
  public void showDialogLoading(String msg) {
    pDialog = new SweetAlertDialog(BaseActivity.this, SweetAlertDialog.PROGRESS_TYPE);
    pDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.title_bar_color));
    pDialog.setTitleText(msg + "...");
    // The dialog cannot be dismissed by the user, so it stays up until hideDialogLoading is
    // called.
    pDialog.setCancelable(false);
    pDialog.show();
  }

  /**
   * 隐藏加载对话框
   */
  public void hideDialogLoading() {
    if (pDialog != null) {
      pDialog.dismiss();
    }
  }


}
