/*
 * Binds a delivery badge layout and a delivery description label from a layout inflated into the
 * caller's parent group. inflate adds the layout's content to the parent and then binds the
 * parent, which becomes the root. bind looks up the badge layout before the description, so when
 * views are absent the error names the badge layout first.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.R;

import java.util.Objects;

public final class SdpViewHandlebarSellerInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout deliveryBadgeLayout;

  @NonNull
  public final TextView deliveryDescription;

  private SdpViewHandlebarSellerInfoBinding(@NonNull View rootView,
      @NonNull LinearLayout deliveryBadgeLayout, @NonNull TextView deliveryDescription) {
    this.rootView = rootView;
    this.deliveryBadgeLayout = deliveryBadgeLayout;
    this.deliveryDescription = deliveryDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SdpViewHandlebarSellerInfoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.delivery_badge_layout;
      LinearLayout deliveryBadgeLayout = rootView.findViewById(id);
      if (deliveryBadgeLayout == null) {
        break missingId;
      }

      id = R.id.delivery_description;
      TextView deliveryDescription = rootView.findViewById(id);
      if (deliveryDescription == null) {
        break missingId;
      }

      return new SdpViewHandlebarSellerInfoBinding(rootView, deliveryBadgeLayout,
          deliveryDescription);
    }
    // Reached only by a break. id is delivery_badge_layout if the first lookup failed, otherwise
    // delivery_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SdpViewHandlebarSellerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because inflate attaches into it and bind then searches it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sdp_view_handlebar_seller_info, parent);
    return bind(parent);
  }
}
