/*
 * Binds a TravelSearchHeaderView's search layout, search text, divider, date text and customer
 * count text, and routes debounced clicks on three of them to onClickHeaderSearch,
 * onClickHeaderStartEndDate and onClickHeaderCustomerCount. For each clickable child, one
 * findRequiredView result is cast with castView into the target's field and also kept in a private
 * field of this binding. unbind nulls the five target fields, then uses the private copies to
 * remove the listeners.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelSearchHeaderView_ViewBinding implements Unbinder {
  private TravelSearchHeaderView target;

  private View headerSearchLayoutView;

  /**
   * Holds the header_start_end_date_text view, the same instance assigned to
   * target.startEndDateText.
   */
  private View startEndDateLayoutView;

  private View customerCountLayoutView;

  @UiThread
  public TravelSearchHeaderView_ViewBinding(final TravelSearchHeaderView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.header_search_layout, "field 'headerSearchLayout' and method 'onClickHeaderSearch'");
    // castView reuses the view found above instead of making a second lookup, and throws if it is
    // not a ViewGroup, so the field and the click target are one object.
    target.headerSearchLayout = Utils.castView(view, R.id.header_search_layout, "field 'headerSearchLayout'", ViewGroup.class);
    headerSearchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickHeaderSearch();
      }
    });
    target.searchText = Utils.findRequiredViewAsType(source, R.id.header_search_text, "field 'searchText'", TextView.class);
    // dividerAreaDivider has no type check; any view at date_area_divider satisfies it.
    target.dividerAreaDivider = Utils.findRequiredView(source, R.id.date_area_divider, "field 'dividerAreaDivider'");
    view = Utils.findRequiredView(source, R.id.header_start_end_date_text, "field 'startEndDateText' and method 'onClickHeaderStartEndDate'");
    target.startEndDateText = Utils.castView(view, R.id.header_start_end_date_text, "field 'startEndDateText'", TextView.class);
    startEndDateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickHeaderStartEndDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.header_customer_count_text, "field 'customerCountText' and method 'onClickHeaderCustomerCount'");
    target.customerCountText = Utils.castView(view, R.id.header_customer_count_text, "field 'customerCountText'", TextView.class);
    customerCountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickHeaderCustomerCount();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelSearchHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerSearchLayout = null;
    target.searchText = null;
    target.dividerAreaDivider = null;
    target.startEndDateText = null;
    target.customerCountText = null;

    // The private references still point at the views after the target fields are nulled, which is
    // what lets these listener removals run.
    headerSearchLayoutView.setOnClickListener(null);
    headerSearchLayoutView = null;
    startEndDateLayoutView.setOnClickListener(null);
    startEndDateLayoutView = null;
    customerCountLayoutView.setOnClickListener(null);
    customerCountLayoutView = null;
  }
}
