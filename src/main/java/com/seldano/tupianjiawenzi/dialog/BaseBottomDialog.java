/*
 * Abstract bottom-sheet fragment that subclasses fill in through getLayoutRes and bindView. The
 * dialog is created to resize when the keyboard opens and uses the dim level from getDimAmount.
 * The layout is inflated without attaching, and bindView runs from onViewCreated once inflation is
 * done. On start the sheet is forced fully open with the collapsed state skipped, and if the
 * layout has a view with id edit_text, the keyboard is requested for it 100 ms later.
 */
package com.seldano.tupianjiawenzi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.seldano.tupianjiawenzi.R;

/**
 * 底部弹窗基类
 */

public abstract class BaseBottomDialog extends BottomSheetDialogFragment {
    /**
     * Default tag used by show(FragmentManager), so subclasses that don't override getFragmentTag
     * all share it.
     */
    private static final String TAG = "base_bottom_dialog";
    private static final float DEFAULT_DIM = 0.2f;
    /**
     * Set in onCreateView from the edit_text id. It is null when the layout has none, and then
     * onStart skips the keyboard.
     */
    private EditText editText;


    /**
     * 绑定视图
     *
     * @param view 视图控件
     */
    public abstract void bindView(View view);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置无标题样式的dialog
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //去除dialog的title
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        //设置外部是否能点击取消
        getDialog().setCanceledOnTouchOutside(getCancelOutside());

        // 第三个参数传false
        View view = inflater.inflate(getLayoutRes(), container, false);
        editText = view.findViewById(R.id.edit_text);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindView runs only here, after the view exists, so subclasses can look up children in
        // it.
        bindView(view);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        // SOFT_INPUT_ADJUST_RESIZE shrinks the window when the keyboard opens, so the sheet's
        // inputs stay above it.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog.getWindow().setDimAmount(getDimAmount());
        }
        return dialog;
    }

    /**
     * 获得布局资源Id
     *
     * @return 布局资源Id
     */
    public abstract int getLayoutRes();


    /**
     * 获得dialog高度
     *
     * @return dialog高度
     */
    public int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * 获得dialog的透明度
     *
     * @return dialog的透明度
     */
    public float getDimAmount() {
        return DEFAULT_DIM;
    }


    /**
     * 获得点击外部是否取消dialog
     *
     * @return 点击外部是否取消dialog
     */
    public boolean getCancelOutside() {
        return true;
    }



    /**
     * 标识
     *
     * @return 标识
     */
    public String getFragmentTag() {
        return TAG;
    }

    /**
     * 显示dialog
     *
     * @param manager FragmentManager
     */
    public void show(FragmentManager manager) {
        // Shows under getFragmentTag, which is the shared TAG unless a subclass overrides it.
        show(manager, getFragmentTag());
    }

    @Override
    public void onStart() {
        super.onStart();
        // 打开对话框时自动展开到全屏
        View view = getView();
        if (view != null) {
            // The sheet behavior belongs to the container that holds the inflated layout, so it is
            // looked up on the parent.
            View parent = (View) view.getParent();
            if (parent != null) {
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(parent);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // 收起时跳过折叠状态
                behavior.setSkipCollapsed(true);
            }
        }
        if (editText != null) {
            // 延迟打开键盘，确保对话框完全展开
            editText.postDelayed(() -> showKeyboard(editText), 100);
        }

    }

    /**
     * 显示键盘
     */
    private void showKeyboard(View view) {
        // The keyboard is requested only if focus was actually gained.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager)
                    view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
}
