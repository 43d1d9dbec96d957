/*
 * Binds the card screen's views into CardOneActivity's fields and routes its three buttons to the
 * activity's onClick. The constructor looks up every view by id from the source view and fails at
 * once if one is missing or has the wrong type; unbind later nulls those fields and detaches the
 * listeners, and it may run only once. The three View fields exist only so that unbind can reach
 * the clicked views.
 */
package com.seldano.cardmade.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;

/**
 * Looks up the views of CardOneActivity's card layout, stores them in its fields and sends the
 * clicks to target.onClick, as ButterKnife's generated bindings do (written by hand: no annotation
 * processor runs in this build).
 */
public class CardOneActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  private CardOneActivity target;

  /**
   * Kept so unbind can remove the listener; the anonymous listeners capture target, so leaving
   * them attached would keep the activity reachable from its views.
   */
  private View viewRightBtn;

  private View viewBack;

  private View viewSaveToPhoto;

  public CardOneActivity_ViewBinding(CardOneActivity target) {
    // The activity form binds against the window's decor view, so the ids must belong to its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public CardOneActivity_ViewBinding(final CardOneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view has another type, so a layout change fails on screen creation instead of
    // later.
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTV'", TextView.class);
    target.jobTV = Utils.findRequiredViewAsType(source, R.id.job, "field 'jobTV'", TextView.class);
    target.phoneTV = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneTV'", TextView.class);
    target.addressTV = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressTV'", TextView.class);
    target.emailTV = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailTV'", TextView.class);
    target.webSiteTV = Utils.findRequiredViewAsType(source, R.id.webSite, "field 'webSiteTV'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    // Clickable views are found once, then cast, stored and given a listener, so field and
    // listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    viewRightBtn = view;
    // All three buttons call the same onClick, which must tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sloganTV = Utils.findRequiredViewAsType(source, R.id.slogan, "field 'sloganTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_to_photo, "field 'saveToPhoto' and method 'onClick'");
    target.saveToPhoto = Utils.castView(view, R.id.save_to_photo, "field 'saveToPhoto'", Button.class);
    viewSaveToPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cardAll = Utils.findRequiredViewAsType(source, R.id.card_all, "field 'cardAll'", ViewGroup.class);
    target.cardFront = Utils.findRequiredViewAsType(source, R.id.card_front, "field 'cardFront'", ViewGroup.class);
    target.cardBack = Utils.findRequiredViewAsType(source, R.id.card_back, "field 'cardBack'", ViewGroup.class);
    target.companyNameTV = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyNameTV'", TextView.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CardOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops the activity before clearing its fields, so nothing on this object points
    // at it afterwards.
    this.target = null;

    target.nameTV = null;
    target.jobTV = null;
    target.phoneTV = null;
    target.addressTV = null;
    target.emailTV = null;
    target.webSiteTV = null;
    target.avatar = null;
    target.rightBtn = null;
    target.title = null;
    target.back = null;
    target.sloganTV = null;
    target.saveToPhoto = null;
    target.cardAll = null;
    target.cardFront = null;
    target.cardBack = null;
    target.companyNameTV = null;
    target.activityMain = null;

    // Assumes the constructor completed; these view fields are non-null only after a full bind.
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSaveToPhoto.setOnClickListener(null);
    viewSaveToPhoto = null;
  }
}
