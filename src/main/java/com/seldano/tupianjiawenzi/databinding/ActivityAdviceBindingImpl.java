/*
 * Binds a SuggestionActivity, held as the advice variable, to the advice screen's layout. The
 * constructor maps the layout's views into an 11-slot array, passes them to ActivityAdviceBinding
 * and schedules a first rebind. setAdvice, or setVariable with id 2, stores the activity and sets
 * a dirty bit. The later executeBindings pass reads and clears the dirty bits under the object
 * lock, then attaches two cached click listeners to the back and confirm views. Each listener
 * forwards its click to the activity's back or confirm method, so those buttons react only after a
 * non-null activity has been bound.
 */
package com.seldano.tupianjiawenzi.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldano.tupianjiawenzi.R;

public class ActivityAdviceBindingImpl extends ActivityAdviceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slots 0 to 2 (root,
        // back, confirm) have no entry here; mapBindings fills them from the views' layout tags,
        // which is why the constructor clears those tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.first, 5);
        sViewsWithIds.put(R.id.relativeLayout_username, 6);
        sViewsWithIds.put(R.id.editText_username, 7);
        sViewsWithIds.put(R.id.second, 8);
        sViewsWithIds.put(R.id.phoneNumber_et, 9);
        sViewsWithIds.put(R.id.phoneNumber, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mAdviceBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mAdviceConfirmAndroidViewViewOnClickListener;
    // state, dirty flag, and observable flag
    private static final int LAST_FLAG_IGNORE = 0x00; // ignore
    /**
     * Bit 0x1 means the advice variable changed and bit 0x2 means everything must be rebound. The
     * constructor's invalidateAll call replaces this all-ones start value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAdviceBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 11 is the slot count: the highest index used, 10 for phoneNumber, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAdviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, LAST_FLAG_IGNORE
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.EditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Clears the tags of back, confirm and the root layout once mapping has used them to
        // locate these views.
        this.back.setTag(null);
        this.confirm.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; that is harmless
                // because executeBindings treats 0x1 and 0x2 alike through its 0x3 mask.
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
        // Only variable id 2 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (2 == variableId) {
            setAdvice((com.seldano.tupianjiawenzi.activity.SuggestionActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdvice(@Nullable com.seldano.tupianjiawenzi.activity.SuggestionActivity Advice) {
        this.mAdvice = Advice;
        synchronized(this) {
            // Setting the bit under the same lock that executeBindings uses to read and clear the
            // flags means a change made during a pass survives that clear, and the requestRebind
            // below schedules another pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // Snapshots and clears the flags in one locked step; everything below works only from
            // the snapshot.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seldano.tupianjiawenzi.activity.SuggestionActivity advice = mAdvice;
        OnClickListenerImpl adviceBackListener = null;
        OnClickListenerImpl1 adviceConfirmListener = null;

        // Example: after setAdvice(activity) the snapshot is 0x1; 0x1 & 0x3 is nonzero and the
        // activity is present, so both stubs are created on first use and pointed at it. With a
        // null activity this block is skipped and both listeners stay null.
        if ((dirtyFlags & 0x3L) != 0 && advice != null) {
            // listener stubs are cached and rebound to the current activity
            if (mAdviceBackAndroidViewViewOnClickListener == null) {
                mAdviceBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            adviceBackListener = mAdviceBackAndroidViewViewOnClickListener.setValue(advice);
            if (mAdviceConfirmAndroidViewViewOnClickListener == null) {
                mAdviceConfirmAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            adviceConfirmListener = mAdviceConfirmAndroidViewViewOnClickListener.setValue(advice);
        }
        // Also runs when advice is null, so binding a null activity passes null to
        // setOnClickListener and removes click handling from back and confirm.
        if ((dirtyFlags & 0x3L) != 0) {
            this.back.setOnClickListener(adviceBackListener);
            this.confirm.setOnClickListener(adviceConfirmListener);
        }
    }
    // Listener Stub Implementations
    // callback impl #0 (auto)
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.seldano.tupianjiawenzi.activity.SuggestionActivity value;
        public OnClickListenerImpl setValue(com.seldano.tupianjiawenzi.activity.SuggestionActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller hand the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the back method of the activity stored by the latest
            // executeBindings pass.
            this.value.back(arg0);
        }
    }
    // callback impl #1 (auto)
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.seldano.tupianjiawenzi.activity.SuggestionActivity value;
        public OnClickListenerImpl1 setValue(com.seldano.tupianjiawenzi.activity.SuggestionActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped confirm view to the activity's confirm method.
            this.value.confirm(arg0);
        }
    }
}
