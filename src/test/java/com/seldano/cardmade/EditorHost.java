package com.seldano.cardmade;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.jph.takephoto.app.TakePhotoFragmentActivity;
import com.jph.takephoto.model.TResult;
import com.seldano.cardmade.bean.EditInfo;
import com.seldano.cardmade.date.DateImp;
import com.seldano.cardmade.weather.WeatherImp;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.ViewType;

/**
 * A screen set up as cardmade's photo editors set themselves up (none of them is in the build yet):
 * activity_edit_image, a PhotoEditor over its PhotoEditorView, TakePhoto picks and Umeng's page
 * calls. It records what the libraries report to it.
 */
public class EditorHost extends TakePhotoFragmentActivity implements OnPhotoEditorListener {
    PhotoEditor editor;
    final List<String> taken = new ArrayList<>();
    final List<View> reported = new ArrayList<>();
    EditInfo editInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_edit_image);
        editor = new PhotoEditor.Builder(this, findViewById(R.id.photoEditorView)).setPinchTextScalable(true).build();
        editor.setOnPhotoEditorListener(this);
    }

    PhotoEditorView editorView() {
        return findViewById(R.id.photoEditorView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void takeSuccess(TResult result) {
        taken.add(result.getImage().getOriginalPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        taken.add("fail");
    }

    @Override
    public void takeCancel() {
        taken.add("cancel");
    }

    @Override
    public void onEditTextChangeListener(View rootView, EditInfo editInfo) {
        reported.add(rootView);
        this.editInfo = editInfo;
    }

    @Override
    public void onDateDoubleTap(View view, DateImp dateImp) {
        reported.add(dateImp);
    }

    @Override
    public void onWeatherDoubleTap(View view, WeatherImp weatherImp) {
        reported.add(weatherImp);
    }

    @Override
    public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
    }

    @Override
    public void onRemoveViewListener(int numberOfAddedViews) {
    }

    @Override
    public void onStartViewChangeListener(ViewType viewType) {
    }

    @Override
    public void onStopViewChangeListener(ViewType viewType) {
    }

    @Override
    public void onViewFocusChange() {
    }
}
