/*
 * Bottom-sheet prompt that returns the typed text to an onFinishListener when confirmed. Preset
 * content and color are applied when the view is built. After 100 ms the keyboard is requested and
 * the content is applied again with all of it selected. show refreshes the content and color when
 * the view already exists. Empty input shows a toast and keeps the dialog open, and cancel closes
 * without calling the listener.
 */
package com.seldano.tupianjiawenzi.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.seldano.tupianjiawenzi.R;

public class InputTextDialog extends BaseBottomDialog {

    private EditText mEditText;
    private String content;
    /**
     * Optional; confirm still dismisses when it is null.
     */
    private onFinishListener finishListener;
    private boolean isMainTitle = false;
    private int textColor = 0;
    private View rootView;
    private Activity context;
    public void setContext(Activity context){
        this.context = context;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_input_text;
    }

    public void setFinishListener(onFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    public void bindView(View view) {
        initEditText(view);

        view.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                dismiss();
            }

        });

        view.findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (mEditText == null || TextUtils.isEmpty(mEditText.getText().toString())) {
                    // The toast uses the host activity from getActivity, not the context field.
                    Toast.makeText(getActivity(), R.string.please_input_content, Toast.LENGTH_SHORT).show();
                    return;
                }
                String result = mEditText.getText().toString();
                // The listener runs before dismiss and gets the exact text. For example, " " is
                // delivered, because only empty strings are rejected.
                if (finishListener != null) {
                    finishListener.onFinish(result);
                }
                dismiss();
            }
        });
    }

    private void initEditText(View view){
        Log.d("InputTextDialog", "initEditText content="+content);
        mEditText = view.findViewById(R.id.edit_text);
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.setSelectAllOnFocus(true);
        mEditText.requestFocus();
        mEditText.postDelayed(new Runnable(){

            @Override
            public void run() {
                // Runs 100 ms after creation. It shows the keyboard, then reapplies content fully
                // selected so the first keystroke replaces it. The dialog may be closed by then, so
                // the service comes from the view, not the activity.
                InputMethodManager inputManager = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEditText, 0);
                if (content != null) {
                    mEditText.setText(content);
                }

                if (!TextUtils.isEmpty(content)) {
                    mEditText.setSelection(0, content.length());
                }
            }
        }, 100);

        // The selection covers all of the content, so "abc" selects 0 to 3 and the first keystroke
        // replaces the preset text.
        if (!TextUtils.isEmpty(content)) {
            mEditText.setText(content);
            mEditText.setSelection(0, content.length());
        }else {
            mEditText.setHint(R.string.input_hint_text);
        }
        // 0 means unset, so a color value of exactly 0 is never applied.
        if (textColor != 0) {
            mEditText.setTextColor(textColor);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setContent(String content) {
        Log.d("InputTextDialog", String.valueOf(content));

        // Read by initEditText, by its delayed task and by show.
        this.content = content;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public interface onFinishListener{
        public void onFinish(String content);
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public void show(FragmentManager manager) {
        // mEditText is non-null only after bindView has run for this instance, so this block
        // refreshes a dialog whose view was already built. On a first show, initEditText applies
        // the values instead.
        super.show(manager);
        if (mEditText != null){
            if (!TextUtils.isEmpty(content)) {
                Log.d("InputTextDialog show", content);

                mEditText.setText(content);
                mEditText.setSelection(0,content.length());
            }else {
                mEditText.setHint(R.string.input_hint_text);
            }
            if (textColor != 0) {
                mEditText.setTextColor(textColor);
            }
        }
    }

    @Override
    public float getDimAmount() {
        // Same heavy dim as AddTextDialog, overriding the base default of 0.2.
        return 0.9f;
    }
}
