/*
 * Gives typed access to fourteen views of an accommodation detail layout with a RelativeLayout
 * root. These are the coordinator, app bar, collapsing toolbar and toolbar, a nested scroll view,
 * content, facility and policy layouts, an image slide view, above-the-fold and bottom-overlay
 * layouts, an empty view, and facility title and description views. bind resolves them one by one
 * from the root in a fixed order and aborts with a NullPointerException naming the first absent
 * id. The constructor, which only bind calls, therefore always receives fourteen non-null views.
 * inflate supplies a freshly inflated root to bind, attaching it to parent only when asked.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.legacy.widget.TravelTitleDescriptionMultiView;
import com.telvilia.mobile.domain.travel.tdp.widget.DetailImageSlideView;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelEmptyView;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelItemDetailAccommodationAboveTheFoldLayout;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelItemDetailAccommodationBottomOverlayLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentTravelItemDetailContentsAccommodationBinding implements ViewBinding {
  /**
   * Only getRoot exposes it; it is the view handed to bind, not a child found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TravelItemDetailAccommodationAboveTheFoldLayout layoutAboveTheFold;

  @NonNull
  public final TravelItemDetailAccommodationBottomOverlayLayout layoutBottomOverlay;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutFacility;

  @NonNull
  public final DetailImageSlideView layoutImageSlideView;

  @NonNull
  public final LinearLayout layoutPolicies;

  @NonNull
  public final TravelEmptyView layoutTravelEmpty;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textFacilityTitle;

  @NonNull
  public final TravelTitleDescriptionMultiView titleDescriptionMultiFacilityDescriptions;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Fourteen children plus the root, assigned in the same order in which bind looks them up and
   * passes them.
   */
  private FragmentTravelItemDetailContentsAccommodationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TravelItemDetailAccommodationAboveTheFoldLayout layoutAboveTheFold,
      @NonNull TravelItemDetailAccommodationBottomOverlayLayout layoutBottomOverlay,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutFacility,
      @NonNull DetailImageSlideView layoutImageSlideView, @NonNull LinearLayout layoutPolicies,
      @NonNull TravelEmptyView layoutTravelEmpty, @NonNull NestedScrollView scrollView,
      @NonNull TextView textFacilityTitle,
      @NonNull TravelTitleDescriptionMultiView titleDescriptionMultiFacilityDescriptions,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.layoutAboveTheFold = layoutAboveTheFold;
    this.layoutBottomOverlay = layoutBottomOverlay;
    this.layoutContent = layoutContent;
    this.layoutFacility = layoutFacility;
    this.layoutImageSlideView = layoutImageSlideView;
    this.layoutPolicies = layoutPolicies;
    this.layoutTravelEmpty = layoutTravelEmpty;
    this.scrollView = scrollView;
    this.textFacilityTitle = textFacilityTitle;
    this.titleDescriptionMultiFacilityDescriptions = titleDescriptionMultiFacilityDescriptions;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static FragmentTravelItemDetailContentsAccommodationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Fourteen lookups; e.g. with every view present except toolbar, thirteen succeed, id is left
    // at R.id.toolbar and the thrown message ends in id/toolbar, even if toolbar_layout is also
    // missing.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // All lookups, including this one, search from rootView, so how these views are nested
      // inside the layout does not affect whether they are found.
      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.layout_above_the_fold;
      TravelItemDetailAccommodationAboveTheFoldLayout layoutAboveTheFold = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboveTheFold == null) {
        break missingId;
      }

      id = R.id.layout_bottom_overlay;
      TravelItemDetailAccommodationBottomOverlayLayout layoutBottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomOverlay == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_facility;
      LinearLayout layoutFacility = ViewBindings.findChildViewById(rootView, id);
      if (layoutFacility == null) {
        break missingId;
      }

      id = R.id.layout_image_slide_view;
      DetailImageSlideView layoutImageSlideView = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageSlideView == null) {
        break missingId;
      }

      id = R.id.layout_policies;
      LinearLayout layoutPolicies = ViewBindings.findChildViewById(rootView, id);
      if (layoutPolicies == null) {
        break missingId;
      }

      id = R.id.layout_travel_empty;
      TravelEmptyView layoutTravelEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutTravelEmpty == null) {
        break missingId;
      }

      // Typed as the androidx NestedScrollView, so the layout must declare that class for the
      // assignment from the generic lookup to succeed.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_facility_title;
      TextView textFacilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFacilityTitle == null) {
        break missingId;
      }

      id = R.id.title_description_multi_facility_descriptions;
      TravelTitleDescriptionMultiView titleDescriptionMultiFacilityDescriptions = ViewBindings.findChildViewById(rootView, id);
      if (titleDescriptionMultiFacilityDescriptions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // toolbar_layout is checked last, so its absence is reported only when all thirteen earlier
      // views were found.
      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout, matching the root type getRoot declares.
      return new FragmentTravelItemDetailContentsAccommodationBinding((RelativeLayout) rootView,
          appBarLayout, coordinatorLayout, layoutAboveTheFold, layoutBottomOverlay, layoutContent,
          layoutFacility, layoutImageSlideView, layoutPolicies, layoutTravelEmpty, scrollView,
          textFacilityTitle, titleDescriptionMultiFacilityDescriptions, toolbar, toolbarLayout);
    }
    // getResourceName returns the full package:type/entry name and itself throws
    // Resources.NotFoundException if id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentTravelItemDetailContentsAccommodationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself rather than parent,
    // which is the view bind must receive to cast and search.
    View root = inflater.inflate(R.layout.fragment_travel_item_detail_contents_accommodation, parent, false);
    // A null parent is allowed only while this flag is false, since parent is read solely inside
    // this branch.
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
