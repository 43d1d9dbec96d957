/*
 * Connects the activity_text_image layout's views to typed fields, with no data expressions. The
 * static table maps twelve view ids to slots 1 to 12. mapBindings walks the view tree once to fill
 * all 13 slots, the private constructor hands those slots to the superclass, and the root
 * LinearLayout takes slot 0. A binding pass only clears a dirty flag, so rebinding never changes a
 * view.
 */
package com.seldano.tupianjiawenzi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldano.tupianjiawenzi.R;

public class ActivityTextImageBindingImpl extends ActivityTextImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are the slot indexes that the constructor casts from, so changing one needs
        // the same change in the super call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.artTextView, 1);
        sViewsWithIds.put(R.id.inputEditText, 2);
        sViewsWithIds.put(R.id.sizeSeekBar, 3);
        sViewsWithIds.put(R.id.themeGroup, 4);
        sViewsWithIds.put(R.id.chipSticker, 5);
        sViewsWithIds.put(R.id.chipCyber, 6);
        sViewsWithIds.put(R.id.chipSwiss, 7);
        sViewsWithIds.put(R.id.chipAcid, 8);
        sViewsWithIds.put(R.id.chipRetro, 9);
        sViewsWithIds.put(R.id.chipNeon, 10);
        sViewsWithIds.put(R.id.chipLine, 11);
        sViewsWithIds.put(R.id.chipInk, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTextImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the root plus the twelve mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityTextImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass constructor's parameter order, not by number, so slot
        // 8 (chipAcid) goes second; the 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (com.seldano.tupianjiawenzi.view.VisualArtTextView) bindings[1]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.RadioGroup) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With only one flag (0x1), setting it marks everything dirty; requestRebind schedules
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as set and then ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind; clearing the flags is what makes hasPendingBindings return
        // false afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
