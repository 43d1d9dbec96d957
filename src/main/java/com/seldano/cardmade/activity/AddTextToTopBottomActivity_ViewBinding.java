/*
 * Looks up the views of an AddTextToTopBottomActivity's layout by id, stores each in the matching
 * field of the activity, and routes clicks on ten of them to the activity's single onClick method.
 * The constructor does every lookup and wires every listener in one pass, and unbind undoes that
 * pass by nulling the activity's view fields and removing each listener. A missing id or a view of
 * the wrong type makes a lookup fail with the quoted field description, so construction stops at
 * the first view it cannot bind. unbind may run only once after construction.
 */
package com.seldano.cardmade.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;

public class AddTextToTopBottomActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null and later uses that null as its
   * already-unbound marker.
   */
  private AddTextToTopBottomActivity target;

  /**
   * Each of the ten View fields like this one keeps a clicked view so unbind can detach its
   * listener. Views without a listener are not kept in this class.
   */
  private View backView;

  private View titleView;

  private View addTextView;

  private View addTextLocationView;

  private View addTextColorView;

  private View addTextSizeView;

  private View textAlignView;

  private View textBgView;

  private View textFontView;

  private View exchangeImageView;

  /**
   * Searches the window's decor view, so every id in the activity's content is reachable. The
   * content view must already be set when this runs, or the required lookups fail.
   */
  public AddTextToTopBottomActivity_ViewBinding(AddTextToTopBottomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddTextToTopBottomActivity_ViewBinding(final AddTextToTopBottomActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a failed lookup reports which
    // binding could not be made.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    backView = view;
    // The debouncing listener lets one click through and ignores further clicks until the main
    // thread has handled it, so a double tap reaches onClick once. onClick tells the controls
    // apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call, and no reference to them is kept
    // here.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    target.topText = Utils.findRequiredViewAsType(source, R.id.top_text, "field 'topText'", TextView.class);
    target.centerImage = Utils.findRequiredViewAsType(source, R.id.center_image, "field 'centerImage'", ImageView.class);
    target.bottomText = Utils.findRequiredViewAsType(source, R.id.bottom_text, "field 'bottomText'", TextView.class);
    target.addAll = Utils.findRequiredViewAsType(source, R.id.add_all, "field 'addAll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.add_text, "field 'addText' and method 'onClick'");
    target.addText = Utils.castView(view, R.id.add_text, "field 'addText'", TextView.class);
    addTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_text_location, "field 'addTextLocation' and method 'onClick'");
    target.addTextLocation = Utils.castView(view, R.id.add_text_location, "field 'addTextLocation'", TextView.class);
    addTextLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_text_color, "field 'addTextColor' and method 'onClick'");
    target.addTextColor = Utils.castView(view, R.id.add_text_color, "field 'addTextColor'", TextView.class);
    addTextColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_text_size, "field 'addTextSize' and method 'onClick'");
    target.addTextSize = Utils.castView(view, R.id.add_text_size, "field 'addTextSize'", TextView.class);
    addTextSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_align, "field 'textAlign' and method 'onClick'");
    target.textAlign = Utils.castView(view, R.id.text_align, "field 'textAlign'", TextView.class);
    textAlignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_bg, "field 'textBg' and method 'onClick'");
    target.textBg = Utils.castView(view, R.id.text_bg, "field 'textBg'", TextView.class);
    textBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup is independent of the others, so its place between two clickable views has no
    // effect.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_all, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.text_font, "field 'textFont' and method 'onClick'");
    target.textFont = Utils.castView(view, R.id.text_font, "field 'textFont'", TextView.class);
    textFontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_image, "field 'exchangeImage' and method 'onClick'");
    target.exchangeImage = Utils.castView(view, R.id.exchange_image, "field 'exchangeImage'", TextView.class);
    exchangeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bottom and textSizeSeekBar are only assigned, and this class gives them no listener.
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", HorizontalScrollView.class);
    target.textSizeSeekBar = Utils.findRequiredViewAsType(source, R.id.text_size_sk, "field 'textSizeSeekBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so a second call sees null and throws
    // instead of clearing the activity again.
    AddTextToTopBottomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity no longer references views from its
    // old layout.
    target.back = null;
    target.title = null;
    target.rightBtn = null;
    target.topText = null;
    target.centerImage = null;
    target.bottomText = null;
    target.addAll = null;
    target.addText = null;
    target.addTextLocation = null;
    target.addTextColor = null;
    target.addTextSize = null;
    target.textAlign = null;
    target.textBg = null;
    target.scrollView = null;
    target.textFont = null;
    target.exchangeImage = null;
    target.bottom = null;
    target.textSizeSeekBar = null;

    // Removing each listener drops the anonymous listener, which holds the activity, from its
    // view. The kept view field is then nulled as well.
    backView.setOnClickListener(null);
    backView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    addTextView.setOnClickListener(null);
    addTextView = null;
    addTextLocationView.setOnClickListener(null);
    addTextLocationView = null;
    addTextColorView.setOnClickListener(null);
    addTextColorView = null;
    addTextSizeView.setOnClickListener(null);
    addTextSizeView = null;
    textAlignView.setOnClickListener(null);
    textAlignView = null;
    textBgView.setOnClickListener(null);
    textBgView = null;
    textFontView.setOnClickListener(null);
    textFontView = null;
    exchangeImageView.setOnClickListener(null);
    exchangeImageView = null;
  }
}
