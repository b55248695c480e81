/*
 * Connects a grid option's name text to its view and sends debounced taps on the option's layout
 * to onItemClick. unbind clears the field and the listener, and it may run only once.
 */
package com.telvilia.mobile.domain.seller.store.v2.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.seller.R;

public class SellerStoreSubCategoryPopupView$SubCategoryFilterItemView_ViewBinding implements Unbinder {
  private SellerStoreSubCategoryPopupView.SubCategoryFilterItemView target;

  private View itemLayoutView;

  public SellerStoreSubCategoryPopupView$SubCategoryFilterItemView_ViewBinding(
      final SellerStoreSubCategoryPopupView.SubCategoryFilterItemView target, View source) {
    this.target = target;

    View view;
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'categoryName'", TextView.class);
    // A missing item_layout fails here, and the description string names the method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.item_layout, "method 'onItemClick'");
    itemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    SellerStoreSubCategoryPopupView.SubCategoryFilterItemView target = this.target;
    // Clearing target first lets a repeated unbind fail at once instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryName = null;

    itemLayoutView.setOnClickListener(null);
    itemLayoutView = null;
  }
}
