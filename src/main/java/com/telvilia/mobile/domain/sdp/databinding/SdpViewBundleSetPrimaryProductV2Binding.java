/*
 * Turns the v2 primary product layout of a bundle set into a typed holder of ten child views. They
 * are the product icon, title and bottom text, the item price widget, an Oos description widget,
 * an authenticity FlexboxLayout, and a Ce block made of a ConstraintLayout with its own icon,
 * title and price. inflate builds the tree and hands the root to bind, which resolves the ten
 * children in a fixed order and calls the private constructor only when all are found. The holder
 * keeps final references, so it always describes the tree it was bound to.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.widget.BundleSetImageDescriptionView;
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.widget.BundleSetItemPriceInfoView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Instances come only from bind, so none of the ten public fields is ever null.
 */
public final class SdpViewBundleSetPrimaryProductV2Binding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FlexboxLayout authenticityLayout;

  public final ImageView productCeIcon;

  public final ConstraintLayout productCeInfo;

  public final TextView productCePrice;

  public final TextView productCeTitle;

  public final ImageView productIcon;

  public final TextView productIconBottomText;

  public final BundleSetImageDescriptionView productOosInfo;

  public final BundleSetItemPriceInfoView productPriceView;

  public final TextView productTitle;

  private SdpViewBundleSetPrimaryProductV2Binding(ConstraintLayout rootView,
      FlexboxLayout authenticityLayout, ImageView productCeIcon,
      ConstraintLayout productCeInfo, TextView productCePrice,
      TextView productCeTitle, ImageView productIcon,
      TextView productIconBottomText, BundleSetImageDescriptionView productOosInfo,
      BundleSetItemPriceInfoView productPriceView, TextView productTitle) {
    this.rootView = rootView;
    this.authenticityLayout = authenticityLayout;
    this.productCeIcon = productCeIcon;
    this.productCeInfo = productCeInfo;
    this.productCePrice = productCePrice;
    this.productCeTitle = productCeTitle;
    this.productIcon = productIcon;
    this.productIconBottomText = productIconBottomText;
    this.productOosInfo = productOosInfo;
    this.productPriceView = productPriceView;
    this.productTitle = productTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing false to the inflater and calling addView by hand keeps bind working on the inflated
   * root. parent must be non-null when attachToParent is true.
   */
  public static SdpViewBundleSetPrimaryProductV2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sdp_view_bundle_set_primary_product_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SdpViewBundleSetPrimaryProductV2Binding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves the block with id on the lookup that failed; reaching the return means all
    // ten succeeded.
    missingId: {
      id = R.id.authenticity_layout;
      FlexboxLayout authenticityLayout = ViewBindings.findChildViewById(rootView, id);
      if (authenticityLayout == null) {
        break missingId;
      }

      id = R.id.product_ce_icon;
      ImageView productCeIcon = ViewBindings.findChildViewById(rootView, id);
      if (productCeIcon == null) {
        break missingId;
      }

      // productCeInfo is a child ConstraintLayout, separate from the root, because
      // findChildViewById never matches rootView itself.
      id = R.id.product_ce_info;
      ConstraintLayout productCeInfo = ViewBindings.findChildViewById(rootView, id);
      if (productCeInfo == null) {
        break missingId;
      }

      id = R.id.product_ce_price;
      TextView productCePrice = ViewBindings.findChildViewById(rootView, id);
      if (productCePrice == null) {
        break missingId;
      }

      id = R.id.product_ce_title;
      TextView productCeTitle = ViewBindings.findChildViewById(rootView, id);
      if (productCeTitle == null) {
        break missingId;
      }

      id = R.id.product_icon;
      ImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.product_icon_bottom_text;
      TextView productIconBottomText = ViewBindings.findChildViewById(rootView, id);
      if (productIconBottomText == null) {
        break missingId;
      }

      id = R.id.product_oos_info;
      BundleSetImageDescriptionView productOosInfo = ViewBindings.findChildViewById(rootView, id);
      if (productOosInfo == null) {
        break missingId;
      }

      // A view with this ID of a type other than BundleSetItemPriceInfoView causes
      // ClassCastException at this assignment, not a break.
      id = R.id.product_price_view;
      BundleSetItemPriceInfoView productPriceView = ViewBindings.findChildViewById(rootView, id);
      if (productPriceView == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      // Casting the root last means a root that is not a ConstraintLayout throws
      // ClassCastException only after every child lookup has passed.
      return new SdpViewBundleSetPrimaryProductV2Binding((ConstraintLayout) rootView,
          authenticityLayout, productCeIcon, productCeInfo, productCePrice, productCeTitle,
          productIcon, productIconBottomText, productOosInfo, productPriceView, productTitle);
    }
    // Example: with only product_icon_bottom_text missing, the six lookups before it succeed, and
    // the message ends with that entry's package:id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
