/*
 * Wires the text-poster screen's four buttons to the bound TextPosterActivity. setMaker stores the
 * activity, raises dirty bit 0x1 and asks for a rebind. executeBindings then snapshots and clears
 * the flags under the lock, builds or reuses one listener object per button pointing at the
 * activity, and sets them on addText, back, changeBg and save. Each listener forwards onClick to
 * one handler on the activity, so a null maker gives null listeners and no click handling.
 */
package com.seldano.tupianjiawenzi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.activity.TextPosterActivity;
import com.seldano.tupianjiawenzi.view.WordCloudView;

public class ActivityTextPosterBindingImpl extends ActivityTextPosterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 (back, save, changeBg, addText) are found by tag.
        sViewsWithIds = new SparseIntArray();
        // Only these two views are looked up by id; the slot numbers match the casts in the
        // constructor.
        sViewsWithIds.put(R.id.text_poster, 5);
        sViewsWithIds.put(R.id.progress, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mMakerOnBackClickAndroidViewViewOnClickListener;
    /**
     * Like the back listener above, each of these is created for the first non-null maker, then
     * reused and re-pointed with setValue on later rebinds.
     */
    @Nullable
    private OnClickListenerImpl1 mMakerOnSaveClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mMakerChangeBGClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mMakerAddTextClickAndroidViewViewOnClickListener;

    public ActivityTextPosterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, the four tagged buttons and the two views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTextPosterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: slot 4 is addText, 1 is back, 3 is
        // changeBg, 6 is progress, 2 is save and 5 is textPoster.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageButton) bindings[1]
            , (TextView) bindings[3]
            , (ProgressBar) bindings[6]
            , (TextView) bindings[2]
            , (WordCloudView) bindings[5]
            );
        // The tags only served to find these views, so they are cleared once mapped.
        this.addText.setTag(null);
        this.back.setTag(null);
        this.changeBg.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.save.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings; with no maker set yet, it applies null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag for the whole layout; executeBindings tests 0x3, so this rebinds
                // just as a maker change would.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 5 is the id of the "maker" variable.
        if (5 == variableId) {
            setMaker((TextPosterActivity) variable);
        }
        else {
            // Any other id is not part of this layout; returning false tells the caller the
            // variable was not used.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMaker(@Nullable TextPosterActivity Maker) {
        // The field is written outside the lock; the flag raised under the lock is what makes the
        // next executeBindings read mMaker.
        this.mMaker = Maker;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the maker property, then schedules the rebind that attaches the
        // listeners.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a setMaker during binding
            // raises a fresh flag for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextPosterActivity maker = mMaker;
        OnClickListenerImpl makerOnBackClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 makerOnSaveClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 makerChangeBGClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 makerAddTextClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both a maker change (0x1) and a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null maker the four locals stay null, and the buttons lose their
                // listeners below.
                if (maker != null) {
                    // read maker::onBackClick
                    makerOnBackClickAndroidViewViewOnClickListener = (((mMakerOnBackClickAndroidViewViewOnClickListener == null) ? (mMakerOnBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMakerOnBackClickAndroidViewViewOnClickListener).setValue(maker));
                    // read maker::onSaveClick
                    makerOnSaveClickAndroidViewViewOnClickListener = (((mMakerOnSaveClickAndroidViewViewOnClickListener == null) ? (mMakerOnSaveClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mMakerOnSaveClickAndroidViewViewOnClickListener).setValue(maker));
                    // read maker::changeBGClick
                    makerChangeBGClickAndroidViewViewOnClickListener = (((mMakerChangeBGClickAndroidViewViewOnClickListener == null) ? (mMakerChangeBGClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mMakerChangeBGClickAndroidViewViewOnClickListener).setValue(maker));
                    // read maker::addTextClick
                    makerAddTextClickAndroidViewViewOnClickListener = (((mMakerAddTextClickAndroidViewViewOnClickListener == null) ? (mMakerAddTextClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mMakerAddTextClickAndroidViewViewOnClickListener).setValue(maker));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This runs whether the maker was set or cleared, so the listeners always match the
            // current maker.
            this.addText.setOnClickListener(makerAddTextClickAndroidViewViewOnClickListener);
            this.back.setOnClickListener(makerOnBackClickAndroidViewViewOnClickListener);
            this.changeBg.setOnClickListener(makerChangeBGClickAndroidViewViewOnClickListener);
            this.save.setOnClickListener(makerOnSaveClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards back clicks to onBackClick on the held activity; the three classes below do the
     * same for save, changeBG and addText.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private TextPosterActivity value;
        public OnClickListenerImpl setValue(TextPosterActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller set no listener at all, rather
            // than one whose onClick would throw.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private TextPosterActivity value;
        public OnClickListenerImpl1 setValue(TextPosterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private TextPosterActivity value;
        public OnClickListenerImpl2 setValue(TextPosterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeBGClick(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private TextPosterActivity value;
        public OnClickListenerImpl3 setValue(TextPosterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addTextClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): maker
        flag 1 (0x2L): null
    flag mapping end*/
}
