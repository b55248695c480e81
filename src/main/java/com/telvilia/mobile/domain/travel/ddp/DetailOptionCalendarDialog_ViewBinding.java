/*
 * Binds a DetailOptionCalendarDialog's price range texts and layouts, its sold-out and
 * remain-count texts, its calendar and a selection button, and attaches three debounced click
 * handlers. The selection button is both a field and a click source, found once and then cast,
 * while the main view and bottom layout only take clicks. The constructor fails fast on any
 * missing or mistyped id. Unbind may run once: it nulls every field, then detaches the three
 * listeners.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.legacy.widget.calendar.legacy.CalendarView;

public class DetailOptionCalendarDialog_ViewBinding implements Unbinder {
  private DetailOptionCalendarDialog target;

  /**
   * Click views are held apart from the dialog's fields because unbind still needs them after
   * those fields are nulled.
   */
  private View selectionBtnView;

  private View mainView;

  private View calendarBottomLayoutView;

  @UiThread
  public DetailOptionCalendarDialog_ViewBinding(DetailOptionCalendarDialog target, View source) {
    this.target = target;

    View view;
    target.discountedPriceRangeTextView = Utils.findRequiredViewAsType(source, R.id.discounted_price_range_text, "field 'discountedPriceRangeTextView'", TextView.class);
    target.priceRangeTextView = Utils.findRequiredViewAsType(source, R.id.price_range_text, "field 'priceRangeTextView'", TextView.class);
    target.infoPriceRangeLayout = Utils.findRequiredViewAsType(source, R.id.info_price_range_layout, "field 'infoPriceRangeLayout'", RelativeLayout.class);
    target.priceRangeLayout = Utils.findRequiredViewAsType(source, R.id.price_range_layout, "field 'priceRangeLayout'", LinearLayout.class);
    // One lookup serves two bindings: the description names both the field and the method, and
    // castView then checks that the same view is a LinearLayout, throwing if it is not.
    view = Utils.findRequiredView(source, R.id.selection_btn, "field 'selectionBtn' and method 'onClickSelection'");
    target.selectionBtn = Utils.castView(view, R.id.selection_btn, "field 'selectionBtn'", LinearLayout.class);
    // Stored as a plain View so unbind can still clear the listener after target.selectionBtn has
    // been set to null.
    selectionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelection();
      }
    });
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btn_text, "field 'btnText'", TextView.class);
    target.infoPriceRangeCloseSoldOutText = Utils.findRequiredViewAsType(source, R.id.info_price_range_close_sold_out_text, "field 'infoPriceRangeCloseSoldOutText'", TextView.class);
    target.infoPriceRangeRemainCountText = Utils.findRequiredViewAsType(source, R.id.info_price_range_remain_count_text, "field 'infoPriceRangeRemainCountText'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendarView'", CalendarView.class);
    // The main view and bottom layout get separate handlers that take no view argument, so v is
    // not passed on.
    view = Utils.findRequiredView(source, R.id.main_view, "method 'onClickMainView'");
    mainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMainView();
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_bottom_layout, "method 'onClickBottomLayout'");
    calendarBottomLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBottomLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailOptionCalendarDialog target = this.target;
    // A second call finds target null and throws instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discountedPriceRangeTextView = null;
    target.priceRangeTextView = null;
    target.infoPriceRangeLayout = null;
    target.priceRangeLayout = null;
    target.selectionBtn = null;
    target.btnText = null;
    target.infoPriceRangeCloseSoldOutText = null;
    target.infoPriceRangeRemainCountText = null;
    target.calendarView = null;

    selectionBtnView.setOnClickListener(null);
    selectionBtnView = null;
    mainView.setOnClickListener(null);
    mainView = null;
    calendarBottomLayoutView.setOnClickListener(null);
    calendarBottomLayoutView = null;
  }
}
