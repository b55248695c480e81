/*
 * Connects a selected-filter chip's fields to the views in its inflated layout and sends debounced
 * taps on the chip to onItemUnSelect. The constructor does the lookups, and unbind reverses them.
 */
package com.telvilia.mobile.domain.seller.store.v2.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.seller.R;

/**
 * Keeps the target and the clicked view so that unbind can detach the listener later.
 */
public class SellerStoreSubCategoryPopupView$SelectedFilterItemView_ViewBinding implements Unbinder {
  private SellerStoreSubCategoryPopupView.SelectedFilterItemView target;

  private View itemLayoutView;

  public SellerStoreSubCategoryPopupView$SelectedFilterItemView_ViewBinding(
      final SellerStoreSubCategoryPopupView.SelectedFilterItemView target, View source) {
    this.target = target;

    View view;
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'categoryName'", TextView.class);
    target.arrow = Utils.findRequiredView(source, R.id.arrow, "field 'arrow'");
    view = Utils.findRequiredView(source, R.id.item_layout, "method 'onItemUnSelect'");
    itemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemUnSelect();
      }
    });
  }

  @Override
  public void unbind() {
    SellerStoreSubCategoryPopupView.SelectedFilterItemView target = this.target;
    // A second unbind call fails because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryName = null;
    target.arrow = null;

    itemLayoutView.setOnClickListener(null);
    itemLayoutView = null;
  }
}
