/*
 * Binds the views of the fragment_travel_booking_detail_search_form layout to typed public fields,
 * so a caller can reach buttons, the date picker, room selection rows and overlays without its own
 * lookups. inflate creates the tree from the layout resource and passes its root to bind. bind
 * searches the root for sixteen children by id, casts each one, and uses the root itself as one
 * more field. It then builds a single instance whose fields are all final. If any required child
 * is absent, bind throws a NullPointerException that carries that child's resource name, so ids in
 * the layout and in this class must stay in step.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.widget.TravelBookingDatePicker;

public final class FragmentTravelBookingDetailSearchFormBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot; bind casts the given view to RelativeLayout, so a
   * layout whose root is of another type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final ImageButton buttonVirtualBack;

  @NonNull
  public final ImageButton buttonVirtualDropdown;

  /**
   * Found by id and cast to TravelBookingDatePicker; a view with that id but of another class
   * fails the cast in bind before any null check runs.
   */
  @NonNull
  public final TravelBookingDatePicker datePicker;

  @NonNull
  public final TextView doubleRoomSelectCount;

  @NonNull
  public final TextView doubleRoomSelectDescription;

  @NonNull
  public final RelativeLayout layoutBottomOverlay;

  @NonNull
  public final RelativeLayout layoutBottomTouchOver;

  @NonNull
  public final LinearLayout layoutDoubleRoomSelect;

  /**
   * Holds the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout layoutSearchContainer;

  @NonNull
  public final LinearLayout layoutSearchFrame;

  @NonNull
  public final LinearLayout layoutSingleRoomSelect;

  @NonNull
  public final RelativeLayout layoutTitleOverlay;

  @NonNull
  public final LinearLayout layoutTripleRoomSelect;

  @NonNull
  public final TextView singleRoomSelectCount;

  @NonNull
  public final TextView singleRoomSelectDescription;

  @NonNull
  public final TextView tripleRoomSelectCount;

  /**
   * Private, and bind is its only caller; it receives the root plus seventeen views, one of which
   * is the root again.
   */
  private FragmentTravelBookingDetailSearchFormBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonConfirm, @NonNull ImageButton buttonVirtualBack,
      @NonNull ImageButton buttonVirtualDropdown, @NonNull TravelBookingDatePicker datePicker,
      @NonNull TextView doubleRoomSelectCount, @NonNull TextView doubleRoomSelectDescription,
      @NonNull RelativeLayout layoutBottomOverlay, @NonNull RelativeLayout layoutBottomTouchOver,
      @NonNull LinearLayout layoutDoubleRoomSelect, @NonNull RelativeLayout layoutSearchContainer,
      @NonNull LinearLayout layoutSearchFrame, @NonNull LinearLayout layoutSingleRoomSelect,
      @NonNull RelativeLayout layoutTitleOverlay, @NonNull LinearLayout layoutTripleRoomSelect,
      @NonNull TextView singleRoomSelectCount, @NonNull TextView singleRoomSelectDescription,
      @NonNull TextView tripleRoomSelectCount) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.buttonVirtualBack = buttonVirtualBack;
    this.buttonVirtualDropdown = buttonVirtualDropdown;
    this.datePicker = datePicker;
    this.doubleRoomSelectCount = doubleRoomSelectCount;
    this.doubleRoomSelectDescription = doubleRoomSelectDescription;
    this.layoutBottomOverlay = layoutBottomOverlay;
    this.layoutBottomTouchOver = layoutBottomTouchOver;
    this.layoutDoubleRoomSelect = layoutDoubleRoomSelect;
    this.layoutSearchContainer = layoutSearchContainer;
    this.layoutSearchFrame = layoutSearchFrame;
    this.layoutSingleRoomSelect = layoutSingleRoomSelect;
    this.layoutTitleOverlay = layoutTitleOverlay;
    this.layoutTripleRoomSelect = layoutTripleRoomSelect;
    this.singleRoomSelectCount = singleRoomSelectCount;
    this.singleRoomSelectDescription = singleRoomSelectDescription;
    this.tripleRoomSelectCount = tripleRoomSelectCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelBookingDetailSearchFormBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the inflated root rather than parent; parent,
    // if given, still shapes the layout parameters.
    View root = inflater.inflate(R.layout.fragment_travel_booking_detail_search_form, parent, false);
    // Attaching happens by hand after inflation, and it needs a non-null parent: with
    // attachToParent true and parent null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the tree is already in parent if the caller asked for that.
    return bind(root);
  }

  @NonNull
  public static FragmentTravelBookingDetailSearchFormBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in the order of the fields, so when several ids are absent, the message names
      // the first one in this order.
      id = R.id.button_confirm;
      Button buttonConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.button_virtual_back;
      ImageButton buttonVirtualBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonVirtualBack == null) {
        break missingId;
      }

      // Each lookup sets id before searching, so a break carries the id of the view that was not
      // found.
      id = R.id.button_virtual_dropdown;
      ImageButton buttonVirtualDropdown =
          (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonVirtualDropdown == null) {
        break missingId;
      }

      id = R.id.date_picker;
      TravelBookingDatePicker datePicker =
          (TravelBookingDatePicker) ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.double_room_select_count;
      TextView doubleRoomSelectCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (doubleRoomSelectCount == null) {
        break missingId;
      }

      id = R.id.double_room_select_description;
      TextView doubleRoomSelectDescription =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (doubleRoomSelectDescription == null) {
        break missingId;
      }

      id = R.id.layout_bottom_overlay;
      RelativeLayout layoutBottomOverlay =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomOverlay == null) {
        break missingId;
      }

      id = R.id.layout_bottom_touch_over;
      RelativeLayout layoutBottomTouchOver =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomTouchOver == null) {
        break missingId;
      }

      id = R.id.layout_double_room_select;
      LinearLayout layoutDoubleRoomSelect =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDoubleRoomSelect == null) {
        break missingId;
      }

      // The root itself serves as this field and is not looked up, so no null check follows and id
      // keeps the previous lookup's value.
      RelativeLayout layoutSearchContainer = (RelativeLayout) rootView;

      // Lookups resume after the root-based field, with id set anew.
      id = R.id.layout_search_frame;
      LinearLayout layoutSearchFrame = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchFrame == null) {
        break missingId;
      }

      id = R.id.layout_single_room_select;
      LinearLayout layoutSingleRoomSelect =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSingleRoomSelect == null) {
        break missingId;
      }

      id = R.id.layout_title_overlay;
      RelativeLayout layoutTitleOverlay =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleOverlay == null) {
        break missingId;
      }

      id = R.id.layout_triple_room_select;
      LinearLayout layoutTripleRoomSelect =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTripleRoomSelect == null) {
        break missingId;
      }

      id = R.id.single_room_select_count;
      TextView singleRoomSelectCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (singleRoomSelectCount == null) {
        break missingId;
      }

      id = R.id.single_room_select_description;
      TextView singleRoomSelectDescription =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (singleRoomSelectDescription == null) {
        break missingId;
      }

      id = R.id.triple_room_select_count;
      TextView tripleRoomSelectCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripleRoomSelectCount == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the root is passed twice, as rootView
      // and as layoutSearchContainer.
      return new FragmentTravelBookingDetailSearchFormBinding((RelativeLayout) rootView,
          buttonConfirm, buttonVirtualBack, buttonVirtualDropdown, datePicker, doubleRoomSelectCount,
          doubleRoomSelectDescription, layoutBottomOverlay, layoutBottomTouchOver,
          layoutDoubleRoomSelect, layoutSearchContainer, layoutSearchFrame, layoutSingleRoomSelect,
          layoutTitleOverlay, layoutTripleRoomSelect, singleRoomSelectCount,
          singleRoomSelectDescription, tripleRoomSelectCount);
    }
    // getResourceName gives the package:type/name form of the id, for example the one for
    // button_confirm if that view was the first absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
