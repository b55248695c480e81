/*
 * Binds the search result screen: a LinearLayout root with an included tab layout and a
 * ViewPager2. The tab layout is wrapped in its own ViewLiveTabLayoutBinding, built by that class's
 * bind, so callers work through the nested binding rather than a bare view.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvilia.mobile.domain.livestream.R;

public final class FragmentLiveSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for the included layout, not the view found under
   * live_page_tab_layout.
   */
  @NonNull
  public final ViewLiveTabLayoutBinding livePageTabLayout;

  @NonNull
  public final ViewPager2 viewPagerView;

  private FragmentLiveSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull ViewLiveTabLayoutBinding livePageTabLayout, @NonNull ViewPager2 viewPagerView) {
    this.rootView = rootView;
    this.livePageTabLayout = livePageTabLayout;
    this.viewPagerView = viewPagerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveSearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.live_page_tab_layout;
      // The view is looked up as a plain View because it is only passed on to the nested bind.
      View livePageTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (livePageTabLayout == null) {
        break missingId;
      }
      // The nested bind runs before the pager lookup. Any exception it throws is not caught here
      // and leaves this method directly, before viewPagerView is searched.
      ViewLiveTabLayoutBinding binding_livePageTabLayout = ViewLiveTabLayoutBinding.bind(livePageTabLayout);

      id = R.id.viewPagerView;
      ViewPager2 viewPagerView = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerView == null) {
        break missingId;
      }

      return new FragmentLiveSearchResultBinding((LinearLayout) rootView,
          binding_livePageTabLayout, viewPagerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
