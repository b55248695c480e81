/*
 * Binds the seller_store_subcategory_popup_view tree, a LinearLayout root holding a close button,
 * a title bar layout, a selected-subcategory layout inside a HorizontalScrollView, a GridLayout
 * and a NestedScrollView, into typed fields. inflate builds the tree detached, attaches it to
 * parent only on request, and passes the root to bind. bind resolves six child ids in a fixed
 * order and casts the root to LinearLayout after the second. It throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.telvilia.mobile.domain.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.seller.R;

public final class SellerStoreSubcategoryPopupViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView closeButton;

  public final GridLayout gridLayout;

  /**
   * Same object as rootView, set from the same cast root in bind.
   */
  public final LinearLayout layout;

  public final LinearLayout selectedSubCategoryLayout;

  public final HorizontalScrollView selectedSubCategoryScrollView;

  public final NestedScrollView subcategoryScrollView;

  public final LinearLayout titleBarLayout;

  private SellerStoreSubcategoryPopupViewBinding(LinearLayout rootView,
      ImageView closeButton, GridLayout gridLayout,
      LinearLayout layout, LinearLayout selectedSubCategoryLayout,
      HorizontalScrollView selectedSubCategoryScrollView,
      NestedScrollView subcategoryScrollView, LinearLayout titleBarLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.gridLayout = gridLayout;
    this.layout = layout;
    this.selectedSubCategoryLayout = selectedSubCategoryLayout;
    this.selectedSubCategoryScrollView = selectedSubCategoryScrollView;
    this.subcategoryScrollView = subcategoryScrollView;
    this.titleBarLayout = titleBarLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SellerStoreSubcategoryPopupViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by addView below rather than by the inflater, so parent must be
    // non-null when it is true.
    View root = inflater.inflate(R.layout.seller_store_subcategory_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SellerStoreSubcategoryPopupViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.grid_layout;
      // This is the androidx GridLayout, not android.widget.GridLayout. The assignment casts the
      // lookup result, so a framework GridLayout under grid_layout throws ClassCastException.
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      // The cast runs after close_button and grid_layout are found, so a wrong root type throws
      // ClassCastException only if both exist.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.selected_sub_category_layout;
      LinearLayout selectedSubCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedSubCategoryLayout == null) {
        break missingId;
      }

      // The id here is selected_sub_category_scrollview, spelled differently from
      // subcategory_scroll_view below, and the layout must use it exactly as written.
      id = R.id.selected_sub_category_scrollview;
      HorizontalScrollView selectedSubCategoryScrollView = ViewBindings.findChildViewById(rootView, id);
      if (selectedSubCategoryScrollView == null) {
        break missingId;
      }

      id = R.id.subcategory_scroll_view;
      NestedScrollView subcategoryScrollView = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryScrollView == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      LinearLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      return new SellerStoreSubcategoryPopupViewBinding((LinearLayout) rootView, closeButton,
          gridLayout, layout, selectedSubCategoryLayout, selectedSubCategoryScrollView,
          subcategoryScrollView, titleBarLayout);
    }
    // Reached only through a break, with id still holding the failed lookup's id. For example, if
    // every view but title_bar_layout exists, the message names title_bar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
