/*
 * Resolves layout resource ids and root-view tags to the binding class for each of 17 layouts, and
 * maps binding ids back to their names. The single-view getDataBinder first turns a layout id into
 * a local index of 1 to 17 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the view's tag
 * against that layout's expected tag string before constructing the matching binding. getLayoutId
 * does the reverse lookup, from tag string to layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads names from InnerBrLookup. All tables are static, filled once in static
 * initializers, and only read afterwards.
 */
package com.seldano.tupianjiawenzi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldano.tupianjiawenzi.databinding.ActivityAddTextLeftRightBindingImpl;
import com.seldano.tupianjiawenzi.databinding.ActivityAddTextTopBottomBindingImpl;
import com.seldano.tupianjiawenzi.databinding.ActivityAdviceBindingImpl;
import com.seldano.tupianjiawenzi.databinding.ActivityBackgroundBindingImpl;
import com.seldano.tupianjiawenzi.databinding.ActivityColorTextBindingImpl;
import com.seldano.tupianjiawenzi.databinding.ActivityHtmlPosterBindingImpl;
import com.seldano.tupianjiawenzi.databinding.ActivityImageAddTextDetailBindingImpl;
import com.seldano.tupianjiawenzi.databinding.ActivityMainBindingImpl;
import com.seldano.tupianjiawenzi.databinding.ActivityMakerDetailBindingImpl;
import com.seldano.tupianjiawenzi.databinding.ActivitySaveSuccessBindingImpl;
import com.seldano.tupianjiawenzi.databinding.ActivitySettingBindingImpl;
import com.seldano.tupianjiawenzi.databinding.ActivityShanpingPosterBindingImpl;
import com.seldano.tupianjiawenzi.databinding.ActivityStickerBindingImpl;
import com.seldano.tupianjiawenzi.databinding.ActivityTextImageBindingImpl;
import com.seldano.tupianjiawenzi.databinding.ActivityTextPosterBindingImpl;
import com.seldano.tupianjiawenzi.databinding.FragmentCommonRecyclerviewBindingImpl;
import com.seldano.tupianjiawenzi.databinding.FragmentFontSizeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers the data binding runtime's mapper queries for this package's layouts, and names one
 * further mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYADDTEXTLEFTRIGHT = 1;

  private static final int LAYOUT_ACTIVITYADDTEXTTOPBOTTOM = 2;

  private static final int LAYOUT_ACTIVITYADVICE = 3;

  private static final int LAYOUT_ACTIVITYBACKGROUND = 4;

  private static final int LAYOUT_ACTIVITYCOLORTEXT = 5;

  private static final int LAYOUT_ACTIVITYHTMLPOSTER = 6;

  private static final int LAYOUT_ACTIVITYIMAGEADDTEXTDETAIL = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYMAKERDETAIL = 9;

  private static final int LAYOUT_ACTIVITYSAVESUCCESS = 10;

  private static final int LAYOUT_ACTIVITYSETTING = 11;

  private static final int LAYOUT_ACTIVITYSHANPINGPOSTER = 12;

  private static final int LAYOUT_ACTIVITYSTICKER = 13;

  private static final int LAYOUT_ACTIVITYTEXTIMAGE = 14;

  private static final int LAYOUT_ACTIVITYTEXTPOSTER = 15;

  private static final int LAYOUT_FRAGMENTCOMMONRECYCLERVIEW = 16;

  private static final int LAYOUT_FRAGMENTFONTSIZE = 17;

  /**
   * The capacity of 17 equals the number of entries put below, so the array never needs to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each R.layout id is paired with its local index, and the switch in getDataBinder dispatches
    // on that index; a layout added here also needs a case there.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.tupianjiawenzi.R.layout.activity_add_text_left_right, LAYOUT_ACTIVITYADDTEXTLEFTRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.tupianjiawenzi.R.layout.activity_add_text_top_bottom, LAYOUT_ACTIVITYADDTEXTTOPBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.tupianjiawenzi.R.layout.activity_advice, LAYOUT_ACTIVITYADVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.tupianjiawenzi.R.layout.activity_background, LAYOUT_ACTIVITYBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.tupianjiawenzi.R.layout.activity_color_text, LAYOUT_ACTIVITYCOLORTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.tupianjiawenzi.R.layout.activity_html_poster, LAYOUT_ACTIVITYHTMLPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.tupianjiawenzi.R.layout.activity_image_add_text_detail, LAYOUT_ACTIVITYIMAGEADDTEXTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.tupianjiawenzi.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.tupianjiawenzi.R.layout.activity_maker_detail, LAYOUT_ACTIVITYMAKERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.tupianjiawenzi.R.layout.activity_save_success, LAYOUT_ACTIVITYSAVESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.tupianjiawenzi.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.tupianjiawenzi.R.layout.activity_shanping_poster, LAYOUT_ACTIVITYSHANPINGPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.tupianjiawenzi.R.layout.activity_sticker, LAYOUT_ACTIVITYSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.tupianjiawenzi.R.layout.activity_text_image, LAYOUT_ACTIVITYTEXTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.tupianjiawenzi.R.layout.activity_text_poster, LAYOUT_ACTIVITYTEXTPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.tupianjiawenzi.R.layout.fragment_common_recyclerview, LAYOUT_FRAGMENTCOMMONRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seldano.tupianjiawenzi.R.layout.fragment_font_size, LAYOUT_FRAGMENTFONTSIZE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_main yields 8 and selects the LAYOUT_ACTIVITYMAIN case, while
    // an id not in the table yields 0 and skips to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these, so views from other
      // layouts are not required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails with an exception rather than falling back to
        // null.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch, but every index from 1 to 17 has a case, and each case either
      // returns a binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDTEXTLEFTRIGHT: {
          // The tag must equal the full string "layout/<layout name>_0", and the literal is on the
          // left of equals. Any other tag, including a different layout's tag, throws
          // IllegalArgumentException with the received value in the message.
          if ("layout/activity_add_text_left_right_0".equals(tag)) {
            return new ActivityAddTextLeftRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_text_left_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDTEXTTOPBOTTOM: {
          if ("layout/activity_add_text_top_bottom_0".equals(tag)) {
            return new ActivityAddTextTopBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_text_top_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADVICE: {
          if ("layout/activity_advice_0".equals(tag)) {
            return new ActivityAdviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBACKGROUND: {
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
        case  LAYOUT_ACTIVITYHTMLPOSTER: {
          if ("layout/activity_html_poster_0".equals(tag)) {
            return new ActivityHtmlPosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_html_poster is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEADDTEXTDETAIL: {
          if ("layout/activity_image_add_text_detail_0".equals(tag)) {
            return new ActivityImageAddTextDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_add_text_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAKERDETAIL: {
          if ("layout/activity_maker_detail_0".equals(tag)) {
            return new ActivityMakerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maker_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVESUCCESS: {
          if ("layout/activity_save_success_0".equals(tag)) {
            return new ActivitySaveSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_save_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHANPINGPOSTER: {
          if ("layout/activity_shanping_poster_0".equals(tag)) {
            return new ActivityShanpingPosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shanping_poster is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTICKER: {
          if ("layout/activity_sticker_0".equals(tag)) {
            return new ActivityStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sticker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTIMAGE: {
          if ("layout/activity_text_image_0".equals(tag)) {
            return new ActivityTextImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTPOSTER: {
          if ("layout/activity_text_poster_0".equals(tag)) {
            return new ActivityTextPosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_poster is invalid. Received: " + tag);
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
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so that read cannot go out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked. A null tag throws, and every other
    // input to this method returns null.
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
    // A null tag gives 0, the same answer as a tag missing from the map. The tmpVal check below
    // covers the missing case.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/activity_setting_0" yields R.layout.activity_setting, while
    // "layout/activity_setting_1" yields 0 because only the "_0" form is stored.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is absent, so 3 gives "bg" and 7 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity is 1 because exactly one dependency is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Creates a new instance on every call instead of caching one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so the map is built by the language's class initialization the first time
   * getLayoutId reads sKeys, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys must stay character-for-character identical to the tag literals compared in
     * getDataBinder, or a tag accepted there would map to 0 here.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_add_text_left_right_0", com.seldano.tupianjiawenzi.R.layout.activity_add_text_left_right);
      sKeys.put("layout/activity_add_text_top_bottom_0", com.seldano.tupianjiawenzi.R.layout.activity_add_text_top_bottom);
      sKeys.put("layout/activity_advice_0", com.seldano.tupianjiawenzi.R.layout.activity_advice);
      sKeys.put("layout/activity_background_0", com.seldano.tupianjiawenzi.R.layout.activity_background);
      sKeys.put("layout/activity_color_text_0", com.seldano.tupianjiawenzi.R.layout.activity_color_text);
      sKeys.put("layout/activity_html_poster_0", com.seldano.tupianjiawenzi.R.layout.activity_html_poster);
      sKeys.put("layout/activity_image_add_text_detail_0", com.seldano.tupianjiawenzi.R.layout.activity_image_add_text_detail);
      sKeys.put("layout/activity_main_0", com.seldano.tupianjiawenzi.R.layout.activity_main);
      sKeys.put("layout/activity_maker_detail_0", com.seldano.tupianjiawenzi.R.layout.activity_maker_detail);
      sKeys.put("layout/activity_save_success_0", com.seldano.tupianjiawenzi.R.layout.activity_save_success);
      sKeys.put("layout/activity_setting_0", com.seldano.tupianjiawenzi.R.layout.activity_setting);
      sKeys.put("layout/activity_shanping_poster_0", com.seldano.tupianjiawenzi.R.layout.activity_shanping_poster);
      sKeys.put("layout/activity_sticker_0", com.seldano.tupianjiawenzi.R.layout.activity_sticker);
      sKeys.put("layout/activity_text_image_0", com.seldano.tupianjiawenzi.R.layout.activity_text_image);
      sKeys.put("layout/activity_text_poster_0", com.seldano.tupianjiawenzi.R.layout.activity_text_poster);
      sKeys.put("layout/fragment_common_recyclerview_0", com.seldano.tupianjiawenzi.R.layout.fragment_common_recyclerview);
      sKeys.put("layout/fragment_font_size_0", com.seldano.tupianjiawenzi.R.layout.fragment_font_size);
    }
  }

  /**
   * Nested holder class, so this table is built on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Holds ids 0 to 6 with no gaps, and the capacity of 7 matches that count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(1, "Person");
      // Id 0 maps to "_all" and the named entries run from 1 upward. The puts are not in key
      // order, which SparseArray allows because it keeps its keys sorted itself.
      sKeys.put(0, "_all");
      sKeys.put(2, "advice");
      sKeys.put(3, "bg");
      sKeys.put(4, "click");
      sKeys.put(5, "maker");
      sKeys.put(6, "web");
    }
  }
}
