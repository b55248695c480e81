/*
 * Connects the main image list fragment to its layout. The constructor finds the required list
 * view and close button, and wires a debounced click on the close button to the fragment's
 * onCloseClicked. Unlike the inquiry binding, it has no base binding and implements Unbinder
 * directly, and unbind is marked so that subclasses must call it. Calling unbind twice throws,
 * because the target is cleared on the first call.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.view;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelOverseasHotelMainImageListFragment_ViewBinding implements Unbinder {
  private TravelOverseasHotelMainImageListFragment target;

  private View viewCloseButton;

  @UiThread
  public TravelOverseasHotelMainImageListFragment_ViewBinding(
      final TravelOverseasHotelMainImageListFragment target, View source) {
    this.target = target;

    View view;
    target.mainImageListView = Utils.findRequiredViewAsType(source, R.id.image_list_view, "field 'mainImageListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseClicked'");
    viewCloseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelOverseasHotelMainImageListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainImageListView = null;

    viewCloseButton.setOnClickListener(null);
    viewCloseButton = null;
  }
}
