/*
 * Gives typed access to the customer count views of travel_gateway_customer_view. bind checks the
 * description text, the ripple layout and the count text in that order. It builds the binding or
 * throws for the first id missing. inflate inflates the layout, optionally attaches it, and always
 * goes through bind.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.layout.RippleLinearLayout;
import com.telvilia.mobile.domain.travel.R;

public final class TravelGatewayCustomerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerCountDescriptionText;

  @NonNull
  public final RippleLinearLayout customerCountLayout;

  @NonNull
  public final TextView customerCountText;

  private TravelGatewayCustomerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customerCountDescriptionText,
      @NonNull RippleLinearLayout customerCountLayout,
      @NonNull TextView customerCountText) {
    this.rootView = rootView;
    this.customerCountDescriptionText = customerCountDescriptionText;
    this.customerCountLayout = customerCountLayout;
    this.customerCountText = customerCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelGatewayCustomerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached with parent's layout params. If attachToParent is true and
    // parent is null, the following addView call fails.
    View root = inflater.inflate(R.layout.travel_gateway_customer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelGatewayCustomerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported. With both texts absent, the error names
      // customer_count_description_text because it is checked first.
      id = R.id.customer_count_description_text;
      TextView customerCountDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (customerCountDescriptionText == null) {
        break missingId;
      }

      id = R.id.customer_count_layout;
      RippleLinearLayout customerCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerCountLayout == null) {
        break missingId;
      }

      id = R.id.customer_count_text;
      TextView customerCountText = ViewBindings.findChildViewById(rootView, id);
      if (customerCountText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. No field besides rootView exposes the
      // root, so callers reach it through getRoot.
      return new TravelGatewayCustomerViewBinding((LinearLayout) rootView,
          customerCountDescriptionText, customerCountLayout, customerCountText);
    }
    // id still holds the failing lookup's id, resolved here to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
