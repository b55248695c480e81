/*
 * Binds the rental car calendar dialog by itself rather than through the base calendar dialog
 * binding. It looks up the calendar layout, header and footer along with the next, confirm and
 * cancel buttons. Each button gets a debounced click listener that forwards to the matching click
 * method on the fragment. Unbind clears every field on the fragment and detaches the three
 * listeners, and it may be called only once.
 */
package com.telvilia.mobile.domain.travel.widget.calendar;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelCalendarRentalCarDialogFragment_ViewBinding implements Unbinder {
  private TravelCalendarRentalCarDialogFragment target;

  /**
   * Held so that unbind can still reach the next button and detach its listener after the
   * fragment's field has been nulled.
   */
  private View viewNextButton;

  private View viewConfirmButton;

  private View viewCancelButton;

  @UiThread
  public TravelCalendarRentalCarDialogFragment_ViewBinding(
      final TravelCalendarRentalCarDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'clickNextButton'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
    viewNextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNextButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'clickConfirmButton'");
    target.confirmButton = Utils.castView(view, R.id.confirm_button, "field 'confirmButton'", Button.class);
    viewConfirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickConfirmButton();
      }
    });
    // These three fields match the ones the base calendar dialog binding fills; they are assigned
    // here directly because this class does not extend it.
    target.travelCalendarLayout = Utils.findRequiredViewAsType(source, R.id.travel_calendar_layout, "field 'travelCalendarLayout'", TravelCalendarLayout.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'headerLayout'", LinearLayout.class);
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.layout_footer, "field 'footerLayout'", LinearLayout.class);
    // Cancel has a click handler but no field on the fragment, so viewCancelButton is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'clickCancelButton'");
    viewCancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCancelButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelCalendarRentalCarDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextButton = null;
    target.confirmButton = null;
    target.travelCalendarLayout = null;
    target.headerLayout = null;
    target.footerLayout = null;

    // Setting the listeners to null stops the views from holding anonymous listeners that still
    // reference the fragment after unbind.
    viewNextButton.setOnClickListener(null);
    viewNextButton = null;
    viewConfirmButton.setOnClickListener(null);
    viewConfirmButton = null;
    viewCancelButton.setOnClickListener(null);
    viewCancelButton = null;
  }
}
