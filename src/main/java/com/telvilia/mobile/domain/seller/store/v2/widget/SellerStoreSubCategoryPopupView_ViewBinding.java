/*
 * Connects the popup's scroll views, grid, chip row and close button to their views in the
 * inflated layout, and routes debounced close taps to closeClick. Each lookup is required, so a
 * missing view fails the constructor with a message naming the field. unbind sets every bound
 * field to null and removes the close listener, and a second call throws.
 */
package com.telvilia.mobile.domain.seller.store.v2.widget;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.seller.R;

public class SellerStoreSubCategoryPopupView_ViewBinding implements Unbinder {
  private SellerStoreSubCategoryPopupView target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View closeButtonView;

  public SellerStoreSubCategoryPopupView_ViewBinding(final SellerStoreSubCategoryPopupView target,
      View source) {
    this.target = target;

    View view;
    target.subCategoryScrollView = Utils.findRequiredViewAsType(source, R.id.subcategory_scroll_view, "field 'subCategoryScrollView'", NestedScrollView.class);
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.grid_layout, "field 'gridLayout'", GridLayout.class);
    target.selectedSubCategoryScrollView = Utils.findRequiredViewAsType(source, R.id.selected_sub_category_scrollview, "field 'selectedSubCategoryScrollView'", HorizontalScrollView.class);
    target.selectedSubCategoryLayout = Utils.findRequiredViewAsType(source, R.id.selected_sub_category_layout, "field 'selectedSubCategoryLayout'", ViewGroup.class);
    // One lookup serves both the closeButton field and the click handler, and it is cast
    // separately to ImageView.
    view = Utils.findRequiredView(source, R.id.close_button, "field 'closeButton' and method 'closeClick'");
    target.closeButton = Utils.castView(view, R.id.close_button, "field 'closeButton'", ImageView.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SellerStoreSubCategoryPopupView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are released makes any later unbind call throw instead of
    // running twice.
    this.target = null;

    target.subCategoryScrollView = null;
    target.gridLayout = null;
    target.selectedSubCategoryScrollView = null;
    target.selectedSubCategoryLayout = null;
    target.closeButton = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
