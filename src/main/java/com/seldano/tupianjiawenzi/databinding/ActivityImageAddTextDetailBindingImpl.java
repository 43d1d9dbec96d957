/*
 * Wires the click buttons of an image-with-text editing screen to handler methods of an
 * ImageAddTextActivity, which is the single bound variable named maker. The constructor gets 38
 * views from mapBindings, passes most of them to the parent binding, clears their binding tags and
 * marks everything dirty. Calls to setMaker or invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits, builds or reuses one small listener
 * object per handler, points each at the current maker and attaches it to its views. Each
 * listener's onClick passes the clicked View to one activity method, and a null maker clears every
 * handler instead.
 */
package com.seldano.tupianjiawenzi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldano.tupianjiawenzi.R;

/**
 * Binds one variable, maker, and no observable fields. The only view state it changes is the set
 * of click listeners, so a rebind is needed only when maker changes or everything is invalidated.
 */
public class ActivityImageAddTextDetailBindingImpl extends ActivityImageAddTextDetailBinding  {

    /**
     * Stays null because the layout has no included layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id that is found by id lookup to its slot in the array mapBindings
     * fills. Slots 0 to 20 are not listed here; mapBindings finds those views through their
     * binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // The constructor casts slot 21 to StickerView, so the view with this id must be that type
        // or construction fails with a ClassCastException.
        sViewsWithIds.put(R.id.sticker_view, 21);
        sViewsWithIds.put(R.id.source_image, 22);
        sViewsWithIds.put(R.id.tab_bar, 23);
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
        // The constructor casts slot 35 to ConstraintLayout and slot 36 to AppCompatButton, so a
        // changed widget type in the layout must be matched by a changed cast.
        sViewsWithIds.put(R.id.select_image_all, 35);
        sViewsWithIds.put(R.id.select_image, 36);
        // Slot 37 is the highest one used, which is why the constructor asks mapBindings for an
        // array of 38 entries, indexes 0 through 37.
        sViewsWithIds.put(R.id.bottom_nav, 37);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl mMakerChangeBGClickAndroidViewViewOnClickListener;
    /**
     * One cached listener per activity handler. Each is created lazily on the first bind that has
     * a non-null maker and reused after that; a rebind only changes the activity it points at, so
     * repeated setMaker calls allocate no new listener objects.
     */
    private com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl1 mMakerTextcopyClickAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl2 mMakerCloseDialogClickAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl3 mMakerAddStickerClickAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl4 mMakerTextEditClickAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl5 mMakerImageCopyClickAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl6 mMakerAllOperationClickAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl7 mMakerTextBackgroundClickAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl8 mMakerOnSaveClickAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl9 mMakerTextColorClickAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl10 mMakerAddTextClickAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl11 mMakerTextDeleteClickAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl12 mMakerTextFontClickAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl13 mMakerOnBackClickAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl14 mMakerTextSizeClickAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl15 mMakerAddColorTextClickAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl16 mMakerAddImageClickAndroidViewViewOnClickListener;
    private com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl17 mMakerTextTopClickAndroidViewViewOnClickListener;
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): maker
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    /**
     * Public entry point. mapBindings walks the inflated root and fills a 38-slot array, using
     * sViewsWithIds for the id-based slots and the layout's binding tags for the rest, then passes
     * the array to the private constructor.
     */
    public ActivityImageAddTextDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled bindings array. Slot 0 is the root RelativeLayout, kept in mboundView0;
     * every other slot is passed to the parent binding in the order its constructor declares, so
     * the order of these arguments must match it exactly.
     */
    private ActivityImageAddTextDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, tells the base binding there are no observable local fields to
        // track, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[37]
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
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            );
        // The views that carry click handlers were located through binding tags. Each tag is reset
        // to null here, once the reference is held, so the tags do not stay on the views.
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
        // Slot 0 is kept locally rather than handed to the parent, and its tag is cleared like the
        // others.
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
        // Stores this binding on the root view so it can be looked up from the view later. It runs
        // after mboundView0's tag is reset, so if the root is that same view the reset cannot
        // erase it.
        setRootTag(root);
        // Forces a first full bind. Even with no maker set yet, executeBindings runs once and sets
        // every handler to null.
        invalidateAll();
    }

    /**
     * Writes bit 0x2 over any existing bits instead of adding to them. No work is lost, because
     * executeBindings tests the mask 0x3 and either bit alone triggers the full listener pass.
     * requestRebind then schedules executeBindings rather than running it at once.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setMaker and invalidateAll can change while
        // executeBindings reads and clears it.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any dirty bit is set. mDirtyFlags starts at -1L, so a new binding
     * reports pending work before any bind has run. It returns false only between a completed
     * executeBindings and the next setMaker or invalidateAll.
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
     * Setter by variable id. Only id 5 is accepted, and its value is cast to ImageAddTextActivity,
     * so passing another type under id 5 throws ClassCastException. Any other id leaves the
     * binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setMaker((com.seldano.tupianjiawenzi.activity.ImageAddTextActivity) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with the given id.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null; on the next bind that removes every click handler. It stores the activity in
     * mMaker, sets dirty bit 0x1 under the lock, reports property 5 as changed and schedules a
     * rebind. The views' listeners change only when executeBindings later runs, not during this
     * call.
     */
    @Override
    public void setMaker(@Nullable com.seldano.tupianjiawenzi.activity.ImageAddTextActivity Maker) {
        this.mMaker = Maker;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change can ever require a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs when a scheduled rebind is executed. It copies mDirtyFlags and zeroes it under the
     * lock, so a setMaker call that arrives during the bind sets a new bit and causes another pass
     * instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all twenty views are bound against the same activity even if
        // mMaker is replaced during this pass.
        com.seldano.tupianjiawenzi.activity.ImageAddTextActivity maker = mMaker;
        // Every listener local starts null. If maker is null they stay null, and the attach step
        // below removes any handler an earlier bind installed.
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

        // Bit 0x1 (maker set) and bit 0x2 (invalidateAll) need the same work, so they share one
        // mask. Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the
        // block runs; maker is still null, so no listener is built.
        if ((dirtyFlags & 0x3L) != 0) {

                // Listeners are created and pointed at the activity only when one exists, so every
                // setValue call below returns the listener itself, never null.
                if (maker != null) {

                    // Each listener follows the same steps: create it on first need, then hand it
                    // the current activity with setValue and use the returned instance for the
                    // attach step.
                    if (mMakerChangeBGClickAndroidViewViewOnClickListener == null) {
                        mMakerChangeBGClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl();
                    }
                    makerChangeBGClickAndroidViewViewOnClickListener = mMakerChangeBGClickAndroidViewViewOnClickListener.setValue(maker);


                    if (mMakerTextcopyClickAndroidViewViewOnClickListener == null) {
                        mMakerTextcopyClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl1();
                    }
                    makerTextcopyClickAndroidViewViewOnClickListener = mMakerTextcopyClickAndroidViewViewOnClickListener.setValue(maker);


                    if (mMakerCloseDialogClickAndroidViewViewOnClickListener == null) {
                        mMakerCloseDialogClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl2();
                    }
                    makerCloseDialogClickAndroidViewViewOnClickListener = mMakerCloseDialogClickAndroidViewViewOnClickListener.setValue(maker);


                    if (mMakerAddStickerClickAndroidViewViewOnClickListener == null) {
                        mMakerAddStickerClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl3();
                    }
                    makerAddStickerClickAndroidViewViewOnClickListener = mMakerAddStickerClickAndroidViewViewOnClickListener.setValue(maker);


                    if (mMakerTextEditClickAndroidViewViewOnClickListener == null) {
                        mMakerTextEditClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl4();
                    }
                    makerTextEditClickAndroidViewViewOnClickListener = mMakerTextEditClickAndroidViewViewOnClickListener.setValue(maker);


                    if (mMakerImageCopyClickAndroidViewViewOnClickListener == null) {
                        mMakerImageCopyClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl5();
                    }
                    makerImageCopyClickAndroidViewViewOnClickListener = mMakerImageCopyClickAndroidViewViewOnClickListener.setValue(maker);


                    if (mMakerAllOperationClickAndroidViewViewOnClickListener == null) {
                        mMakerAllOperationClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl6();
                    }
                    makerAllOperationClickAndroidViewViewOnClickListener = mMakerAllOperationClickAndroidViewViewOnClickListener.setValue(maker);


                    if (mMakerTextBackgroundClickAndroidViewViewOnClickListener == null) {
                        mMakerTextBackgroundClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl7();
                    }
                    makerTextBackgroundClickAndroidViewViewOnClickListener = mMakerTextBackgroundClickAndroidViewViewOnClickListener.setValue(maker);


                    if (mMakerOnSaveClickAndroidViewViewOnClickListener == null) {
                        mMakerOnSaveClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl8();
                    }
                    makerOnSaveClickAndroidViewViewOnClickListener = mMakerOnSaveClickAndroidViewViewOnClickListener.setValue(maker);


                    if (mMakerTextColorClickAndroidViewViewOnClickListener == null) {
                        mMakerTextColorClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl9();
                    }
                    makerTextColorClickAndroidViewViewOnClickListener = mMakerTextColorClickAndroidViewViewOnClickListener.setValue(maker);


                    if (mMakerAddTextClickAndroidViewViewOnClickListener == null) {
                        mMakerAddTextClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl10();
                    }
                    makerAddTextClickAndroidViewViewOnClickListener = mMakerAddTextClickAndroidViewViewOnClickListener.setValue(maker);


                    // This single instance is later attached to both textDelete and imageDelete,
                    // so both views end up calling textDeleteClick.
                    if (mMakerTextDeleteClickAndroidViewViewOnClickListener == null) {
                        mMakerTextDeleteClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl11();
                    }
                    makerTextDeleteClickAndroidViewViewOnClickListener = mMakerTextDeleteClickAndroidViewViewOnClickListener.setValue(maker);


                    if (mMakerTextFontClickAndroidViewViewOnClickListener == null) {
                        mMakerTextFontClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl12();
                    }
                    makerTextFontClickAndroidViewViewOnClickListener = mMakerTextFontClickAndroidViewViewOnClickListener.setValue(maker);


                    if (mMakerOnBackClickAndroidViewViewOnClickListener == null) {
                        mMakerOnBackClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl13();
                    }
                    makerOnBackClickAndroidViewViewOnClickListener = mMakerOnBackClickAndroidViewViewOnClickListener.setValue(maker);


                    if (mMakerTextSizeClickAndroidViewViewOnClickListener == null) {
                        mMakerTextSizeClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl14();
                    }
                    makerTextSizeClickAndroidViewViewOnClickListener = mMakerTextSizeClickAndroidViewViewOnClickListener.setValue(maker);


                    if (mMakerAddColorTextClickAndroidViewViewOnClickListener == null) {
                        mMakerAddColorTextClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl15();
                    }
                    makerAddColorTextClickAndroidViewViewOnClickListener = mMakerAddColorTextClickAndroidViewViewOnClickListener.setValue(maker);


                    if (mMakerAddImageClickAndroidViewViewOnClickListener == null) {
                        mMakerAddImageClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl16();
                    }
                    makerAddImageClickAndroidViewViewOnClickListener = mMakerAddImageClickAndroidViewViewOnClickListener.setValue(maker);


                    // This instance is likewise attached to both textTop and imageTop, so both
                    // call textTopClick.
                    if (mMakerTextTopClickAndroidViewViewOnClickListener == null) {
                        mMakerTextTopClickAndroidViewViewOnClickListener = new com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl.OnClickListenerImpl17();
                    }
                    makerTextTopClickAndroidViewViewOnClickListener = mMakerTextTopClickAndroidViewViewOnClickListener.setValue(maker);
                }
        }
        // Attaching is a separate step under the same mask, so that with a null maker the views
        // are still reached and each handler is cleared by passing null.
        if ((dirtyFlags & 0x3L) != 0) {

            // Twenty views receive handlers, but only eighteen distinct listeners exist, because
            // two of them are each shared by a pair of views.
            this.addBg.setOnClickListener(makerChangeBGClickAndroidViewViewOnClickListener);
            this.addIcon.setOnClickListener(makerAddColorTextClickAndroidViewViewOnClickListener);
            this.addImage.setOnClickListener(makerAddImageClickAndroidViewViewOnClickListener);
            this.addText.setOnClickListener(makerAddTextClickAndroidViewViewOnClickListener);
            this.addYuanshu.setOnClickListener(makerAddStickerClickAndroidViewViewOnClickListener);
            this.allAddOperator.setOnClickListener(makerAllOperationClickAndroidViewViewOnClickListener);
            this.back.setOnClickListener(makerOnBackClickAndroidViewViewOnClickListener);
            this.closeDialog.setOnClickListener(makerCloseDialogClickAndroidViewViewOnClickListener);
            this.imageCopy.setOnClickListener(makerImageCopyClickAndroidViewViewOnClickListener);
            this.imageDelete.setOnClickListener(makerTextDeleteClickAndroidViewViewOnClickListener);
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
     * Passes a click on addBg to changeBGClick on the bound activity.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value;
        public OnClickListenerImpl setValue(com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value) {
            this.value = value;
            // Returning null for a null activity lets the result go straight to setOnClickListener
            // and remove the handler; returning this otherwise gives back the same cached
            // instance.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // No null check is made here. The listener is attached only after setValue received a
            // non-null activity, so value is set whenever a click can reach it. After
            // setMaker(null) the cached field still holds the old activity, but the listener is
            // detached until the next non-null bind.
            this.value.changeBGClick(arg0); 
        }
    }
    /**
     * Passes clicks on textCopy to textcopyClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value;
        public OnClickListenerImpl1 setValue(com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.textcopyClick(arg0); 
        }
    }
    /**
     * Passes clicks on addText to addTextClick.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value;
        public OnClickListenerImpl10 setValue(com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addTextClick(arg0); 
        }
    }
    /**
     * Shared by textDelete and imageDelete; both pass their clicks to textDeleteClick, which
     * receives the clicked View and so can tell the two apart.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value;
        public OnClickListenerImpl11 setValue(com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.textDeleteClick(arg0); 
        }
    }
    /**
     * Passes clicks on textFont to textFontClick.
     */
    public static class OnClickListenerImpl12 implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value;
        public OnClickListenerImpl12 setValue(com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.textFontClick(arg0); 
        }
    }
    /**
     * Passes clicks on back to onBackClick.
     */
    public static class OnClickListenerImpl13 implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value;
        public OnClickListenerImpl13 setValue(com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0); 
        }
    }
    /**
     * Passes clicks on textSize to textSizeClick.
     */
    public static class OnClickListenerImpl14 implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value;
        public OnClickListenerImpl14 setValue(com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.textSizeClick(arg0); 
        }
    }
    /**
     * Passes clicks on addIcon to addColorTextClick.
     */
    public static class OnClickListenerImpl15 implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value;
        public OnClickListenerImpl15 setValue(com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addColorTextClick(arg0); 
        }
    }
    /**
     * Passes clicks on addImage to addImageClick.
     */
    public static class OnClickListenerImpl16 implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value;
        public OnClickListenerImpl16 setValue(com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addImageClick(arg0); 
        }
    }
    /**
     * Shared by textTop and imageTop; both pass their clicks to textTopClick along with the
     * clicked View.
     */
    public static class OnClickListenerImpl17 implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value;
        public OnClickListenerImpl17 setValue(com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.textTopClick(arg0); 
        }
    }
    /**
     * Passes clicks on closeDialog to closeDialogClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value;
        public OnClickListenerImpl2 setValue(com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.closeDialogClick(arg0); 
        }
    }
    /**
     * Passes clicks on addYuanshu to addStickerClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value;
        public OnClickListenerImpl3 setValue(com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addStickerClick(arg0); 
        }
    }
    /**
     * Passes clicks on textEdit to textEditClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value;
        public OnClickListenerImpl4 setValue(com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.textEditClick(arg0); 
        }
    }
    /**
     * Passes clicks on imageCopy to imageCopyClick.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value;
        public OnClickListenerImpl5 setValue(com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.imageCopyClick(arg0); 
        }
    }
    /**
     * Passes clicks on allAddOperator to allOperationClick.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value;
        public OnClickListenerImpl6 setValue(com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.allOperationClick(arg0); 
        }
    }
    /**
     * Passes clicks on textBgColor to textBackgroundClick.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value;
        public OnClickListenerImpl7 setValue(com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.textBackgroundClick(arg0); 
        }
    }
    /**
     * Passes clicks on save to onSaveClick.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value;
        public OnClickListenerImpl8 setValue(com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveClick(arg0); 
        }
    }
    /**
     * Passes clicks on textColor to textColorClick. Like every listener here, it keeps the
     * activity from its last non-null setValue and is reached only while attached.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener {
        private com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value;
        public OnClickListenerImpl9 setValue(com.seldano.tupianjiawenzi.activity.ImageAddTextActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.textColorClick(arg0); 
        }
    }
}
