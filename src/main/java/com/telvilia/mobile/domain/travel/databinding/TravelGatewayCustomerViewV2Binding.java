/*
 * Binds travel_gateway_customer_view_v2, whose text views are TravelTextView rather than plain
 * TextView. inflate feeds bind, which requires three children by id and throws on the first one
 * absent. The resulting fields are final, so the binding always refers to the views found at bind
 * time.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.layout.RippleLinearLayout;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;

public final class TravelGatewayCustomerViewV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TravelTextView customerCountDescriptionText;

  @NonNull
  public final RippleLinearLayout customerCountLayoutV2;

  @NonNull
  public final TravelTextView customerCountText;

  private TravelGatewayCustomerViewV2Binding(@NonNull LinearLayout rootView,
      @NonNull TravelTextView customerCountDescriptionText,
      @NonNull RippleLinearLayout customerCountLayoutV2,
      @NonNull TravelTextView customerCountText) {
    this.rootView = rootView;
    this.customerCountDescriptionText = customerCountDescriptionText;
    this.customerCountLayoutV2 = customerCountLayoutV2;
    this.customerCountText = customerCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelGatewayCustomerViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then attached explicitly, so bind always receives this layout's root.
    // A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.travel_gateway_customer_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelGatewayCustomerViewV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is also used by the first customer binding. The assignment casts the found view to
      // TravelTextView, so a plain TextView under this id throws ClassCastException instead of the
      // missing-view error.
      id = R.id.customer_count_description_text;
      TravelTextView customerCountDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (customerCountDescriptionText == null) {
        break missingId;
      }

      // Only this layout id carries the v2 suffix; the two text ids are unsuffixed.
      id = R.id.customer_count_layout_v2;
      RippleLinearLayout customerCountLayoutV2 = ViewBindings.findChildViewById(rootView, id);
      if (customerCountLayoutV2 == null) {
        break missingId;
      }

      id = R.id.customer_count_text;
      TravelTextView customerCountText = ViewBindings.findChildViewById(rootView, id);
      if (customerCountText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new TravelGatewayCustomerViewV2Binding((LinearLayout) rootView,
          customerCountDescriptionText, customerCountLayoutV2, customerCountText);
    }
    // id names whichever of the three lookups returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
