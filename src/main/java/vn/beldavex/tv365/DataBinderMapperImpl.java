/*
 * Maps the app's fourteen layout resources to their binding classes and back. getDataBinder turns
 * a layout resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks
 * the root view's tag against the one string that layout expects before it constructs the binding.
 * getLayoutId goes the other way, from a tag string to the layout resource id through
 * InnerLayoutIdLookup, and convertBrIdToString turns a BR variable id into its name through
 * InnerBrLookup. The two lookup holders are nested classes, so each table is filled the first time
 * its method touches it, not when the mapper loads.
 */
package vn.beldavex.tv365;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.HashMap;

import vn.beldavex.tv365.databinding.FragmentChannelBindingImpl;
import vn.beldavex.tv365.databinding.FragmentContentBindingImpl;
import vn.beldavex.tv365.databinding.FragmentDetailBindingImpl;
import vn.beldavex.tv365.databinding.FragmentFollowBindingImpl;
import vn.beldavex.tv365.databinding.FragmentHomeBindingImpl;
import vn.beldavex.tv365.databinding.FragmentLibraryBindingImpl;
import vn.beldavex.tv365.databinding.FragmentMainBindingImpl;
import vn.beldavex.tv365.databinding.FragmentNotificationBindingImpl;
import vn.beldavex.tv365.databinding.FragmentPlayerBindingImpl;
import vn.beldavex.tv365.databinding.FragmentSearchBindingImpl;
import vn.beldavex.tv365.databinding.FragmentSplashBindingImpl;
import vn.beldavex.tv365.databinding.FragmentTrendBindingImpl;
import vn.beldavex.tv365.databinding.ItemChannelBindingImpl;
import vn.beldavex.tv365.databinding.ItemContentBindingImpl;

/**
 * Finds the binding class of each layout of the app from the tag of its root view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 so that 0, which SparseIntArray.get returns for a missing key, can
   * mean "not a layout of this app" in getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTCHANNEL = 1;
  private static final int LAYOUT_FRAGMENTCONTENT = 2;
  private static final int LAYOUT_FRAGMENTDETAIL = 3;
  private static final int LAYOUT_FRAGMENTFOLLOW = 4;
  private static final int LAYOUT_FRAGMENTHOME = 5;
  private static final int LAYOUT_FRAGMENTLIBRARY = 6;
  private static final int LAYOUT_FRAGMENTMAIN = 7;
  private static final int LAYOUT_FRAGMENTNOTIFICATION = 8;
  private static final int LAYOUT_FRAGMENTPLAYER = 9;
  private static final int LAYOUT_FRAGMENTSEARCH = 10;
  private static final int LAYOUT_FRAGMENTSPLASH = 11;
  private static final int LAYOUT_FRAGMENTTREND = 12;
  private static final int LAYOUT_ITEMCHANNEL = 13;
  private static final int LAYOUT_ITEMCONTENT = 14;

  /**
   * Keyed by R.layout resource id, valued by the LAYOUT_ constants above; the capacity 14 matches
   * the fourteen entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // A layout added here also needs a case in getDataBinder's switch and an entry in
    // InnerLayoutIdLookup, or lookups in one direction will miss it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.beldavex.tv365.R.layout.fragment_channel, LAYOUT_FRAGMENTCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.beldavex.tv365.R.layout.fragment_content, LAYOUT_FRAGMENTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.beldavex.tv365.R.layout.fragment_detail, LAYOUT_FRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.beldavex.tv365.R.layout.fragment_follow, LAYOUT_FRAGMENTFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.beldavex.tv365.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.beldavex.tv365.R.layout.fragment_library, LAYOUT_FRAGMENTLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.beldavex.tv365.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.beldavex.tv365.R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.beldavex.tv365.R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.beldavex.tv365.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.beldavex.tv365.R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.beldavex.tv365.R.layout.fragment_trend, LAYOUT_FRAGMENTTREND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.beldavex.tv365.R.layout.item_channel, LAYOUT_ITEMCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vn.beldavex.tv365.R.layout.item_content, LAYOUT_ITEMCONTENT);
  }

  /**
   * Returns null when layoutId is not one of this app's layouts. For a known layout, a missing tag
   * throws RuntimeException and any tag other than the expected one throws
   * IllegalArgumentException. For example, R.layout.fragment_home maps to 5, and a root tagged
   * "layout/fragment_home_0" yields a FragmentHomeBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // 0 means the id was never put in the table, since that is SparseIntArray's default for a
    // missing key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so roots of other layouts need no tag to pass
      // through.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, and only the values 1 to 14 are ever
      // stored, so the final return is reached only for unknown ids.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCHANNEL: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and throws the IllegalArgumentException below, with no ClassCastException.
          if ("layout/fragment_channel_0".equals(tag)) {
            return new FragmentChannelBindingImpl(component, view);
          }
          // The message carries the received tag to show which layout's root actually reached this
          // case.
          throw new IllegalArgumentException("The tag for fragment_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTENT: {
          if ("layout/fragment_content_0".equals(tag)) {
            return new FragmentContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAIL: {
          if ("layout/fragment_detail_0".equals(tag)) {
            return new FragmentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOW: {
          if ("layout/fragment_follow_0".equals(tag)) {
            return new FragmentFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIBRARY: {
          if ("layout/fragment_library_0".equals(tag)) {
            return new FragmentLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYER: {
          if ("layout/fragment_player_0".equals(tag)) {
            return new FragmentPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTREND: {
          if ("layout/fragment_trend_0".equals(tag)) {
            return new FragmentTrendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNEL: {
          if ("layout/item_channel_0".equals(tag)) {
            return new ItemChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTENT: {
          if ("layout/item_content_0".equals(tag)) {
            return new ItemContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_content is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Always returns null, so no layout of this app can be bound from an array of root views through
   * this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: gives the R.layout id for a root tag, or 0 for a
   * null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys is what fills that table.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids a NullPointerException when an Integer that is null for an unknown tag
    // is unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the variable name for a BR id, for example 5 gives "viewModel". Any id not in
   * InnerBrLookup gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The BR id to name table has six entries, one for each constant of BR, including _all at 0.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.view, "view");
      sKeys.put(BR.channel, "channel");
      sKeys.put(BR.content, "content");
      sKeys.put(BR.listener, "listener");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * Its keys are the same strings getDataBinder compares tags with, so a tag renamed in one place
   * must be renamed in the other.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/fragment_channel_0", vn.beldavex.tv365.R.layout.fragment_channel);
      sKeys.put("layout/fragment_content_0", vn.beldavex.tv365.R.layout.fragment_content);
      sKeys.put("layout/fragment_detail_0", vn.beldavex.tv365.R.layout.fragment_detail);
      sKeys.put("layout/fragment_follow_0", vn.beldavex.tv365.R.layout.fragment_follow);
      sKeys.put("layout/fragment_home_0", vn.beldavex.tv365.R.layout.fragment_home);
      sKeys.put("layout/fragment_library_0", vn.beldavex.tv365.R.layout.fragment_library);
      sKeys.put("layout/fragment_main_0", vn.beldavex.tv365.R.layout.fragment_main);
      sKeys.put("layout/fragment_notification_0", vn.beldavex.tv365.R.layout.fragment_notification);
      sKeys.put("layout/fragment_player_0", vn.beldavex.tv365.R.layout.fragment_player);
      sKeys.put("layout/fragment_search_0", vn.beldavex.tv365.R.layout.fragment_search);
      sKeys.put("layout/fragment_splash_0", vn.beldavex.tv365.R.layout.fragment_splash);
      sKeys.put("layout/fragment_trend_0", vn.beldavex.tv365.R.layout.fragment_trend);
      sKeys.put("layout/item_channel_0", vn.beldavex.tv365.R.layout.item_channel);
      sKeys.put("layout/item_content_0", vn.beldavex.tv365.R.layout.item_content);
    }
  }
}
