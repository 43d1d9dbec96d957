/*
 * Shows a centered consent dialog that the back key or an outside tap cannot close, with a body
 * text in which the two bracketed titles open WebPageActivity pages. Accepting stores a "privacy"
 * flag of true through PreferencesUtil, closes the dialog and then calls the optional confirm
 * listener. Declining shows a toast and finishes the host activity. Register the listener before
 * the user taps accept, because the click handler reads the field only at that moment.
 */
package com.seldano.tupianjiawenzi.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.activity.WebPageActivity;
import com.seldano.tupianjiawenzi.utils.PreferencesUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * <p>Description:
 * 隐私协议对话框
 * </p>
 */
public class PrivacyDialog {

    /**
     * Both userAgreement and privacyPolicy must appear in this text exactly as written, because
     * showDialog finds each link range with indexOf; a missing title would give a start of -1.
     */
    private static final String privacyText = "欢迎使用图片加文字秀！图片加文字秀非常重视您的隐私和个人信息保护。在使用图片加文字秀前，请认真阅读<<用户协议>>和<<隐私政策>>，您同意之后方可使用。";

    private String text;

    private String userAgreement = "<<用户协议>>";

    private String privacyPolicy = "<<隐私政策>>";

    private Activity context;

    private OnConfirmClickListener listener;

    public PrivacyDialog(Activity context) {
        this.context = context;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void showDialog() {
        // Because setCancelable(false) is set, the two buttons are the only way to close the
        // dialog. The item listener does nothing, since the content is a single view holder rather
        // than a list.
        DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_privacy_poster))
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                    }
                }).setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setExpanded(false)
                .create();
        dialog.show();
        TextView view = (TextView) dialog.findViewById(R.id.privacy_content);
        SpannableString spannableString = new SpannableString(privacyText);
        UserAgreementClickableSpan userAgreementSpan = new UserAgreementClickableSpan();
        // Each title gets two spans over the same range, for example the start of "<<用户协议>>" up to
        // that start plus its length of 8: a colour span and a click span.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0099EE")), privacyText.indexOf(userAgreement), privacyText.indexOf(userAgreement) + userAgreement.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(userAgreementSpan, privacyText.indexOf(userAgreement), privacyText.indexOf(userAgreement) + userAgreement.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        PrivacyPolicyClickableSpan privacyPolicySpan = new PrivacyPolicyClickableSpan();
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0099EE")), privacyText.indexOf(privacyPolicy), privacyText.indexOf(privacyPolicy) + privacyPolicy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyPolicySpan, privacyText.indexOf(privacyPolicy), privacyText.indexOf(privacyPolicy) + privacyPolicy.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod, touches on the text would never reach the ClickableSpans.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        // Sets the colour the link background takes while it is being pressed.
        view.setHighlightColor(context.getResources().getColor(R.color.colorPrimary));
        view.setText(spannableString);
        dialog.findViewById(R.id.privacy_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records consent under the key "privacy" before dismissing, so the flag is
                // already stored when the listener runs.
                new PreferencesUtil(context).put("privacy", true);
                dialog.dismiss();
                if (listener != null) {
                    listener.confirm();
                }
            }
        });
        dialog.findViewById(R.id.privacy_not_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, R.string.not_confirm_toast, Toast.LENGTH_SHORT).show();
                // Declining ends the host activity, so the app cannot be used without consent.
                context.finish();
                dialog.dismiss();
            }
        });
    }

    /**
     * Draws the link without an underline, so only the colour span marks it, and opens
     * WebPageActivity with "from" set to "from_user".
     */
    private class UserAgreementClickableSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(context, WebPageActivity.class);
            intent.putExtra("from", "from_user");
            context.startActivity(intent);
        }
    }

    /**
     * Works the same way as the user agreement span, but passes "from_pri" so that WebPageActivity
     * can tell which document to show.
     */
    private class PrivacyPolicyClickableSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(context, WebPageActivity.class);
            intent.putExtra("from", "from_pri");
            context.startActivity(intent);
        }
    }

    public void setConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    /**
     * Called once, after consent has been stored and the dialog has been dismissed.
     */
    public interface OnConfirmClickListener {
        void confirm();
    }
}
