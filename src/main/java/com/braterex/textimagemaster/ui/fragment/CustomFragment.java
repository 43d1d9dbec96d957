/*
 * Collects a custom canvas width and height in pixels and opens the maker screen with them.
 * initView runs once the base class reports the view loaded. It caps each dimension at nine tenths
 * of the screen and shows the cap as the field hint. onClick checks the typed values against those
 * caps and storage permission, then launches MakerDetaliActivity with "width", "height" and a
 * "from" marker.
 */
package com.braterex.textimagemaster.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.activity.MakerDetaliActivity;
import com.seldano.tupianjiawenzi.fragment.BaseFragment;
import com.seldano.tupianjiawenzi.utils.CommonUtils;
import com.seldano.tupianjiawenzi.utils.PermissionDialogUtils;

import java.util.Arrays;

public class CustomFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "CustomFragment";
    EditText widthET, heightET;
    /**
     * Formatted once in initView and reused both as the field hints and as the toast text when a
     * value exceeds its cap.
     */
    private String widthHint, heightHint;
    private int maxWidth, maxHeight;

    @Override
    protected void onRealViewLoaded(View rootView) {
        super.onRealViewLoaded(rootView);
        initView(rootView);
    }

    private void initView(View rootView) {
        widthET = rootView.findViewById(R.id.input_width);
        heightET = rootView.findViewById(R.id.input_height);
        rootView.findViewById(R.id.process).setOnClickListener(this);
        int screenHeight = CommonUtils.getScreenHeight(getContext());
        // 9 times the screen width is computed as an int, then divided as a float and truncated. A
        // 1080 px wide screen gives 9720 / 10 = 972, and a 1081 px one gives 972.9, stored as 972.
        // A typed value equal to the cap still passes onClick.
        maxWidth = (int) (9 * CommonUtils.getScreenWidth(getContext()) / 10f);
        maxHeight = (int) (9 * screenHeight / 10f);
        widthHint = String.format(getResources().getString(R.string.width_not_dayu_screen), maxWidth);
        heightHint = String.format(getResources().getString(R.string.height_not_dayu_screen), maxHeight);
        widthET.setHint(widthHint);
        heightET.setHint(heightHint);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated: ");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 将状态栏设置为白色
            final Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.white));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.process) {
            String width = widthET.getText().toString();
            String height = heightET.getText().toString();
            // The empty check runs before parsing, so a blank field gives a toast and never
            // reaches parseInt.
            if (TextUtils.isEmpty(width) || TextUtils.isEmpty(height)) {
                Toast.makeText(getActivity(), R.string.please_input_width_height_no, Toast.LENGTH_SHORT).show();
                return;
            }
            int width_value = Integer.parseInt(width);
            int height_value = Integer.parseInt(height);
            // Width is checked before height, so when both exceed their caps only the width hint
            // is shown.
            if (width_value > maxWidth) {
                Toast.makeText(getActivity(), widthHint, Toast.LENGTH_SHORT).show();
                return;
            }
            if (height_value > maxHeight) {
                Toast.makeText(getActivity(), heightHint, Toast.LENGTH_SHORT).show();
                return;
            }
            // Storage permission is checked only after the sizes pass. The request code 3 goes to
            // the dialog helper, and onRequestPermissionsResult here only logs, so nothing is
            // launched until the button is tapped again.
            if (!CommonUtils.isHasStoragePer(getActivity())) {
                PermissionDialogUtils.showPermissionDialog(3, getActivity());
                return;
            }
            Intent intent = new Intent(getActivity(), MakerDetaliActivity.class);
            intent.putExtra("width", width_value);
            intent.putExtra("height", height_value);
            intent.putExtra("from", "from_diy_custome");
            startActivity(intent);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "onRequestPermissionsResult requestCode:" + requestCode + ",grantResults:" + Arrays.toString(grantResults));
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getResId() {
        return R.layout.fragment_custom;
    }
}
