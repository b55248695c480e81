/*
 * Extends the footer base binding with debounced click listeners for the sort and filter buttons,
 * which call onSortButtonClicked and onFilterButtonClicked. The base constructor runs first, and
 * unbind clears this class's listeners before handing the rest to the base unbind.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelRentalCarListFooterFragment_ViewBinding extends TravelBookingListFooterFragment_ViewBinding {
  private TravelRentalCarListFooterFragment target;

  /**
   * Views whose listeners unbind must remove.
   */
  private View viewSort;
  private View viewSelectFilter;

  public TravelRentalCarListFooterFragment_ViewBinding(final TravelRentalCarListFooterFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_sort, "method 'onSortButtonClicked'");
    viewSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_select_filter, "method 'onFilterButtonClicked'");
    viewSelectFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // This check throws on a second call before super.unbind runs, so the base bindings are
    // cleared at most once through this path.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewSort.setOnClickListener(null);
    viewSort = null;
    viewSelectFilter.setOnClickListener(null);
    viewSelectFilter = null;

    super.unbind();
  }
}
