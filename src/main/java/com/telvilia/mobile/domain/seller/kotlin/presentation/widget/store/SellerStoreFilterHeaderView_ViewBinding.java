/*
 * Wires a SellerStoreFilterHeaderView to its layout. Twelve child views are found by id under a
 * source view and stored on the target. Five of them (category text, filter checkbox, filter
 * button, sort button layout, list toggle image) also get click listeners that forward to the
 * target's matching onClick method. The binder keeps its own reference to each clicked view, so
 * unbind can detach those listeners after nulling the target's fields. Construction must finish
 * before the target uses its fields, and unbind runs once.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.store;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.seller.R;

public final class SellerStoreFilterHeaderView_ViewBinding implements Unbinder {
  private SellerStoreFilterHeaderView target;

  /**
   * Views that received a click listener are kept in these fields because unbind still needs them
   * after the target's fields are nulled.
   */
  private View categoryTextView;

  private View filterCheckBoxView;

  private View filterButtonView;

  private View sortButtonLayoutView;

  private View listToggleImageView;

  @UiThread
  public SellerStoreFilterHeaderView_ViewBinding(SellerStoreFilterHeaderView target, View source) {
    this.target = target;

    // Scratch holder reused for each view that needs both a target field and a listener.
    View view;
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.categoryLayout = Utils.findRequiredView(source, R.id.category_layout, "field 'categoryLayout'");
    // findRequiredView returns a plain View. castView then checks that it is a TextView and throws
    // with the field description if it is not.
    view = Utils.findRequiredView(source, R.id.category_text, "field 'categoryText' and method 'onClickCategory'");
    target.categoryText = Utils.castView(view, R.id.category_text, "field 'categoryText'", TextView.class);
    categoryTextView = view;
    // The listener captures the constructor's target parameter, not this.target, so nulling
    // this.target does not detach it. DebouncingOnClickListener drops a click that arrives before
    // the previous click's reset is posted back to the main thread, so a rapid double tap calls
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCategory(clickedView);
      }
    });
    target.filterLayout = Utils.findRequiredView(source, R.id.filter_layout, "field 'filterLayout'");
    view = Utils.findRequiredView(source, R.id.filter_check_box, "field 'filterCheckBox' and method 'onClickCheckBox'");
    target.filterCheckBox = Utils.castView(view, R.id.filter_check_box, "field 'filterCheckBox'", CheckBox.class);
    filterCheckBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCheckBox(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_button, "field 'filterButton' and method 'onClickFilterButton'");
    target.filterButton = Utils.castView(view, R.id.filter_button, "field 'filterButton'", Button.class);
    filterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickFilterButton(clickedView);
      }
    });
    target.resultLayout = Utils.findRequiredView(source, R.id.result_layout, "field 'resultLayout'");
    target.totalCountText = Utils.findRequiredViewAsType(source, R.id.total_count_text, "field 'totalCountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sort_button_layout, "field 'sortButtonLayout' and method 'onClickSortButton'");
    // Stored as a plain View, so no cast is needed before the listener is attached.
    target.sortButtonLayout = view;
    sortButtonLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSortButton(clickedView);
      }
    });
    target.sortText = Utils.findRequiredViewAsType(source, R.id.sort_text, "field 'sortText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.list_toggle_image, "field 'listToggleImage' and method 'onClickListToggleImage'");
    target.listToggleImage = Utils.castView(view, R.id.list_toggle_image, "field 'listToggleImage'", ImageView.class);
    listToggleImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListToggleImage(clickedView);
      }
    });
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
  }

  @Override
  public void unbind() {
    SellerStoreFilterHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first makes a second unbind throw instead of touching views that were
    // already cleared.
    this.target = null;

    target.layout = null;
    target.categoryLayout = null;
    target.categoryText = null;
    target.filterLayout = null;
    target.filterCheckBox = null;
    target.filterButton = null;
    target.resultLayout = null;
    target.totalCountText = null;
    target.sortButtonLayout = null;
    target.sortText = null;
    target.listToggleImage = null;
    target.bottomLine = null;

    // Each listener still references the captured target. If it were not removed, a tap after
    // unbind would keep calling the target's click handlers.
    categoryTextView.setOnClickListener(null);
    categoryTextView = null;
    filterCheckBoxView.setOnClickListener(null);
    filterCheckBoxView = null;
    filterButtonView.setOnClickListener(null);
    filterButtonView = null;
    sortButtonLayoutView.setOnClickListener(null);
    sortButtonLayoutView = null;
    listToggleImageView.setOnClickListener(null);
    listToggleImageView = null;
  }
}
