/*
 * Binds the guarantee policy popup layout to typed references for its content container, close
 * icon, divider and title. inflate attaches the layout's views to a caller-supplied parent and
 * passes that parent to bind, so the parent becomes the binding's root. bind resolves the four
 * children by resource ID in a fixed order and builds the binding only when all are found;
 * otherwise it throws with the first missing ID.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewGuaranteePolicyPopupNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout guaranteeContent;

  @NonNull
  public final ImageView productDetailRetailGuaranteeClose;

  @NonNull
  public final View productDetailRetailGuaranteeDivider;

  @NonNull
  public final TextView productDetailRetailGuaranteeTitle;

  private ProductDetailViewGuaranteePolicyPopupNewBinding(@NonNull View rootView,
      @NonNull LinearLayout guaranteeContent, @NonNull ImageView productDetailRetailGuaranteeClose,
      @NonNull View productDetailRetailGuaranteeDivider,
      @NonNull TextView productDetailRetailGuaranteeTitle) {
    this.rootView = rootView;
    this.guaranteeContent = guaranteeContent;
    this.productDetailRetailGuaranteeClose = productDetailRetailGuaranteeClose;
    this.productDetailRetailGuaranteeDivider = productDetailRetailGuaranteeDivider;
    this.productDetailRetailGuaranteeTitle = productDetailRetailGuaranteeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewGuaranteePolicyPopupNewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not checked when the method runs, so a null parent is rejected here before the
    // inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views under parent, which is why bind searches
    // parent rather than using the inflater's return value.
    inflater.inflate(R.layout.product_detail_view_guarantee_policy_popup_new, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewGuaranteePolicyPopupNewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one falls through to the error below.
    int id;
    // id is set before each lookup, so it still holds the failing ID after a break. If only the
    // close icon is absent, id equals R.id.product_detail_retail_guarantee_close when the block
    // exits.
    missingId: {
      id = R.id.guarantee_content;
      LinearLayout guaranteeContent = ViewBindings.findChildViewById(rootView, id);
      if (guaranteeContent == null) {
        break missingId;
      }

      id = R.id.product_detail_retail_guarantee_close;
      ImageView productDetailRetailGuaranteeClose = ViewBindings.findChildViewById(rootView, id);
      if (productDetailRetailGuaranteeClose == null) {
        break missingId;
      }

      id = R.id.product_detail_retail_guarantee_divider;
      View productDetailRetailGuaranteeDivider = ViewBindings.findChildViewById(rootView, id);
      if (productDetailRetailGuaranteeDivider == null) {
        break missingId;
      }

      id = R.id.product_detail_retail_guarantee_title;
      TextView productDetailRetailGuaranteeTitle = ViewBindings.findChildViewById(rootView, id);
      if (productDetailRetailGuaranteeTitle == null) {
        break missingId;
      }

      return new ProductDetailViewGuaranteePolicyPopupNewBinding(rootView, guaranteeContent,
          productDetailRetailGuaranteeClose, productDetailRetailGuaranteeDivider,
          productDetailRetailGuaranteeTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
