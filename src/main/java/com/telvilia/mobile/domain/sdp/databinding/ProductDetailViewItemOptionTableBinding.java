/*
 * Wraps the option-table item layout. inflate adds that layout's views under a caller-given
 * parent, then bind finds fifteen required views beneath whatever view it receives and keeps each
 * one in a public final field. Only bind can construct an instance, so a binding exists only when
 * every lookup succeeded. The first id that is not found aborts with a NullPointerException naming
 * that id. After inflate, getRoot returns the parent container itself rather than a view from the
 * layout.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optiontable.ToggleUnitPriceView;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.TextButton;

public final class ProductDetailViewItemOptionTableBinding implements ViewBinding {
  /**
   * The view that bind searched from. Through inflate this is the parent passed in, since the
   * layout's views are attached to that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout leftArrow;

  @NonNull
  public final ConstraintLayout leftArrowLayout;

  @NonNull
  public final View leftFading;

  @NonNull
  public final RecyclerView optionListView;

  @NonNull
  public final FrameLayout rightArrow;

  @NonNull
  public final ConstraintLayout rightArrowLayout;

  @NonNull
  public final View rightFading;

  @NonNull
  public final TextButton seeAllButton;

  @NonNull
  public final ContainerButton seeMoreButton;

  @NonNull
  public final View tabDivider;

  @NonNull
  public final RecyclerView tabListView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toggleOptionTitle;

  /**
   * Declared as ToggleUnitPriceView, so the view under R.id.toggle_view must be of that class. A
   * mismatch fails in bind with a ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final ToggleUnitPriceView toggleView;

  /**
   * Private so that only bind creates instances, after every view lookup has succeeded; it stores
   * the references without checks.
   */
  private ProductDetailViewItemOptionTableBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull FrameLayout leftArrow, @NonNull ConstraintLayout leftArrowLayout,
      @NonNull View leftFading, @NonNull RecyclerView optionListView,
      @NonNull FrameLayout rightArrow, @NonNull ConstraintLayout rightArrowLayout,
      @NonNull View rightFading, @NonNull TextButton seeAllButton,
      @NonNull ContainerButton seeMoreButton, @NonNull View tabDivider,
      @NonNull RecyclerView tabListView, @NonNull TextView title,
      @NonNull TextView toggleOptionTitle, @NonNull ToggleUnitPriceView toggleView) {
    this.rootView = rootView;
    this.divider = divider;
    this.leftArrow = leftArrow;
    this.leftArrowLayout = leftArrowLayout;
    this.leftFading = leftFading;
    this.optionListView = optionListView;
    this.rightArrow = rightArrow;
    this.rightArrowLayout = rightArrowLayout;
    this.rightFading = rightFading;
    this.seeAllButton = seeAllButton;
    this.seeMoreButton = seeMoreButton;
    this.tabDivider = tabDivider;
    this.tabListView = tabListView;
    this.title = title;
    this.toggleOptionTitle = toggleOptionTitle;
    this.toggleView = toggleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With a non-null root, LayoutInflater attaches the inflated views to parent instead of
   * returning a detached tree. The views are therefore looked up from parent, and the binding's
   * root is parent itself.
   */
  @NonNull
  public static ProductDetailViewItemOptionTableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this fails fast with the parameter name before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_item_option_table, parent);
    return bind(parent);
  }

  /**
   * Looks up the views in the alphabetical order of their id names and returns a binding only if
   * every one exists. That order decides which id is reported when several are missing.
   */
  @NonNull
  public static ProductDetailViewItemOptionTableBinding bind(@NonNull View rootView) {
    // Set before each lookup, so at a break it still holds the id that was not found.
    int id;
    // The block ends in a return, so the code after it runs only through a break. For example, if
    // divider is found but left_arrow is not, id is R.id.left_arrow at the break, the other
    // thirteen lookups are skipped, and the message names left_arrow.
    missingId: {
      id = R.id.divider;
      // findChildViewById searches the views under rootView and returns null when none carries
      // this id, which each check below tests.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.left_arrow;
      FrameLayout leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.left_arrow_layout;
      ConstraintLayout leftArrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowLayout == null) {
        break missingId;
      }

      id = R.id.left_fading;
      View leftFading = ViewBindings.findChildViewById(rootView, id);
      if (leftFading == null) {
        break missingId;
      }

      id = R.id.option_list_view;
      RecyclerView optionListView = ViewBindings.findChildViewById(rootView, id);
      if (optionListView == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      FrameLayout rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.right_arrow_layout;
      ConstraintLayout rightArrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowLayout == null) {
        break missingId;
      }

      id = R.id.right_fading;
      View rightFading = ViewBindings.findChildViewById(rootView, id);
      if (rightFading == null) {
        break missingId;
      }

      id = R.id.see_all_button;
      TextButton seeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllButton == null) {
        break missingId;
      }

      id = R.id.see_more_button;
      ContainerButton seeMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreButton == null) {
        break missingId;
      }

      id = R.id.tab_divider;
      View tabDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabDivider == null) {
        break missingId;
      }

      id = R.id.tab_list_view;
      RecyclerView tabListView = ViewBindings.findChildViewById(rootView, id);
      if (tabListView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggle_option_title;
      TextView toggleOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (toggleOptionTitle == null) {
        break missingId;
      }

      id = R.id.toggle_view;
      ToggleUnitPriceView toggleView = ViewBindings.findChildViewById(rootView, id);
      if (toggleView == null) {
        break missingId;
      }

      return new ProductDetailViewItemOptionTableBinding(rootView, divider, leftArrow,
          leftArrowLayout, leftFading, optionListView, rightArrow, rightArrowLayout, rightFading,
          seeAllButton, seeMoreButton, tabDivider, tabListView, title, toggleOptionTitle,
          toggleView);
    }
    // Turns the int id into its full resource name for the message; sharing the label's name is
    // legal because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
