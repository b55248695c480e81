/*
 * Turns one bundle set option item layout into a typed holder of seven child views, among them an
 * icon, a title, a restock button and an item price widget. inflate creates the tree from its
 * layout resource and passes the root to bind. bind resolves the children in a fixed order below
 * the root, and only when all seven are present calls the private constructor, so each public
 * field is non-null from then on. getRoot gives back the same root that bind received, typed as
 * ConstraintLayout.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.widget.BundleSetItemPriceInfoView;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class SdpViewBundleSetOptionItemViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView productIcon;

  public final LinearLayout productInfo;

  public final ContainerButton productOosRestockButton;

  public final TextView productOosText;

  public final BundleSetItemPriceInfoView productPriceView;

  public final TextView productPromiseDeliveryDay;

  public final TextView productTitle;

  private SdpViewBundleSetOptionItemViewBinding(ConstraintLayout rootView,
      ImageView productIcon, LinearLayout productInfo,
      ContainerButton productOosRestockButton, TextView productOosText,
      BundleSetItemPriceInfoView productPriceView, TextView productPromiseDeliveryDay,
      TextView productTitle) {
    this.rootView = rootView;
    this.productIcon = productIcon;
    this.productInfo = productInfo;
    this.productOosRestockButton = productOosRestockButton;
    this.productOosText = productOosText;
    this.productPriceView = productPriceView;
    this.productPromiseDeliveryDay = productPromiseDeliveryDay;
    this.productTitle = productTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation never attaches by itself: parent, which may be null when attachToParent is false,
   * only lends layout params, and addView then puts the root in when asked.
   */
  public static SdpViewBundleSetOptionItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sdp_view_bundle_set_option_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SdpViewBundleSetOptionItemViewBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is rewritten before each lookup, so on a break it names the lookup that failed.
    missingId: {
      id = R.id.product_icon;
      ImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.product_info;
      LinearLayout productInfo = ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }

      id = R.id.product_oos_restock_button;
      // A view with this ID but of another type raises ClassCastException at this assignment
      // instead of yielding null; the same holds for every lookup here.
      ContainerButton productOosRestockButton = ViewBindings.findChildViewById(rootView, id);
      if (productOosRestockButton == null) {
        break missingId;
      }

      id = R.id.product_oos_text;
      TextView productOosText = ViewBindings.findChildViewById(rootView, id);
      if (productOosText == null) {
        break missingId;
      }

      id = R.id.product_price_view;
      BundleSetItemPriceInfoView productPriceView = ViewBindings.findChildViewById(rootView, id);
      if (productPriceView == null) {
        break missingId;
      }

      id = R.id.product_promise_delivery_day;
      TextView productPromiseDeliveryDay = ViewBindings.findChildViewById(rootView, id);
      if (productPromiseDeliveryDay == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout is the last step, so it is reached only after all
      // seven children exist.
      return new SdpViewBundleSetOptionItemViewBinding((ConstraintLayout) rootView, productIcon,
          productInfo, productOosRestockButton, productOosText, productPriceView,
          productPromiseDeliveryDay, productTitle);
    }
    // Example: with product_info and product_title both absent, the block exits at product_info,
    // and getResourceName turns that ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
