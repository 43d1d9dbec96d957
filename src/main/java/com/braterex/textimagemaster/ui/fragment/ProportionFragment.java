/*
 * Lets the user choose one of eight aspect-ratio options and opens the maker screen with the
 * chosen ratio. initView binds the eight option views and the process button. onRealViewLoaded
 * puts the options into selectLists in the same order as prop and selects the first.
 * showSelectView records the chosen index in propIndex and recolors the list so only that option
 * is highlighted. The process button checks storage permission, then sends prop[propIndex] as the
 * float extra "prop" with a "from" marker to MakerDetaliActivity.
 */
package com.braterex.textimagemaster.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.ui.activity.MakerDetaliActivity;
import com.braterex.textimagemaster.utils.CommonUtils;
import com.braterex.textimagemaster.utils.PermissionDialogUtils;

import java.util.ArrayList;

public class ProportionFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "DiyFragment";
    /**
     * Bound in initView; the order in which they are added to selectLists decides which prop entry
     * each one stands for.
     */
    TextView selectOneView,selectTwoView, selectThreeView, selectFourView, selectFiveView, selectSixView, selectSevenView, selectEightView;
    /**
     * Indexed by propIndex, so it must keep the same length and order as selectLists; 4f / 3f is
     * about 1.333 and 16f / 9f about 1.778.
     */
    private float[] prop = new float[] {0, 1, 0.5f, 0.8f, 0.75f, 4f / 3f, 9f / 16f, 16f / 9f};
    /**
     * Stays in 0..7 because only showSelectView sets it, from the fixed indices in onClick and the
     * initial 0.
     */
    private int propIndex;
    private ArrayList<TextView> selectLists = new ArrayList<>();

    @Override
    protected void onRealViewLoaded(View rootView) {
        super.onRealViewLoaded(rootView);
        initView(rootView);
        // The list is filled after initView so it holds bound views. It must also be filled before
        // showSelectView(0), which would otherwise loop over an empty list and highlight nothing.
        selectLists.add(selectOneView);
        selectLists.add(selectTwoView);
        selectLists.add(selectThreeView);
        selectLists.add(selectFourView);
        selectLists.add(selectFiveView);
        selectLists.add(selectSixView);
        selectLists.add(selectSevenView);
        selectLists.add(selectEightView);
        Log.d(TAG, "onRealViewLoaded: ");
        showSelectView(0);
    }

    private void initView(View rootView) {
        selectOneView = rootView.findViewById(R.id.select_one);
        selectOneView.setOnClickListener(this);

        selectTwoView = rootView.findViewById(R.id.select_two);
        selectTwoView.setOnClickListener(this);

        selectThreeView = rootView.findViewById(R.id.select_three);
        selectThreeView.setOnClickListener(this);

        selectFourView = rootView.findViewById(R.id.select_four);
        selectFourView.setOnClickListener(this);

        selectFiveView = rootView.findViewById(R.id.select_five);
        selectFiveView.setOnClickListener(this);

        selectSixView = rootView.findViewById(R.id.select_six);
        selectSixView.setOnClickListener(this);

        selectSevenView = rootView.findViewById(R.id.select_seven);
        selectSevenView.setOnClickListener(this);

        selectEightView = rootView.findViewById(R.id.select_eight);
        selectEightView.setOnClickListener(this);

        rootView.findViewById(R.id.process).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated: ");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 将状态栏设置为白色
            final Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.white));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Repaints every option on each call rather than only the old and new ones, so no previous
     * selection needs tracking.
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
        int id = v.getId();
        // Each option maps to its position in selectLists, e.g. select_four gives index 3, so
        // prop[3] = 0.8f is sent on process.
        if (id == R.id.select_one) {
            showSelectView(0);
        } else if (id == R.id.select_two) {
            showSelectView(1);
        } else if (id == R.id.select_three) {
            showSelectView(2);
        }else if (id == R.id.select_four) {
            showSelectView(3);
        }else if (id == R.id.select_five) {
            showSelectView(4);
        }else if (id == R.id.select_six) {
            showSelectView(5);
        }else if (id == R.id.select_seven) {
            showSelectView(6);
        }else if (id == R.id.select_eight) {
            showSelectView(7);
        } else if (id == R.id.process) {
            // Without permission nothing is launched and the chosen ratio is kept for the next
            // tap; onRequestPermissionsResult here only logs.
            if (!CommonUtils.isHasStoragePer(getActivity())) {
                PermissionDialogUtils.showPermissionDialog(3, getActivity());
                return;
            }
            Intent intent = new Intent(getActivity(), MakerDetaliActivity.class);
            // The ratio travels as a float extra: the second option sends 1.0f and the first sends
            // 0.
            intent.putExtra("prop", prop[propIndex]);
            intent.putExtra("from", "from_diy");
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

    @Override
    public int getResId() {
        return R.layout.fragment_proportion;
    }

}
