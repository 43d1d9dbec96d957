package com.seldano.tupianjiawenzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import androidx.databinding.ViewDataBinding;

import com.seldano.tupianjiawenzi.databinding.*;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each processed layout carries the root tag the mapper checks, and its binding finds every view
 * it declares (by binding_N tag or by id); each plain layout holds the ids its code looks up.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void layoutsHoldWhatTheirBindingsAndCodeLookUp() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        Object[][] bound = {
            {R.layout.activity_main, "activity_main", (Function<View, ViewDataBinding>) v -> new ActivityMainBindingImpl(null, v)},
            {R.layout.activity_save_success, "activity_save_success", (Function<View, ViewDataBinding>) v -> new ActivitySaveSuccessBindingImpl(null, v)},
            {R.layout.activity_shanping_poster, "activity_shanping_poster", (Function<View, ViewDataBinding>) v -> new ActivityShanpingPosterBindingImpl(null, v)},
            {R.layout.activity_sticker, "activity_sticker", (Function<View, ViewDataBinding>) v -> new ActivityStickerBindingImpl(null, v)},
            {R.layout.activity_add_text_top_bottom, "activity_add_text_top_bottom", (Function<View, ViewDataBinding>) v -> new ActivityAddTextTopBottomBindingImpl(null, v)},
            {R.layout.activity_add_text_left_right, "activity_add_text_left_right", (Function<View, ViewDataBinding>) v -> new ActivityAddTextLeftRightBindingImpl(null, v)},
            {R.layout.activity_text_image, "activity_text_image", (Function<View, ViewDataBinding>) v -> new ActivityTextImageBindingImpl(null, v)},
        };
        for (Object[] c : bound) {
            View root = inflater.inflate((int) c[0], null);
            assertEquals("layout/" + c[1] + "_0", root.getTag());
            @SuppressWarnings("unchecked")
            ViewDataBinding binding = ((Function<View, ViewDataBinding>) c[2]).apply(root);
            for (Field f : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(f.getModifiers()) && View.class.isAssignableFrom(f.getType())) {
                    assertNotNull(c[1] + "." + f.getName(), f.get(binding));
                }
            }
        }
        int[][] plain = {
            {R.layout.activity_draft, R.id.recycler_view, R.id.icon, R.id.back},
            {R.layout.activity_image_text_select, R.id.container, R.id.poster_back},
            {R.layout.adapter_draft_poster, R.id.template_image, R.id.viewAll, R.id.date, R.id.draft_delete},
            {R.layout.list_item, R.id.img},
            {R.layout.dialog_add_text, R.id.edit_text, R.id.dialog_cancel, R.id.dialog_confirm, R.id.recyclerView, R.id.btnOrientation, R.id.tabLayout},
            {R.layout.dialog_input_text, R.id.edit_text, R.id.dialog_cancel, R.id.dialog_confirm},
            {R.layout.dialog_privacy_poster, R.id.privacy_content, R.id.privacy_confirm, R.id.privacy_not_confirm},
        };
        for (int[] p : plain) {
            View root = inflater.inflate(p[0], null);
            for (int i = 1; i < p.length; i++) {
                assertNotNull(root.getResources().getResourceEntryName(p[i]), root.findViewById(p[i]));
            }
        }
    }
}
