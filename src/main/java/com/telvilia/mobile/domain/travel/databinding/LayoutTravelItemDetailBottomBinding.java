/*
 * Binds the item detail bottom layout, holding typed references to eight child views: cancel,
 * reservation and sold-out buttons, a count dropdown, a progress bar, a price container and a
 * total price list view. inflate builds the tree and delegates to bind, and bind can also be used
 * on an existing tree. bind checks the ids one at a time in field order and throws naming the
 * first missing one, so a returned binding has no null fields.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.design.button.DropdownButton;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelMultiListOfTextAttributeListView;

public final class LayoutTravelItemDetailBottomBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final DropdownButton dropdownNumberOf;

  @NonNull
  public final LinearLayout layoutButtonDropdown;

  @NonNull
  public final CoupangProgressBar loadingProgress;

  /**
   * Unlike the root, this container is a RelativeLayout; the view with id price_layout must be of
   * that type or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final Button reservationButton;

  @NonNull
  public final Button soldOutButton;

  @NonNull
  public final TravelMultiListOfTextAttributeListView totalPriceMultiListOfAttributeListView;

  /**
   * Private; bind calls it only after every lookup has returned a non-null view.
   */
  private LayoutTravelItemDetailBottomBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull DropdownButton dropdownNumberOf,
      @NonNull LinearLayout layoutButtonDropdown, @NonNull CoupangProgressBar loadingProgress,
      @NonNull RelativeLayout priceLayout, @NonNull Button reservationButton,
      @NonNull Button soldOutButton,
      @NonNull TravelMultiListOfTextAttributeListView totalPriceMultiListOfAttributeListView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dropdownNumberOf = dropdownNumberOf;
    this.layoutButtonDropdown = layoutButtonDropdown;
    this.loadingProgress = loadingProgress;
    this.priceLayout = priceLayout;
    this.reservationButton = reservationButton;
    this.soldOutButton = soldOutButton;
    this.totalPriceMultiListOfAttributeListView = totalPriceMultiListOfAttributeListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static LayoutTravelItemDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is what bind needs,
    // while using parent for layout parameters.
    View root = inflater.inflate(R.layout.layout_travel_item_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup's id is recorded before the search, so a break leaves id naming the missing view;
   * for example, with sold_out_button absent the message names sold_out_button.
   */
  @NonNull
  public static LayoutTravelItemDetailBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dropdown_number_of;
      DropdownButton dropdownNumberOf = ViewBindings.findChildViewById(rootView, id);
      if (dropdownNumberOf == null) {
        break missingId;
      }

      id = R.id.layout_button_dropdown;
      LinearLayout layoutButtonDropdown = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonDropdown == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      CoupangProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // findChildViewById returns its result typed to the local variable, so a view of the wrong
      // class under this id fails with ClassCastException rather than a null.
      id = R.id.price_layout;
      RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.reservation_button;
      Button reservationButton = ViewBindings.findChildViewById(rootView, id);
      if (reservationButton == null) {
        break missingId;
      }

      id = R.id.sold_out_button;
      Button soldOutButton = ViewBindings.findChildViewById(rootView, id);
      if (soldOutButton == null) {
        break missingId;
      }

      id = R.id.total_price_multi_list_of_attribute_list_view;
      TravelMultiListOfTextAttributeListView totalPriceMultiListOfAttributeListView = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceMultiListOfAttributeListView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutTravelItemDetailBottomBinding((LinearLayout) rootView, cancelButton,
          dropdownNumberOf, layoutButtonDropdown, loadingProgress, priceLayout, reservationButton,
          soldOutButton, totalPriceMultiListOfAttributeListView);
    }
    // Reached only when a lookup fails; the numeric id is converted to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
