/*
 * Screen where the user types a suggestion and sends it with the title bar's right button. Empty
 * text shows an inline error and a toast; otherwise the text is saved as an AdviceInfo through
 * Bmob, and the screen closes once the save reports success.
 */
package com.seldano.cardmade.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.google.android.material.textfield.TextInputLayout;
import com.seldano.cardmade.R;
import com.seldano.tupianjiawenzi.bean.AdviceInfo;

public class AdviceActivity extends BaseActivity{

  @BindView(R.id.relativeLayout_username)
  TextInputLayout relativeLayoutUsername;
  @BindView(R.id.editText_username)
  EditText editTextUsername;

  /**
   * Nothing to set up here, because BaseActivity.onCreate binds the views before calling this.
   */
  @Override
  public void initView() {

  }

  @Override
  public boolean isback() {
    return true;
  }

  @Override
  public String getBarTitle() {
    return "给个建议";
  }

  @Override
  public boolean isRight() {
    return true;
  }

  @Override
  public int getDrawableId() {
    return R.mipmap.sajiaopk_publish;
  }

  @Override
  public int getLayout() {
    return R.layout.activity_advice;
  }

  @Override
  public boolean isProgress() {
    return false;
  }

  @OnClick(R.id.right_btn)
  @Override
  public void onClick(View v) {
    // BaseActivity handles the back button; this method handles only the right button below.
    super.onClick(v);
    if (v.getId() == R.id.right_btn) {
      if (TextUtils.isEmpty(editTextUsername.getText().toString())) {
        relativeLayoutUsername.setError("请给点建议~~");
        topToast("提示：","请给点建议~");
      } else {
        AdviceInfo info = new AdviceInfo();
        info.setTitle(editTextUsername.getText().toString());
        // The same fixed source tag is stored with every suggestion sent from this screen.
        info.setFrom("tupian_wenzi");
        // The save finishes asynchronously, and done then receives e as null on success.
        info.save(new SaveListener<String>() {
          @Override
          public void done(String s, BmobException e) {
            hideDialogLoading();
            // A failed save keeps the screen and its text, so the user can send it again.
            if (e != null) {
              toast("反馈失败，请稍后再试~");
              return;
            }
            toast("反馈成功~~");
            finish();
          }
        });
      }
    }
  }
}
