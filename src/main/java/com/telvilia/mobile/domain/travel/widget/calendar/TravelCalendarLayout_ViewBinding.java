/*
 * Finds the RecyclerView inside a calendar layout and stores it in the layout's recyclerView
 * field; unbind clears that field and the stored target, so a second unbind throws.
 */
package com.telvilia.mobile.domain.travel.widget.calendar;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelCalendarLayout_ViewBinding implements Unbinder {
  private TravelCalendarLayout target;

  @UiThread
  public TravelCalendarLayout_ViewBinding(TravelCalendarLayout target, View source) {
    this.target = target;

    // Throws IllegalStateException if no view with this id exists under source or that view is not
    // a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelCalendarLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
