/*
 * Connects the filter dialog to its inflated layout when ButterKnife.bind(this, view) is called on
 * it. The constructor looks up the expandable list and the two buttons by id. It routes the button
 * clicks to onDoneButtonClick and onResetButtonClick. unbind clears the list field and both
 * listeners. It may be called only once.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelBookingFilterDialogFragment_ViewBinding implements Unbinder {
  private TravelBookingFilterDialogFragment target;

  private View viewSelectFilterDone;

  private View viewResetAllFilter;

  @UiThread
  public TravelBookingFilterDialogFragment_ViewBinding(final TravelBookingFilterDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails when the layout lacks this id or the view is not an ExpandableListView.
    // Layout and fragment must therefore stay in step.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandable_list_view, "field 'expandableListView'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.button_select_filter_done, "method 'onDoneButtonClick'");
    viewSelectFilterDone = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a double tap does not
    // send the filter result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDoneButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_reset_all_filter, "method 'onResetButtonClick'");
    viewResetAllFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onResetButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelBookingFilterDialogFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;

    // Removing the listeners means the buttons no longer reach the fragment after unbind.
    viewSelectFilterDone.setOnClickListener(null);
    viewSelectFilterDone = null;
    viewResetAllFilter.setOnClickListener(null);
    viewResetAllFilter = null;
  }
}
