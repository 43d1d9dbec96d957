/*
 * Concrete binding for activity_main that only collects views. The constructor asks mapBindings
 * for an eighteen-slot array, passes slots 1 to 17 to the parent in the order its constructor
 * expects, and keeps slot 0 as the root ScrollView. With no variables or observed fields, the
 * single dirty bit 0x1 just records that invalidateAll was called, and executeBindings clears it
 * without touching any view.
 */
package com.seldano.tupianjiawenzi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldano.tupianjiawenzi.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns each view id a slot from 1 to 17; slot 0 is reserved for the root, which is why
        // mapBindings is asked for 18 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerTitleLayout, 1);
        sViewsWithIds.put(R.id.btnSettings, 2);
        sViewsWithIds.put(R.id.image_add_text, 3);
        sViewsWithIds.put(R.id.tvLabelTools, 4);
        sViewsWithIds.put(R.id.rowTools1, 5);
        sViewsWithIds.put(R.id.add_text_top_bottom, 6);
        sViewsWithIds.put(R.id.add_text_left_right, 7);
        sViewsWithIds.put(R.id.rowTools2, 8);
        sViewsWithIds.put(R.id.text_poster, 9);
        sViewsWithIds.put(R.id.text_to_image, 10);
        sViewsWithIds.put(R.id.rowTools3, 11);
        sViewsWithIds.put(R.id.text_annotation, 12);
        sViewsWithIds.put(R.id.text_watermark, 13);
        sViewsWithIds.put(R.id.tvLabelDrafts, 14);
        sViewsWithIds.put(R.id.btnViewAll, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
        sViewsWithIds.put(R.id.tvEmptyHint, 17);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is picked by the slot the table gives its id; for example the first
        // parameter, addTextLeftRight, takes bindings[7] because R.id.add_text_left_right maps to
        // 7.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[1]
            , (CardView) bindings[3]
            , (RecyclerView) bindings[16]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[17]
            , (TextView) bindings[14]
            , (TextView) bindings[4]
            );
        // Slot 0 is the layout root, cast to ScrollView; it has no entry in the id table.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind; the pass that follows only clears the bit
        // again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction 0x1 is the only bit ever set here, so this is true only between
            // invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored; the method returns true for any variableId.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass consists only of clearing the flags, which keeps
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
