/*
 * Binds the filter group layout that pairs a start image with the group name. inflate() creates
 * the view tree and hands it to bind(). bind() resolves the name label, the start image, the title
 * container and the filters list, in that order, and keeps them with the root in final fields. The
 * container field is the root ConstraintLayout itself, so it and getRoot() point at the same view.
 * Binding fails with an exception as soon as one required child is absent, so no field of a
 * returned binding is null.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class SearchViewItemVerticalTitleListFilterGroupWithImageTextBinding implements ViewBinding {
  /**
   * Returned by getRoot() and also stored as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterGroupName;

  @NonNull
  public final ImageView filterGroupStartImage;

  /**
   * Found by its own id, unlike container, which is taken from the root.
   */
  @NonNull
  public final LinearLayout filterGroupTitleContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView filters;

  private SearchViewItemVerticalTitleListFilterGroupWithImageTextBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView filterGroupName,
      @NonNull ImageView filterGroupStartImage,
      @NonNull LinearLayout filterGroupTitleContainer, @NonNull ConstraintLayout container,
      @NonNull RecyclerView filters) {
    this.rootView = rootView;
    this.filterGroupName = filterGroupName;
    this.filterGroupStartImage = filterGroupStartImage;
    this.filterGroupTitleContainer = filterGroupTitleContainer;
    this.container = container;
    this.filters = filters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewItemVerticalTitleListFilterGroupWithImageTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root receive layout params from
    // that parent. The addView call then attaches it when requested, which requires a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.search_view_item_vertical_title_list_filter_group_with_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewItemVerticalTitleListFilterGroupWithImageTextBinding bind(
      @NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Every lookup sets id before it searches, so a break leaves id on the view that was not
    // found. For example, if the first three lookups succeed and the filters list is absent, id is
    // R.id.filters when the throw runs.
    missingId: {
      id = R.id.filter_group_name;
      TextView filterGroupName = ViewBindings.findChildViewById(rootView, id);
      if (filterGroupName == null) {
        break missingId;
      }

      id = R.id.filter_group_start_image;
      ImageView filterGroupStartImage = ViewBindings.findChildViewById(rootView, id);
      if (filterGroupStartImage == null) {
        break missingId;
      }

      id = R.id.filter_group_title_container;
      LinearLayout filterGroupTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterGroupTitleContainer == null) {
        break missingId;
      }

      // This cast of the root fails with ClassCastException if the layout root is not a
      // ConstraintLayout. It is checked only after the three title-related lookups have succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.filters;
      RecyclerView filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      return new SearchViewItemVerticalTitleListFilterGroupWithImageTextBinding(
          (ConstraintLayout) rootView, filterGroupName, filterGroupStartImage,
          filterGroupTitleContainer, container, filters);
    }
    // The resource name includes package and type, which makes the missing view easy to locate in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
