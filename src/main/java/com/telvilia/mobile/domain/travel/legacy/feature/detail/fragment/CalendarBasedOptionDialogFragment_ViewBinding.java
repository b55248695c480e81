/*
 * Assigns the dialog fragment's recycler view, price view and select button from the given root
 * view, and sends clicks on that button to onSelectCompletedButtonClicked. unbind reverses this by
 * clearing the fields and the click listener.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.detail.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.widget.TravelTotalPriceView;

public class CalendarBasedOptionDialogFragment_ViewBinding implements Unbinder {
  private CalendarBasedOptionDialogFragment target;

  private View selectCompletedButtonView;

  /**
   * Each required lookup throws when the view is missing or has the wrong type, so a layout
   * without these ids fails at bind time.
   */
  @UiThread
  public CalendarBasedOptionDialogFragment_ViewBinding(final CalendarBasedOptionDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.travelTotalPriceView = Utils.findRequiredViewAsType(source, R.id.travel_total_price_view, "field 'travelTotalPriceView'", TravelTotalPriceView.class);
    view = Utils.findRequiredView(source, R.id.button_select_completed, "field 'selectCompletedButton' and method 'onSelectCompletedButtonClicked'");
    target.selectCompletedButton = Utils.castView(view, R.id.button_select_completed, "field 'selectCompletedButton'", Button.class);
    selectCompletedButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectCompletedButtonClicked();
      }
    });
  }

  /**
   * Works only once, because target is cleared on the first call and a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CalendarBasedOptionDialogFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.travelTotalPriceView = null;
    target.selectCompletedButton = null;

    // Removing the listener stops the button from keeping a reference to the fragment.
    selectCompletedButtonView.setOnClickListener(null);
    selectCompletedButtonView = null;
  }
}
