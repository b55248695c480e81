/*
 * Binds the delivery flexbox layout to a LinearLayout benefit list container and a FlexboxLayout.
 * inflate attaches the layout's views into the given parent and calls bind on that parent. bind
 * finds both children by id and returns the binding, or throws naming whichever id it failed to
 * find first.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewDeliveryFlexboxBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout benefitListContainer;

  @NonNull
  public final FlexboxLayout flexbox;

  private ProductDetailViewDeliveryFlexboxBinding(@NonNull View rootView,
      @NonNull LinearLayout benefitListContainer, @NonNull FlexboxLayout flexbox) {
    this.rootView = rootView;
    this.benefitListContainer = benefitListContainer;
    this.flexbox = flexbox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewDeliveryFlexboxBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves the missing id in place for the error message.
    int id;
    missingId: {
      id = R.id.benefit_list_container;
      LinearLayout benefitListContainer = ViewBindings.findChildViewById(rootView, id);
      if (benefitListContainer == null) {
        break missingId;
      }

      // Checked only after the list container is found, so if both views are absent the error
      // names benefit_list_container.
      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      return new ProductDetailViewDeliveryFlexboxBinding(rootView, benefitListContainer, flexbox);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewDeliveryFlexboxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guarded because inflate attaches into parent and then uses it as the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this call attaches the views, which lets bind(parent) find them as
    // children.
    inflater.inflate(R.layout.product_detail_view_delivery_flexbox, parent);
    return bind(parent);
  }
}
