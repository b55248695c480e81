/*
 * Binds the product list header layout, R.layout.product_list_rds_header_view. Its LinearLayout
 * root carries search bars, category tab navigators, dropdown sort navigators, filter views and
 * three ViewStubs. inflate builds the tree and passes it to bind, which looks up twenty-one
 * children by id, reuses the root as containerLayout, and hands all of them to the private
 * constructor. Every child is required: bind throws on the first missing id, so the layout must
 * contain each of these views.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.presentation.view.widget.CategoryDropDownSortNavigator;
import com.telvilia.mobile.domain.plp.presentation.view.widget.CategoryDropDownSortNavigator2;
import com.telvilia.mobile.domain.plp.presentation.view.widget.ChipCategoryTabView;
import com.telvilia.mobile.domain.plp.presentation.view.widget.CollapsibleSearchBarContainerView;
import com.telvilia.mobile.domain.plp.presentation.view.widget.FashionCategoryTabNavigator;
import com.telvilia.mobile.domain.plp.presentation.view.widget.RdsCategoryTabNavigator;
import com.telvilia.mobile.domain.plp.presentation.view.widget.RdsCategoryTabNavigatorV2;
import com.telvilia.mobile.domain.plp.presentation.view.widget.customheaderfilter.OOSFilterView;
import com.telvilia.mobile.domain.plp.presentation.view.widget.customheaderfilter.PriceDropFilterView;
import com.telvilia.mobile.domain.plp.presentation.view.widget.fashion.FashionCategoryNavigationView;
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.searchbar.CategoryHomeSearchBar;
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.searchbar.RluxHomeSearchBar;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.units.search.SearchBar;

public final class ProductListRdsHeaderViewBinding implements ViewBinding {
  /**
   * Root of the header; the same object is also exposed publicly as containerLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Three search bar views are required side by side: categorySearchBar, rluxSearchBar and
   * searchBar, each of its own class.
   */
  @NonNull
  public final CategoryHomeSearchBar categorySearchBar;

  /**
   * Typed as Divider from the rds parts package, whereas the divider field below is a plain View.
   */
  @NonNull
  public final Divider customFilterDivider;

  @NonNull
  public final LinearLayout customFilterLayout;

  @NonNull
  public final View divider;

  /**
   * Both dropdown sort navigator classes, CategoryDropDownSortNavigator and
   * CategoryDropDownSortNavigator2, must be in the layout; bind fails if either id is absent.
   */
  @NonNull
  public final CategoryDropDownSortNavigator dropdownSortNavigator;

  @NonNull
  public final CategoryDropDownSortNavigator2 dropdownSortNavigator2;

  /**
   * Bound only as a plain View, so only View methods are available on it through this field.
   */
  @NonNull
  public final View dummyFoldingView;

  @NonNull
  public final FashionCategoryNavigationView fashionCategoryNavigationView;

  /**
   * Bound as the ViewStub itself. Calling inflate on it later swaps the stub out of the hierarchy
   * for its layout, and this field keeps referring to the stub, not to the inflated view.
   */
  @NonNull
  public final ViewStub headerMessageBoxStub;

  @NonNull
  public final OOSFilterView oosFilter;

  /**
   * Not found by id; bind casts the root to LinearLayout and stores it here, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final PriceDropFilterView priceDropFilter;

  /**
   * Also a ViewStub; its layout is not inflated by bind, which only locates the stub.
   */
  @NonNull
  public final ViewStub rdsDropdownSortNavigatorStub;

  /**
   * Third ViewStub, bound the same way as the other two.
   */
  @NonNull
  public final ViewStub rdsTopMessageBoxStub;

  @NonNull
  public final RluxHomeSearchBar rluxSearchBar;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final FrameLayout searchBarLayout;

  /**
   * Bound under the id searchbar_container, spelled without the underscore that search_bar_layout
   * and search_bar use.
   */
  @NonNull
  public final CollapsibleSearchBarContainerView searchBarContainer;

  /**
   * Both tab navigator classes, RdsCategoryTabNavigator and RdsCategoryTabNavigatorV2, are
   * required children alongside the fashion navigators and the chip tab.
   */
  @NonNull
  public final RdsCategoryTabNavigator tabNavigator;

  @NonNull
  public final RdsCategoryTabNavigatorV2 tabNavigatorV2;

  @NonNull
  public final ChipCategoryTabView thirdDepthCategoryTab;

  @NonNull
  public final FashionCategoryTabNavigator viewFashionNavigator;

  /**
   * Private and reached only from bind, which supplies twenty-three references in field order, two
   * of which are the same root object.
   */
  private ProductListRdsHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull CategoryHomeSearchBar categorySearchBar, @NonNull Divider customFilterDivider,
      @NonNull LinearLayout customFilterLayout, @NonNull View divider,
      @NonNull CategoryDropDownSortNavigator dropdownSortNavigator,
      @NonNull CategoryDropDownSortNavigator2 dropdownSortNavigator2,
      @NonNull View dummyFoldingView,
      @NonNull FashionCategoryNavigationView fashionCategoryNavigationView,
      @NonNull ViewStub headerMessageBoxStub, @NonNull OOSFilterView oosFilter,
      @NonNull LinearLayout containerLayout, @NonNull PriceDropFilterView priceDropFilter,
      @NonNull ViewStub rdsDropdownSortNavigatorStub, @NonNull ViewStub rdsTopMessageBoxStub,
      @NonNull RluxHomeSearchBar rluxSearchBar, @NonNull SearchBar searchBar,
      @NonNull FrameLayout searchBarLayout,
      @NonNull CollapsibleSearchBarContainerView searchBarContainer,
      @NonNull RdsCategoryTabNavigator tabNavigator,
      @NonNull RdsCategoryTabNavigatorV2 tabNavigatorV2,
      @NonNull ChipCategoryTabView thirdDepthCategoryTab,
      @NonNull FashionCategoryTabNavigator viewFashionNavigator) {
    this.rootView = rootView;
    this.categorySearchBar = categorySearchBar;
    this.customFilterDivider = customFilterDivider;
    this.customFilterLayout = customFilterLayout;
    this.divider = divider;
    this.dropdownSortNavigator = dropdownSortNavigator;
    this.dropdownSortNavigator2 = dropdownSortNavigator2;
    this.dummyFoldingView = dummyFoldingView;
    this.fashionCategoryNavigationView = fashionCategoryNavigationView;
    this.headerMessageBoxStub = headerMessageBoxStub;
    this.oosFilter = oosFilter;
    this.containerLayout = containerLayout;
    this.priceDropFilter = priceDropFilter;
    this.rdsDropdownSortNavigatorStub = rdsDropdownSortNavigatorStub;
    this.rdsTopMessageBoxStub = rdsTopMessageBoxStub;
    this.rluxSearchBar = rluxSearchBar;
    this.searchBar = searchBar;
    this.searchBarLayout = searchBarLayout;
    this.searchBarContainer = searchBarContainer;
    this.tabNavigator = tabNavigator;
    this.tabNavigatorV2 = tabNavigatorV2;
    this.thirdDepthCategoryTab = thirdDepthCategoryTab;
    this.viewFashionNavigator = viewFashionNavigator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; the
   * inflater always runs unattached so parent only supplies layout params.
   */
  @NonNull
  public static ProductListRdsHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_list_rds_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout with all twenty-one ids below it. Otherwise bind throws
   * ClassCastException at the root cast or NullPointerException for a missing id, whichever is
   * reached first.
   */
  @NonNull
  public static ProductListRdsHeaderViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so a break leaves it at the failing one. With every view
    // through oos_filter present but price_drop_filter absent, the root cast has already run and
    // the block exits with id equal to R.id.price_drop_filter.
    missingId: {
      id = R.id.category_search_bar;
      CategoryHomeSearchBar categorySearchBar = ViewBindings.findChildViewById(rootView, id);
      if (categorySearchBar == null) {
        break missingId;
      }

      id = R.id.custom_filter_divider;
      Divider customFilterDivider = ViewBindings.findChildViewById(rootView, id);
      if (customFilterDivider == null) {
        break missingId;
      }

      id = R.id.custom_filter_layout;
      LinearLayout customFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (customFilterLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dropdown_sort_navigator;
      // The lookup result is cast to the local's type, so a view with this id but a different
      // class throws ClassCastException instead of being reported missing.
      CategoryDropDownSortNavigator dropdownSortNavigator = ViewBindings.findChildViewById(rootView, id);
      if (dropdownSortNavigator == null) {
        break missingId;
      }

      id = R.id.dropdown_sort_navigator_2;
      CategoryDropDownSortNavigator2 dropdownSortNavigator2 = ViewBindings.findChildViewById(rootView, id);
      if (dropdownSortNavigator2 == null) {
        break missingId;
      }

      id = R.id.dummy_folding_view;
      View dummyFoldingView = ViewBindings.findChildViewById(rootView, id);
      if (dummyFoldingView == null) {
        break missingId;
      }

      id = R.id.fashion_category_navigation_view;
      FashionCategoryNavigationView fashionCategoryNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (fashionCategoryNavigationView == null) {
        break missingId;
      }

      id = R.id.header_message_box_stub;
      // Only locates the stub; nothing here inflates it.
      ViewStub headerMessageBoxStub = ViewBindings.findChildViewById(rootView, id);
      if (headerMessageBoxStub == null) {
        break missingId;
      }

      id = R.id.oos_filter;
      OOSFilterView oosFilter = ViewBindings.findChildViewById(rootView, id);
      if (oosFilter == null) {
        break missingId;
      }

      // Placed between the oos_filter and price_drop_filter lookups, so a non-LinearLayout root
      // throws ClassCastException here only if the first ten lookups succeed.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.price_drop_filter;
      PriceDropFilterView priceDropFilter = ViewBindings.findChildViewById(rootView, id);
      if (priceDropFilter == null) {
        break missingId;
      }

      id = R.id.rds_dropdown_sort_navigator_stub;
      ViewStub rdsDropdownSortNavigatorStub = ViewBindings.findChildViewById(rootView, id);
      if (rdsDropdownSortNavigatorStub == null) {
        break missingId;
      }

      id = R.id.rds_top_message_box_stub;
      ViewStub rdsTopMessageBoxStub = ViewBindings.findChildViewById(rootView, id);
      if (rdsTopMessageBoxStub == null) {
        break missingId;
      }

      id = R.id.rlux_search_bar;
      RluxHomeSearchBar rluxSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (rluxSearchBar == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_bar_layout;
      FrameLayout searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.searchbar_container;
      CollapsibleSearchBarContainerView searchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = R.id.tab_navigator;
      RdsCategoryTabNavigator tabNavigator = ViewBindings.findChildViewById(rootView, id);
      if (tabNavigator == null) {
        break missingId;
      }

      id = R.id.tab_navigator_v2;
      RdsCategoryTabNavigatorV2 tabNavigatorV2 = ViewBindings.findChildViewById(rootView, id);
      if (tabNavigatorV2 == null) {
        break missingId;
      }

      id = R.id.third_depth_category_tab;
      ChipCategoryTabView thirdDepthCategoryTab = ViewBindings.findChildViewById(rootView, id);
      if (thirdDepthCategoryTab == null) {
        break missingId;
      }

      id = R.id.view_fashion_navigator;
      FashionCategoryTabNavigator viewFashionNavigator = ViewBindings.findChildViewById(rootView, id);
      if (viewFashionNavigator == null) {
        break missingId;
      }

      return new ProductListRdsHeaderViewBinding((LinearLayout) rootView, categorySearchBar,
          customFilterDivider, customFilterLayout, divider, dropdownSortNavigator,
          dropdownSortNavigator2, dummyFoldingView, fashionCategoryNavigationView,
          headerMessageBoxStub, oosFilter, containerLayout, priceDropFilter,
          rdsDropdownSortNavigatorStub, rdsTopMessageBoxStub, rluxSearchBar, searchBar,
          searchBarLayout, searchBarContainer, tabNavigator, tabNavigatorV2, thirdDepthCategoryTab,
          viewFashionNavigator);
    }
    // Reached only through a break; the id is turned into its resource name so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
