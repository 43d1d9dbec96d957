/*
 * Binds the maker detail screen's layout views to a MakerDetaliActivity, so that twenty buttons
 * and labels forward their clicks to eighteen handler methods on that activity. Construction maps
 * the inflated layout into a 35-slot array, hands the typed views to the base class, and schedules
 * a first binding pass. setMaker, or setVariable with id 3, stores the activity and marks bit 0
 * dirty. executeBindings later snapshots and clears the dirty bits, creates or reuses one listener
 * object per handler, points each at the current activity and installs it on its views. The only
 * state the setters and the binding pass share is the long of dirty bits, and each access to it
 * synchronizes on the binding.
 */
package com.seldano.cardmade.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldano.cardmade.R;

/**
 * The view fields and mMaker are not declared here, so they are inherited from
 * ActivityMakerDetailBinding; this class adds the dirty-flag bookkeeping and the click wiring.
 */
public class ActivityMakerDetailBindingImpl extends ActivityMakerDetailBinding {

    /**
     * Stays null because the layout pulls in no included layouts that mapBindings would need to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that mapBindings finds by resource id alone, each paired with the array slot it
     * is stored in.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Tagged views fill slots 0 to 20 and id-only views take slots 21 to 34, which is why
        // mapBindings is asked for exactly 35 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.sticker_view goes to slot 21, and the constructor later casts that
        // slot to StickerView.
        sViewsWithIds.put(R.id.sticker_view, 21);
        sViewsWithIds.put(R.id.source_image, 22);
        sViewsWithIds.put(R.id.right_btn, 23);
        sViewsWithIds.put(R.id.all_operation, 24);
        sViewsWithIds.put(R.id.text_operation, 25);
        sViewsWithIds.put(R.id.image_operation, 26);
        // Slot 27 is cast to SpinKitView in the constructor, so the view with this id must be of
        // that type.
        sViewsWithIds.put(R.id.spin_kit, 27);
        sViewsWithIds.put(R.id.center_line_one, 28);
        sViewsWithIds.put(R.id.center_line_two, 29);
        sViewsWithIds.put(R.id.dialog_all, 30);
        sViewsWithIds.put(R.id.dialog_first, 31);
        sViewsWithIds.put(R.id.dialog_title, 32);
        sViewsWithIds.put(R.id.line, 33);
        // Slot 34 is the highest index in use; adding another id-only view means raising the 35
        // passed to mapBindings.
        sViewsWithIds.put(R.id.frame_fragment, 34);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mMakerChangeBGClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mMakerAllOperationClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl12 mMakerTextFontClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mMakerAddStickerClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl17 mMakerTextTopClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mMakerTextEditClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mMakerTextColorClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl15 mMakerAddColorTextClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl16 mMakerAddImageClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl13 mMakerOnBackClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mMakerImageCopyClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mMakerTextcopyClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mMakerTextBackgroundClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl10 mMakerAddTextClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mMakerOnSaveClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl11 mMakerTextDeleteClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl14 mMakerTextSizeClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mMakerCloseDialogClickAndroidViewViewOnClickListener;

    /**
     * Entry point used when a binding is created for an already inflated root view.
     */
    public ActivityMakerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills an array of 35 view references, using
        // sViewsWithIds for views without binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array, so every slot that is read below has been resolved before any
     * cast happens.
     */
    private ActivityMakerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor's parameter order exactly, and each
        // cast must match the real view type in that slot, or a ClassCastException is thrown; the
        // 0 is the count of observable fields this binding watches.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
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
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[22]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[27]
            , (com.seldano.cardmade.stickerlibrary.StickerView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            );
        // Resets the tags of the twenty views that carry click listeners, once each is held in a
        // field.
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
        // The root RelativeLayout in slot 0 has no parameter in the base constructor, so this
        // class keeps it in its own field.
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
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Forces a first pass even if setMaker is never called; with mMaker still null, that pass
        // installs null listeners on every clickable view.
        invalidateAll();
    }

    /**
     * Requests a full rebind regardless of which values changed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing can drop a pending 0x1, but that loses nothing,
                // because executeBindings tests both bits together with the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        // Schedules an executeBindings pass rather than running it immediately.
        requestRebind();
    }

    /**
     * Reports whether a rebind is still owed, for example right after setMaker and before the
     * scheduled pass runs.
     */
    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as setMaker and executeBindings, so a partly updated flag word is
        // never read.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when every dirty bit is clear, meaning the last pass has already consumed
        // all changes.
        return false;
    }

    /**
     * Handles only variable id 3; any other id leaves the binding untouched and returns false, so
     * the caller can tell the variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            // A null value is accepted, but a non-null value of another type makes the cast throw
            // ClassCastException.
            setMaker((com.seldano.cardmade.activity.MakerDetaliActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the activity whose methods the click listeners will call and schedules a rebind;
     * passing null clears every click handler on the next pass.
     */
    public void setMaker(@Nullable com.seldano.cardmade.activity.MakerDetaliActivity Maker) {
        // Written before the flag is raised, so the pass triggered by this bit reads the new
        // activity.
        this.mMaker = Maker;
        synchronized(this) {
            // ORs in bit 0 so that a pending 0x2 from invalidateAll survives: 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that variable id 3 changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Called for observable fields registered with the binding; with zero such fields declared in
     * the constructor, there is nothing to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever marks this binding dirty.
        return false;
    }

    /**
     * Runs a scheduled pass and wires every clickable view to the current activity when any dirty
     * bit is set.
     */
    @Override
    protected void executeBindings() {
        // Holds a snapshot of the flags, so the checks below all see one consistent set of
        // changes.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setMaker arriving during this pass raises a fresh
            // bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Reads mMaker once, so every listener built in this pass targets the same activity even
        // if the field changes meanwhile.
        com.seldano.cardmade.activity.MakerDetaliActivity maker = mMaker;
        // Every local starts as null; if maker is null the branch below is skipped, and the null
        // values are what the views receive, removing their click handling.
        OnClickListenerImpl makerChangeBGClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 makerAllOperationClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl12 makerTextFontClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 makerAddStickerClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl17 makerTextTopClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 makerTextEditClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl9 makerTextColorClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl15 makerAddColorTextClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl16 makerAddImageClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl13 makerOnBackClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 makerImageCopyClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 makerTextcopyClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 makerTextBackgroundClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl10 makerAddTextClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl8 makerOnSaveClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl11 makerTextDeleteClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl14 makerTextSizeClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 makerCloseDialogClickAndroidViewViewOnClickListener = null;
        // Only bits 0 and 1 are ever set, so any non-zero snapshot passes: after setMaker alone
        // 0x1 & 0x3 is 0x1, and after invalidateAll 0x2 & 0x3 is 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
                    // With no activity there is nothing to forward clicks to, so no listener is
                    // created or updated.
                    if (maker != null) {
                        // read maker::changeBGClick
                        makerChangeBGClickAndroidViewViewOnClickListener = (mMakerChangeBGClickAndroidViewViewOnClickListener == null) ? (mMakerChangeBGClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMakerChangeBGClickAndroidViewViewOnClickListener;
                        // The field caches the listener after its first creation, so later passes
                        // reuse it; setValue repoints it at the current activity and, because
                        // maker is non-null here, always returns the listener itself.
                        makerChangeBGClickAndroidViewViewOnClickListener = makerChangeBGClickAndroidViewViewOnClickListener.setValue(maker);


                        // read maker::allOperationClick
                        makerAllOperationClickAndroidViewViewOnClickListener = (mMakerAllOperationClickAndroidViewViewOnClickListener == null) ? (mMakerAllOperationClickAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mMakerAllOperationClickAndroidViewViewOnClickListener;
                        // The same create-once, then repoint pattern repeats for each handler, so
                        // each listener class has at most one instance per binding.
                        makerAllOperationClickAndroidViewViewOnClickListener = makerAllOperationClickAndroidViewViewOnClickListener.setValue(maker);


                        // read maker::textFontClick
                        makerTextFontClickAndroidViewViewOnClickListener = (mMakerTextFontClickAndroidViewViewOnClickListener == null) ? (mMakerTextFontClickAndroidViewViewOnClickListener = new OnClickListenerImpl12()) : mMakerTextFontClickAndroidViewViewOnClickListener;
                        makerTextFontClickAndroidViewViewOnClickListener = makerTextFontClickAndroidViewViewOnClickListener.setValue(maker);


                        // read maker::addStickerClick
                        makerAddStickerClickAndroidViewViewOnClickListener = (mMakerAddStickerClickAndroidViewViewOnClickListener == null) ? (mMakerAddStickerClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mMakerAddStickerClickAndroidViewViewOnClickListener;
                        makerAddStickerClickAndroidViewViewOnClickListener = makerAddStickerClickAndroidViewViewOnClickListener.setValue(maker);


                        // read maker::textTopClick
                        makerTextTopClickAndroidViewViewOnClickListener = (mMakerTextTopClickAndroidViewViewOnClickListener == null) ? (mMakerTextTopClickAndroidViewViewOnClickListener = new OnClickListenerImpl17()) : mMakerTextTopClickAndroidViewViewOnClickListener;
                        // This single instance ends up on two views, textTop and imageTop, so both
                        // call textTopClick.
                        makerTextTopClickAndroidViewViewOnClickListener = makerTextTopClickAndroidViewViewOnClickListener.setValue(maker);


                        // read maker::textEditClick
                        makerTextEditClickAndroidViewViewOnClickListener = (mMakerTextEditClickAndroidViewViewOnClickListener == null) ? (mMakerTextEditClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mMakerTextEditClickAndroidViewViewOnClickListener;
                        makerTextEditClickAndroidViewViewOnClickListener = makerTextEditClickAndroidViewViewOnClickListener.setValue(maker);


                        // read maker::textColorClick
                        makerTextColorClickAndroidViewViewOnClickListener = (mMakerTextColorClickAndroidViewViewOnClickListener == null) ? (mMakerTextColorClickAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mMakerTextColorClickAndroidViewViewOnClickListener;
                        makerTextColorClickAndroidViewViewOnClickListener = makerTextColorClickAndroidViewViewOnClickListener.setValue(maker);


                        // read maker::addColorTextClick
                        makerAddColorTextClickAndroidViewViewOnClickListener = (mMakerAddColorTextClickAndroidViewViewOnClickListener == null) ? (mMakerAddColorTextClickAndroidViewViewOnClickListener = new OnClickListenerImpl15()) : mMakerAddColorTextClickAndroidViewViewOnClickListener;
                        // Stored under the addColorText name, this listener is installed on the
                        // addIcon view.
                        makerAddColorTextClickAndroidViewViewOnClickListener = makerAddColorTextClickAndroidViewViewOnClickListener.setValue(maker);


                        // read maker::addImageClick
                        makerAddImageClickAndroidViewViewOnClickListener = (mMakerAddImageClickAndroidViewViewOnClickListener == null) ? (mMakerAddImageClickAndroidViewViewOnClickListener = new OnClickListenerImpl16()) : mMakerAddImageClickAndroidViewViewOnClickListener;
                        makerAddImageClickAndroidViewViewOnClickListener = makerAddImageClickAndroidViewViewOnClickListener.setValue(maker);


                        // read maker::onBackClick
                        makerOnBackClickAndroidViewViewOnClickListener = (mMakerOnBackClickAndroidViewViewOnClickListener == null) ? (mMakerOnBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl13()) : mMakerOnBackClickAndroidViewViewOnClickListener;
                        makerOnBackClickAndroidViewViewOnClickListener = makerOnBackClickAndroidViewViewOnClickListener.setValue(maker);


                        // read maker::imageCopyClick
                        makerImageCopyClickAndroidViewViewOnClickListener = (mMakerImageCopyClickAndroidViewViewOnClickListener == null) ? (mMakerImageCopyClickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mMakerImageCopyClickAndroidViewViewOnClickListener;
                        makerImageCopyClickAndroidViewViewOnClickListener = makerImageCopyClickAndroidViewViewOnClickListener.setValue(maker);


                        // read maker::textcopyClick
                        makerTextcopyClickAndroidViewViewOnClickListener = (mMakerTextcopyClickAndroidViewViewOnClickListener == null) ? (mMakerTextcopyClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mMakerTextcopyClickAndroidViewViewOnClickListener;
                        makerTextcopyClickAndroidViewViewOnClickListener = makerTextcopyClickAndroidViewViewOnClickListener.setValue(maker);


                        // read maker::textBackgroundClick
                        makerTextBackgroundClickAndroidViewViewOnClickListener = (mMakerTextBackgroundClickAndroidViewViewOnClickListener == null) ? (mMakerTextBackgroundClickAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mMakerTextBackgroundClickAndroidViewViewOnClickListener;
                        makerTextBackgroundClickAndroidViewViewOnClickListener = makerTextBackgroundClickAndroidViewViewOnClickListener.setValue(maker);


                        // read maker::addTextClick
                        makerAddTextClickAndroidViewViewOnClickListener = (mMakerAddTextClickAndroidViewViewOnClickListener == null) ? (mMakerAddTextClickAndroidViewViewOnClickListener = new OnClickListenerImpl10()) : mMakerAddTextClickAndroidViewViewOnClickListener;
                        makerAddTextClickAndroidViewViewOnClickListener = makerAddTextClickAndroidViewViewOnClickListener.setValue(maker);


                        // read maker::onSaveClick
                        makerOnSaveClickAndroidViewViewOnClickListener = (mMakerOnSaveClickAndroidViewViewOnClickListener == null) ? (mMakerOnSaveClickAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mMakerOnSaveClickAndroidViewViewOnClickListener;
                        makerOnSaveClickAndroidViewViewOnClickListener = makerOnSaveClickAndroidViewViewOnClickListener.setValue(maker);


                        // read maker::textDeleteClick
                        makerTextDeleteClickAndroidViewViewOnClickListener = (mMakerTextDeleteClickAndroidViewViewOnClickListener == null) ? (mMakerTextDeleteClickAndroidViewViewOnClickListener = new OnClickListenerImpl11()) : mMakerTextDeleteClickAndroidViewViewOnClickListener;
                        // This single instance is installed on both textDelete and imageDelete, so
                        // both views call textDeleteClick.
                        makerTextDeleteClickAndroidViewViewOnClickListener = makerTextDeleteClickAndroidViewViewOnClickListener.setValue(maker);


                        // read maker::textSizeClick
                        makerTextSizeClickAndroidViewViewOnClickListener = (mMakerTextSizeClickAndroidViewViewOnClickListener == null) ? (mMakerTextSizeClickAndroidViewViewOnClickListener = new OnClickListenerImpl14()) : mMakerTextSizeClickAndroidViewViewOnClickListener;
                        makerTextSizeClickAndroidViewViewOnClickListener = makerTextSizeClickAndroidViewViewOnClickListener.setValue(maker);


                        // read maker::closeDialogClick
                        makerCloseDialogClickAndroidViewViewOnClickListener = (mMakerCloseDialogClickAndroidViewViewOnClickListener == null) ? (mMakerCloseDialogClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mMakerCloseDialogClickAndroidViewViewOnClickListener;
                        // Last handler read; after this the branch has set all eighteen locals to
                        // non-null listeners.
                        makerCloseDialogClickAndroidViewViewOnClickListener = makerCloseDialogClickAndroidViewViewOnClickListener.setValue(maker);
                    }
        }
        // Uses the same mask as the read block, so listeners are installed exactly when they were
        // just computed, or set to null when maker was null.
        if ((dirtyFlags & 0x3L) != 0) {

            // The addBg view forwards to changeBGClick.
            this.addBg.setOnClickListener(makerChangeBGClickAndroidViewViewOnClickListener);
            // The addIcon view forwards to addColorTextClick.
            this.addIcon.setOnClickListener(makerAddColorTextClickAndroidViewViewOnClickListener);
            this.addImage.setOnClickListener(makerAddImageClickAndroidViewViewOnClickListener);
            this.addText.setOnClickListener(makerAddTextClickAndroidViewViewOnClickListener);
            // The addYuanshu view forwards to addStickerClick.
            this.addYuanshu.setOnClickListener(makerAddStickerClickAndroidViewViewOnClickListener);
            // The allAddOperator view forwards to allOperationClick.
            this.allAddOperator.setOnClickListener(makerAllOperationClickAndroidViewViewOnClickListener);
            this.back.setOnClickListener(makerOnBackClickAndroidViewViewOnClickListener);
            this.closeDialog.setOnClickListener(makerCloseDialogClickAndroidViewViewOnClickListener);
            this.imageCopy.setOnClickListener(makerImageCopyClickAndroidViewViewOnClickListener);
            // imageDelete receives the textDeleteClick listener, the same instance set on
            // textDelete below.
            this.imageDelete.setOnClickListener(makerTextDeleteClickAndroidViewViewOnClickListener);
            // imageTop receives the textTopClick listener, the same instance set on textTop below.
            this.imageTop.setOnClickListener(makerTextTopClickAndroidViewViewOnClickListener);
            this.save.setOnClickListener(makerOnSaveClickAndroidViewViewOnClickListener);
            this.textBgColor.setOnClickListener(makerTextBackgroundClickAndroidViewViewOnClickListener);
            this.textColor.setOnClickListener(makerTextColorClickAndroidViewViewOnClickListener);
            this.textCopy.setOnClickListener(makerTextcopyClickAndroidViewViewOnClickListener);
            // Second installation of the textDeleteClick instance, after imageDelete.
            this.textDelete.setOnClickListener(makerTextDeleteClickAndroidViewViewOnClickListener);
            this.textEdit.setOnClickListener(makerTextEditClickAndroidViewViewOnClickListener);
            this.textFont.setOnClickListener(makerTextFontClickAndroidViewViewOnClickListener);
            this.textSize.setOnClickListener(makerTextSizeClickAndroidViewViewOnClickListener);
            // Second installation of the textTopClick instance, after imageTop; together, twenty
            // views are wired to eighteen listener objects.
            this.textTop.setOnClickListener(makerTextTopClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that onClick forwards to; it is replaced on every pass in which setValue is
         * called.
         */
        private com.seldano.cardmade.activity.MakerDetaliActivity value;
        /**
         * Returning null for a null activity lets the caller install no listener rather than one
         * that would throw on click; otherwise it returns this, so the call can be assigned
         * straight to the local.
         */
        public OnClickListenerImpl setValue(com.seldano.cardmade.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged; value must be non-null here, which holds
            // because executeBindings only installs the listener after setValue with a non-null
            // activity.
            value.changeBGClick(arg0); 
        }
    }
    /**
     * Same pattern as the listener above, forwarding to textcopyClick; it is installed on
     * textCopy.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.seldano.cardmade.activity.MakerDetaliActivity value;
        public OnClickListenerImpl1 setValue(com.seldano.cardmade.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.textcopyClick(arg0); 
        }
    }
    /**
     * Forwards to addTextClick and is installed on addText.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private com.seldano.cardmade.activity.MakerDetaliActivity value;
        public OnClickListenerImpl10 setValue(com.seldano.cardmade.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.addTextClick(arg0); 
        }
    }
    /**
     * Forwards to textDeleteClick; the one instance serves both textDelete and imageDelete, so a
     * change here affects both views.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private com.seldano.cardmade.activity.MakerDetaliActivity value;
        public OnClickListenerImpl11 setValue(com.seldano.cardmade.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.textDeleteClick(arg0); 
        }
    }
    /**
     * Forwards to textFontClick and is installed on textFont.
     */
    public static class OnClickListenerImpl12 implements android.view.View.OnClickListener{
        private com.seldano.cardmade.activity.MakerDetaliActivity value;
        public OnClickListenerImpl12 setValue(com.seldano.cardmade.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.textFontClick(arg0); 
        }
    }
    /**
     * Forwards to onBackClick and is installed on the back view.
     */
    public static class OnClickListenerImpl13 implements android.view.View.OnClickListener{
        private com.seldano.cardmade.activity.MakerDetaliActivity value;
        public OnClickListenerImpl13 setValue(com.seldano.cardmade.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onBackClick(arg0); 
        }
    }
    /**
     * Forwards to textSizeClick and is installed on textSize.
     */
    public static class OnClickListenerImpl14 implements android.view.View.OnClickListener{
        private com.seldano.cardmade.activity.MakerDetaliActivity value;
        public OnClickListenerImpl14 setValue(com.seldano.cardmade.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.textSizeClick(arg0); 
        }
    }
    /**
     * Forwards to addColorTextClick and is installed on addIcon.
     */
    public static class OnClickListenerImpl15 implements android.view.View.OnClickListener{
        private com.seldano.cardmade.activity.MakerDetaliActivity value;
        public OnClickListenerImpl15 setValue(com.seldano.cardmade.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.addColorTextClick(arg0); 
        }
    }
    /**
     * Forwards to addImageClick and is installed on addImage.
     */
    public static class OnClickListenerImpl16 implements android.view.View.OnClickListener{
        private com.seldano.cardmade.activity.MakerDetaliActivity value;
        public OnClickListenerImpl16 setValue(com.seldano.cardmade.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.addImageClick(arg0); 
        }
    }
    /**
     * Forwards to textTopClick; the one instance serves both textTop and imageTop.
     */
    public static class OnClickListenerImpl17 implements android.view.View.OnClickListener{
        private com.seldano.cardmade.activity.MakerDetaliActivity value;
        public OnClickListenerImpl17 setValue(com.seldano.cardmade.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.textTopClick(arg0); 
        }
    }
    /**
     * Forwards to closeDialogClick and is installed on closeDialog.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.seldano.cardmade.activity.MakerDetaliActivity value;
        public OnClickListenerImpl2 setValue(com.seldano.cardmade.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.closeDialogClick(arg0); 
        }
    }
    /**
     * Forwards to addStickerClick and is installed on addYuanshu.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.seldano.cardmade.activity.MakerDetaliActivity value;
        public OnClickListenerImpl3 setValue(com.seldano.cardmade.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.addStickerClick(arg0); 
        }
    }
    /**
     * Forwards to textEditClick and is installed on textEdit.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.seldano.cardmade.activity.MakerDetaliActivity value;
        public OnClickListenerImpl4 setValue(com.seldano.cardmade.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.textEditClick(arg0); 
        }
    }
    /**
     * Forwards to imageCopyClick and is installed on imageCopy.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.seldano.cardmade.activity.MakerDetaliActivity value;
        public OnClickListenerImpl5 setValue(com.seldano.cardmade.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.imageCopyClick(arg0); 
        }
    }
    /**
     * Forwards to allOperationClick and is installed on allAddOperator.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.seldano.cardmade.activity.MakerDetaliActivity value;
        public OnClickListenerImpl6 setValue(com.seldano.cardmade.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.allOperationClick(arg0); 
        }
    }
    /**
     * Forwards to textBackgroundClick and is installed on textBgColor.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.seldano.cardmade.activity.MakerDetaliActivity value;
        public OnClickListenerImpl7 setValue(com.seldano.cardmade.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.textBackgroundClick(arg0); 
        }
    }
    /**
     * Forwards to onSaveClick and is installed on save.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.seldano.cardmade.activity.MakerDetaliActivity value;
        public OnClickListenerImpl8 setValue(com.seldano.cardmade.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onSaveClick(arg0); 
        }
    }
    /**
     * Forwards to textColorClick and is installed on textColor.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.seldano.cardmade.activity.MakerDetaliActivity value;
        public OnClickListenerImpl9 setValue(com.seldano.cardmade.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // As with every listener here, the click is handled entirely by the activity method;
            // this class adds no checks or state of its own.
            value.textColorClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): maker
        flag 1 (0x2L): null
    flag mapping end*/
}
