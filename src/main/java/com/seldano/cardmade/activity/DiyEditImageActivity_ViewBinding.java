/*
 * Binds DiyEditImageActivity's editor view, its add, save and title-bar buttons, and the seek-bar
 * panels into the activity's fields, and routes ten clickable views to the activity's onClick. The
 * constructor resolves every view from the source and fails immediately if an id is missing or has
 * the wrong type; unbind reverses it, nulling each field and detaching each listener, and throws
 * if called twice. The View fields hold the clickable views only so that unbind can reach them,
 * because the listeners capture the activity.
 */
package com.seldano.cardmade.activity;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;
import com.seldano.cardmade.view.VerticalSeekBar;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Looks up the views of DiyEditImageActivity, stores them in its fields and sends every click to
 * target.onClick, as ButterKnife's generated bindings do (written by hand: no annotation processor
 * runs in this build).
 */
public class DiyEditImageActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private DiyEditImageActivity target;

  /**
   * One field per click listener set below, including views that also get an activity field, so
   * unbind can detach them all.
   */
  private View viewBtAddComponent;

  private View viewBtSaveImage;

  /**
   * Holds the view with id bt_add_card, which the activity sees as btAddMa.
   */
  private View viewBtAddCard;

  private View viewBtAddLabel;

  private View viewBtAddText;

  private View viewBack;

  private View viewTitle;

  private View viewRightBtn;

  private View viewBtAddIcon;

  /**
   * The only clickable view with no activity field; this reference is the only way unbind can
   * reach it.
   */
  private View viewBtAddArtText;

  public DiyEditImageActivity_ViewBinding(DiyEditImageActivity target) {
    // Binds against the decor view, so the ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public DiyEditImageActivity_ViewBinding(final DiyEditImageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException quoting the field named here when the id
    // is absent or the view is not a PhotoEditorView, so a layout mismatch fails when the screen
    // opens.
    target.mPhotoEditorView = Utils.findRequiredViewAsType(source, R.id.photoEditorView, "field 'mPhotoEditorView'", PhotoEditorView.class);
    view = Utils.findRequiredView(source, R.id.bt_add_component, "field 'btAddComponent' and method 'onClick'");
    target.btAddComponent = Utils.castView(view, R.id.bt_add_component, "field 'btAddComponent'", Button.class);
    viewBtAddComponent = view;
    // Every listener forwards to the same onClick, which has to tell the views apart by v.getId();
    // the debouncing base class drops a repeat click that comes in too soon after the last.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save_image, "field 'btSaveImage' and method 'onClick'");
    target.btSaveImage = Utils.castView(view, R.id.bt_save_image, "field 'btSaveImage'", Button.class);
    viewBtSaveImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id and the field name differ: bt_add_card is stored as btAddMa.
    view = Utils.findRequiredView(source, R.id.bt_add_card, "field 'btAddMa' and method 'onClick'");
    target.btAddMa = Utils.castView(view, R.id.bt_add_card, "field 'btAddMa'", Button.class);
    viewBtAddCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_label, "field 'btAddLabel' and method 'onClick'");
    target.btAddLabel = Utils.castView(view, R.id.bt_add_label, "field 'btAddLabel'", Button.class);
    viewBtAddLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_text, "field 'btAddText' and method 'onClick'");
    target.btAddText = Utils.castView(view, R.id.bt_add_text, "field 'btAddText'", Button.class);
    viewBtAddText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title TextView is clickable as well as a field, so its taps reach onClick with
    // R.id.title.
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    viewRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_icon, "field 'btAddIcon' and method 'onClick'");
    target.btAddIcon = Utils.castView(view, R.id.bt_add_icon, "field 'btAddIcon'", Button.class);
    viewBtAddIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here the views are bound without listeners; the seek-bar panels and their labels are
    // only read and shown by the activity.
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", HorizontalScrollView.class);
    target.rotationAllView = Utils.findRequiredViewAsType(source, R.id.rotation_all, "field 'rotationAllView'", LinearLayout.class);
    target.sizeAllView = Utils.findRequiredViewAsType(source, R.id.size_all, "field 'sizeAllView'", LinearLayout.class);
    // The cast expects the program's own VerticalSeekBar, so the layout must use that class for
    // this id.
    target.verticalTextRotationSeekbarView = Utils.findRequiredViewAsType(source, R.id.vertical_text_rotation_seekbar, "field 'verticalTextRotationSeekbarView'", VerticalSeekBar.class);
    target.textRotationLabelView = Utils.findRequiredViewAsType(source, R.id.text_rotation_label, "field 'textRotationLabelView'", TextView.class);
    target.verticalTextSizeSeekbarView = Utils.findRequiredViewAsType(source, R.id.vertical_text_size_seekbar, "field 'verticalTextSizeSeekbarView'", VerticalSeekBar.class);
    target.textSizeLabelView = Utils.findRequiredViewAsType(source, R.id.text_size_label, "field 'textSizeLabelView'", TextView.class);
    target.rl_seekBarAll = Utils.findRequiredViewAsType(source, R.id.seek_bar_all, "field 'rl_seekBarAll'", RelativeLayout.class);
    target.seekBar_number = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar_number'", SeekBar.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.number, "field 'tv_number'", TextView.class);
    // Found only for its click; the description names only the method because no field receives
    // the view.
    view = Utils.findRequiredView(source, R.id.bt_add_art_text, "method 'onClick'");
    viewBtAddArtText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DiyEditImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is cleared before its fields, so this binding no longer refers to it
    // after unbind.
    this.target = null;

    target.mPhotoEditorView = null;
    target.btAddComponent = null;
    target.btSaveImage = null;
    target.btAddMa = null;
    target.btAddLabel = null;
    target.btAddText = null;
    target.back = null;
    target.title = null;
    target.rightBtn = null;
    target.btAddIcon = null;
    target.bottom = null;
    target.rotationAllView = null;
    target.sizeAllView = null;
    target.verticalTextRotationSeekbarView = null;
    target.textRotationLabelView = null;
    target.verticalTextSizeSeekbarView = null;
    target.textSizeLabelView = null;
    target.rl_seekBarAll = null;
    target.seekBar_number = null;
    // bt_add_art_text has no activity field, so there is nothing to null for it here.
    target.tv_number = null;

    // Valid only after a constructor that completed; each listener is removed before its reference
    // is dropped so no view keeps the activity through its listener.
    viewBtAddComponent.setOnClickListener(null);
    viewBtAddComponent = null;
    viewBtSaveImage.setOnClickListener(null);
    viewBtSaveImage = null;
    viewBtAddCard.setOnClickListener(null);
    viewBtAddCard = null;
    viewBtAddLabel.setOnClickListener(null);
    viewBtAddLabel = null;
    viewBtAddText.setOnClickListener(null);
    viewBtAddText = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
    viewBtAddIcon.setOnClickListener(null);
    viewBtAddIcon = null;
    viewBtAddArtText.setOnClickListener(null);
    viewBtAddArtText = null;
  }
}
