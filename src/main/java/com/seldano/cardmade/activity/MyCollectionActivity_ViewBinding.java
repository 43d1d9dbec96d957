/*
 * Binds three views of MyCollectionActivity to its fields when constructed and clears them on
 * unbind. Each lookup fails at once if the view is missing or has another type, and the field name
 * goes into that error. unbind may run only once; a second call throws.
 */
package com.seldano.cardmade.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;

/**
 * Looks up the views of MyCollectionActivity and stores them in its fields, as ButterKnife's
 * generated bindings do (written by hand: no annotation processor runs in this build).
 */
public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // The one-argument form searches the whole window, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pathTV = Utils.findRequiredViewAsType(source, R.id.path, "field 'pathTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightBtn = null;
    target.recyclerView = null;
    target.pathTV = null;
  }
}
