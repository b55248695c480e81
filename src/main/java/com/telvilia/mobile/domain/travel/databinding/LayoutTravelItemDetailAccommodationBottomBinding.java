/*
 * Holds typed references to the ten named child views of the accommodation bottom layout:
 * reservation and sold-out buttons, a room-count dropdown, price texts and a progress bar. inflate
 * builds the view tree and passes it to bind, and bind can also be called on a tree built
 * elsewhere. bind resolves each id in turn and throws on the first missing one, so every public
 * field of a returned binding is non-null.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.design.button.DropdownButton;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class LayoutTravelItemDetailAccommodationBottomBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonReservation;

  /**
   * bind requires both this and buttonReservation, so the layout must contain both ids for binding
   * to succeed.
   */
  @NonNull
  public final ContainerButton buttonReservationNew;

  @NonNull
  public final Button buttonSoldOut;

  @NonNull
  public final DropdownButton dropdownNumberOfRoom;

  @NonNull
  public final LinearLayout layoutButtonDropdown;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final CoupangProgressBar loadingProgress;

  @NonNull
  public final TextView textDiscountPrice;

  @NonNull
  public final TextView textTotalPrice;

  @NonNull
  public final TextView textTotalPriceText;

  /**
   * Private, so bind is the only way to build an instance; every argument has already been checked
   * for null there.
   */
  private LayoutTravelItemDetailAccommodationBottomBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonReservation, @NonNull ContainerButton buttonReservationNew,
      @NonNull Button buttonSoldOut, @NonNull DropdownButton dropdownNumberOfRoom,
      @NonNull LinearLayout layoutButtonDropdown, @NonNull LinearLayout layoutPrice,
      @NonNull CoupangProgressBar loadingProgress, @NonNull TextView textDiscountPrice,
      @NonNull TextView textTotalPrice, @NonNull TextView textTotalPriceText) {
    this.rootView = rootView;
    this.buttonReservation = buttonReservation;
    this.buttonReservationNew = buttonReservationNew;
    this.buttonSoldOut = buttonSoldOut;
    this.dropdownNumberOfRoom = dropdownNumberOfRoom;
    this.layoutButtonDropdown = layoutButtonDropdown;
    this.layoutPrice = layoutPrice;
    this.loadingProgress = loadingProgress;
    this.textDiscountPrice = textDiscountPrice;
    this.textTotalPrice = textTotalPrice;
    this.textTotalPriceText = textTotalPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static LayoutTravelItemDetailAccommodationBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is always the layout root, which bind expects,
    // while the parent's layout parameters still apply.
    View root = inflater.inflate(R.layout.layout_travel_item_detail_accommodation_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable is set before each lookup so that, after a break out of the labeled block, it
   * names the first view that could not be found.
   */
  @NonNull
  public static LayoutTravelItemDetailAccommodationBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If several ids are missing, the exception reports only the first in this order, here
      // button_reservation before the rest.
      id = R.id.button_reservation;
      Button buttonReservation = ViewBindings.findChildViewById(rootView, id);
      if (buttonReservation == null) {
        break missingId;
      }

      id = R.id.button_reservation_new;
      ContainerButton buttonReservationNew = ViewBindings.findChildViewById(rootView, id);
      if (buttonReservationNew == null) {
        break missingId;
      }

      id = R.id.button_sold_out;
      Button buttonSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonSoldOut == null) {
        break missingId;
      }

      id = R.id.dropdown_number_of_room;
      DropdownButton dropdownNumberOfRoom = ViewBindings.findChildViewById(rootView, id);
      if (dropdownNumberOfRoom == null) {
        break missingId;
      }

      id = R.id.layout_button_dropdown;
      LinearLayout layoutButtonDropdown = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonDropdown == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      CoupangProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.text_discount_price;
      TextView textDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (textDiscountPrice == null) {
        break missingId;
      }

      id = R.id.text_total_price;
      TextView textTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textTotalPrice == null) {
        break missingId;
      }

      id = R.id.text_total_price_text;
      TextView textTotalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (textTotalPriceText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout; it happens
      // only once all ten lookups have passed.
      return new LayoutTravelItemDetailAccommodationBottomBinding((LinearLayout) rootView,
          buttonReservation, buttonReservationNew, buttonSoldOut, dropdownNumberOfRoom,
          layoutButtonDropdown, layoutPrice, loadingProgress, textDiscountPrice, textTotalPrice,
          textTotalPriceText);
    }
    // Only a break reaches this point; the resource name of the failing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
