/*
 * Collects the views of a gateway page rooted in a RelativeLayout: a coordinator layout, a content
 * layout, a tab menu, a recycler container, empty and no-result views, two button views and a
 * nested header binding. bind resolves the header container first and wraps it with that header's
 * own binding class. It then looks up the eight remaining children in order, jumping to a
 * NullPointerException that names the first id not found. inflate creates the layout, attaches it
 * to parent only on request, and passes the result to bind, so both entry points yield the same
 * fully populated object.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelEmptyView;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelNoResultView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelLayeredGoldenTripButtonView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelMapTopButtonView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelRecyclerViewContainer;

public final class FragmentTravelGatewayPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the other fields this holds a binding object, so code reaches the header's children
   * through it instead of doing a second lookup.
   */
  @NonNull
  public final TravelGatewayPageCollapsingHeaderBinding appBarLayoutContainer;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TravelLayeredGoldenTripButtonView goldenTripButtonView;

  @NonNull
  public final TravelEmptyView layoutTravelEmpty;

  @NonNull
  public final TravelNoResultView layoutTravelNoResult;

  @NonNull
  public final TravelMapTopButtonView mapTopButtonView;

  @NonNull
  public final TabMenu tabMenu;

  @NonNull
  public final TravelRecyclerViewContainer travelRecyclerView;

  /**
   * Private, so instances come only from bind after every lookup, including the nested header
   * bind, has completed.
   */
  private FragmentTravelGatewayPageBinding(@NonNull RelativeLayout rootView,
      @NonNull TravelGatewayPageCollapsingHeaderBinding appBarLayoutContainer,
      @NonNull RelativeLayout contentLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TravelLayeredGoldenTripButtonView goldenTripButtonView,
      @NonNull TravelEmptyView layoutTravelEmpty,
      @NonNull TravelNoResultView layoutTravelNoResult,
      @NonNull TravelMapTopButtonView mapTopButtonView, @NonNull TabMenu tabMenu,
      @NonNull TravelRecyclerViewContainer travelRecyclerView) {
    this.rootView = rootView;
    this.appBarLayoutContainer = appBarLayoutContainer;
    this.contentLayout = contentLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.goldenTripButtonView = goldenTripButtonView;
    this.layoutTravelEmpty = layoutTravelEmpty;
    this.layoutTravelNoResult = layoutTravelNoResult;
    this.mapTopButtonView = mapTopButtonView;
    this.tabMenu = tabMenu;
    this.travelRecyclerView = travelRecyclerView;
  }

  @NonNull
  public static FragmentTravelGatewayPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.app_bar_layout_container;
      // Looked up as a plain View because only its binding is kept; the null check must come
      // before the nested bind, which takes this view as input.
      View appBarLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutContainer == null) {
        break missingId;
      }
      // Runs before content_layout is checked, so if this nested bind throws, none of the later
      // lookups happen and the error comes from the header binding rather than from the message
      // below.
      TravelGatewayPageCollapsingHeaderBinding binding_appBarLayoutContainer = TravelGatewayPageCollapsingHeaderBinding.bind(appBarLayoutContainer);

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.golden_trip_button_view;
      TravelLayeredGoldenTripButtonView goldenTripButtonView = ViewBindings.findChildViewById(rootView, id);
      if (goldenTripButtonView == null) {
        break missingId;
      }

      id = R.id.layout_travel_empty;
      TravelEmptyView layoutTravelEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutTravelEmpty == null) {
        break missingId;
      }

      id = R.id.layout_travel_no_result;
      TravelNoResultView layoutTravelNoResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutTravelNoResult == null) {
        break missingId;
      }

      id = R.id.map_top_button_view;
      TravelMapTopButtonView mapTopButtonView = ViewBindings.findChildViewById(rootView, id);
      if (mapTopButtonView == null) {
        break missingId;
      }

      // tab_menu is searched under the same root as the others, so it must lie inside this
      // layout's own tree.
      id = R.id.tab_menu;
      TabMenu tabMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu == null) {
        break missingId;
      }

      id = R.id.travel_recycler_view;
      TravelRecyclerViewContainer travelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (travelRecyclerView == null) {
        break missingId;
      }

      // The nine children are passed in field order; the cast requires the root passed to bind to
      // be a RelativeLayout.
      return new FragmentTravelGatewayPageBinding((RelativeLayout) rootView,
          binding_appBarLayoutContainer, contentLayout, coordinatorLayout, goldenTripButtonView,
          layoutTravelEmpty, layoutTravelNoResult, mapTopButtonView, tabMenu, travelRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentTravelGatewayPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_travel_gateway_page, parent, false);
    // parent is dereferenced only here, so null is accepted when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
