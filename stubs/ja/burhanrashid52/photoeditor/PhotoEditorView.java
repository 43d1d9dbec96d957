// Stand-in for the photo editor library (ja.burhanrashid52.photoeditor) in the customised form this
// app calls: the editing area, a RelativeLayout holding the source picture (getSource, filling the
// area) under the views PhotoEditor adds.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class PhotoEditorView extends RelativeLayout {
    private final ImageView source;

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        source = new ImageView(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_IN_PARENT, TRUE);
        addView(source, params);
    }

    public ImageView getSource() {
        return source;
    }
}
