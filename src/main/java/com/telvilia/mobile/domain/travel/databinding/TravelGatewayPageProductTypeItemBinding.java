/*
 * Wraps the inflated product type item layout, a RelativeLayout holding two TravelTextView
 * children, in a ViewBinding with typed fields. inflate creates the view tree from the layout
 * resource and then hands it to bind. bind looks up each required child by id and builds the
 * binding. bind can also be called directly on a view tree created elsewhere. The container field
 * and the root are the same RelativeLayout.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;

public final class TravelGatewayPageProductTypeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TravelTextView productType;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TravelTextView productTypeV2;

  private TravelGatewayPageProductTypeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TravelTextView productType, @NonNull RelativeLayout container,
      @NonNull TravelTextView productTypeV2) {
    this.rootView = rootView;
    this.productType = productType;
    this.container = container;
    this.productTypeV2 = productTypeV2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelGatewayPageProductTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being added to it. Adding happens next, only when asked, so the binding is built from the
    // same root either way.
    View root = inflater.inflate(R.layout.travel_gateway_page_product_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelGatewayPageProductTypeItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup leaves this block with id still set to that child's id, so the code after
    // the block can name it. For example, if product_type is found but product_type_v2 is not, the
    // message gives the product_type_v2 resource name.
    missingId: {
      id = R.id.product_type;
      TravelTextView productType = ViewBindings.findChildViewById(rootView, id);
      if (productType == null) {
        break missingId;
      }

      // container is the root itself, not a child, so this cast fails with ClassCastException if
      // the layout root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.product_type_v2;
      TravelTextView productTypeV2 = ViewBindings.findChildViewById(rootView, id);
      if (productTypeV2 == null) {
        break missingId;
      }

      return new TravelGatewayPageProductTypeItemBinding((RelativeLayout) rootView, productType,
          container, productTypeV2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
