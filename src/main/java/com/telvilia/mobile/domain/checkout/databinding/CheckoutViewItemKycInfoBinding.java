/*
 * Binds the checkout_view_item_kyc_info layout by inflating its contents straight into a
 * caller-supplied parent and then treating that parent as the root. bind requires a checkbox, a
 * description, a container and a divider, found by id under the root. It returns a binding only
 * when all four exist and otherwise throws a NullPointerException naming the first missing id.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;

public final class CheckoutViewItemKycInfoBinding implements ViewBinding {
  /**
   * Set to whatever view bind received; when created through inflate, this is the parent, not a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RdsCheckBoxV2 checkBox;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout kycContainer;

  @NonNull
  public final Divider topDivider;

  private CheckoutViewItemKycInfoBinding(@NonNull View rootView, @NonNull RdsCheckBoxV2 checkBox,
      @NonNull TextView description, @NonNull LinearLayout kycContainer,
      @NonNull Divider topDivider) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.description = description;
    this.kycContainer = kycContainer;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemKycInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so this check fails fast with the message
    // "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the children are
    // searched for under parent in the bind call that follows.
    inflater.inflate(R.layout.checkout_view_item_kyc_info, parent);
    return bind(parent);
  }

  @NonNull
  public static CheckoutViewItemKycInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break reports the earliest missing child in the order
    // check_box, description, kyc_container, top_divider.
    missingId: {
      id = R.id.check_box;
      RdsCheckBoxV2 checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.kyc_container;
      LinearLayout kycContainer = ViewBindings.findChildViewById(rootView, id);
      if (kycContainer == null) {
        break missingId;
      }

      id = R.id.top_divider;
      Divider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new CheckoutViewItemKycInfoBinding(rootView, checkBox, description, kycContainer,
          topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
