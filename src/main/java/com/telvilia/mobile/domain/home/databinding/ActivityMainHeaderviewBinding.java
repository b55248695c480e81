/*
 * Binds the views of a header layout whose root is a LinearLayout to typed final fields, so
 * callers reach each child without doing their own id lookups. The static bind method looks up
 * twelve children by id under a given root. Only when every one of them is found does it call the
 * private constructor, which stores them together with the root. The first id that cannot be found
 * ends the lookup and is reported by its resource name in a NullPointerException, so a binding
 * object never holds a missing view.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.searchbar.UnfinishedIntentQuerySearchBar;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.rds.units.search.SearchBar;

public final class ActivityMainHeaderviewBinding implements ViewBinding {
  /**
   * This is the root passed to bind, already cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView gradationLineView;

  @NonNull
  public final LinearLayout headerViewBackground;

  @NonNull
  public final SearchBar rdsSearchbarLayout;

  @NonNull
  public final FrameLayout searchBarContainer;

  @NonNull
  public final View statusBarPlaceholder;

  @NonNull
  public final ImageView stickyGradationLineView;

  @NonNull
  public final LinearLayout stickyLayout;

  /**
   * The field keeps the ViewStub itself. Once the stub is inflated, Android removes it from the
   * hierarchy, so the inflated content must be reached through the view that inflate returns, not
   * through this field.
   */
  @NonNull
  public final ViewStub styleableSearchBarViewStub;

  @NonNull
  public final LinearLayout subTitlebarLayout;

  @NonNull
  public final UnfinishedIntentQuerySearchBar uiqSearchBar;

  /**
   * The same rule applies as for styleableSearchBarViewStub: this field keeps pointing at the
   * stub, not at whatever the stub inflates.
   */
  @NonNull
  public final ViewStub unfinishedCategorySearchBarViewStub;

  private ActivityMainHeaderviewBinding(@NonNull LinearLayout rootView,
      @NonNull View emptyView, @NonNull ImageView gradationLineView,
      @NonNull LinearLayout headerViewBackground, @NonNull SearchBar rdsSearchbarLayout,
      @NonNull FrameLayout searchBarContainer, @NonNull View statusBarPlaceholder,
      @NonNull ImageView stickyGradationLineView, @NonNull LinearLayout stickyLayout,
      @NonNull ViewStub styleableSearchBarViewStub, @NonNull LinearLayout subTitlebarLayout,
      @NonNull UnfinishedIntentQuerySearchBar uiqSearchBar,
      @NonNull ViewStub unfinishedCategorySearchBarViewStub) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.gradationLineView = gradationLineView;
    this.headerViewBackground = headerViewBackground;
    this.rdsSearchbarLayout = rdsSearchbarLayout;
    this.searchBarContainer = searchBarContainer;
    this.statusBarPlaceholder = statusBarPlaceholder;
    this.stickyGradationLineView = stickyGradationLineView;
    this.stickyLayout = stickyLayout;
    this.styleableSearchBarViewStub = styleableSearchBarViewStub;
    this.subTitlebarLayout = subTitlebarLayout;
    this.uiqSearchBar = uiqSearchBar;
    this.unfinishedCategorySearchBarViewStub = unfinishedCategorySearchBarViewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the children in a fixed order, from empty_view first to
   * unfinished_category_search_bar_view_stub last. For example, if both gradation_line_view and
   * sticky_layout are absent, only gradation_line_view is named in the exception, because the
   * block is left at the first failure.
   */
  @NonNull
  public static ActivityMainHeaderviewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView and their descendants and returns null
      // when no view carries the id. Its result is assigned to the declared type, so a view with
      // the right id but another class fails with a ClassCastException instead of the missing-view
      // error.
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.gradation_line_view;
      ImageView gradationLineView = ViewBindings.findChildViewById(rootView, id);
      if (gradationLineView == null) {
        break missingId;
      }

      id = R.id.header_view_background;
      LinearLayout headerViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerViewBackground == null) {
        break missingId;
      }

      id = R.id.rds_searchbar_layout;
      SearchBar rdsSearchbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (rdsSearchbarLayout == null) {
        break missingId;
      }

      id = R.id.search_bar_container;
      FrameLayout searchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = R.id.status_bar_placeholder;
      View statusBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPlaceholder == null) {
        break missingId;
      }

      id = R.id.sticky_gradation_line_view;
      ImageView stickyGradationLineView = ViewBindings.findChildViewById(rootView, id);
      if (stickyGradationLineView == null) {
        break missingId;
      }

      id = R.id.sticky_layout;
      LinearLayout stickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayout == null) {
        break missingId;
      }

      id = R.id.styleable_search_bar_view_stub;
      ViewStub styleableSearchBarViewStub = ViewBindings.findChildViewById(rootView, id);
      if (styleableSearchBarViewStub == null) {
        break missingId;
      }

      id = R.id.sub_titlebar_layout;
      LinearLayout subTitlebarLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTitlebarLayout == null) {
        break missingId;
      }

      // The custom search bar is looked up like the plain views: being present is the only check,
      // and its content is not inspected.
      id = R.id.uiq_search_bar;
      UnfinishedIntentQuerySearchBar uiqSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (uiqSearchBar == null) {
        break missingId;
      }

      id = R.id.unfinished_category_search_bar_view_stub;
      ViewStub unfinishedCategorySearchBarViewStub = ViewBindings.findChildViewById(rootView, id);
      if (unfinishedCategorySearchBarViewStub == null) {
        break missingId;
      }

      // The cast comes only after all twelve lookups have succeeded, so a root that is not a
      // LinearLayout surfaces here as a ClassCastException rather than as a missing-id error.
      return new ActivityMainHeaderviewBinding((LinearLayout) rootView, emptyView, gradationLineView,
          headerViewBackground, rdsSearchbarLayout, searchBarContainer, statusBarPlaceholder,
          stickyGradationLineView, stickyLayout, styleableSearchBarViewStub, subTitlebarLayout,
          uiqSearchBar, unfinishedCategorySearchBarViewStub);
    }
    // This line is reached only by a break, so id still holds the id of the failed lookup, and
    // getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch this see a NullPointerException whose message names the resource; for
    // example, the name ends in /sticky_layout when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
