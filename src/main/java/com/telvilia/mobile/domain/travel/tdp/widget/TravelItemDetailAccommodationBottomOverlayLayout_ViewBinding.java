/*
 * Looks up the accommodation bottom overlay's price texts, progress bar, room-count dropdown,
 * reservation, new-reservation and sold-out buttons and button layout in a source view, and stores
 * them in the target's fields. It also routes debounced taps on the two reservation buttons to the
 * target's onButtonReserveClick and onButtonNewReserveClick. The constructor does every lookup at
 * once and throws at the first id that is absent or of the wrong type. unbind reverses this by
 * nulling the fields and detaching both listeners, and it may run only once.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.design.button.DropdownButton;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public class TravelItemDetailAccommodationBottomOverlayLayout_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as cleared and makes a second unbind
   * throw.
   */
  private TravelItemDetailAccommodationBottomOverlayLayout target;

  /**
   * Kept apart from target.reservationButton so unbind can still reach the view to remove its
   * listener after that field is nulled.
   */
  private View reservationButtonView;

  private View newReservationButtonView;

  /**
   * UiThread marks this as main-thread only, since it reads views and sets listeners on them.
   */
  @UiThread
  public TravelItemDetailAccommodationBottomOverlayLayout_ViewBinding(
      TravelItemDetailAccommodationBottomOverlayLayout target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a handler: it is found untyped first, then
    // cast for the field, and the listener is set on the same view.
    View view;
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'layoutPrice'", ViewGroup.class);
    target.textDiscountPrice = Utils.findRequiredViewAsType(source, R.id.text_discount_price, "field 'textDiscountPrice'", TextView.class);
    target.textTotalPriceText = Utils.findRequiredViewAsType(source, R.id.text_total_price_text, "field 'textTotalPriceText'", TextView.class);
    target.textTotalPrice = Utils.findRequiredViewAsType(source, R.id.text_total_price, "field 'textTotalPrice'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'progressBar'", CoupangProgressBar.class);
    target.numberOfRoomDropdown = Utils.findRequiredViewAsType(source, R.id.dropdown_number_of_room, "field 'numberOfRoomDropdown'", DropdownButton.class);
    // The description names both the field and the handler, so a missing-view error points at
    // both.
    view = Utils.findRequiredView(source, R.id.button_reservation, "field 'reservationButton' and method 'onButtonReserveClick'");
    target.reservationButton = Utils.castView(view, R.id.button_reservation, "field 'reservationButton'", Button.class);
    reservationButtonView = view;
    // The anonymous listener captures target and forwards each debounced tap to
    // onButtonReserveClick until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonReserveClick();
      }
    });
    target.soldOutButton = Utils.findRequiredViewAsType(source, R.id.button_sold_out, "field 'soldOutButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.button_reservation_new, "field 'newReservationButton' and method 'onButtonNewReserveClick'");
    target.newReservationButton = Utils.castView(view, R.id.button_reservation_new, "field 'newReservationButton'", ContainerButton.class);
    newReservationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonNewReserveClick();
      }
    });
    target.layoutButton = Utils.findRequiredViewAsType(source, R.id.layout_button_dropdown, "field 'layoutButton'", ViewGroup.class);
  }

  /**
   * CallSuper requires an override to call this version so the fields and listeners are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    TravelItemDetailAccommodationBottomOverlayLayout target = this.target;
    // Reading this.target into a local and then nulling the field makes a second call fail here
    // instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutPrice = null;
    target.textDiscountPrice = null;
    target.textTotalPriceText = null;
    target.textTotalPrice = null;
    target.progressBar = null;
    target.numberOfRoomDropdown = null;
    target.reservationButton = null;
    target.soldOutButton = null;
    target.newReservationButton = null;
    target.layoutButton = null;

    // The saved views are used because the target's button fields were nulled just above;
    // afterwards taps no longer reach the unbound target.
    reservationButtonView.setOnClickListener(null);
    reservationButtonView = null;
    newReservationButtonView.setOnClickListener(null);
    newReservationButtonView = null;
  }
}
