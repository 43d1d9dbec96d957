/*
 * Inflates every data-binding layout and checks that each public view field of its binding is
 * filled. It then inflates the plain layouts and checks that each holds the ids listed beside it.
 * Every failure message names the layout, the field or the id, so a broken layout can be found
 * from the message alone.
 */
package com.seldano.tupianjiawenzi;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each processed layout inflates through DataBindingUtil into a binding that finds every view it
 * declares; each plain layout holds the ids its code looks up.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void layoutsHoldWhatTheirBindingsAndCodeLookUp() throws Exception {
        // Wrapping the application in AppTheme lets themed widgets in the layouts resolve their
        // attributes during inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        int[] bound = {R.layout.activity_main, R.layout.activity_save_success, R.layout.activity_shanping_poster,
            R.layout.activity_sticker, R.layout.activity_add_text_top_bottom, R.layout.activity_add_text_left_right,
            R.layout.activity_text_image, R.layout.activity_advice, R.layout.activity_background,
            R.layout.activity_html_poster, R.layout.activity_setting, R.layout.activity_maker_detail,
            R.layout.activity_image_add_text_detail, R.layout.activity_text_poster};
        for (int id : bound) {
            // The mapper throws unless the root carries "layout/NAME_0"; mapBindings then fills
            // each field from its binding_N tag or its id.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            // The layout's resource name labels each assertion made for it.
            String name = inflater.getContext().getResources().getResourceEntryName(id);
            assertNotNull(name, binding);
            // The generated class extends the binding class that declares the view fields, so the
            // fields are read from its superclass. Only public fields of a View type are checked.
            for (Field f : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(f.getModifiers()) && View.class.isAssignableFrom(f.getType())) {
                    assertNotNull(name + "." + f.getName(), f.get(binding));
                }
            }
        }
        // Each row is a layout followed by the ids its code looks up. Index 0 is inflated and the
        // remaining ids are searched for in it.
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
