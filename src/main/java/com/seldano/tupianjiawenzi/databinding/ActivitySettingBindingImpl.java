/*
 * Binds the settings layout to one SettingActivity variable and turns that activity's methods into
 * click listeners. The public constructor has mapBindings collect the views into an array, hands
 * most of them to the superclass, keeps the two root-level containers itself and schedules a first
 * pass. setPerson or setVariable stores the activity, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes and clears the flags under the binding's lock, then reuses or
 * creates the listener objects and attaches them. The flag word is the only state shared between
 * the setters and the binding pass, and every access to it synchronizes on this object.
 */
package com.seldano.tupianjiawenzi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldano.tupianjiawenzi.R;

/**
 * Binding for the settings screen. It wires six click targets to methods of the bound
 * SettingActivity, and holds the other views with ids as plain fields.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array; slots 0 to 5 are absent
     * because the constructor reads them as the scroll root, the row and the four RelativeLayouts
     * whose tags it clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.login, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.username, 10);
        sViewsWithIds.put(R.id.modify_phone, 11);
        sViewsWithIds.put(R.id.vip, 12);
        sViewsWithIds.put(R.id.vip_icon, 13);
        sViewsWithIds.put(R.id.my_bc, 14);
        sViewsWithIds.put(R.id.image_two, 15);
        sViewsWithIds.put(R.id.image_three, 16);
        sViewsWithIds.put(R.id.image_four, 17);
        sViewsWithIds.put(R.id.my_guide, 18);
        sViewsWithIds.put(R.id.image_five, 19);
        sViewsWithIds.put(R.id.image_six, 20);
        sViewsWithIds.put(R.id.image_seven, 21);
        sViewsWithIds.put(R.id.my_push, 22);
        sViewsWithIds.put(R.id.image_eight, 23);
        sViewsWithIds.put(R.id.push_toggle, 24);
        sViewsWithIds.put(R.id.login_out, 25);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollRoot;
    /**
     * Slot 1 of the bindings array; executeBindings gives it the toDraft listener, so it is the
     * sixth click target besides the five named rows.
     */
    @NonNull
    private final android.widget.RelativeLayout rowRoot;
    // listeners
    private com.seldano.tupianjiawenzi.databinding.ActivitySettingBindingImpl.OnClickListenerImpl mPersonToCommentAndroidViewViewOnClickListener;
    /**
     * Like the other listener fields, created once on the first pass with a non-null person and
     * then only re-pointed at the current activity, so a rebind allocates no new objects for these
     * five rows.
     */
    private com.seldano.tupianjiawenzi.databinding.ActivitySettingBindingImpl.OnClickListenerImpl1 mPersonToUserAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivitySettingBindingImpl.OnClickListenerImpl2 mPersonToAdviceAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivitySettingBindingImpl.OnClickListenerImpl3 mPersonToPriAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivitySettingBindingImpl.OnClickListenerImpl4 mPersonToDraftAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the view tree once and fills an array of 26 slots, indices 0 to 25, which
     * covers the highest index, 25 (login_out), in the table above.
     */
    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The third argument, 0, is the count of observable local fields; none are tracked, which is
     * why onFieldChange always returns false. Each cast must match the view type in the layout, or
     * construction fails with a ClassCastException.
     */
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[25]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            );
        // Slot 0 is the layout's root view.
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        // Clears the tag that mapBindings used to find this view; the same is done below for every
        // view found by tag rather than by id.
        this.scrollRoot.setTag(null);
        this.rowRoot = (android.widget.RelativeLayout) bindings[1];
        this.rowRoot.setTag(null);
        this.myAdvice.setTag(null);
        this.myComment.setTag(null);
        this.myPri.setTag(null);
        this.myUser.setTag(null);
        // Stores this binding on the root view so the view can be mapped back to its binding.
        setRootTag(root);
        // Without this first request no listener would be attached until setPerson is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read-and-clear in executeBindings.
        synchronized(this) {
                // Replaces the flags rather than OR-ing: 0x2 is the invalidate-all bit, and like
                // 0x1 it passes the 0x3 mask in executeBindings, so a full rebind follows.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until the first executeBindings, since the field starts with
     * all bits set and invalidateAll then sets it to 0x2.
     */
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
        // Id 1 is the person variable; any other id returns false so the caller learns this layout
        // has no such variable. A value that is not a SettingActivity fails the cast with a
        // ClassCastException.
        if (1 == variableId) {
            setPerson((com.seldano.tupianjiawenzi.activity.SettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPerson(@Nullable com.seldano.tupianjiawenzi.activity.SettingActivity Person) {
        this.mPerson = Person;
        synchronized(this) {
            // OR keeps any pending 0x2 bit, so a pending invalidateAll is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the id tested in setVariable; this notifies anyone observing this
        // binding.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked step means a setPerson that runs after this point sets
        // its bit again and gets its own pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seldano.tupianjiawenzi.activity.SettingActivity person = mPerson;
        com.seldano.tupianjiawenzi.databinding.ActivitySettingBindingImpl.OnClickListenerImpl personToCommentAndroidViewViewOnClickListener = null;
        com.seldano.tupianjiawenzi.databinding.ActivitySettingBindingImpl.OnClickListenerImpl1 personToUserAndroidViewViewOnClickListener = null;
        com.seldano.tupianjiawenzi.databinding.ActivitySettingBindingImpl.OnClickListenerImpl2 personToAdviceAndroidViewViewOnClickListener = null;
        com.seldano.tupianjiawenzi.databinding.ActivitySettingBindingImpl.OnClickListenerImpl3 personToPriAndroidViewViewOnClickListener = null;
        com.seldano.tupianjiawenzi.databinding.ActivitySettingBindingImpl.OnClickListenerImpl4 personToDraftAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both bits: after construction the flags are 0x2, and 0x2 & 0x3 = 2, so
        // the first pass enters; after setPerson, 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null person all five locals stay null, so the block below removes the
                // listeners from those rows.
                if (person != null) {
                    // read person::toComment
                    personToCommentAndroidViewViewOnClickListener = ((mPersonToCommentAndroidViewViewOnClickListener == null) ? (mPersonToCommentAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPersonToCommentAndroidViewViewOnClickListener).setValue(person);
                    // read person::toUser
                    personToUserAndroidViewViewOnClickListener = ((mPersonToUserAndroidViewViewOnClickListener == null) ? (mPersonToUserAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPersonToUserAndroidViewViewOnClickListener).setValue(person);
                    // read person::toAdvice
                    personToAdviceAndroidViewViewOnClickListener = ((mPersonToAdviceAndroidViewViewOnClickListener == null) ? (mPersonToAdviceAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPersonToAdviceAndroidViewViewOnClickListener).setValue(person);
                    // read person::toPri
                    personToPriAndroidViewViewOnClickListener = ((mPersonToPriAndroidViewViewOnClickListener == null) ? (mPersonToPriAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPersonToPriAndroidViewViewOnClickListener).setValue(person);
                    // read person::toDraft
                    personToDraftAndroidViewViewOnClickListener = ((mPersonToDraftAndroidViewViewOnClickListener == null) ? (mPersonToDraftAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPersonToDraftAndroidViewViewOnClickListener).setValue(person);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing a null listener removes any listener set on an earlier pass.
            this.myAdvice.setOnClickListener(personToAdviceAndroidViewViewOnClickListener);
            this.myComment.setOnClickListener(personToCommentAndroidViewViewOnClickListener);
            this.myPri.setOnClickListener(personToPriAndroidViewViewOnClickListener);
            this.myUser.setOnClickListener(personToUserAndroidViewViewOnClickListener);
            this.rowRoot.setOnClickListener(personToDraftAndroidViewViewOnClickListener);
            // The push listener is a method reference made on every pass rather than a cached
            // object, and it is null when person is null.
            this.myPush.setOnClickListener(person == null ? null : person::push);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Set on every pass that has a non-null person; onClick relies on it.
         */
        private com.seldano.tupianjiawenzi.activity.SettingActivity value;
        /**
         * Returns null for a null activity, so executeBindings gets a null listener to attach
         * instead of one that would fail when clicked.
         */
        public OnClickListenerImpl setValue(com.seldano.tupianjiawenzi.activity.SettingActivity value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View view) {
            // Dereferences value without a check; this holds only because setValue returns null,
            // not this listener, when value is null.
            this.value.toComment(view);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.seldano.tupianjiawenzi.activity.SettingActivity value;
        public OnClickListenerImpl1 setValue(com.seldano.tupianjiawenzi.activity.SettingActivity value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View view) {
            // Same pattern as the listener above, forwarding the click to toUser.
            this.value.toUser(view);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.seldano.tupianjiawenzi.activity.SettingActivity value;
        public OnClickListenerImpl2 setValue(com.seldano.tupianjiawenzi.activity.SettingActivity value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to toAdvice.
            this.value.toAdvice(view);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.seldano.tupianjiawenzi.activity.SettingActivity value;
        public OnClickListenerImpl3 setValue(com.seldano.tupianjiawenzi.activity.SettingActivity value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to toPri.
            this.value.toPri(view);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.seldano.tupianjiawenzi.activity.SettingActivity value;
        public OnClickListenerImpl4 setValue(com.seldano.tupianjiawenzi.activity.SettingActivity value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to toDraft; this listener is attached to rowRoot.
            this.value.toDraft(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): person
        flag 1 (0x2L): null
    flag mapping end*/
}
