/*
 * Ties WenZiTupianDetailActivity to its layout. Each required view is looked up by id under a root
 * view, cast to its declared type and assigned to an activity field. Ten views get a debounced
 * click listener that calls the activity's onClick(View), and each of those is remembered in a
 * private View field of this object. The constructor makes every binding and unbind reverses them;
 * unbind may succeed once only.
 */
package com.seldano.cardmade.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;
import com.seldano.cardmade.view.VerticalSeekBar;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public class WenZiTupianDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are gone.
   */
  private WenZiTupianDetailActivity target;

  /**
   * Remembers the back view so its listener can be detached; the following nine View fields serve
   * the same role for the other clickable views.
   */
  private View view7f09006c;

  private View view7f09027b;

  private View view7f0901eb;

  private View view7f090088;

  private View view7f09008b;

  private View view7f090086;

  private View view7f090084;

  private View view7f090083;

  private View view7f090085;

  private View view7f090087;

  /**
   * Searches the whole window via its decor view, which only works once the activity has inflated
   * its content.
   */
  public WenZiTupianDetailActivity_ViewBinding(WenZiTupianDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: an absent id or a view of the wrong class throws
   * IllegalStateException with the quoted text in its message.
   */
  public WenZiTupianDetailActivity_ViewBinding(final WenZiTupianDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description mentions both a field and a method because this view is stored and also
    // wired for clicks.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    view7f09006c = view;
    // Repeated taps are collapsed by DebouncingOnClickListener until the main thread has processed
    // the first, and the tapped view is handed to onClick so it can branch on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    view7f09027b = view;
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
    // The photo editor view takes no clicks, so one typed lookup suffices and no View field is
    // kept for it.
    target.mPhotoEditorView = Utils.findRequiredViewAsType(source, R.id.photoEditorView, "field 'mPhotoEditorView'", PhotoEditorView.class);
    view = Utils.findRequiredView(source, R.id.bt_add_text, "field 'btAddText' and method 'onClick'");
    target.btAddText = Utils.castView(view, R.id.bt_add_text, "field 'btAddText'", Button.class);
    view7f090088 = view;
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
    view = Utils.findRequiredView(source, R.id.bt_add_icon, "field 'btAddIcon' and method 'onClick'");
    target.btAddIcon = Utils.castView(view, R.id.bt_add_icon, "field 'btAddIcon'", Button.class);
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id bt_add_card is stored in the field btAddMa, so the id, the field name and the message
    // string must change together.
    view = Utils.findRequiredView(source, R.id.bt_add_card, "field 'btAddMa' and method 'onClick'");
    target.btAddMa = Utils.castView(view, R.id.bt_add_card, "field 'btAddMa'", Button.class);
    view7f090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The label, seekbar and container views for rotation and size are bound as plain fields,
    // without listeners.
    target.textRotationLabelView = Utils.findRequiredViewAsType(source, R.id.text_rotation_label, "field 'textRotationLabelView'", TextView.class);
    target.verticalTextRotationSeekbarView = Utils.findRequiredViewAsType(source, R.id.vertical_text_rotation_seekbar, "field 'verticalTextRotationSeekbarView'", VerticalSeekBar.class);
    target.rotationAllView = Utils.findRequiredViewAsType(source, R.id.rotation_all, "field 'rotationAllView'", LinearLayout.class);
    target.textSizeLabelView = Utils.findRequiredViewAsType(source, R.id.text_size_label, "field 'textSizeLabelView'", TextView.class);
    target.verticalTextSizeSeekbarView = Utils.findRequiredViewAsType(source, R.id.vertical_text_size_seekbar, "field 'verticalTextSizeSeekbarView'", VerticalSeekBar.class);
    target.sizeAllView = Utils.findRequiredViewAsType(source, R.id.size_all, "field 'sizeAllView'", LinearLayout.class);
    // These three buttons exist only for their clicks; no activity field receives them, and the
    // private View field is what lets unbind reach them.
    view = Utils.findRequiredView(source, R.id.bt_add_art_text, "method 'onClick'");
    view7f090083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_component, "method 'onClick'");
    view7f090085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_label, "method 'onClick'");
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is cleared before any other work, so a second unbind sees null and throws rather
    // than repeating the cleanup.
    WenZiTupianDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor filled, so the activity no longer refers to its
    // views.
    target.back = null;
    target.title = null;
    target.rightBtn = null;
    target.mPhotoEditorView = null;
    target.btAddText = null;
    target.btSaveImage = null;
    target.btAddIcon = null;
    target.btAddMa = null;
    target.textRotationLabelView = null;
    target.verticalTextRotationSeekbarView = null;
    target.rotationAllView = null;
    target.textSizeLabelView = null;
    target.verticalTextSizeSeekbarView = null;
    target.sizeAllView = null;

    // Listeners hold the activity through the captured target, so each is removed before its view
    // reference is dropped.
    view7f09006c.setOnClickListener(null);
    view7f09006c = null;
    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
    view7f0901eb.setOnClickListener(null);
    view7f0901eb = null;
    view7f090088.setOnClickListener(null);
    view7f090088 = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
    view7f090085.setOnClickListener(null);
    view7f090085 = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
  }
}
