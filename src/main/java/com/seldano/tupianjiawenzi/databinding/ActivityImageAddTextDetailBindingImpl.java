package com.seldano.tupianjiawenzi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldano.tupianjiawenzi.R;

public class ActivityImageAddTextDetailBindingImpl extends ActivityImageAddTextDetailBinding {
    
    private final RelativeLayoutHolder unusedHolderPlaceholder = null;
}
