/*
 * Extends the base footer binding by wiring the sort and filter buttons to onSortButtonClicked and
 * onFilterButtonClicked through ButterKnife's debouncing click listener. unbind detaches both
 * listeners. The superclass binding runs first in the constructor and last in unbind, after this
 * class has released its own views.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelOverseasHotelListFooterFragment_ViewBinding extends TravelBookingListFooterFragment_ViewBinding {
  private TravelOverseasHotelListFooterFragment fragment;

  private View sortButton;

  private View filterButton;

  public TravelOverseasHotelListFooterFragment_ViewBinding(final TravelOverseasHotelListFooterFragment fragment,
      View source) {
    super(fragment, source);

    this.fragment = fragment;

    View view;
    view = Utils.findRequiredView(source, R.id.button_sort, "method 'onSortButtonClicked'");
    sortButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onSortButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_select_filter, "method 'onFilterButtonClicked'");
    filterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onFilterButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because the fragment reference was already cleared.
    if (this.fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.fragment = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    sortButton.setOnClickListener(null);
    sortButton = null;
    filterButton.setOnClickListener(null);
    filterButton = null;

    super.unbind();
  }
}
