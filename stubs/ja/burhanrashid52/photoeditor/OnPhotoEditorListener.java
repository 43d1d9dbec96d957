// Stand-in for the photo editor library (ja.burhanrashid52.photoeditor) in the customised form this
// app calls: what PhotoEditor reports to its host.
package ja.burhanrashid52.photoeditor;

import android.view.View;

import com.seldano.cardmade.bean.EditInfo;
import com.seldano.cardmade.date.DateImp;
import com.seldano.cardmade.weather.WeatherImp;

public interface OnPhotoEditorListener {
    /** A placed text was double-tapped: editInfo is its text, with isNewEdit() true. */
    void onEditTextChangeListener(View rootView, EditInfo editInfo);

    void onAddViewListener(ViewType viewType, int numberOfAddedViews);

    void onRemoveViewListener(int numberOfAddedViews);

    /** A finger went down on a placed view. */
    void onStartViewChangeListener(ViewType viewType);

    /** The finger left it. */
    void onStopViewChangeListener(ViewType viewType);

    /** The selected view (PhotoEditor.getCurrentSelectView) changed. */
    void onViewFocusChange();

    void onDateDoubleTap(View view, DateImp dateImp);

    void onWeatherDoubleTap(View view, WeatherImp weatherImp);
}
