/*
 * Ties WenziHaibaoActivity to its layout by finding ten required views by id, casting them and
 * storing them in activity fields. Seven of them also get a debounced click listener that forwards
 * to the activity's onClick(View). Each of those seven is kept in a private View field so that
 * unbind can detach its listener. After unbind the activity's fields are null, and a second unbind
 * throws.
 */
package com.seldano.cardmade.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;
import com.seldano.cardmade.view.WordGroupView;

public class WenziHaibaoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null signals that the bindings were already cleared.
   */
  private WenziHaibaoActivity target;

  /**
   * Kept for the refresh button so unbind can remove its listener; the six View fields after it do
   * the same for the other clickable views.
   */
  private View view7f09008a;

  private View view7f090089;

  private View view7f090084;

  private View view7f09008b;

  private View view7f09027b;

  private View view7f09006c;

  private View view7f0901eb;

  /**
   * Looks views up under the decor view, so it assumes the content view has already been set.
   */
  public WenziHaibaoActivity_ViewBinding(WenziHaibaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of an unexpected class throws IllegalStateException quoting the
   * description string.
   */
  public WenziHaibaoActivity_ViewBinding(final WenziHaibaoActivity target, View source) {
    this.target = target;

    View view;
    // The text view is a WordGroupView and is bound under the id text with no listener.
    target.textTv = Utils.findRequiredViewAsType(source, R.id.text, "field 'textTv'", WordGroupView.class);
    view = Utils.findRequiredView(source, R.id.bt_refresh, "field 'btRefresh' and method 'onClick'");
    target.btRefresh = Utils.castView(view, R.id.bt_refresh, "field 'btRefresh'", Button.class);
    view7f09008a = view;
    // The debounced listener drops extra clicks until the main thread has handled this one, then
    // passes the clicked view so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The progress bar and the all_rl layout are plain fields with no click handling.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.bt_bg, "field 'btBg' and method 'onClick'");
    target.btBg = Utils.castView(view, R.id.bt_bg, "field 'btBg'", Button.class);
    view7f090089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_card, "field 'btAddCard' and method 'onClick'");
    target.btAddCard = Utils.castView(view, R.id.bt_add_card, "field 'btAddCard'", Button.class);
    view7f090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save_image, "field 'btSaveImage' and method 'onClick'");
    target.btSaveImage = Utils.castView(view, R.id.bt_save_image, "field 'btSaveImage'", Button.class);
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.allRl = Utils.findRequiredViewAsType(source, R.id.all_rl, "field 'allRl'", RelativeLayout.class);
    // The title id is stored in the field titleTv, whose name differs from the title field used by
    // the other detail activities.
    view = Utils.findRequiredView(source, R.id.title, "field 'titleTv' and method 'onClick'");
    target.titleTv = Utils.castView(view, R.id.title, "field 'titleTv'", TextView.class);
    view7f09027b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    view7f09006c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    view7f0901eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing the field first means a repeated unbind hits null and throws instead of running the
    // cleanup again.
    WenziHaibaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTv = null;
    target.btRefresh = null;
    target.progressBar = null;
    target.btBg = null;
    target.btAddCard = null;
    target.btSaveImage = null;
    target.allRl = null;
    target.titleTv = null;
    target.back = null;
    target.rightBtn = null;

    // Each listener captures the activity, so it is detached before its view reference is dropped.
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
    view7f09006c.setOnClickListener(null);
    view7f09006c = null;
    view7f0901eb.setOnClickListener(null);
    view7f0901eb = null;
  }
}
