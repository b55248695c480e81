/*
 * Binds the guest info item layout: three text views for the guest's email, name and phone, plus a
 * rounded image, all under a RelativeLayout root. inflate creates the layout detached, optionally
 * adds it to a parent, and passes the new root to bind. bind resolves the four children by their
 * checkout_item ids. If any is absent, it throws and names the first missing id.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.CustomRoundAngleImageView;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.checkout.R;

public final class ItemCheckoutPddTravelAccmmodationGuestInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoupangTextView guestEmail;

  @NonNull
  public final CoupangTextView guestName;

  @NonNull
  public final CoupangTextView guestPhone;

  @NonNull
  public final CustomRoundAngleImageView image;

  /**
   * Same object as rootView, since bind sets both from the one root view, so either may be used.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  private ItemCheckoutPddTravelAccmmodationGuestInfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CoupangTextView guestEmail, @NonNull CoupangTextView guestName,
      @NonNull CoupangTextView guestPhone, @NonNull CustomRoundAngleImageView image,
      @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.guestEmail = guestEmail;
    this.guestName = guestName;
    this.guestPhone = guestPhone;
    this.image = image;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutPddTravelAccmmodationGuestInfoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards means the binding wraps the item's
    // own root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_checkout_pdd_travel_accmmodation_guest_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutPddTravelAccmmodationGuestInfoItemBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // The lookup ids carry a checkout_item_ prefix that the field names drop; for example,
      // checkout_item_guest_email fills guestEmail. The order of these steps decides which missing
      // id is reported first.
      id = R.id.checkout_item_guest_email;
      CoupangTextView guestEmail = ViewBindings.findChildViewById(rootView, id);
      if (guestEmail == null) {
        break missingId;
      }

      id = R.id.checkout_item_guest_name;
      CoupangTextView guestName = ViewBindings.findChildViewById(rootView, id);
      if (guestName == null) {
        break missingId;
      }

      id = R.id.checkout_item_guest_phone;
      CoupangTextView guestPhone = ViewBindings.findChildViewById(rootView, id);
      if (guestPhone == null) {
        break missingId;
      }

      id = R.id.checkout_item_image;
      CustomRoundAngleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root container needs no lookup, only a cast, which requires the layout root to be a
      // RelativeLayout and otherwise throws ClassCastException.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      return new ItemCheckoutPddTravelAccmmodationGuestInfoItemBinding((RelativeLayout) rootView,
          guestEmail, guestName, guestPhone, image, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
