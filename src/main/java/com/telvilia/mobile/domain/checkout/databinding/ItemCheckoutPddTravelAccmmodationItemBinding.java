/*
 * Binds the accommodation item layout under a LinearLayout root. It covers a title, room info,
 * guest and bed text, check-in/out text, two drawable text views for breakfast and free
 * cancellation, a star rating and a rounded image. inflate creates the layout without attaching
 * it, adds it to the parent only on request, and calls bind on the new root. bind resolves the
 * eight children in a fixed order and returns a binding only when every one exists; otherwise it
 * throws with the first missing id's resource name. rootContainer and rootView end up as the same
 * LinearLayout.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.CustomRoundAngleImageView;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.StarRating;
import com.telvilia.mobile.rds.parts.view.DrawableTextView;

public final class ItemCheckoutPddTravelAccmmodationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableTextView breakfast;

  @NonNull
  public final CoupangTextView checkInOut;

  @NonNull
  public final DrawableTextView freeCancel;

  @NonNull
  public final CoupangTextView guestBed;

  @NonNull
  public final CustomRoundAngleImageView image;

  @NonNull
  public final StarRating rating;

  @NonNull
  public final CoupangTextView roomInfo;

  @NonNull
  public final CoupangTextView title;

  /**
   * Public alias of the private rootView, taken from the same cast in bind.
   */
  @NonNull
  public final LinearLayout rootContainer;

  private ItemCheckoutPddTravelAccmmodationItemBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableTextView breakfast, @NonNull CoupangTextView checkInOut,
      @NonNull DrawableTextView freeCancel, @NonNull CoupangTextView guestBed,
      @NonNull CustomRoundAngleImageView image, @NonNull StarRating rating,
      @NonNull CoupangTextView roomInfo, @NonNull CoupangTextView title,
      @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.breakfast = breakfast;
    this.checkInOut = checkInOut;
    this.freeCancel = freeCancel;
    this.guestBed = guestBed;
    this.image = image;
    this.rating = rating;
    this.roomInfo = roomInfo;
    this.title = title;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutPddTravelAccmmodationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned binding always wraps the item's own root.
    // Attaching is a separate addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_checkout_pdd_travel_accmmodation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutPddTravelAccmmodationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. For example, if breakfast and checkInOut exist but
      // checkout_item_free_cancel does not, the break leaves id at that id and the message names
      // it, even if later views are also missing.
      id = R.id.checkout_item_breakfast;
      DrawableTextView breakfast = ViewBindings.findChildViewById(rootView, id);
      if (breakfast == null) {
        break missingId;
      }

      id = R.id.checkout_item_check_in_out;
      CoupangTextView checkInOut = ViewBindings.findChildViewById(rootView, id);
      if (checkInOut == null) {
        break missingId;
      }

      id = R.id.checkout_item_free_cancel;
      DrawableTextView freeCancel = ViewBindings.findChildViewById(rootView, id);
      if (freeCancel == null) {
        break missingId;
      }

      id = R.id.checkout_item_guest_bed;
      CoupangTextView guestBed = ViewBindings.findChildViewById(rootView, id);
      if (guestBed == null) {
        break missingId;
      }

      id = R.id.checkout_item_image;
      CustomRoundAngleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.checkout_item_rating;
      StarRating rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.checkout_item_room_info;
      CoupangTextView roomInfo = ViewBindings.findChildViewById(rootView, id);
      if (roomInfo == null) {
        break missingId;
      }

      id = R.id.checkout_item_title;
      CoupangTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root needs no lookup, only a cast, which throws ClassCastException if the layout root
      // is not a LinearLayout.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new ItemCheckoutPddTravelAccmmodationItemBinding((LinearLayout) rootView, breakfast,
          checkInOut, freeCancel, guestBed, image, rating, roomInfo, title, rootContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
