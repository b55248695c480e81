/*
 * Gives typed access to the views of the travel_fragment_detail_contents_accommodation layout,
 * whose root is a CoordinatorLayout. Among its views are an app bar, a collapsing toolbar layout,
 * a nested scroll view, three fragment containers, two web views of different classes, a sticky
 * header and top, bottom and floating overlays. inflate builds the tree and hands it to bind. bind
 * resolves twenty-six children by id in a fixed order, uses the root itself for the coordinator
 * field, and passes everything to the private constructor. Any absent child stops binding with a
 * NullPointerException that names the first missing id, so a binding never holds a partial set of
 * views.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.telvilia.mobile.domain.travel.tdp.banner.view.TravelRecommendationBannerView;
import com.telvilia.mobile.domain.travel.tdp.view.TravelDetailAboveTheFoldAccommodationLayout;
import com.telvilia.mobile.domain.travel.tdp.view.TravelDetailBottomAccommodationOverlayLayout;
import com.telvilia.mobile.domain.travel.tdp.view.TravelDetailFloatingImageBannerView;
import com.telvilia.mobile.domain.travel.tdp.widget.AccommodationTopOverlayView;
import com.telvilia.mobile.domain.travel.tdp.widget.DetailImageSlideView;
import com.telvilia.mobile.domain.travel.tdp.widget.SlidingFloatingMessageBox;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelCoupangWebView;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelFoldableWebView;
import com.telvilia.mobile.domain.travel.widget.TravelPageSectionView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class TravelFragmentDetailContentsAccommodationBinding implements ViewBinding {
  /**
   * The same object as coordinatorLayout, because bind passes the root view into both constructor
   * slots.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * First lookup in bind, so when it is missing, app_bar_layout is the id reported no matter what
   * else is absent.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Second lookup; it has to be found before bind reaches the root cast.
   */
  @NonNull
  public final SlidingFloatingMessageBox bottomFloatingNudgeSliding;

  /**
   * Not looked up by id: it is the root view itself, so changes made through this field and
   * through getRoot affect one view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView delimiterLine;

  @NonNull
  public final TravelDetailFloatingImageBannerView floatingImageBannerView;

  /**
   * Like the next two containers, this is typed as RelativeLayout; any other ViewGroup class under
   * this id makes bind throw ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final RelativeLayout hotelInfoFragmentContainer;

  @NonNull
  public final RelativeLayout imageBannerFragmentContainer;

  @NonNull
  public final RelativeLayout itemListFragmentContainer;

  @NonNull
  public final TravelDetailAboveTheFoldAccommodationLayout layoutAboveTheFold;

  @NonNull
  public final LinearLayout layoutAsync;

  @NonNull
  public final TravelDetailBottomAccommodationOverlayLayout layoutBottomOverlay;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * A foldable web view widget from layout_contents_webview; layoutWebContent is a separate view
   * of another class, so the two fields cannot be swapped.
   */
  @NonNull
  public final TravelFoldableWebView layoutContentsWebview;

  @NonNull
  public final DetailImageSlideView layoutImageSlideView;

  @NonNull
  public final AccommodationTopOverlayView layoutTopOverlay;

  @NonNull
  public final TravelCoupangWebView layoutWebContent;

  @NonNull
  public final TravelPageSectionView movePriceCalendarSectionView;

  @NonNull
  public final TravelRecommendationBannerView recommendationBannerView;

  /**
   * Typed as NestedScrollView, so a view of another scroll class under scroll_view fails the cast
   * in bind.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Although its name ends in Text, it is a FlexboxLayout container with no setText, so any text
   * shown here lives in its children.
   */
  @NonNull
  public final FlexboxLayout stickyDescriptionText;

  @NonNull
  public final RelativeLayout stickyHeader;

  @NonNull
  public final LinearLayout stickyHeaderLayout;

  /**
   * Any TextView subclass under sticky_title_text satisfies this field.
   */
  @NonNull
  public final TextView stickyTitleText;

  /**
   * Declared as a bare View, so any view class under title_bar_gradation passes the lookup and no
   * cast can fail for it.
   */
  @NonNull
  public final View titleBarGradation;

  /**
   * This is the AndroidX Toolbar; a platform android.widget.Toolbar in the layout would fail the
   * cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Looked up last, so its id is named in the exception only when every earlier view was found.
   */
  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private TravelFragmentDetailContentsAccommodationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull SlidingFloatingMessageBox bottomFloatingNudgeSliding,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView delimiterLine,
      @NonNull TravelDetailFloatingImageBannerView floatingImageBannerView,
      @NonNull RelativeLayout hotelInfoFragmentContainer,
      @NonNull RelativeLayout imageBannerFragmentContainer,
      @NonNull RelativeLayout itemListFragmentContainer,
      @NonNull TravelDetailAboveTheFoldAccommodationLayout layoutAboveTheFold,
      @NonNull LinearLayout layoutAsync,
      @NonNull TravelDetailBottomAccommodationOverlayLayout layoutBottomOverlay,
      @NonNull RelativeLayout layoutContainer, @NonNull LinearLayout layoutContent,
      @NonNull TravelFoldableWebView layoutContentsWebview,
      @NonNull DetailImageSlideView layoutImageSlideView,
      @NonNull AccommodationTopOverlayView layoutTopOverlay,
      @NonNull TravelCoupangWebView layoutWebContent,
      @NonNull TravelPageSectionView movePriceCalendarSectionView,
      @NonNull TravelRecommendationBannerView recommendationBannerView,
      @NonNull NestedScrollView scrollView, @NonNull FlexboxLayout stickyDescriptionText,
      @NonNull RelativeLayout stickyHeader, @NonNull LinearLayout stickyHeaderLayout,
      @NonNull TextView stickyTitleText, @NonNull View titleBarGradation, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomFloatingNudgeSliding = bottomFloatingNudgeSliding;
    this.coordinatorLayout = coordinatorLayout;
    this.delimiterLine = delimiterLine;
    this.floatingImageBannerView = floatingImageBannerView;
    this.hotelInfoFragmentContainer = hotelInfoFragmentContainer;
    this.imageBannerFragmentContainer = imageBannerFragmentContainer;
    this.itemListFragmentContainer = itemListFragmentContainer;
    this.layoutAboveTheFold = layoutAboveTheFold;
    this.layoutAsync = layoutAsync;
    this.layoutBottomOverlay = layoutBottomOverlay;
    this.layoutContainer = layoutContainer;
    this.layoutContent = layoutContent;
    this.layoutContentsWebview = layoutContentsWebview;
    this.layoutImageSlideView = layoutImageSlideView;
    this.layoutTopOverlay = layoutTopOverlay;
    this.layoutWebContent = layoutWebContent;
    this.movePriceCalendarSectionView = movePriceCalendarSectionView;
    this.recommendationBannerView = recommendationBannerView;
    this.scrollView = scrollView;
    this.stickyDescriptionText = stickyDescriptionText;
    this.stickyHeader = stickyHeader;
    this.stickyHeaderLayout = stickyHeaderLayout;
    this.stickyTitleText = stickyTitleText;
    this.titleBarGradation = titleBarGradation;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Follows the same steps as the other bindings: it inflates without attaching so that parent
   * only supplies layout params, adds the root by hand when attachToParent is true, and then
   * binds. Passing attachToParent true with a null parent makes addView throw.
   */
  @NonNull
  public static TravelFragmentDetailContentsAccommodationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.travel_fragment_detail_contents_accommodation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order except for the coordinator, which is the root itself. A view of the
   * wrong class throws ClassCastException at its assignment and never reaches the missing-view
   * path after the block.
   */
  @NonNull
  public static TravelFragmentDetailContentsAccommodationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_floating_nudge_sliding;
      SlidingFloatingMessageBox bottomFloatingNudgeSliding = ViewBindings.findChildViewById(rootView, id);
      if (bottomFloatingNudgeSliding == null) {
        break missingId;
      }

      // The root is cast between the second and third lookups. A root that is not a
      // CoordinatorLayout therefore fails with ClassCastException only after app_bar_layout and
      // bottom_floating_nudge_sliding were found; if either of those is missing, the
      // NullPointerException comes first.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.delimiter_line;
      ImageView delimiterLine = ViewBindings.findChildViewById(rootView, id);
      if (delimiterLine == null) {
        break missingId;
      }

      id = R.id.floating_image_banner_view;
      TravelDetailFloatingImageBannerView floatingImageBannerView = ViewBindings.findChildViewById(rootView, id);
      if (floatingImageBannerView == null) {
        break missingId;
      }

      id = R.id.hotel_info_fragment_container;
      RelativeLayout hotelInfoFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (hotelInfoFragmentContainer == null) {
        break missingId;
      }

      id = R.id.image_banner_fragment_container;
      RelativeLayout imageBannerFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageBannerFragmentContainer == null) {
        break missingId;
      }

      id = R.id.item_list_fragment_container;
      RelativeLayout itemListFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemListFragmentContainer == null) {
        break missingId;
      }

      id = R.id.layout_above_the_fold;
      TravelDetailAboveTheFoldAccommodationLayout layoutAboveTheFold = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboveTheFold == null) {
        break missingId;
      }

      id = R.id.layout_async;
      LinearLayout layoutAsync = ViewBindings.findChildViewById(rootView, id);
      if (layoutAsync == null) {
        break missingId;
      }

      id = R.id.layout_bottom_overlay;
      TravelDetailBottomAccommodationOverlayLayout layoutBottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomOverlay == null) {
        break missingId;
      }

      id = R.id.layout_container;
      RelativeLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_contents_webview;
      TravelFoldableWebView layoutContentsWebview = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentsWebview == null) {
        break missingId;
      }

      id = R.id.layout_image_slide_view;
      DetailImageSlideView layoutImageSlideView = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageSlideView == null) {
        break missingId;
      }

      id = R.id.layout_top_overlay;
      AccommodationTopOverlayView layoutTopOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopOverlay == null) {
        break missingId;
      }

      id = R.id.layout_web_content;
      TravelCoupangWebView layoutWebContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebContent == null) {
        break missingId;
      }

      id = R.id.move_price_calendar_section_view;
      TravelPageSectionView movePriceCalendarSectionView = ViewBindings.findChildViewById(rootView, id);
      if (movePriceCalendarSectionView == null) {
        break missingId;
      }

      id = R.id.recommendation_banner_view;
      TravelRecommendationBannerView recommendationBannerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendationBannerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sticky_description_text;
      FlexboxLayout stickyDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (stickyDescriptionText == null) {
        break missingId;
      }

      id = R.id.sticky_header;
      RelativeLayout stickyHeader = ViewBindings.findChildViewById(rootView, id);
      if (stickyHeader == null) {
        break missingId;
      }

      id = R.id.sticky_header_layout;
      LinearLayout stickyHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyHeaderLayout == null) {
        break missingId;
      }

      id = R.id.sticky_title_text;
      TextView stickyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (stickyTitleText == null) {
        break missingId;
      }

      id = R.id.title_bar_gradation;
      View titleBarGradation = ViewBindings.findChildViewById(rootView, id);
      if (titleBarGradation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned views; rootView is cast again and passed
      // next to coordinatorLayout, so both slots hold one object.
      return new TravelFragmentDetailContentsAccommodationBinding((CoordinatorLayout) rootView,
          appBarLayout, bottomFloatingNudgeSliding, coordinatorLayout, delimiterLine,
          floatingImageBannerView, hotelInfoFragmentContainer, imageBannerFragmentContainer,
          itemListFragmentContainer, layoutAboveTheFold, layoutAsync, layoutBottomOverlay,
          layoutContainer, layoutContent, layoutContentsWebview, layoutImageSlideView,
          layoutTopOverlay, layoutWebContent, movePriceCalendarSectionView, recommendationBannerView,
          scrollView, stickyDescriptionText, stickyHeader, stickyHeaderLayout, stickyTitleText,
          titleBarGradation, toolbar, toolbarLayout);
    }
    // id still holds the view checked just before the break. For example, with both delimiter_line
    // and toolbar missing, the message names delimiter_line, which is checked earlier.
    // getResourceName gives the full package:type/entry name, so the message ends in
    // id/delimiter_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
