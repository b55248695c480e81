/*
 * Binds the sdp_view_bundle_set_handlebar_product layout, rooted in a ConstraintLayout, to ten
 * typed children: product title, pdd and trade-in texts, a MessageBox, a
 * BundleSetItemPriceInfoView, and a nested ConstraintLayout with option icon, prefix icon, title
 * and price views. inflate creates and optionally attaches the tree, then bind looks up the ten
 * IDs one by one. It either returns a binding with every field set or throws naming the first
 * missing ID.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.widget.BundleSetItemPriceInfoView;
import com.telvilia.mobile.rds.units.MessageBox;

public final class SdpViewBundleSetHandlebarProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MessageBox productMsgbox;

  @NonNull
  public final ImageView optionCeIcon;

  /**
   * A nested ConstraintLayout distinct from rootView; bind finds it, like every other field, by
   * searching from the root.
   */
  @NonNull
  public final ConstraintLayout optionCeLayout;

  @NonNull
  public final ImageView optionCePrefixIcon;

  @NonNull
  public final TextView optionCePrice;

  @NonNull
  public final TextView optionCeTitle;

  @NonNull
  public final TextView productPddText;

  /**
   * Held as the BundleSetItemPriceInfoView type, so the view with ID product_price_view must be of
   * that class or the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final BundleSetItemPriceInfoView productPriceView;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView productTradeIn;

  /**
   * Takes the root and then the ten children in the same order bind resolves them; it stores them
   * without checks because bind has already rejected nulls.
   */
  private SdpViewBundleSetHandlebarProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull MessageBox productMsgbox, @NonNull ImageView optionCeIcon,
      @NonNull ConstraintLayout optionCeLayout, @NonNull ImageView optionCePrefixIcon,
      @NonNull TextView optionCePrice, @NonNull TextView optionCeTitle,
      @NonNull TextView productPddText, @NonNull BundleSetItemPriceInfoView productPriceView,
      @NonNull TextView productTitle, @NonNull TextView productTradeIn) {
    this.rootView = rootView;
    this.productMsgbox = productMsgbox;
    this.optionCeIcon = optionCeIcon;
    this.optionCeLayout = optionCeLayout;
    this.optionCePrefixIcon = optionCePrefixIcon;
    this.optionCePrice = optionCePrice;
    this.optionCeTitle = optionCeTitle;
    this.productPddText = productPddText;
    this.productPriceView = productPriceView;
    this.productTitle = productTitle;
    this.productTradeIn = productTradeIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdpViewBundleSetHandlebarProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which is what bind
    // expects; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.sdp_view_bundle_set_handlebar_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdpViewBundleSetHandlebarProductBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in a fixed order from product_msgbox to product_trade_in, and id is
    // overwritten before each, so on a break it holds the failing ID. For example, a layout
    // lacking product_option_ce_price passes the first four lookups and reports that ID.
    missingId: {
      id = R.id.product_msgbox;
      MessageBox productMsgbox = ViewBindings.findChildViewById(rootView, id);
      if (productMsgbox == null) {
        break missingId;
      }

      id = R.id.product_option_ce_icon;
      ImageView optionCeIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionCeIcon == null) {
        break missingId;
      }

      id = R.id.product_option_ce_layout;
      ConstraintLayout optionCeLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionCeLayout == null) {
        break missingId;
      }

      id = R.id.product_option_ce_prefix_icon;
      ImageView optionCePrefixIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionCePrefixIcon == null) {
        break missingId;
      }

      id = R.id.product_option_ce_price;
      TextView optionCePrice = ViewBindings.findChildViewById(rootView, id);
      if (optionCePrice == null) {
        break missingId;
      }

      id = R.id.product_option_ce_title;
      TextView optionCeTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionCeTitle == null) {
        break missingId;
      }

      id = R.id.product_pdd_text;
      TextView productPddText = ViewBindings.findChildViewById(rootView, id);
      if (productPddText == null) {
        break missingId;
      }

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

      id = R.id.product_trade_in;
      TextView productTradeIn = ViewBindings.findChildViewById(rootView, id);
      if (productTradeIn == null) {
        break missingId;
      }

      return new SdpViewBundleSetHandlebarProductBinding((ConstraintLayout) rootView, productMsgbox,
          optionCeIcon, optionCeLayout, optionCePrefixIcon, optionCePrice, optionCeTitle,
          productPddText, productPriceView, productTitle, productTradeIn);
    }
    // Resolves the numeric ID to its resource name for the message; this runs only after a break,
    // never on the success path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
