/*
 * Lets the user pick one of eight aspect-ratio options and then opens the editor with the chosen
 * value. onRealViewLoaded binds the eight option views, collects them in selection order and
 * highlights the first. Each click then goes through showSelectView, which records the index and
 * recolors every option. The process button looks up the stored index in the ratio table and
 * starts MakerDetaliActivity, but only once storage permission is held. When the activity is
 * created, the status bar is switched to white with dark icons.
 */
package com.seldano.tupianjiawenzi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.activity.MakerDetaliActivity;
import com.seldano.tupianjiawenzi.utils.CommonUtils;
import com.seldano.tupianjiawenzi.utils.PermissionDialogUtils;

import java.util.ArrayList;

public class ProportionFragment extends BaseFragment implements View.OnClickListener {

    private final static String TAG = "DiyFragment";

    /**
     * Ratios are indexed the same way as the option views, so option i sends prop[i]. The leading
     * "0,1" is two entries, 0 and 1, which gives eight values; for example, the fifth option
     * (index 4) sends 0.75f.
     */
    private float[] prop = {0,1, 0.5f,0.8f,0.75f, 1.3333334f, 0.5625f,1.7777778f};


    /**
     * Only showSelectView writes this, and onClick passes it only 0 to 7, so it always indexes
     * both prop and selectLists; the process button reads it back.
     */
    private int propIndex;//当前点击的选项

    TextView selectOneView;
    TextView selectTwoView;
    TextView selectThreeView;
    TextView selectFourView;
    TextView selectFiveView;
    TextView selectSixView;
    TextView selectSevenView;
    TextView selectEightView;

    /**
     * Holds the option views in the same order as prop, so a position in this list is also an
     * index into prop.
     */
    private ArrayList<TextView> selectLists = new ArrayList<>();



    @Override
    protected void onRealViewLoaded(View view) {
        super.onRealViewLoaded(view);
        // initView must run first, because until it does the view fields are null and the list
        // below would hold nulls.
        initView(view);

        selectLists.add(selectOneView);
        selectLists.add(selectTwoView);
        selectLists.add(selectThreeView);
        selectLists.add(selectFourView);
        selectLists.add(selectFiveView);
        selectLists.add(selectSixView);
        selectLists.add(selectSevenView);
        selectLists.add(selectEightView);


        Log.d(TAG, "onRealViewLoaded: ");
        // showSelectView restyles only what selectLists holds, so this call has to come after the
        // eight adds.
        showSelectView(0);//默认选择第一项

    }

    private void initView(View view) {
        selectOneView = view.findViewById(R.id.select_one);
        selectOneView.setOnClickListener(this);

        selectTwoView = view.findViewById(R.id.select_two);
        selectTwoView.setOnClickListener(this);

        selectThreeView = view.findViewById(R.id.select_three);
        selectThreeView.setOnClickListener(this);

        selectFourView = view.findViewById(R.id.select_four);
        selectFourView.setOnClickListener(this);

        selectFiveView = view.findViewById(R.id.select_five);
        selectFiveView.setOnClickListener(this);

        selectSixView = view.findViewById(R.id.select_six);
        selectSixView.setOnClickListener(this);

        selectSevenView = view.findViewById(R.id.select_seven);
        selectSevenView.setOnClickListener(this);

        selectEightView = view.findViewById(R.id.select_eight);
        selectEightView.setOnClickListener(this);

        // The process button shares this click listener, and onClick tells it apart from the
        // options by its id.
        view.findViewById(R.id.process).setOnClickListener(this);
    }

    @Override
    public int getResId() {
        return R.layout.fragment_proportion;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated: ");
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets setStatusBarColor take effect, and the
        // light-status-bar flag keeps the icons dark on the white bar.
        Window window = getActivity().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.white));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Stores the index, then walks every option: the matching one gets white text on colorPrimary
     * and the rest get main_title text on white. For an index in 0..7, exactly one option
     * therefore looks selected.
     */
    void showSelectView(int index) {
        propIndex = index;
        for (int i = 0; i < selectLists.size(); i++) {
            if (i == index) {
                selectLists.get(i).setTextColor(getResources().getColor(R.color.white));
                selectLists.get(i).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            } else {
                selectLists.get(i).setTextColor(getResources().getColor(R.color.main_title));
                selectLists.get(i).setBackgroundColor(getResources().getColor(R.color.white));
            }
        }


    }

    @Override
    public void onClick(View v) {
        // Each option id maps to its position in selectLists and prop, from select_one at 0 to
        // select_eight at 7.
        if (v.getId() == R.id.select_one) {
            showSelectView(0);
        } else if (v.getId() == R.id.select_two) {
            showSelectView(1);
        } else if (v.getId() == R.id.select_three) {
            showSelectView(2);
        } else if (v.getId() == R.id.select_four) {
            showSelectView(3);
        } else if (v.getId() == R.id.select_five) {
            showSelectView(4);
        } else if (v.getId() == R.id.select_six) {
            showSelectView(5);
        } else if (v.getId() == R.id.select_seven) {
            showSelectView(6);
        } else if (v.getId() == R.id.select_eight) {
            showSelectView(7);
        } else if (v.getId() == R.id.process) {
            // Without storage permission, the dialog is shown with code 3 and the click ends here,
            // so the user has to press process again after granting.
            if (!CommonUtils.isHasStoragePer(getActivity())) {
                PermissionDialogUtils.showPermissionDialog(3, getActivity());
                return;
            }


            Intent intent = new Intent(getActivity(), MakerDetaliActivity.class);
            // The float ratio goes under "prop" and the origin tag "from_diy" under "from", for
            // the started activity to read.
            intent.putExtra("prop", prop[propIndex]);
            intent.putExtra("from","from_diy");
            startActivity(intent);

        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "onRequestPermissionsResult requestCode: " + requestCode);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

}
