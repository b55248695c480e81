/*
 * Extends the base option view binding with an option list, a total price view and a title click
 * that opens the calendar-based options dialog. The base constructor runs first and binds its own
 * views. Unbind clears this class's views and title listener, then hands off to the base unbind.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.list.LimitHeightListView;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.widget.TravelTotalPriceView;

public class DetailCalendarBasedOptionView_ViewBinding extends DetailOptionView_ViewBinding {
  /**
   * Holds the same object as the base binding's private target; nulling it marks this level
   * unbound, so a second unbind throws here before it reaches the base.
   */
  private DetailCalendarBasedOptionView target;

  private View optionTitleView;

  @UiThread
  public DetailCalendarBasedOptionView_ViewBinding(DetailCalendarBasedOptionView target,
      View source) {
    super(target, source);
    this.target = target;

    View view;
    target.optionListView = Utils.findRequiredViewAsType(source, R.id.option_list, "field 'optionListView'", LimitHeightListView.class);
    target.travelTotalPriceView = Utils.findRequiredViewAsType(source, R.id.travel_total_price_view, "field 'travelTotalPriceView'", TravelTotalPriceView.class);
    view = Utils.findRequiredView(source, R.id.option_title, "method 'openCalendarBasedOptionsDialogFragment'");
    optionTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view argument, so the clicked view v is dropped.
        target.openCalendarBasedOptionsDialogFragment();
      }
    });
  }

  @Override
  public void unbind() {
    DetailCalendarBasedOptionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionListView = null;
    target.travelTotalPriceView = null;

    optionTitleView.setOnClickListener(null);
    optionTitleView = null;

    super.unbind();
  }
}
