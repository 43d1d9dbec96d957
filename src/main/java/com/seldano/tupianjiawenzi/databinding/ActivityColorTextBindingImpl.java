/*
 * Binds a ColorTextActivity, the click variable, to the activity_color_text layout. It attaches
 * click listeners that call the activity's onSave, onBack and onKeyBoard. The constructor maps
 * nine view slots, passes them to ActivityColorTextBinding and calls invalidateAll. setClick, or
 * setVariable with id 4, stores the activity and sets a dirty bit. executeBindings then takes and
 * clears the bits under the object lock and updates all four clickable views together. Three
 * listener stubs are created on first use and reused across passes, each pointed at the current
 * activity.
 */
package com.seldano.tupianjiawenzi.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldano.tupianjiawenzi.R;

public class ActivityColorTextBindingImpl extends ActivityColorTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 5 to 8 are found by id. Slots 0 to 4 (container, back, save, specialTextView,
        // keyBoard) come from the layout's tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_item, 5);
        sViewsWithIds.put(R.id.tab_all, 6);
        sViewsWithIds.put(R.id.tab, 7);
        sViewsWithIds.put(R.id.viewpager, 8);
    }
    // listeners
    private OnClickListenerImpl mClickOnSaveAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mClickOnBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mClickOnKeyBoardAndroidViewViewOnClickListener;

    // state, dirty flag, and observable flag
    private static final int LAST_FLAG_IGNORE = 0x00; // ignore
    /**
     * 0x1 marks a new click value and 0x2 a full invalidation; the constructor's invalidateAll
     * replaces this start value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityColorTextBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 9 slots cover indices 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityColorTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 0 is the root itself, passed as container, so this binding keeps no separate root
        // view field.
        super(bindingComponent, root, LAST_FLAG_IGNORE
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (com.core.view.STextView) bindings[3]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        // Clears the tags of the five tagged views now that mapping has used them.
        this.back.setTag(null);
        this.container.setTag(null);
        this.keyBoard.setTag(null);
        this.save.setTag(null);
        this.specialTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable this binding accepts; other ids return false.
        if (4 == variableId) {
            setClick((com.seldano.tupianjiawenzi.activity.ColorTextActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.seldano.tupianjiawenzi.activity.ColorTextActivity Click) {
        this.mClick = Click;
        synchronized(this) {
            // Marking the bit under the lock pairs with the locked read-and-clear in
            // executeBindings, so a change made during a pass leads to another pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seldano.tupianjiawenzi.activity.ColorTextActivity click = mClick;
        OnClickListenerImpl clickOnSaveListener = null;
        OnClickListenerImpl1 clickOnBackListener = null;
        OnClickListenerImpl2 clickOnKeyBoardListener = null;

        // Example: after setClick(activity) the snapshot is 0x1, so all three stubs are ensured
        // and bound. Each setValue returns the stub itself because the activity is non-null.
        if ((dirtyFlags & 0x3L) != 0 && click != null) {
            // listener stubs are cached and rebound to the current activity
            if (mClickOnSaveAndroidViewViewOnClickListener == null) {
                mClickOnSaveAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            clickOnSaveListener = mClickOnSaveAndroidViewViewOnClickListener.setValue(click);
            if (mClickOnBackAndroidViewViewOnClickListener == null) {
                mClickOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            clickOnBackListener = mClickOnBackAndroidViewViewOnClickListener.setValue(click);
            if (mClickOnKeyBoardAndroidViewViewOnClickListener == null) {
                mClickOnKeyBoardAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            clickOnKeyBoardListener = mClickOnKeyBoardAndroidViewViewOnClickListener.setValue(click);
        }
        // Also reached with null listeners when click is null, which removes click handling from
        // all four views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.back.setOnClickListener(clickOnBackListener);
            this.keyBoard.setOnClickListener(clickOnKeyBoardListener);
            this.save.setOnClickListener(clickOnSaveListener);
            // The text view shares the keyboard listener, so tapping it also calls onKeyBoard.
            this.specialTextView.setOnClickListener(clickOnKeyBoardListener);
        }
    }
    // Listener Stub Implementations
    // callback impl #0 (auto)
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.seldano.tupianjiawenzi.activity.ColorTextActivity value;
        public OnClickListenerImpl setValue(com.seldano.tupianjiawenzi.activity.ColorTextActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the save button's click to the activity's onSave.
            this.value.onSave(arg0);
        }
    }
    // callback impl #1 (auto)
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.seldano.tupianjiawenzi.activity.ColorTextActivity value;
        public OnClickListenerImpl1 setValue(com.seldano.tupianjiawenzi.activity.ColorTextActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the back button's click to the activity's onBack.
            this.value.onBack(arg0);
        }
    }
    // callback impl #2 (auto)
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.seldano.tupianjiawenzi.activity.ColorTextActivity value;
        public OnClickListenerImpl2 setValue(com.seldano.tupianjiawenzi.activity.ColorTextActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Called from both keyBoard and specialTextView, so the activity's onKeyBoard receives
            // whichever of the two views was tapped.
            this.value.onKeyBoard(arg0);
        }
    }
}
