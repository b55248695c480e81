/*
 * Binds the sdp_view_bundle_set_total_price layout, keeping a flexbox, an image view and seven
 * text views as final fields. inflate produces the root from the layout resource and binds it;
 * bind alone works on any view already inflated from it. Each child id is resolved in a fixed
 * order and the first that is absent aborts binding with a NullPointerException naming it, so a
 * returned binding always has all nine children.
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
import com.google.android.flexbox.FlexboxLayout;

public final class SdpViewBundleSetTotalPriceBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to ConstraintLayout, and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final TextView selectedProductCurrency;

  @NonNull
  public final TextView selectedProductCurrencyNew;

  @NonNull
  public final ImageView selectedProductDiscountIcon;

  @NonNull
  public final TextView selectedProductDiscountText;

  @NonNull
  public final TextView selectedProductInfo;

  @NonNull
  public final TextView selectedProductInfoNew;

  @NonNull
  public final TextView selectedProductPrice;

  @NonNull
  public final TextView selectedProductPriceNew;

  /**
   * Private; bind is the only caller and supplies views that have each passed a null check.
   */
  private SdpViewBundleSetTotalPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexbox, @NonNull TextView selectedProductCurrency,
      @NonNull TextView selectedProductCurrencyNew,
      @NonNull ImageView selectedProductDiscountIcon,
      @NonNull TextView selectedProductDiscountText, @NonNull TextView selectedProductInfo,
      @NonNull TextView selectedProductInfoNew, @NonNull TextView selectedProductPrice,
      @NonNull TextView selectedProductPriceNew) {
    this.rootView = rootView;
    this.flexbox = flexbox;
    this.selectedProductCurrency = selectedProductCurrency;
    this.selectedProductCurrencyNew = selectedProductCurrencyNew;
    this.selectedProductDiscountIcon = selectedProductDiscountIcon;
    this.selectedProductDiscountText = selectedProductDiscountText;
    this.selectedProductInfo = selectedProductInfo;
    this.selectedProductInfoNew = selectedProductInfoNew;
    this.selectedProductPrice = selectedProductPrice;
    this.selectedProductPriceNew = selectedProductPriceNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater receives parent with attachToRoot false, so the root gets layout params from
   * parent but is not added to it. Only when attachToParent is true is the root added by addView,
   * which needs parent to be non-null.
   */
  @NonNull
  public static SdpViewBundleSetTotalPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sdp_view_bundle_set_total_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdpViewBundleSetTotalPriceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id is assigned before every lookup, so when a break exits this block it names the failing
    // child. Example: if only selected_product_price_new is absent, the first eight lookups
    // succeed, id ends as R.id.selected_product_price_new, and the throw below reports it.
    missingId: {
      id = R.id.flexbox;
      // findChildViewById looks among the children of rootView, not at rootView, and returns null
      // when no view has the id.
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.selected_product_currency;
      TextView selectedProductCurrency = ViewBindings.findChildViewById(rootView, id);
      if (selectedProductCurrency == null) {
        break missingId;
      }

      id = R.id.selected_product_currency_new;
      TextView selectedProductCurrencyNew = ViewBindings.findChildViewById(rootView, id);
      if (selectedProductCurrencyNew == null) {
        break missingId;
      }

      id = R.id.selected_product_discount_icon;
      ImageView selectedProductDiscountIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedProductDiscountIcon == null) {
        break missingId;
      }

      id = R.id.selected_product_discount_text;
      TextView selectedProductDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (selectedProductDiscountText == null) {
        break missingId;
      }

      id = R.id.selected_product_info;
      TextView selectedProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (selectedProductInfo == null) {
        break missingId;
      }

      id = R.id.selected_product_info_new;
      TextView selectedProductInfoNew = ViewBindings.findChildViewById(rootView, id);
      if (selectedProductInfoNew == null) {
        break missingId;
      }

      id = R.id.selected_product_price;
      TextView selectedProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (selectedProductPrice == null) {
        break missingId;
      }

      id = R.id.selected_product_price_new;
      TextView selectedProductPriceNew = ViewBindings.findChildViewById(rootView, id);
      if (selectedProductPriceNew == null) {
        break missingId;
      }

      // Reached only when all nine lookups return views; the ConstraintLayout cast throws a
      // ClassCastException for any other root type.
      return new SdpViewBundleSetTotalPriceBinding((ConstraintLayout) rootView, flexbox,
          selectedProductCurrency, selectedProductCurrencyNew, selectedProductDiscountIcon,
          selectedProductDiscountText, selectedProductInfo, selectedProductInfoNew,
          selectedProductPrice, selectedProductPriceNew);
    }
    // getResourceName gives the package:id/entry form of the id, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
