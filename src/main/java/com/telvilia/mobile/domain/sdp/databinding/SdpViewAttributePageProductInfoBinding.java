/*
 * Binds the sdp_view_attribute_page_product_info layout, whose root must be a ConstraintLayout, to
 * eight typed children: a product image, name and shipping fee texts, two LegoContainerView slots,
 * a divider and two LinearLayout groups. inflate creates the layout, attaches it only on request,
 * and passes the new root to bind. bind resolves each child by ID in a fixed order and throws on
 * the first one absent, so a returned binding has every field set.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.sdp.R;

public final class SdpViewAttributePageProductInfoBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LegoContainerView deliveryBadgeContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final LinearLayout deliveryInfo;

  @NonNull
  public final LinearLayout productInfo;

  @NonNull
  public final LegoContainerView priceContainer;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView shippingFee;

  private SdpViewAttributePageProductInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LegoContainerView deliveryBadgeContainer, @NonNull View divider,
      @NonNull ImageView productImage, @NonNull LinearLayout deliveryInfo,
      @NonNull LinearLayout productInfo, @NonNull LegoContainerView priceContainer,
      @NonNull TextView productName, @NonNull TextView shippingFee) {
    this.rootView = rootView;
    this.deliveryBadgeContainer = deliveryBadgeContainer;
    this.divider = divider;
    this.productImage = productImage;
    this.deliveryInfo = deliveryInfo;
    this.productInfo = productInfo;
    this.priceContainer = priceContainer;
    this.productName = productName;
    this.shippingFee = shippingFee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdpViewAttributePageProductInfoBinding bind(@NonNull View rootView) {
    int id;
    // The return at the end of this labeled block is reached only when all eight lookups succeed;
    // any break falls through to the error path with id set to the lookup that failed.
    missingId: {
      id = R.id.deliveryBadgeContainer;
      LegoContainerView deliveryBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBadgeContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Field names drop the prefix of their IDs, so ivProductImage is held in productImage and
      // llDeliveryInfo in deliveryInfo.
      id = R.id.ivProductImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.llDeliveryInfo;
      LinearLayout deliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfo == null) {
        break missingId;
      }

      id = R.id.llProductInfo;
      LinearLayout productInfo = ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      LegoContainerView priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.tvShippingFee;
      TextView shippingFee = ViewBindings.findChildViewById(rootView, id);
      if (shippingFee == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new SdpViewAttributePageProductInfoBinding((ConstraintLayout) rootView,
          deliveryBadgeContainer, divider, productImage, deliveryInfo, productInfo,
          priceContainer, productName, shippingFee);
    }
    // getResourceName turns the numeric ID into its resource name so the exception message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SdpViewAttributePageProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create the root's layout params
    // from parent without adding it, and returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.sdp_view_attribute_page_product_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
