/*
 * Binds the bottom overlay's price layout, total-price attribute list, progress bar, room-count
 * dropdown and cancel, reservation and sold-out buttons from a source view into the target's
 * fields. Debounced taps on the cancel and reservation buttons are sent to onClickCancel and
 * onClickReserve. Construction throws at the first id that is absent or has the wrong type. unbind
 * clears the fields, detaches both listeners, and may be called only once.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.design.button.DropdownButton;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelMultiListOfTextAttributeListView;

public class TravelItemDetailBottomOverlayLayout_ViewBinding implements Unbinder {
  private TravelItemDetailBottomOverlayLayout target;

  /**
   * Kept beside target.cancelButton so unbind can remove the listener after that field is nulled.
   */
  private View cancelButtonView;

  private View reservationButtonView;

  @UiThread
  public TravelItemDetailBottomOverlayLayout_ViewBinding(TravelItemDetailBottomOverlayLayout target,
      View source) {
    this.target = target;

    View view;
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", ViewGroup.class);
    target.totalPriceMultiListOfAttributeListView = Utils.findRequiredViewAsType(source, R.id.total_price_multi_list_of_attribute_list_view, "field 'totalPriceMultiListOfAttributeListView'", TravelMultiListOfTextAttributeListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'progressBar'", CoupangProgressBar.class);
    // The dropdown is looked up under dropdown_number_of here, not dropdown_number_of_room as in
    // the accommodation overlay binding, so each layout must declare the id its own binding looks
    // up.
    target.numberOfRoomDropdown = Utils.findRequiredViewAsType(source, R.id.dropdown_number_of, "field 'numberOfRoomDropdown'", DropdownButton.class);
    // Found untyped first so the same view can carry the click listener; castView then checks that
    // it is a Button.
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onClickCancel'");
    target.cancelButton = Utils.castView(view, R.id.cancel_button, "field 'cancelButton'", Button.class);
    cancelButtonView = view;
    // The listener captures target and forwards each debounced tap to onClickCancel until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.reservation_button, "field 'reservationButton' and method 'onClickReserve'");
    target.reservationButton = Utils.castView(view, R.id.reservation_button, "field 'reservationButton'", Button.class);
    reservationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReserve();
      }
    });
    target.soldOutButton = Utils.findRequiredViewAsType(source, R.id.sold_out_button, "field 'soldOutButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelItemDetailBottomOverlayLayout target = this.target;
    // this.target is cleared before any other work, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceLayout = null;
    target.totalPriceMultiListOfAttributeListView = null;
    target.progressBar = null;
    target.numberOfRoomDropdown = null;
    target.cancelButton = null;
    target.reservationButton = null;
    target.soldOutButton = null;

    // Listeners are removed through the saved views because the target's button fields are already
    // null.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    reservationButtonView.setOnClickListener(null);
    reservationButtonView = null;
  }
}
