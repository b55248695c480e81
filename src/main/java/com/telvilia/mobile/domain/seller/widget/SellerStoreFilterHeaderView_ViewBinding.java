/*
 * Connects a SellerStoreFilterHeaderView to the views in its inflated layout. The constructor
 * finds each required view by id, assigns it to the target's fields (casting where a typed field
 * needs it), and attaches a debouncing click listener to five of them that calls the matching
 * click method on the target. Those five views are also kept here so that unbind can later detach
 * their listeners. unbind clears every field and listener, and a second call throws.
 */
package com.telvilia.mobile.domain.seller.widget;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.seller.R;

public class SellerStoreFilterHeaderView_ViewBinding implements Unbinder {
  private SellerStoreFilterHeaderView target;

  /**
   * The clickable views are kept separately because unbind has to reach them after the target's
   * fields have been set to null.
   */
  private View categoryTextClick;
  private View filterCheckBoxClick;
  private View filterButtonClick;
  private View sortButtonLayoutClick;
  private View listToggleImageClick;

  public SellerStoreFilterHeaderView_ViewBinding(SellerStoreFilterHeaderView target,
      View source) {
    this.target = target;

    // findRequiredView throws an IllegalStateException that includes the description text when the
    // id is missing, so a layout change that drops a view fails at bind time.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.categoryLayout = Utils.findRequiredView(source, R.id.category_layout, "field 'categoryLayout'");
    View view;
    view = Utils.findRequiredView(source, R.id.category_text, "field 'categoryText' and method 'onClickCategory'");
    target.categoryText = Utils.castView(view, R.id.category_text, "field 'categoryText'", TextView.class);
    categoryTextClick = view;
    // Each listener captures target and forwards the clicked view; ButterKnife's debouncer ignores
    // further clicks until its next main-thread post re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCategory(clicked);
      }
    });
    target.filterLayout = Utils.findRequiredView(source, R.id.filter_layout, "field 'filterLayout'");
    view = Utils.findRequiredView(source, R.id.filter_check_box, "field 'filterCheckBox' and method 'onClickCheckBox'");
    target.filterCheckBox = Utils.castView(view, R.id.filter_check_box, "field 'filterCheckBox'", CheckBox.class);
    filterCheckBoxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCheckBox(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_button, "field 'filterButton' and method 'onClickFilterButton'");
    target.filterButton = Utils.castView(view, R.id.filter_button, "field 'filterButton'", Button.class);
    filterButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickFilterButton(clicked);
      }
    });
    target.resultLayout = Utils.findRequiredView(source, R.id.result_layout, "field 'resultLayout'");
    target.totalCountText = Utils.findRequiredViewAsType(source, R.id.total_count_text, "field 'totalCountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sort_button_layout, "field 'sortButtonLayout' and method 'onClickSortButton'");
    // The field is a plain View, so the result of the lookup needs no cast.
    target.sortButtonLayout = view;
    sortButtonLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSortButton(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the cast together for views that have no click
    // method.
    target.sortText = Utils.findRequiredViewAsType(source, R.id.sort_text, "field 'sortText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.list_toggle_image, "field 'listToggleImage' and method 'onClickListToggleImage'");
    target.listToggleImage = Utils.castView(view, R.id.list_toggle_image, "field 'listToggleImage'", ImageView.class);
    listToggleImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListToggleImage(clicked);
      }
    });
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
  }

  @Override
  public void unbind() {
    SellerStoreFilterHeaderView target = this.target;
    // Clearing this.target first makes a repeated unbind fail with this exception instead of
    // unbinding again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listeners drops the anonymous classes that still hold the target, after which
    // the stored views are released.
    categoryTextClick.setOnClickListener(null);
    categoryTextClick = null;
    filterCheckBoxClick.setOnClickListener(null);
    filterCheckBoxClick = null;
    filterButtonClick.setOnClickListener(null);
    filterButtonClick = null;
    sortButtonLayoutClick.setOnClickListener(null);
    sortButtonLayoutClick = null;
    listToggleImageClick.setOnClickListener(null);
    listToggleImageClick = null;
  }
}
