/*
 * Maps layout resource ids and view tags to the binding classes for six layouts, and maps binding
 * variable ids to their names. INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a local number
 * from 1 to 6. getDataBinder then checks the root view's tag against the one tag expected for that
 * layout before it constructs the matching binding. getLayoutId runs the other way, from tag
 * string to R.layout id, through InnerLayoutIdLookup. collectDependencies adds one more mapper,
 * from the baseAdapters library, so its bindings are looked up too.
 */
package com.seldano.cardmade;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldano.cardmade.databinding.ActivityBackgroundBindingImpl;
import com.seldano.cardmade.databinding.ActivityColorTextBindingImpl;
import com.seldano.cardmade.databinding.ActivityMakerDetailBindingImpl;
import com.seldano.cardmade.databinding.ActivityStickerBindingImpl;
import com.seldano.cardmade.databinding.FragmentCommonRecyclerviewBindingImpl;
import com.seldano.cardmade.databinding.FragmentFontSizeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYBACKGROUND = 1;

  private static final int LAYOUT_ACTIVITYCOLORTEXT = 2;

  private static final int LAYOUT_ACTIVITYMAKERDETAIL = 3;

  private static final int LAYOUT_ACTIVITYSTICKER = 4;

  private static final int LAYOUT_FRAGMENTCOMMONRECYCLERVIEW = 5;

  private static final int LAYOUT_FRAGMENTFONTSIZE = 6;

  /**
   * SparseIntArray.get returns 0 for a key it does not hold, so the local numbers start at 1 and 0
   * can only mean "layout not handled here".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_background, LAYOUT_ACTIVITYBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_color_text, LAYOUT_ACTIVITYCOLORTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maker_detail, LAYOUT_ACTIVITYMAKERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sticker, LAYOUT_ACTIVITYSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_recyclerview, LAYOUT_FRAGMENTCOMMONRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_font_size, LAYOUT_FRAGMENTFONTSIZE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id gives 0, skips the switch and ends in the final return null, with no
    // tag check and no exception.
    if(localizedLayoutId > 0) {
      // A view from a known layout must carry a tag; a missing tag throws RuntimeException instead
      // of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBACKGROUND: {
          // The tag must equal "layout/<layout name>_0" exactly. For example, a view inflated for
          // activity_background with any other tag reaches the IllegalArgumentException below, and
          // its message includes the tag it received.
          if ("layout/activity_background_0".equals(tag)) {
            return new ActivityBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_background is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLORTEXT: {
          if ("layout/activity_color_text_0".equals(tag)) {
            return new ActivityColorTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_color_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAKERDETAIL: {
          if ("layout/activity_maker_detail_0".equals(tag)) {
            return new ActivityMakerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maker_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTICKER: {
          if ("layout/activity_sticker_0".equals(tag)) {
            return new ActivityStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sticker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONRECYCLERVIEW: {
          if ("layout/fragment_common_recyclerview_0".equals(tag)) {
            return new FragmentCommonRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFONTSIZE: {
          if ("layout/fragment_font_size_0".equals(tag)) {
            return new FragmentFontSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_font_size is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not in InnerBrLookup, so any id outside 0 to 3 yields
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds exactly one mapper, the one from the androidx baseAdapters package.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids 0 to 3 and their names. "bg" and "click" are the variables that
   * BackgroundActivity and ColorTextActivity fill through setBg and setClick.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bg");
      sKeys.put(2, "click");
      sKeys.put(3, "maker");
    }
  }

  /**
   * This is the inverse of the tag checks in getDataBinder. As a nested static class it is
   * initialised, and its map filled, only on first access from getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_background_0", com.seldano.cardmade.R.layout.activity_background);
      sKeys.put("layout/activity_color_text_0", com.seldano.cardmade.R.layout.activity_color_text);
      sKeys.put("layout/activity_maker_detail_0", com.seldano.cardmade.R.layout.activity_maker_detail);
      sKeys.put("layout/activity_sticker_0", com.seldano.cardmade.R.layout.activity_sticker);
      sKeys.put("layout/fragment_common_recyclerview_0", com.seldano.cardmade.R.layout.fragment_common_recyclerview);
      sKeys.put("layout/fragment_font_size_0", com.seldano.cardmade.R.layout.fragment_font_size);
    }
  }
}
