/*
 * Connects the status header's three text views to the fragment and sends taps on the content
 * layout to onContentLayoutClicked through a debounced listener. unbind nulls those fields,
 * removes the listener and can run only once.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelOverseasHotelStatusHeaderFragment_ViewBinding implements Unbinder {
  private TravelOverseasHotelStatusHeaderFragment target;

  /**
   * Clickable content view, kept because the fragment has no field for it and unbind must remove
   * its listener.
   */
  private View viewContentLayout;

  public TravelOverseasHotelStatusHeaderFragment_ViewBinding(final TravelOverseasHotelStatusHeaderFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not a TextView makes Utils throw, naming the field in the
    // message.
    target.destinationNameText = Utils.findRequiredViewAsType(source, R.id.text_destination_name, "field 'destinationNameText'", TextView.class);
    target.bookingPeriodText = Utils.findRequiredViewAsType(source, R.id.text_booking_period, "field 'bookingPeriodText'", TextView.class);
    target.roomAndPersonText = Utils.findRequiredViewAsType(source, R.id.text_room_and_person, "field 'roomAndPersonText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_content, "method 'onContentLayoutClicked'");
    viewContentLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContentLayoutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TravelOverseasHotelStatusHeaderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.destinationNameText = null;
    target.bookingPeriodText = null;
    target.roomAndPersonText = null;

    viewContentLayout.setOnClickListener(null);
    viewContentLayout = null;
  }
}
