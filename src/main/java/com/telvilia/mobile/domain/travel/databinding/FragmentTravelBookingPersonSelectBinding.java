/*
 * Binds the views of the fragment_travel_booking_person_select layout to typed fields. These are
 * an add and a remove button, a row layout, a title text and a selection text for each of three
 * room types, plus a close button and a title bar. inflate creates the tree and passes its root to
 * bind. bind finds twenty children by id, uses the root itself as layoutRoot, and builds one
 * instance whose fields are all final. If any required child is absent, bind throws a
 * NullPointerException naming the first absent id, so the layout and this class must keep the same
 * ids.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class FragmentTravelBookingPersonSelectBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to RelativeLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each room type has its own add and remove button fields, and bind checks both buttons of a
   * pair one after the other.
   */
  @NonNull
  public final ImageButton buttonDoubleRoomAdd;

  @NonNull
  public final ImageButton buttonDoubleRoomRemove;

  @NonNull
  public final ImageButton buttonSingleRoomAdd;

  @NonNull
  public final ImageButton buttonSingleRoomRemove;

  @NonNull
  public final ImageButton buttonTripleRoomAdd;

  @NonNull
  public final ImageButton buttonTripleRoomRemove;

  /**
   * The ids close_button, layout_title, layout_title_bottom_divider and title_text are also used
   * by FragmentTravelBookingHomeHoticeBinding; each lookup searches only under the root it is
   * given.
   */
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutDoubleRoom;

  /**
   * Same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutSingleRoom;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * Declared as a plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View layoutTitleBottomDivider;

  @NonNull
  public final RelativeLayout layoutTripleRoom;

  @NonNull
  public final TextView textDoubleRoomSelect;

  @NonNull
  public final TextView textSingleRoomSelect;

  @NonNull
  public final TextView textTitleDoubleRoom;

  @NonNull
  public final TextView textTitleSingleRoom;

  @NonNull
  public final TextView textTitleTripleRoom;

  @NonNull
  public final TextView textTripleRoomSelect;

  @NonNull
  public final TextView titleText;

  /**
   * Private, and bind is its only caller; it takes the root plus twenty-one views, one of which is
   * the root again.
   */
  private FragmentTravelBookingPersonSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonDoubleRoomAdd, @NonNull ImageButton buttonDoubleRoomRemove,
      @NonNull ImageButton buttonSingleRoomAdd, @NonNull ImageButton buttonSingleRoomRemove,
      @NonNull ImageButton buttonTripleRoomAdd, @NonNull ImageButton buttonTripleRoomRemove,
      @NonNull ImageButton closeButton, @NonNull LinearLayout layoutContent,
      @NonNull RelativeLayout layoutDoubleRoom, @NonNull RelativeLayout layoutRoot,
      @NonNull RelativeLayout layoutSingleRoom, @NonNull RelativeLayout layoutTitle,
      @NonNull View layoutTitleBottomDivider, @NonNull RelativeLayout layoutTripleRoom,
      @NonNull TextView textDoubleRoomSelect, @NonNull TextView textSingleRoomSelect,
      @NonNull TextView textTitleDoubleRoom, @NonNull TextView textTitleSingleRoom,
      @NonNull TextView textTitleTripleRoom, @NonNull TextView textTripleRoomSelect,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buttonDoubleRoomAdd = buttonDoubleRoomAdd;
    this.buttonDoubleRoomRemove = buttonDoubleRoomRemove;
    this.buttonSingleRoomAdd = buttonSingleRoomAdd;
    this.buttonSingleRoomRemove = buttonSingleRoomRemove;
    this.buttonTripleRoomAdd = buttonTripleRoomAdd;
    this.buttonTripleRoomRemove = buttonTripleRoomRemove;
    this.closeButton = closeButton;
    this.layoutContent = layoutContent;
    this.layoutDoubleRoom = layoutDoubleRoom;
    this.layoutRoot = layoutRoot;
    this.layoutSingleRoom = layoutSingleRoom;
    this.layoutTitle = layoutTitle;
    this.layoutTitleBottomDivider = layoutTitleBottomDivider;
    this.layoutTripleRoom = layoutTripleRoom;
    this.textDoubleRoomSelect = textDoubleRoomSelect;
    this.textSingleRoomSelect = textSingleRoomSelect;
    this.textTitleDoubleRoom = textTitleDoubleRoom;
    this.textTitleSingleRoom = textTitleSingleRoom;
    this.textTitleTripleRoom = textTitleTripleRoom;
    this.textTripleRoomSelect = textTripleRoomSelect;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelBookingPersonSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root rather than parent, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.fragment_travel_booking_person_select, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the caller gets a binding whose root is already in parent if
    // requested.
    return bind(root);
  }

  @NonNull
  public static FragmentTravelBookingPersonSelectBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent, the message names only the
      // first.
      id = R.id.button_double_room_add;
      // The cast runs on the lookup's result; a view with this id but of another class throws
      // ClassCastException before the null check.
      ImageButton buttonDoubleRoomAdd = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonDoubleRoomAdd == null) {
        break missingId;
      }

      id = R.id.button_double_room_remove;
      ImageButton buttonDoubleRoomRemove =
          (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonDoubleRoomRemove == null) {
        break missingId;
      }

      id = R.id.button_single_room_add;
      ImageButton buttonSingleRoomAdd = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSingleRoomAdd == null) {
        break missingId;
      }

      id = R.id.button_single_room_remove;
      ImageButton buttonSingleRoomRemove =
          (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSingleRoomRemove == null) {
        break missingId;
      }

      id = R.id.button_triple_room_add;
      ImageButton buttonTripleRoomAdd = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonTripleRoomAdd == null) {
        break missingId;
      }

      id = R.id.button_triple_room_remove;
      ImageButton buttonTripleRoomRemove =
          (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonTripleRoomRemove == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_double_room;
      RelativeLayout layoutDoubleRoom =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDoubleRoom == null) {
        break missingId;
      }

      // The root is used directly, with no lookup and no null check, so id keeps
      // layout_double_room's value at this point.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      // Lookups continue after the root-based field, each setting id before it searches.
      id = R.id.layout_single_room;
      RelativeLayout layoutSingleRoom =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSingleRoom == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_title_bottom_divider;
      View layoutTitleBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBottomDivider == null) {
        break missingId;
      }

      id = R.id.layout_triple_room;
      RelativeLayout layoutTripleRoom =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTripleRoom == null) {
        break missingId;
      }

      id = R.id.text_double_room_select;
      TextView textDoubleRoomSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDoubleRoomSelect == null) {
        break missingId;
      }

      id = R.id.text_single_room_select;
      TextView textSingleRoomSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSingleRoomSelect == null) {
        break missingId;
      }

      id = R.id.text_title_double_room;
      TextView textTitleDoubleRoom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitleDoubleRoom == null) {
        break missingId;
      }

      id = R.id.text_title_single_room;
      TextView textTitleSingleRoom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitleSingleRoom == null) {
        break missingId;
      }

      id = R.id.text_title_triple_room;
      TextView textTitleTripleRoom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitleTripleRoom == null) {
        break missingId;
      }

      id = R.id.text_triple_room_select;
      TextView textTripleRoomSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTripleRoomSelect == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all twenty lookups found a view; the root is passed as both rootView
      // and layoutRoot.
      return new FragmentTravelBookingPersonSelectBinding((RelativeLayout) rootView,
          buttonDoubleRoomAdd, buttonDoubleRoomRemove, buttonSingleRoomAdd, buttonSingleRoomRemove,
          buttonTripleRoomAdd, buttonTripleRoomRemove, closeButton, layoutContent, layoutDoubleRoom,
          layoutRoot, layoutSingleRoom, layoutTitle, layoutTitleBottomDivider, layoutTripleRoom,
          textDoubleRoomSelect, textSingleRoomSelect, textTitleDoubleRoom, textTitleSingleRoom,
          textTitleTripleRoom, textTripleRoomSelect, titleText);
    }
    // getResourceName gives the package:type/name form of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
