/*
 * Builds filter drawer and shortcut bar views from enum values, creating each with the Context
 * given at construction. createDrawer maps a FilterDrawerViewType to one of three drawer views.
 * createShortcutBar maps a FilterShortcutBar.Type to a concrete shortcut bar, refined by a
 * FilterShortcutBar.ViewType for service and result bars, and hands the SIMPLIFIED type to the
 * FilterShortcutBarProvider. Both methods return null for values they do not map, so callers must
 * check the result.
 */
package com.telvilia.mobile.commonui.filter;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.common.domainmodel.search.FilterContract;
import com.telvilia.mobile.common.dto.search.enums.FilterDrawerViewType;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.commonui.filter.widget.FilterShortcutBarProvider;
import com.telvilia.mobile.commonui.filter.widget.drawer.FilterDrawerFlattenPillFullScreenView;
import com.telvilia.mobile.commonui.filter.widget.drawer.FilterDrawerView;
import com.telvilia.mobile.commonui.filter.widget.drawer.RluxFilterDrawerFlattenPillFullScreenView;
import com.telvilia.mobile.commonui.filter.widget.shortcut.CustomShortcutBar;
import com.telvilia.mobile.commonui.filter.widget.shortcut.DirectSelectShortcutBar;
import com.telvilia.mobile.commonui.filter.widget.shortcut.FilterCarouselShortcutBar;
import com.telvilia.mobile.commonui.filter.widget.shortcut.FilterFillTabShortcutBar;
import com.telvilia.mobile.commonui.filter.widget.shortcut.FilterTabWithHeaderShortcutBar;
import com.telvilia.mobile.commonui.filter.widget.shortcut.FilterTableShortcutBar;
import com.telvilia.mobile.commonui.filter.widget.shortcut.FilterTextTabShortcutBar;
import com.telvilia.mobile.commonui.filter.widget.shortcut.GenderTabBar;
import com.telvilia.mobile.commonui.filter.widget.shortcut.ImageCarouselShortcutBar;
import com.telvilia.mobile.commonui.filter.widget.shortcut.RdsServiceShortcutBar;
import com.telvilia.mobile.commonui.filter.widget.shortcut.ResultShortcutBar;
import com.telvilia.mobile.commonui.filter.widget.shortcut.ResultShortcutBarWithDropdownList;
import com.telvilia.mobile.commonui.filter.widget.shortcut.ResultShortcutBarWithSortChip;
import com.telvilia.mobile.commonui.filter.widget.shortcut.ResultShortcutBarWithSortChipList;
import com.telvilia.mobile.commonui.filter.widget.shortcut.ServiceShortcutBarWithSortChip;
import com.telvilia.mobile.commonui.filter.widget.shortcut.SubServiceShortcutBar;
import com.telvilia.mobile.commonui.filter.widget.shortcut.findingvehicle.FindingVehicleShortcutBar;
import com.telvilia.mobile.commonui.filter.widget.shortcut.findingvehicle.FindingVehicleStickyShortcutBar;

public class FilterViewFactory {

  /**
   * Passed to every view this factory builds and to the provider, so all of them share one
   * Context.
   */
  private Context context;
  /**
   * Consulted only for the SIMPLIFIED shortcut bar type.
   */
  private FilterShortcutBarProvider shortcutBarProvider;

  public FilterViewFactory(Context context, FilterShortcutBarProvider shortcutBarProvider) {
    this.context = context;
    this.shortcutBarProvider = shortcutBarProvider;
  }

  public void setupViewModel(ViewModelProvider viewModelProvider) {
  }

  /**
   * A null drawerType falls back to GROUP_EXPANDABLE, so createDrawer(null) returns a
   * FilterDrawerView; any enum value without a case below returns null.
   */
  public FilterContract.Drawer createDrawer(FilterDrawerViewType drawerType) {

    FilterDrawerViewType targetDrawerType = drawerType != null ? drawerType : FilterDrawerViewType.GROUP_EXPANDABLE;

    switch (targetDrawerType) {
      case GROUP_EXPANDABLE:
        return new FilterDrawerView(context);
      case FLATTEN_PILL_FULL_SCREEN:
        return new FilterDrawerFlattenPillFullScreenView(context);
      case RLUX_FLATTEN_PILL_FULL_SCREEN:
        return new RluxFilterDrawerFlattenPillFullScreenView(context);
      default:
        return null;
    }
  }

  /**
   * viewType must not be null, because switching on a null enum throws NullPointerException.
   * shortcutBarViewType may be null, because each check calls equals on a constant, which returns
   * false for null and so selects the plain bar.
   */
  public FilterContract.View createShortcutBar(FilterShortcutBar.Type viewType, FilterShortcutBar.ViewType shortcutBarViewType) {
    switch (viewType) {
      // SERVICE_FOLDED falls through to SERVICE, so both types build the same service bar.
      case SERVICE_FOLDED: // fall-through
      case SERVICE:
        // Only SERVICE_SHORTCUT_WITH_SORT_CHIP picks the sort-chip bar; any other view type, null
        // included, gives RdsServiceShortcutBar.
        return FilterShortcutBar.ViewType.SERVICE_SHORTCUT_WITH_SORT_CHIP.equals(shortcutBarViewType)
                ? new ServiceShortcutBarWithSortChip(context)
                : new RdsServiceShortcutBar(context);
      case SIMPLIFIED:
        // The provider chooses the view for this type, and its result is returned as is.
        return shortcutBarProvider.get(context, viewType);
      case SUB_SERVICE:
        return new SubServiceShortcutBar(context);
      case CUSTOM:
        return new CustomShortcutBar(context);
      case RESULT:
        // The tests run in order. RESULT with RESULT_SHORTCUT_WITH_DROPDOWN_LIST fails the first
        // two and builds ResultShortcutBarWithDropdownList, while RESULT with
        // SERVICE_SHORTCUT_WITH_SORT_CHIP matches none and builds ResultShortcutBar.
        return FilterShortcutBar.ViewType.RESULT_SHORTCUT_WITH_SORT_CHIP.equals(shortcutBarViewType)
                ? new ResultShortcutBarWithSortChip(context)
                : FilterShortcutBar.ViewType.RESULT_SHORTCUT_WITH_SORT_CHIP_LIST.equals(shortcutBarViewType)
                  ? new ResultShortcutBarWithSortChipList(context)
                  : FilterShortcutBar.ViewType.RESULT_SHORTCUT_WITH_DROPDOWN_LIST.equals(shortcutBarViewType)
                    ? new ResultShortcutBarWithDropdownList(context)
                    : new ResultShortcutBar(context);
      case DIRECT_SELECT:
        return new DirectSelectShortcutBar(context);
      case TAB_SHORTCUT:
        return new GenderTabBar(context);
      case FINDING_VEHICLE_SHORTCUT:
        return new FindingVehicleShortcutBar(context);
      case FINDING_VEHICLE_SHORTCUT_STICKY:
        return new FindingVehicleStickyShortcutBar(context);
      case IMAGE_CAROUSEL:
        return new ImageCarouselShortcutBar(context);
      case FILTER_TAB_WITH_HEADER:
        return new FilterTabWithHeaderShortcutBar(context);
      case FILTER_FILL_TAB:
        return new FilterFillTabShortcutBar(context);
      case FILTER_TEXT_TAB:
        return new FilterTextTabShortcutBar(context);
      case FILTER_CAROUSEL:
        return new FilterCarouselShortcutBar(context);
      case FILTER_TABLE:
        return new FilterTableShortcutBar(context);
    }
    // Reached for any Type value without a case above, so the caller gets null and must handle it.
    return null;
  }
}
