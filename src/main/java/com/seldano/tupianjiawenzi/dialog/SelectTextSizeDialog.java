/*
 * Resizes the chosen text sticker from a horizontal size list. bindView builds the list with
 * DialogFontSizeAdapter. Its select callback converts the sp value to px and scales the stored box
 * by the new size over the old one. It writes width, height and size back to the ViewInfo and then
 * to the sticker, refits the text and redraws the sticker view.
 */
package com.seldano.tupianjiawenzi.dialog;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.adapter.DialogFontSizeAdapter;
import com.seldano.tupianjiawenzi.bean.ViewInfo;
import com.seldano.tupianjiawenzi.utils.Constants;
import com.seldano.tupianjiawenzi.view.stickerlibrary.Sticker;
import com.seldano.tupianjiawenzi.view.stickerlibrary.TextSticker;

/**
 * Bottom sheet listing Constants.textsizes (sp), as AddTextDialog's size tab does. A choice
 * becomes the selected text sticker's size in px, is stored in its EditInfo for drafts, and
 * closes the sheet. Set context and sticker before showing it.
 */
public class SelectTextSizeDialog extends BaseBottomDialog {
    /**
     * Used for the layout manager, the adapter, the display metrics and the sticker_view lookup,
     * so it must be set before the sheet binds its view.
     */
    private Activity context;
    /**
     * Cast to TextSticker on selection, so it must be a text sticker.
     */
    private Sticker sticker;

    public void setContext(Activity context) {
        this.context = context;
    }

    public void setSticker(Sticker sticker) {
        this.sticker = sticker;
    }

    public void showSelectDialog(FragmentManager manager) {
        show(manager);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_select_text_size;
    }

    @Override
    public void bindView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        DialogFontSizeAdapter adapter = new DialogFontSizeAdapter(context);
        adapter.setOnItemSelectListener(new DialogFontSizeAdapter.OnItemSelectListener() {
            @Override
            public void selected(int position) {
                // Example: 20 sp on a screen with a scaled density of 2 gives 40 px.
                float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, Constants.textsizes[position],
                        context.getResources().getDisplayMetrics());
                TextSticker textSticker = (TextSticker) sticker;
                ViewInfo viewInfo = textSticker.getViewInfo();
                // resizeText fits the text into the sticker's box, so the box is scaled with the
                // size, e.g. 40 px to 80 px doubles it.
                float scale = size / viewInfo.getEditInfo().getTextSize();
                viewInfo.setWidth((int) (viewInfo.getWidth() * scale));
                viewInfo.setHeight((int) (viewInfo.getHeight() * scale));
                // Stored truncated to an int; the next selection's scale divides by this stored
                // value.
                viewInfo.getEditInfo().setTextSize((int) size);
                textSticker.setWidth(viewInfo.getWidth());
                textSticker.setHeight(viewInfo.getHeight());
                // Bounds are rebuilt after the width and height change and before the text is
                // refit.
                textSticker.resetBounds();
                textSticker.setMaxTextSize(size);
                textSticker.resizeText();
                // Redraws sticker_view so the new size shows before the sheet closes.
                context.findViewById(R.id.sticker_view).invalidate();
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
