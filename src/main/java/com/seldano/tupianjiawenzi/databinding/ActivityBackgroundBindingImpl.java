/*
 * Binds a BackgroundActivity, the bg variable, to the activity_background layout and wires one
 * click listener onto the album view. The constructor maps seven view slots, hands them to
 * ActivityBackgroundBinding and calls invalidateAll. setBg, or setVariable with id 3, then records
 * the activity and a dirty bit. executeBindings takes and clears the dirty bits under the object
 * lock. When either bit is set, it attaches or removes the listener that forwards album clicks to
 * onSelectImage.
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
import androidx.viewpager.widget.ViewPager;

import com.seldano.tupianjiawenzi.R;
import com.seldano.tupianjiawenzi.activity.BackgroundActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ActivityBackgroundBindingImpl extends ActivityBackgroundBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids here fill slots 2 to 6. Slots 0 (root) and 1 (album) are absent and come from
        // the views' layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first, 2);
        sViewsWithIds.put(R.id.poster_back, 3);
        sViewsWithIds.put(R.id.devide, 4);
        sViewsWithIds.put(R.id.viewpagertab, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mBgOnSelectImageAndroidViewViewOnClickListener;

    // state, dirty flag, and observable flag
    private static final int LAST_FLAG_IGNORE = 0x00; // ignore
    /**
     * Bit 0x1 tracks a new bg value and 0x2 a full invalidation; invalidateAll in the constructor
     * replaces this start value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBackgroundBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots cover indices 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBackgroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, LAST_FLAG_IGNORE
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[2]
            , (ImageButton) bindings[3]
            , (ViewPager) bindings[6]
            , (SmartTabLayout) bindings[5]
            );
        // Album and the root are the tagged views, so their tags are cleared once mapping is done.
        this.album.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Only id 3 maps to bg; any other id returns false.
        if (3 == variableId) {
            setBg((BackgroundActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBg(@Nullable BackgroundActivity Bg) {
        this.mBg = Bg;
        synchronized(this) {
            // Recording the change under the lock keeps a concurrent executeBindings from clearing
            // it unseen. The rebind requested below then applies it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
        BackgroundActivity bg = mBg;
        OnClickListenerImpl bgOnSelectImageListener = null;

        // Example: setBg(activity) leaves the flags at 0x1; 0x1 & 0x3 is 1, so the cached stub is
        // created on first use and pointed at the activity.
        if ((dirtyFlags & 0x3L) != 0 && bg != null) {
            // listener stub is cached and rebound to the current activity
            if (mBgOnSelectImageAndroidViewViewOnClickListener == null) {
                mBgOnSelectImageAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            bgOnSelectImageListener = mBgOnSelectImageAndroidViewViewOnClickListener.setValue(bg);
        }
        // Also runs when bg is null, which clears album's click listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.album.setOnClickListener(bgOnSelectImageListener);
        }
    }
    // Listener Stub Implementations
    // callback impl #0 (auto)
    public static class OnClickListenerImpl implements View.OnClickListener{
        private BackgroundActivity value;
        public OnClickListenerImpl setValue(BackgroundActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the album click to the activity's onSelectImage.
            this.value.onSelectImage(arg0);
        }
    }
}
