/*
 * Binds the horizontal exposed-filter bar. inflate builds the layout detached and then optionally
 * adds it to parent. bind resolves each child view by id under the root and stores them in final
 * public fields. The root must be a ConstraintLayout, and that cast is checked only after every
 * lookup succeeds. A missing id stops binding with a NullPointerException carrying the resource
 * name, so a layout edit that drops or renames an id shows up at bind time rather than at first
 * use.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.ExposedFilterHorizontalScrollView;

public final class SearchViewLayoutHorizontalExposedFiltersBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, as is the divider, so bind accepts any view class for this id and checks
   * only that it exists.
   */
  @NonNull
  public final View horizontalFilterAnchor;

  @NonNull
  public final View horizontalFilterDivider;

  @NonNull
  public final LinearLayout horizontalFilterLinearBottom;

  @NonNull
  public final LinearLayout horizontalFilterLinearTop;

  @NonNull
  public final RecyclerView horizontalFilterRecyclerView;

  @NonNull
  public final ImageView horizontalFilterRefreshButtonImage;

  @NonNull
  public final LinearLayout horizontalFilterRefreshButtonLayout;

  /**
   * A custom scroll view from the search presentation package; bind casts the found view to it, so
   * the layout must declare that class for this id.
   */
  @NonNull
  public final ExposedFilterHorizontalScrollView horizontalFilterScrollContainer;

  @NonNull
  public final ConstraintLayout horizontalFilterScrollContent;

  private SearchViewLayoutHorizontalExposedFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull View horizontalFilterAnchor, @NonNull View horizontalFilterDivider,
      @NonNull LinearLayout horizontalFilterLinearBottom,
      @NonNull LinearLayout horizontalFilterLinearTop,
      @NonNull RecyclerView horizontalFilterRecyclerView,
      @NonNull ImageView horizontalFilterRefreshButtonImage,
      @NonNull LinearLayout horizontalFilterRefreshButtonLayout,
      @NonNull ExposedFilterHorizontalScrollView horizontalFilterScrollContainer,
      @NonNull ConstraintLayout horizontalFilterScrollContent) {
    this.rootView = rootView;
    this.horizontalFilterAnchor = horizontalFilterAnchor;
    this.horizontalFilterDivider = horizontalFilterDivider;
    this.horizontalFilterLinearBottom = horizontalFilterLinearBottom;
    this.horizontalFilterLinearTop = horizontalFilterLinearTop;
    this.horizontalFilterRecyclerView = horizontalFilterRecyclerView;
    this.horizontalFilterRefreshButtonImage = horizontalFilterRefreshButtonImage;
    this.horizontalFilterRefreshButtonLayout = horizontalFilterRefreshButtonLayout;
    this.horizontalFilterScrollContainer = horizontalFilterScrollContainer;
    this.horizontalFilterScrollContent = horizontalFilterScrollContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewLayoutHorizontalExposedFiltersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The manual addView below then attaches it, keeping root as the
    // inflated view for bind.
    View root = inflater.inflate(R.layout.search_view_layout_horizontal_exposed_filters, parent, false);
    // A null parent is allowed only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewLayoutHorizontalExposedFiltersBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. The first one that returns null breaks out with id still set
    // to it, so the error below reports exactly that id and later ids are not checked.
    missingId: {
      id = R.id.horizontal_filter_anchor;
      View horizontalFilterAnchor = ViewBindings.findChildViewById(rootView, id);
      if (horizontalFilterAnchor == null) {
        break missingId;
      }

      id = R.id.horizontal_filter_divider;
      View horizontalFilterDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalFilterDivider == null) {
        break missingId;
      }

      id = R.id.horizontal_filter_linear_bottom;
      LinearLayout horizontalFilterLinearBottom = ViewBindings.findChildViewById(rootView, id);
      if (horizontalFilterLinearBottom == null) {
        break missingId;
      }

      id = R.id.horizontal_filter_linear_top;
      LinearLayout horizontalFilterLinearTop = ViewBindings.findChildViewById(rootView, id);
      if (horizontalFilterLinearTop == null) {
        break missingId;
      }

      id = R.id.horizontal_filter_recycler_view;
      RecyclerView horizontalFilterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalFilterRecyclerView == null) {
        break missingId;
      }

      id = R.id.horizontal_filter_refresh_button_image;
      ImageView horizontalFilterRefreshButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (horizontalFilterRefreshButtonImage == null) {
        break missingId;
      }

      id = R.id.horizontal_filter_refresh_button_layout;
      LinearLayout horizontalFilterRefreshButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizontalFilterRefreshButtonLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_filter_scroll_container;
      ExposedFilterHorizontalScrollView horizontalFilterScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (horizontalFilterScrollContainer == null) {
        break missingId;
      }

      id = R.id.horizontal_filter_scroll_content;
      ConstraintLayout horizontalFilterScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (horizontalFilterScrollContent == null) {
        break missingId;
      }

      // The cast runs only after all nine views are found, so a root of another class throws
      // ClassCastException rather than the missing-view error.
      return new SearchViewLayoutHorizontalExposedFiltersBinding((ConstraintLayout) rootView,
          horizontalFilterAnchor, horizontalFilterDivider, horizontalFilterLinearBottom,
          horizontalFilterLinearTop, horizontalFilterRecyclerView, horizontalFilterRefreshButtonImage,
          horizontalFilterRefreshButtonLayout, horizontalFilterScrollContainer,
          horizontalFilterScrollContent);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
