/*
 * Binds the property info item: title, room info, check-in/out and full address text, a star
 * rating and a rounded image beneath a LinearLayout root. inflate creates the layout detached,
 * adds it to the parent when asked, and calls bind on the new root. bind finds the six children by
 * their checkout_item ids in order and either builds the binding or throws, naming the first id it
 * could not find. The root itself is taken by cast and stored twice, as rootView and
 * rootContainer.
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

public final class ItemCheckoutPddTravelAccmmodationPropertyInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoupangTextView checkInOut;

  @NonNull
  public final CoupangTextView fullAddress;

  @NonNull
  public final CustomRoundAngleImageView image;

  @NonNull
  public final StarRating rating;

  @NonNull
  public final CoupangTextView roomInfo;

  @NonNull
  public final CoupangTextView title;

  /**
   * Public alias of the private rootView; both point at the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootContainer;

  private ItemCheckoutPddTravelAccmmodationPropertyInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull CoupangTextView checkInOut, @NonNull CoupangTextView fullAddress,
      @NonNull CustomRoundAngleImageView image, @NonNull StarRating rating,
      @NonNull CoupangTextView roomInfo, @NonNull CoupangTextView title,
      @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.checkInOut = checkInOut;
    this.fullAddress = fullAddress;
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
  public static ItemCheckoutPddTravelAccmmodationPropertyInfoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params and the result is the
    // item's own root. addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_checkout_pdd_travel_accmmodation_property_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutPddTravelAccmmodationPropertyInfoItemBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search beneath rootView only. The first null ends the block with id naming that
      // view, so reordering these steps changes which missing id is reported.
      id = R.id.checkout_item_check_in_out;
      CoupangTextView checkInOut = ViewBindings.findChildViewById(rootView, id);
      if (checkInOut == null) {
        break missingId;
      }

      id = R.id.checkout_item_full_address;
      CoupangTextView fullAddress = ViewBindings.findChildViewById(rootView, id);
      if (fullAddress == null) {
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

      // A cast instead of a lookup: a root that is not a LinearLayout throws ClassCastException.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new ItemCheckoutPddTravelAccmmodationPropertyInfoItemBinding((LinearLayout) rootView,
          checkInOut, fullAddress, image, rating, roomInfo, title, rootContainer);
    }
    // Example: with checkInOut and fullAddress found but checkout_item_image absent, id here is
    // that image id, and the exception reports its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
