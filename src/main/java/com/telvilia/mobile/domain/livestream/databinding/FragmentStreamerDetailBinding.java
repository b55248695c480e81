/*
 * Binds the streamer detail layout: bind finds a tooltip, a scroll-aware list and a tab menu under
 * a FrameLayout root, in that order. It keeps them in final fields. The first id that cannot be
 * found stops bind with a NullPointerException carrying that id's resource name.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.domain.livestream.widget.view.ScrollChangeRecycleView;
import com.telvilia.mobile.rds.parts.TooltipV2;

public final class FragmentStreamerDetailBinding implements ViewBinding {
  @NonNull
  public final TooltipV2 campaignTooltip;

  /**
   * Found under the id commmon_list, although the field is named commonList; search layouts for
   * the id as it is spelled there.
   */
  @NonNull
  public final ScrollChangeRecycleView commonList;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabMenu tabMenu;

  private FragmentStreamerDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TooltipV2 campaignTooltip, @NonNull ScrollChangeRecycleView commonList,
      @NonNull TabMenu tabMenu) {
    this.rootView = rootView;
    this.campaignTooltip = campaignTooltip;
    this.commonList = commonList;
    this.tabMenu = tabMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The labelled block lets any of the three failed lookups jump past the return to the shared
   * error path.
   */
  @NonNull
  public static FragmentStreamerDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.campaign_tooltip;
      TooltipV2 campaignTooltip = ViewBindings.findChildViewById(rootView, id);
      if (campaignTooltip == null) {
        break missingId;
      }

      id = R.id.commmon_list;
      ScrollChangeRecycleView commonList = ViewBindings.findChildViewById(rootView, id);
      if (commonList == null) {
        break missingId;
      }

      id = R.id.tab_menu;
      TabMenu tabMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only once all three children have been found.
      return new FragmentStreamerDetailBinding((FrameLayout) rootView, campaignTooltip, commonList,
          tabMenu);
    }
    // id names the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
