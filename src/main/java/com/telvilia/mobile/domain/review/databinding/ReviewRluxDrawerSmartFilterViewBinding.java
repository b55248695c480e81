/*
 * Binds the smart filter drawer's views. inflate puts the layout into a required parent and binds
 * against that parent. bind looks up eight required child views by ID, keeps them in public final
 * fields, and throws on the first one that is absent. Callers read the widgets straight from the
 * fields, and getRoot returns the view that bind was given.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ReviewRluxDrawerSmartFilterViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View closeButtonTouchTarget;

  @NonNull
  public final ScrollView filterScrollView;

  @NonNull
  public final FlexboxLayout keywordFilterContainer;

  @NonNull
  public final LinearLayout keywordFilterHeader;

  @NonNull
  public final LinearLayout ratingFilterContainer;

  @NonNull
  public final TextView resetKeywordFilter;

  @NonNull
  public final TextView resetRatingFilter;

  @NonNull
  public final TextView titleBar;

  /**
   * Private, so instances come only from bind, which has already found every argument before
   * calling it.
   */
  private ReviewRluxDrawerSmartFilterViewBinding(@NonNull View rootView,
      @NonNull View closeButtonTouchTarget, @NonNull ScrollView filterScrollView,
      @NonNull FlexboxLayout keywordFilterContainer, @NonNull LinearLayout keywordFilterHeader,
      @NonNull LinearLayout ratingFilterContainer, @NonNull TextView resetKeywordFilter,
      @NonNull TextView resetRatingFilter, @NonNull TextView titleBar) {
    this.rootView = rootView;
    this.closeButtonTouchTarget = closeButtonTouchTarget;
    this.filterScrollView = filterScrollView;
    this.keywordFilterContainer = keywordFilterContainer;
    this.keywordFilterHeader = keywordFilterHeader;
    this.ratingFilterContainer = ratingFilterContainer;
    this.resetKeywordFilter = resetKeywordFilter;
    this.resetRatingFilter = resetRatingFilter;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewRluxDrawerSmartFilterViewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break, it still names the view that
    // failed; the message below depends on this.
    int id;
    // Any missing view breaks out to the throw below and skips the constructor; reaching the
    // return means all eight were found. Checks run in this order, so only the first missing ID is
    // reported: if both reset_keyword_filter and title_bar are absent, the message names
    // reset_keyword_filter.
    missingId: {
      id = R.id.close_button_touch_target;
      // findChildViewById searches the views below rootView and returns null rather than throwing
      // when the ID is absent.
      View closeButtonTouchTarget = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonTouchTarget == null) {
        break missingId;
      }

      id = R.id.filter_scroll_view;
      ScrollView filterScrollView = ViewBindings.findChildViewById(rootView, id);
      if (filterScrollView == null) {
        break missingId;
      }

      id = R.id.keyword_filter_container;
      FlexboxLayout keywordFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (keywordFilterContainer == null) {
        break missingId;
      }

      id = R.id.keyword_filter_header;
      LinearLayout keywordFilterHeader = ViewBindings.findChildViewById(rootView, id);
      if (keywordFilterHeader == null) {
        break missingId;
      }

      id = R.id.rating_filter_container;
      LinearLayout ratingFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingFilterContainer == null) {
        break missingId;
      }

      id = R.id.reset_keyword_filter;
      TextView resetKeywordFilter = ViewBindings.findChildViewById(rootView, id);
      if (resetKeywordFilter == null) {
        break missingId;
      }

      id = R.id.reset_rating_filter;
      TextView resetRatingFilter = ViewBindings.findChildViewById(rootView, id);
      if (resetRatingFilter == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ReviewRluxDrawerSmartFilterViewBinding((View) rootView, closeButtonTouchTarget,
          filterScrollView, keywordFilterContainer, keywordFilterHeader, ratingFilterContainer,
          resetKeywordFilter, resetRatingFilter, titleBar);
    }
    // Turns the failing int ID back into its resource name, so the message shows the layout ID
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ReviewRluxDrawerSmartFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike the bindings with an attachToParent flag, parent is mandatory here, because the
    // layout is inflated into it and the binding is built on it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent because parent is non-null; its
    // return value is not used.
    inflater.inflate(R.layout.review_rlux_drawer_smart_filter_view, parent);
    // Binding against parent makes rootView and getRoot the parent, and each lookup covers
    // parent's whole subtree.
    return ReviewRluxDrawerSmartFilterViewBinding.bind(parent);
  }
}
