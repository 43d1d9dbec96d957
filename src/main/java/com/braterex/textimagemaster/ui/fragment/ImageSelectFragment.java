/*
 * Lets the user pick one image, previews it, and opens the maker screen with it. The add button
 * checks storage permission, then either requests it or opens the picker with this fragment as
 * listener. onResult stores the first picked file's path and loads the preview. The process button
 * checks that the path still names an existing file before launching MakerDetaliActivity with
 * "image_url" and a "from" marker.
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
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.activity.MakerDetaliActivity;
import com.seldano.tupianjiawenzi.fragment.BaseFragment;
import com.seldano.tupianjiawenzi.utils.ImageSelectHelper;
import com.seldano.tupianjiawenzi.utils.CommonUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;

public class ImageSelectFragment extends BaseFragment implements View.OnClickListener, ImageSelectHelper.OnSelectListener{
    private static final String TAG = "ImageBgFragment";
    ImageView imageView;
    /**
     * Null until the first non-empty pick; each later pick replaces it.
     */
    private String path;

    @Override
    protected void onRealViewLoaded(View rootView) {
        super.onRealViewLoaded(rootView);
        initView(rootView);
    }

    private void initView(View rootView) {
        rootView.findViewById(R.id.add_image).setOnClickListener(this);
        imageView = rootView.findViewById(R.id.image);
        rootView.findViewById(R.id.process).setOnClickListener(this);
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
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getResId() {
        return R.layout.fragment_image_bg;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.add_image) {
            if (!CommonUtils.isHasStoragePer(getActivity())) {
                // Without permission the picker is not opened: the request is made and a toast is
                // shown, so add must be tapped again after granting.
                CommonUtils.requestPermission(getActivity());
                Toast.makeText(getActivity(), R.string.permission_request, Toast.LENGTH_SHORT).show();
                return ;
            }
            ImageSelectHelper helper = new ImageSelectHelper();
            helper.setOnSelectListener(this);
            // The listener is attached before the picker opens, and only one image may be chosen,
            // matching onResult's use of the first entry.
            helper.setMaxSelectNum(1);
            helper.selectImage(getActivity());
        } else if (id == R.id.process) {
            // The file is checked at launch rather than at pick time, so an image deleted since it
            // was picked is refused with the same toast as no selection.
            if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                Toast.makeText(getActivity(), R.string.please_select_image, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(getActivity(), MakerDetaliActivity.class);
            intent.putExtra("image_url", path);
            intent.putExtra("from", "from_diy_image");
            startActivity(intent);
        }
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // A null or empty result keeps the earlier path and preview.
        if (result == null || result.isEmpty()) {
            Log.d(TAG, "onResult null");
            return;
        }
        path = result.get(0).getRealPath();
        // Glide decodes the preview at the view's size, not the photo's. A file that cannot be
        // decoded leaves the preview empty while path is still set.
        Glide.with(this).load(path).into(imageView);
    }

    @Override
    public void onCancel() {

    }
}
