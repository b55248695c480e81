/*
 * Turns the primary product layout of a bundle set into a typed holder of twelve child views. They
 * include the product icon and title, the item price widget, a Ce block with its own icon, title
 * and price, an Oos description widget, an inner ConstraintLayout and a top divider. inflate
 * builds the tree and passes the root to bind. bind resolves all twelve under the root in a fixed
 * order and creates the holder only when every one is present, otherwise throwing with the first
 * missing ID. The fields are final and set once, so the holder stays tied to the tree it was bound
 * to.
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
import com.telvilia.mobile.rds.parts.Divider;
import com.google.android.flexbox.FlexboxLayout;

/**
 * No public constructor exists; bind is the only way in, which is what makes every field non-null.
 */
public final class SdpViewBundleSetPrimaryProductBinding implements ViewBinding {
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

  public final ConstraintLayout rootLayout;

  public final Divider topDivider;

  private SdpViewBundleSetPrimaryProductBinding(ConstraintLayout rootView,
      FlexboxLayout authenticityLayout, ImageView productCeIcon,
      ConstraintLayout productCeInfo, TextView productCePrice,
      TextView productCeTitle, ImageView productIcon,
      TextView productIconBottomText, BundleSetImageDescriptionView productOosInfo,
      BundleSetItemPriceInfoView productPriceView, TextView productTitle,
      ConstraintLayout rootLayout, Divider topDivider) {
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
    this.rootLayout = rootLayout;
    this.topDivider = topDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated unattached and added to parent afterwards only when requested; that
   * call needs a non-null parent.
   */
  public static SdpViewBundleSetPrimaryProductBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sdp_view_bundle_set_primary_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SdpViewBundleSetPrimaryProductBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup jumps past the constructor call, with id left on the failing ID for the
    // message built below.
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

      // product_price_view must be a BundleSetItemPriceInfoView; a view of another type under this
      // ID throws ClassCastException at this assignment rather than breaking out.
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

      // findChildViewById does not match rootView itself, so root_layout must be a descendant.
      // rootLayout is therefore a different ConstraintLayout from the one getRoot returns.
      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // topDivider is the last lookup, so it is reported only when all eleven views before it are
      // present.
      id = R.id.top_divider;
      Divider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The root cast comes after all twelve lookups, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new SdpViewBundleSetPrimaryProductBinding((ConstraintLayout) rootView,
          authenticityLayout, productCeIcon, productCeInfo, productCePrice, productCeTitle,
          productIcon, productIconBottomText, productOosInfo, productPriceView, productTitle,
          rootLayout, topDivider);
    }
    // For example, if product_oos_info and top_divider are both missing, id still holds
    // R.id.product_oos_info, and only that name appears in the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
