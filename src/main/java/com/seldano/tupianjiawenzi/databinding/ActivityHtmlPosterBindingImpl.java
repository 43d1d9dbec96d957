/*
 * Concrete binding for activity_html_poster. The constructor collects the layout's views into a
 * seven-slot array, hands them to the parent, then marks everything dirty. Setting the web
 * variable sets dirty bit 0x1 and invalidateAll sets bit 0x2, and both request a rebind.
 * executeBindings later reads and clears the bits under a lock and, if either is set, wires the
 * back button's click listener to the current WebPageActivity, reusing one cached listener object
 * across passes.
 */
package com.seldano.tupianjiawenzi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.activity.WebPageActivity;

public class ActivityHtmlPosterBindingImpl extends ActivityHtmlPosterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slot in the bindings array; slot 0 is the root, and slot 1 (back)
        // is not listed here, its tag being cleared in the constructor instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.right_btn, 4);
        sViewsWithIds.put(R.id.about_webview, 5);
        sViewsWithIds.put(R.id.ads, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mWebBackClickListener;

    public ActivityHtmlPosterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityHtmlPosterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are unpacked by index, so bindings[5] becomes aboutWebview because the table above
        // puts R.id.about_webview at 5.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[6]
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[4]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[2]
            );
        this.back.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Guarantees one binding pass even if setWeb is never called; with a null web that pass
        // installs a null click listener on back.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags with bit 0x2, which executeBindings treats
                // the same as a change to web.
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
        // Variable id 6 is the only one this binding accepts; any other id returns false and
        // changes nothing.
        if (6 == variableId) {
            setWeb((WebPageActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWeb(@Nullable WebPageActivity Web) {
        this.mWeb = Web;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 6, the same id setVariable accepts, before scheduling the
        // pass that applies the new value.
        notifyPropertyChanged(6);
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
            // Flags are copied and cleared inside the lock, so a setWeb that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WebPageActivity web = mWeb;
        OnClickListenerImpl webBackClickListener = null;

        // Mask 0x3 covers both the web bit and the invalidate-all bit; for example after setWeb(a)
        // the flags are 0x1, 0x1 & 0x3 is nonzero, and the listener is rebuilt around a.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null web the listener stays null, so back is left without a click
                // handler.
                if (web != null) {
                    // read web::back
                    OnClickListenerImpl webBackGetWeb = (((mWebBackClickListener == null) ? (mWebBackClickListener = new OnClickListenerImpl()) : mWebBackClickListener).setValue(web));


                    webBackClickListener = webBackGetWeb;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.back.setOnClickListener(webBackClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private WebPageActivity value;
        public OnClickListenerImpl setValue(WebPageActivity value) {
            this.value = value;
            // Returning null for a null value lets the caller install no listener rather than one
            // whose onClick would call back on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): web
        flag 1 (0x2L): null
    flag mapping end*/
}
