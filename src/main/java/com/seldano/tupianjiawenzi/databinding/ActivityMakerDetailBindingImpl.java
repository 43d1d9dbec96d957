/*
 * Connects the maker detail screen's layout to a MakerDetaliActivity so that twenty clickable
 * views pass their clicks to methods on that activity. The constructor maps the inflated view tree
 * into an array of 37 slots, hands the slots to the parent class's view fields, and marks the
 * binding dirty. setMaker stores the activity, sets a dirty bit and asks for a rebind.
 * executeBindings then reads and clears the dirty bits under the object's lock, builds or reuses
 * one small listener object per activity method, and installs those listeners on the views. The
 * listener objects are cached in fields and pointed at the current activity on each pass rather
 * than created again.
 */
package com.seldano.tupianjiawenzi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldano.tupianjiawenzi.R;

/**
 * Extends the parent binding class, which declares the view fields and mMaker used here; this
 * class supplies the slot-to-field wiring and the click-listener logic.
 */
public class ActivityMakerDetailBindingImpl extends ActivityMakerDetailBinding  {

    /**
     * Stays null, which tells mapBindings there are no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array. These views fill slots 21 to 36
     * and get no listener here; slots 0 to 20 are found through view tags instead, which is why
     * the constructor clears tags only on views from the lower slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Built once when the class loads and shared by every instance; after this block it is
        // only read.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must be unique and below the 37 passed to mapBindings, or a view would
        // overwrite another slot or fall outside the array.
        sViewsWithIds.put(R.id.sticker_view, 21);
        sViewsWithIds.put(R.id.source_image, 22);
        sViewsWithIds.put(R.id.title_bar, 23);
        sViewsWithIds.put(R.id.right_btn, 24);
        sViewsWithIds.put(R.id.all_operation, 25);
        sViewsWithIds.put(R.id.text_operation, 26);
        sViewsWithIds.put(R.id.image_operation, 27);
        sViewsWithIds.put(R.id.center_line_one, 28);
        sViewsWithIds.put(R.id.center_line_two, 29);
        sViewsWithIds.put(R.id.dialog_all, 30);
        sViewsWithIds.put(R.id.dialog_first, 31);
        sViewsWithIds.put(R.id.dialog_title, 32);
        sViewsWithIds.put(R.id.line, 33);
        sViewsWithIds.put(R.id.frame_fragment, 34);
        sViewsWithIds.put(R.id.select_image_all, 35);
        // The highest slot used is 36, which is why the array size passed to mapBindings is 37.
        sViewsWithIds.put(R.id.select_image, 36);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl mMakerChangeBGClickAndroidViewViewOnClickListener;
    /**
     * Each listener field caches one reusable wrapper per activity method, like the
     * background-change field just above. It starts null, is created on the first bind that has a
     * non-null maker, and after that is only pointed at a new activity through setValue.
     */
    private com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl1 mMakerTextcopyClickAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl2 mMakerCloseDialogClickAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl3 mMakerAddStickerClickAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl4 mMakerTextEditClickAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl5 mMakerImageCopyClickAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl6 mMakerAllOperationClickAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl7 mMakerTextBackgroundClickAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl8 mMakerOnSaveClickAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl9 mMakerTextColorClickAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl10 mMakerAddTextClickAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl11 mMakerTextDeleteClickAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl12 mMakerTextFontClickAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl13 mMakerOnBackClickAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl14 mMakerTextSizeClickAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl15 mMakerAddColorTextClickAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl16 mMakerAddImageClickAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl17 mMakerTextTopClickAndroidViewViewOnClickListener;
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): maker
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    /**
     * Public entry point. mdirty flags start at -1 with all bits set, so everything counts as
     * changed until invalidateAll narrows the value to 0x2 at the end of the private constructor.
     */
    public ActivityMakerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an Object array of 37 slots, filled from
        // view tags and from sViewsWithIds, which the private constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot's cast must match both the view type at that position and the parameter order of
     * the parent constructor; a mismatch throws ClassCastException when the layout is bound.
     */
    private ActivityMakerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding listens to, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.ImageView) bindings[22]
            , (com.seldano.tupianjiawenzi.view.stickerlibrary.StickerView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[23]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, so the app
        // can use these tags for other purposes.
        this.addBg.setTag(null);
        this.addIcon.setTag(null);
        this.addImage.setTag(null);
        this.addText.setTag(null);
        this.addYuanshu.setTag(null);
        this.allAddOperator.setTag(null);
        this.back.setTag(null);
        this.closeDialog.setTag(null);
        this.imageCopy.setTag(null);
        this.imageDelete.setTag(null);
        this.imageTop.setTag(null);
        // The root layout has no field in the parent class, so it is kept here as mboundView0,
        // taken from slot 0.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.save.setTag(null);
        this.textBgColor.setTag(null);
        this.textColor.setTag(null);
        this.textCopy.setTag(null);
        this.textDelete.setTag(null);
        this.textEdit.setTag(null);
        this.textFont.setTag(null);
        this.textSize.setTag(null);
        this.textTop.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so listeners get assigned even if
        // setMaker is never called; with no maker they are all set to null.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 instead of ORing it in. A pending 0x1 bit is dropped, which does
     * no harm because executeBindings handles both bits together through the 0x3 mask and reads
     * mMaker directly.
     */
    @Override
    public void invalidateAll() {
        // The same object lock is used in setMaker, executeBindings and hasPendingBindings, so
        // flag updates from another thread are not lost.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules a later pass that ends in executeBindings instead of running it now, so
        // several calls in a row lead to a single bind.
        requestRebind();
    }

    /**
     * Returns true whenever any dirty bit is set, for example 0x3 after construction followed by
     * setMaker. It returns false only after executeBindings has reset the flags to 0.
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

    /**
     * Setter used by code that binds by variable id. Only id 5 is recognised, and it must equal
     * the id passed to notifyPropertyChanged in setMaker.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value that is neither null nor a MakerDetaliActivity throws ClassCastException in the
        // cast below.
        if (5 == variableId) {
            setMaker((com.seldano.tupianjiawenzi.activity.MakerDetaliActivity) variable);
        }
        else {
            // Any other id is reported as unhandled by returning false rather than throwing, so
            // callers can offer variables this layout does not declare.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the activity in the parent's mMaker field before setting bit 0x1, so the pending bind
     * reads the new value. Null is accepted, and the next bind then removes every click listener.
     */
    @Override
    public void setMaker(@Nullable com.seldano.tupianjiawenzi.activity.MakerDetaliActivity Maker) {
        this.mMaker = Maker;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that variable 5 changed.
        notifyPropertyChanged(5);
        // Only schedules the rebind; the views keep their old listeners until executeBindings
        // runs.
        super.requestRebind();
    }

    /**
     * Always returns false because the binding observes no fields (count 0 in the constructor), so
     * no field change can require a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs the scheduled bind. Example: after construction the flags are 0x2, and setMaker makes
     * them 0x3. This method copies 0x3, resets the field to 0, sees that 0x3 & 0x3 is not 0, wraps
     * the maker in listeners and installs all twenty. A second call with no change sees 0 and
     * touches no view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen under the lock, so a setMaker on another thread during the bind
        // sets a fresh bit that triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every listener in this pass wraps the same activity, even if
        // mMaker changes during the pass.
        com.seldano.tupianjiawenzi.activity.MakerDetaliActivity maker = mMaker;
        // All locals start null; if maker is null they stay null and the views below lose their
        // listeners.
        android.view.View.OnClickListener makerCloseDialogClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener makerChangeBGClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener makerAddStickerClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener makerTextFontClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener makerTextEditClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener makerTextSizeClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener makerTextcopyClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener makerImageCopyClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener makerAddTextClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener makerAddImageClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener makerTextTopClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener makerTextColorClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener makerOnSaveClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener makerTextDeleteClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener makerAllOperationClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener makerTextBackgroundClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener makerOnBackClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener makerAddColorTextClickAndroidViewViewOnClickListener = null;

        // Both bits are tested together, because 0x1 from setMaker and 0x2 from invalidateAll both
        // mean the listeners must be rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

                // without a maker every listener stays null
                if (maker != null) {

                    // Creates the cached wrapper on the first pass that has a maker; later passes
                    // reuse it.
                    if (mMakerChangeBGClickAndroidViewViewOnClickListener == null) {
                        mMakerChangeBGClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl();
                    }
                    // setValue points the wrapper at this maker and returns the wrapper itself,
                    // since maker is known to be non-null here.
                    makerChangeBGClickAndroidViewViewOnClickListener = mMakerChangeBGClickAndroidViewViewOnClickListener.setValue(maker);


                    if (mMakerTextcopyClickAndroidViewViewOnClickListener == null) {
                        mMakerTextcopyClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl1();
                    }
                    makerTextcopyClickAndroidViewViewOnClickListener = mMakerTextcopyClickAndroidViewViewOnClickListener.setValue(maker);


                    if (mMakerCloseDialogClickAndroidViewViewOnClickListener == null) {
                        mMakerCloseDialogClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl2();
                    }
                    makerCloseDialogClickAndroidViewViewOnClickListener = mMakerCloseDialogClickAndroidViewViewOnClickListener.setValue(maker);


                    if (mMakerAddStickerClickAndroidViewViewOnClickListener == null) {
                        mMakerAddStickerClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl3();
                    }
                    makerAddStickerClickAndroidViewViewOnClickListener = mMakerAddStickerClickAndroidViewViewOnClickListener.setValue(maker);


                    if (mMakerTextEditClickAndroidViewViewOnClickListener == null) {
                        mMakerTextEditClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl4();
                    }
                    makerTextEditClickAndroidViewViewOnClickListener = mMakerTextEditClickAndroidViewViewOnClickListener.setValue(maker);


                    if (mMakerImageCopyClickAndroidViewViewOnClickListener == null) {
                        mMakerImageCopyClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl5();
                    }
                    makerImageCopyClickAndroidViewViewOnClickListener = mMakerImageCopyClickAndroidViewViewOnClickListener.setValue(maker);


                    if (mMakerAllOperationClickAndroidViewViewOnClickListener == null) {
                        mMakerAllOperationClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl6();
                    }
                    makerAllOperationClickAndroidViewViewOnClickListener = mMakerAllOperationClickAndroidViewViewOnClickListener.setValue(maker);


                    if (mMakerTextBackgroundClickAndroidViewViewOnClickListener == null) {
                        mMakerTextBackgroundClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl7();
                    }
                    makerTextBackgroundClickAndroidViewViewOnClickListener = mMakerTextBackgroundClickAndroidViewViewOnClickListener.setValue(maker);


                    if (mMakerOnSaveClickAndroidViewViewOnClickListener == null) {
                        mMakerOnSaveClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl8();
                    }
                    makerOnSaveClickAndroidViewViewOnClickListener = mMakerOnSaveClickAndroidViewViewOnClickListener.setValue(maker);


                    if (mMakerTextColorClickAndroidViewViewOnClickListener == null) {
                        mMakerTextColorClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl9();
                    }
                    makerTextColorClickAndroidViewViewOnClickListener = mMakerTextColorClickAndroidViewViewOnClickListener.setValue(maker);


                    if (mMakerAddTextClickAndroidViewViewOnClickListener == null) {
                        mMakerAddTextClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl10();
                    }
                    makerAddTextClickAndroidViewViewOnClickListener = mMakerAddTextClickAndroidViewViewOnClickListener.setValue(maker);


                    // This one wrapper is later set on both the text delete view and the image
                    // delete view.
                    if (mMakerTextDeleteClickAndroidViewViewOnClickListener == null) {
                        mMakerTextDeleteClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl11();
                    }
                    makerTextDeleteClickAndroidViewViewOnClickListener = mMakerTextDeleteClickAndroidViewViewOnClickListener.setValue(maker);


                    if (mMakerTextFontClickAndroidViewViewOnClickListener == null) {
                        mMakerTextFontClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl12();
                    }
                    makerTextFontClickAndroidViewViewOnClickListener = mMakerTextFontClickAndroidViewViewOnClickListener.setValue(maker);


                    if (mMakerOnBackClickAndroidViewViewOnClickListener == null) {
                        mMakerOnBackClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl13();
                    }
                    makerOnBackClickAndroidViewViewOnClickListener = mMakerOnBackClickAndroidViewViewOnClickListener.setValue(maker);


                    if (mMakerTextSizeClickAndroidViewViewOnClickListener == null) {
                        mMakerTextSizeClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl14();
                    }
                    makerTextSizeClickAndroidViewViewOnClickListener = mMakerTextSizeClickAndroidViewViewOnClickListener.setValue(maker);


                    if (mMakerAddColorTextClickAndroidViewViewOnClickListener == null) {
                        mMakerAddColorTextClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl15();
                    }
                    makerAddColorTextClickAndroidViewViewOnClickListener = mMakerAddColorTextClickAndroidViewViewOnClickListener.setValue(maker);


                    if (mMakerAddImageClickAndroidViewViewOnClickListener == null) {
                        mMakerAddImageClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl16();
                    }
                    makerAddImageClickAndroidViewViewOnClickListener = mMakerAddImageClickAndroidViewViewOnClickListener.setValue(maker);


                    // Also shared, by the textTop and imageTop views.
                    if (mMakerTextTopClickAndroidViewViewOnClickListener == null) {
                        mMakerTextTopClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl.OnClickListenerImpl17();
                    }
                    makerTextTopClickAndroidViewViewOnClickListener = mMakerTextTopClickAndroidViewViewOnClickListener.setValue(maker);
                }
        }
        // Uses the same mask as above, so listeners are assigned whenever they were recomputed,
        // including the null case that detaches them.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each view gets the listener for one activity method. The pairing comes from these
            // lines, not from the names; for example addIcon calls addColorTextClick and
            // addYuanshu calls addStickerClick.
            this.addBg.setOnClickListener(makerChangeBGClickAndroidViewViewOnClickListener);
            this.addIcon.setOnClickListener(makerAddColorTextClickAndroidViewViewOnClickListener);
            this.addImage.setOnClickListener(makerAddImageClickAndroidViewViewOnClickListener);
            this.addText.setOnClickListener(makerAddTextClickAndroidViewViewOnClickListener);
            this.addYuanshu.setOnClickListener(makerAddStickerClickAndroidViewViewOnClickListener);
            this.allAddOperator.setOnClickListener(makerAllOperationClickAndroidViewViewOnClickListener);
            this.back.setOnClickListener(makerOnBackClickAndroidViewViewOnClickListener);
            this.closeDialog.setOnClickListener(makerCloseDialogClickAndroidViewViewOnClickListener);
            this.imageCopy.setOnClickListener(makerImageCopyClickAndroidViewViewOnClickListener);
            // imageDelete gets the same listener as textDelete, so a tap on it calls
            // textDeleteClick.
            this.imageDelete.setOnClickListener(makerTextDeleteClickAndroidViewViewOnClickListener);
            // imageTop gets the textTop listener and so calls textTopClick.
            this.imageTop.setOnClickListener(makerTextTopClickAndroidViewViewOnClickListener);
            this.save.setOnClickListener(makerOnSaveClickAndroidViewViewOnClickListener);
            this.textBgColor.setOnClickListener(makerTextBackgroundClickAndroidViewViewOnClickListener);
            this.textColor.setOnClickListener(makerTextColorClickAndroidViewViewOnClickListener);
            this.textCopy.setOnClickListener(makerTextcopyClickAndroidViewViewOnClickListener);
            this.textDelete.setOnClickListener(makerTextDeleteClickAndroidViewViewOnClickListener);
            this.textEdit.setOnClickListener(makerTextEditClickAndroidViewViewOnClickListener);
            this.textFont.setOnClickListener(makerTextFontClickAndroidViewViewOnClickListener);
            this.textSize.setOnClickListener(makerTextSizeClickAndroidViewViewOnClickListener);
            this.textTop.setOnClickListener(makerTextTopClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards a click to changeBGClick on the held activity and is installed on addBg. It keeps
     * the activity in a field rather than capturing it, so one instance can be reused across binds
     * by calling setValue again.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value;
        /**
         * Updates the field in every case, then returns null for a null activity so the caller
         * installs no listener, and returns this otherwise so the result can go straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // There is no null check: the listener is only installed after setValue returned this,
            // which needs a non-null activity. The clicked view is passed through unchanged.
            this.value.changeBGClick(arg0); 
        }
    }
    /**
     * Same pattern; forwards to textcopyClick and is installed on textCopy.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value;
        public OnClickListenerImpl1 setValue(com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.textcopyClick(arg0); 
        }
    }
    /**
     * Forwards to addTextClick; installed on addText.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value;
        public OnClickListenerImpl10 setValue(com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addTextClick(arg0); 
        }
    }
    /**
     * Forwards to textDeleteClick; installed on both textDelete and imageDelete, so the activity
     * method receives either view and can tell them apart by the argument.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value;
        public OnClickListenerImpl11 setValue(com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.textDeleteClick(arg0); 
        }
    }
    /**
     * Forwards to textFontClick; installed on textFont.
     */
    public static class OnClickListenerImpl12 implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value;
        public OnClickListenerImpl12 setValue(com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.textFontClick(arg0); 
        }
    }
    /**
     * Forwards to onBackClick; installed on back.
     */
    public static class OnClickListenerImpl13 implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value;
        public OnClickListenerImpl13 setValue(com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0); 
        }
    }
    /**
     * Forwards to textSizeClick; installed on textSize.
     */
    public static class OnClickListenerImpl14 implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value;
        public OnClickListenerImpl14 setValue(com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.textSizeClick(arg0); 
        }
    }
    /**
     * Forwards to addColorTextClick; installed on addIcon.
     */
    public static class OnClickListenerImpl15 implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value;
        public OnClickListenerImpl15 setValue(com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addColorTextClick(arg0); 
        }
    }
    /**
     * Forwards to addImageClick; installed on addImage.
     */
    public static class OnClickListenerImpl16 implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value;
        public OnClickListenerImpl16 setValue(com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addImageClick(arg0); 
        }
    }
    /**
     * Forwards to textTopClick; installed on both textTop and imageTop, so either view can arrive
     * as the argument.
     */
    public static class OnClickListenerImpl17 implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value;
        public OnClickListenerImpl17 setValue(com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.textTopClick(arg0); 
        }
    }
    /**
     * Forwards to closeDialogClick; installed on closeDialog.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value;
        public OnClickListenerImpl2 setValue(com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.closeDialogClick(arg0); 
        }
    }
    /**
     * Forwards to addStickerClick; installed on addYuanshu.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value;
        public OnClickListenerImpl3 setValue(com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addStickerClick(arg0); 
        }
    }
    /**
     * Forwards to textEditClick; installed on textEdit.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value;
        public OnClickListenerImpl4 setValue(com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.textEditClick(arg0); 
        }
    }
    /**
     * Forwards to imageCopyClick; installed on imageCopy.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value;
        public OnClickListenerImpl5 setValue(com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.imageCopyClick(arg0); 
        }
    }
    /**
     * Forwards to allOperationClick; installed on allAddOperator.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value;
        public OnClickListenerImpl6 setValue(com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.allOperationClick(arg0); 
        }
    }
    /**
     * Forwards to textBackgroundClick; installed on textBgColor.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value;
        public OnClickListenerImpl7 setValue(com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.textBackgroundClick(arg0); 
        }
    }
    /**
     * Forwards to onSaveClick; installed on save.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value;
        public OnClickListenerImpl8 setValue(com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveClick(arg0); 
        }
    }
    /**
     * Forwards to textColorClick; installed on textColor.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value;
        public OnClickListenerImpl9 setValue(com.seldano.tupianjiawenzi.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.textColorClick(arg0); 
        }
    }
}
