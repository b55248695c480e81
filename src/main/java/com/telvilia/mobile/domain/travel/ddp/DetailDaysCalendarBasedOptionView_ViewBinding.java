/*
 * Extends the base option view binding with an option list, a total price view, a tooltip layout
 * and a title click that opens the days-calendar options dialog. Construction binds the base views
 * first through super. Unbind clears these fields and the title listener, then calls the base
 * unbind, which detaches the base click view.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.list.LimitHeightListView;
import com.telvilia.mobile.domain.sdp.common.widget.ToolTipRelativeLayout;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.widget.TravelTotalPriceView;

public class DetailDaysCalendarBasedOptionView_ViewBinding extends DetailOptionView_ViewBinding {
  /**
   * Shadows the base binding's private target with a subtype reference; it is null after unbind,
   * so a repeat call throws before super.unbind is reached.
   */
  private DetailDaysCalendarBasedOptionView target;

  private View optionTitleView;

  @UiThread
  public DetailDaysCalendarBasedOptionView_ViewBinding(DetailDaysCalendarBasedOptionView target,
      View source) {
    super(target, source);
    this.target = target;

    View view;
    target.optionListView = Utils.findRequiredViewAsType(source, R.id.option_list, "field 'optionListView'", LimitHeightListView.class);
    target.travelTotalPriceView = Utils.findRequiredViewAsType(source, R.id.travel_total_price_view, "field 'travelTotalPriceView'", TravelTotalPriceView.class);
    target.toolRelativeLayout = Utils.findRequiredViewAsType(source, R.id.tool_tip_layout, "field 'toolRelativeLayout'", ToolTipRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.option_title, "method 'openDaysCalendarBasedOptionsViewDialog'");
    optionTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openDaysCalendarBasedOptionsViewDialog();
      }
    });
  }

  @Override
  public void unbind() {
    DetailDaysCalendarBasedOptionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionListView = null;
    target.travelTotalPriceView = null;
    target.toolRelativeLayout = null;

    optionTitleView.setOnClickListener(null);
    optionTitleView = null;

    // Called after the local cleanup so the base's top button listener is released too; leaving it
    // out would keep that listener and its captured view attached.
    super.unbind();
  }
}
