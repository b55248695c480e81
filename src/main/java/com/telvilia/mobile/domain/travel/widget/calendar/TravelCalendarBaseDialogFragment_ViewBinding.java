/*
 * Fills a calendar dialog fragment's calendar layout, header and footer fields from a source view
 * and clears them again on unbind. The option-handler and select dialog bindings extend this
 * class: they call this constructor first and this unbind last.
 */
package com.telvilia.mobile.domain.travel.widget.calendar;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelCalendarBaseDialogFragment_ViewBinding implements Unbinder {
  private TravelCalendarBaseDialogFragment target;

  @UiThread
  public TravelCalendarBaseDialogFragment_ViewBinding(TravelCalendarBaseDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing under source or the view has
    // another type, so the dialog layout must contain all three.
    target.travelCalendarLayout = Utils.findRequiredViewAsType(source, R.id.travel_calendar_layout, "field 'travelCalendarLayout'", TravelCalendarLayout.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'headerLayout'", LinearLayout.class);
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.layout_footer, "field 'footerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelCalendarBaseDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.travelCalendarLayout = null;
    target.headerLayout = null;
    target.footerLayout = null;
  }
}
