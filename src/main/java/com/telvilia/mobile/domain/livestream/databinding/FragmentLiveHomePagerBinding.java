/*
 * Gives typed access to the live home pager screen's views: a category tooltip, a tab layout, a
 * tab menu and a ViewPager2 under a FrameLayout root. The static bind factory is the only way to
 * build one. It looks up each child by ID, and the private constructor stores the results in final
 * fields.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.TooltipV2;
import com.google.android.material.tabs.TabLayout;

public final class FragmentLiveHomePagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TooltipV2 categoryToolTip;

  @NonNull
  public final TabLayout livePageTabLayout;

  @NonNull
  public final TabMenu tabMenu;

  @NonNull
  public final ViewPager2 viewPagerView;

  private FragmentLiveHomePagerBinding(@NonNull FrameLayout rootView,
      @NonNull TooltipV2 categoryToolTip, @NonNull TabLayout livePageTabLayout,
      @NonNull TabMenu tabMenu, @NonNull ViewPager2 viewPagerView) {
    this.rootView = rootView;
    this.categoryToolTip = categoryToolTip;
    this.livePageTabLayout = livePageTabLayout;
    this.tabMenu = tabMenu;
    this.viewPagerView = viewPagerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveHomePagerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches. When a lookup returns null and the break leaves this
    // block, id still names the view that was missing. Lookups run in field order and stop at the
    // first gap.
    missingId: {
      id = R.id.category_tool_tip;
      TooltipV2 categoryToolTip = ViewBindings.findChildViewById(rootView, id);
      if (categoryToolTip == null) {
        break missingId;
      }

      id = R.id.live_page_tab_layout;
      TabLayout livePageTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (livePageTabLayout == null) {
        break missingId;
      }

      id = R.id.tab_menu;
      TabMenu tabMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu == null) {
        break missingId;
      }

      id = R.id.viewPagerView;
      ViewPager2 viewPagerView = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a FrameLayout, and it runs
      // only after all four lookups have succeeded.
      return new FragmentLiveHomePagerBinding((FrameLayout) rootView, categoryToolTip,
          livePageTabLayout, tabMenu, viewPagerView);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so the exception
    // message shows a readable resource name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
