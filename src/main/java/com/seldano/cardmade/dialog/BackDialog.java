/*
 * Builds a new SweetAlert warning each time showDialog runs. Cancel only dismisses it; confirm
 * dismisses it and then finishes the given activity.
 */
package com.seldano.cardmade.dialog;

import android.app.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Asks before an editor is left (back key, back button): leaving closes the editor, unsaved work is lost. */
public class BackDialog {
    private final Activity activity;

    public BackDialog(Activity activity) {
        this.activity = activity;
    }

    public void showDialog() {
        new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("退出编辑？")
                .setContentText("未保存的图片将会丢失")
                .setCancelButton("取消", SweetAlertDialog::dismissWithAnimation)
                .setConfirmButton("退出", dialog -> {
                    // Dismissed before finish, so the dialog does not outlive its activity's
                    // window.
                    dialog.dismiss();
                    activity.finish();
                })
                .show();
    }
}
