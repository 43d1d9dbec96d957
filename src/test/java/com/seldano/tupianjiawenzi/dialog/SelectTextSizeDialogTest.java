/*
 * Builds a custom-size editor and adds a 100 by 40 text sticker whose draft record holds a text
 * size of 40. It opens the size dialog through textSizeClick, relying on the just-added sticker
 * being the one the dialog acts on. The size list is measured and laid out by hand at 320 by 200
 * so that its rows exist. The test clicks the third size and checks that the sp value becomes a
 * pixel size and that the box width scales by the same ratio. The dialog's fragment tag must be
 * gone afterwards.
 */
package com.seldano.tupianjiawenzi.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.activity.MakerDetaliActivity;
import com.seldano.tupianjiawenzi.bean.EditInfo;
import com.seldano.tupianjiawenzi.bean.ViewInfo;
import com.seldano.tupianjiawenzi.utils.Constants;
import com.seldano.tupianjiawenzi.view.stickerlibrary.StickerView;
import com.seldano.tupianjiawenzi.view.stickerlibrary.TextSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The editor's text-size button: the chosen size goes to the selected text and its draft record. */
@RunWith(RobolectricTestRunner.class)
public class SelectTextSizeDialogTest {

    @Test
    public void chosenSizeBecomesTheTextSize() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakerDetaliActivity.class)
                .putExtra("from", "from_diy_custome").putExtra("width", 200).putExtra("height", 300);
        MakerDetaliActivity activity = Robolectric.buildActivity(MakerDetaliActivity.class, intent).setup().get();
        TextSticker sticker = new TextSticker(activity, 100, 40);
        sticker.setText("文字");
        ViewInfo viewInfo = new ViewInfo();
        viewInfo.setWidth(100);
        viewInfo.setHeight(40);
        EditInfo editInfo = new EditInfo();
        editInfo.setTextSize(40);
        viewInfo.setEditInfo(editInfo);
        sticker.setViewInfo(viewInfo);
        ((StickerView) activity.findViewById(R.id.sticker_view)).addSticker(sticker);

        // Calls the handler directly with a null view rather than through a click.
        activity.textSizeClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        SelectTextSizeDialog dialog = (SelectTextSizeDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("base_bottom_dialog");
        RecyclerView sizes = dialog.getView().findViewById(R.id.recycler_view);
        // The height 200 is passed as a raw value. Its mode bits are zero, which MeasureSpec reads
        // as UNSPECIFIED.
        sizes.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), 200);
        sizes.layout(0, 0, 320, 200);
        // A 320-pixel width shows more than three size rows.
        assertTrue("several sizes a screen width", sizes.getChildCount() > 3);
        sizes.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, Constants.textsizes[2],
                activity.getResources().getDisplayMetrics());
        // The size is stored truncated to whole pixels.
        assertEquals((int) px, editInfo.getTextSize());
        // The width scales by new size over old. For example, a 60-pixel choice gives 100 * 60 /
        // 40 = 150.
        assertEquals((int) (100 * (px / 40)), viewInfo.getWidth());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("base_bottom_dialog"));
    }
}
