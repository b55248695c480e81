/*
 * Binds a SellerStoreSubCategoryPopupView. Its vertical and horizontal scroll views, grid,
 * selected-subcategory container and close button are found by id under a source view and stored
 * on the target. A click on the close button calls the target's closeClick. unbind clears the five
 * fields, then the close button's listener, and throws if called twice.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.seller.R;

public final class SellerStoreSubCategoryPopupView_ViewBinding implements Unbinder {
  private SellerStoreSubCategoryPopupView target;

  /**
   * Held so unbind can remove the close listener after target.closeButton has been nulled.
   */
  private View closeButtonView;

  @UiThread
  public SellerStoreSubCategoryPopupView_ViewBinding(SellerStoreSubCategoryPopupView target,
      View source) {
    this.target = target;

    View view;
    target.subCategoryScrollView = Utils.findRequiredViewAsType(source, R.id.subcategory_scroll_view, "field 'subCategoryScrollView'", NestedScrollView.class);
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.grid_layout, "field 'gridLayout'", GridLayout.class);
    target.selectedSubCategoryScrollView = Utils.findRequiredViewAsType(source, R.id.selected_sub_category_scrollview, "field 'selectedSubCategoryScrollView'", HorizontalScrollView.class);
    target.selectedSubCategoryLayout = Utils.findRequiredViewAsType(source, R.id.selected_sub_category_layout, "field 'selectedSubCategoryLayout'", ViewGroup.class);
    // Found as a plain View first, so the same reference serves both the typed field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.close_button, "field 'closeButton' and method 'closeClick'");
    target.closeButton = Utils.castView(view, R.id.close_button, "field 'closeButton'", ImageView.class);
    closeButtonView = view;
    // closeClick takes no argument, so the clicked view is ignored. Debouncing drops a second tap
    // that arrives before the first one's reset is posted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeClick();
      }
    });
  }

  @Override
  public void unbind() {
    SellerStoreSubCategoryPopupView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subCategoryScrollView = null;
    target.gridLayout = null;
    target.selectedSubCategoryScrollView = null;
    target.selectedSubCategoryLayout = null;
    target.closeButton = null;

    // If this were not cleared, a tap after unbind would still reach closeClick on the captured
    // target.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
