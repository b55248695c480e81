/*
 * Binds the tab category item layout. inflate creates the view tree from its layout resource and
 * hands it to bind. bind looks up six children by id, in a fixed order: a divider, a content
 * LinearLayout, two TravelGatewayTabCategoriesView instances, a Material TabLayout and an outer
 * RelativeLayout. The root is also reused as container. If any lookup returns null, bind throws
 * NullPointerException naming the first missing id, so a binding object is created only when all
 * six children are present.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewayTabCategoriesView;
import com.google.android.material.tabs.TabLayout;

public final class TravelListItemTypeTabCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Typed as plain View, so any view class carrying the bottom_divider id satisfies this lookup.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TravelGatewayTabCategoriesView domesticCategoriesView;

  /**
   * This is the same RelativeLayout object as root, exposed under a second field name.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TravelGatewayTabCategoriesView overseasCategoriesView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout tabOuterLayout;

  private TravelListItemTypeTabCategoryLayoutBinding(@NonNull RelativeLayout root,
      @NonNull View bottomDivider, @NonNull LinearLayout contentLayout,
      @NonNull TravelGatewayTabCategoriesView domesticCategoriesView,
      @NonNull RelativeLayout container,
      @NonNull TravelGatewayTabCategoriesView overseasCategoriesView,
      @NonNull TabLayout tabLayout, @NonNull RelativeLayout tabOuterLayout) {
    this.root = root;
    this.bottomDivider = bottomDivider;
    this.contentLayout = contentLayout;
    this.domesticCategoriesView = domesticCategoriesView;
    this.container = container;
    this.overseasCategoriesView = overseasCategoriesView;
    this.tabLayout = tabLayout;
    this.tabOuterLayout = tabOuterLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TravelListItemTypeTabCategoryLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params from the
    // parent while leaving the view detached; attaching is done below if requested.
    View root = inflater.inflate(R.layout.travel_list_item_type_tab_category_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelListItemTypeTabCategoryLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error message.
    int id;
    // Each lookup first stores its id in id, so a break from any check leaves exactly that id for
    // the error code after the block.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.domestic_categories_view;
      // The same custom view type is looked up twice under different ids. Swapping the two ids in
      // the layout would bind domestic and overseas to each other's views without any error.
      TravelGatewayTabCategoriesView domesticCategoriesView = ViewBindings.findChildViewById(rootView, id);
      if (domesticCategoriesView == null) {
        break missingId;
      }

      // This casts the root itself rather than looking up a child; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.overseas_categories_view;
      TravelGatewayTabCategoriesView overseasCategoriesView = ViewBindings.findChildViewById(rootView, id);
      if (overseasCategoriesView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_outer_layout;
      RelativeLayout tabOuterLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabOuterLayout == null) {
        break missingId;
      }

      return new TravelListItemTypeTabCategoryLayoutBinding((RelativeLayout) rootView, bottomDivider,
          contentLayout, domesticCategoriesView, container, overseasCategoriesView, tabLayout,
          tabOuterLayout);
    }
    // Worked case: if tab_layout is missing, the first four lookups succeed, the check after the
    // TabLayout lookup breaks out with id set to R.id.tab_layout, and the message ends with that
    // resource's full name. tab_outer_layout is never looked up in that run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
