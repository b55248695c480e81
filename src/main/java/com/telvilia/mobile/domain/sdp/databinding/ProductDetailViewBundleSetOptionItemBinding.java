/*
 * Binds one bundle set option item layout: its icon, info row, title, price view, promise delivery
 * day text, and the oos text and restock button. inflate adds the layout's views into the given
 * parent, and bind then resolves all seven ids under that parent, so the binding's root is the
 * parent. Every lookup must succeed; the first null ends binding with a NullPointerException
 * naming that id.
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
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.widget.BundleSetItemPriceInfoView;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class ProductDetailViewBundleSetOptionItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView productIcon;

  @NonNull
  public final LinearLayout productInfo;

  /**
   * Bound to id product_oos_restock_button. Most ids in this layout carry a product_ prefix that
   * the field names drop; for example, oosText is product_oos_text and title is product_title.
   */
  @NonNull
  public final ContainerButton oosRestockButton;

  @NonNull
  public final TextView oosText;

  /**
   * Its type must match the view declared with id product_price_view, or the generic lookup in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final BundleSetItemPriceInfoView priceView;

  @NonNull
  public final TextView promiseDeliveryDay;

  @NonNull
  public final TextView title;

  private ProductDetailViewBundleSetOptionItemBinding(@NonNull View rootView,
      @NonNull ImageView productIcon, @NonNull LinearLayout productInfo,
      @NonNull ContainerButton oosRestockButton, @NonNull TextView oosText,
      @NonNull BundleSetItemPriceInfoView priceView, @NonNull TextView promiseDeliveryDay,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.productIcon = productIcon;
    this.productInfo = productInfo;
    this.oosRestockButton = oosRestockButton;
    this.oosText = oosText;
    this.priceView = priceView;
    this.promiseDeliveryDay = promiseDeliveryDay;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewBundleSetOptionItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in constructor argument order. If product_icon and product_title were both
    // missing, only product_icon would be reported, because the block is left at the first null.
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
      ContainerButton oosRestockButton = ViewBindings.findChildViewById(rootView, id);
      if (oosRestockButton == null) {
        break missingId;
      }

      id = R.id.product_oos_text;
      TextView oosText = ViewBindings.findChildViewById(rootView, id);
      if (oosText == null) {
        break missingId;
      }

      id = R.id.product_price_view;
      BundleSetItemPriceInfoView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.product_promise_delivery_day;
      TextView promiseDeliveryDay = ViewBindings.findChildViewById(rootView, id);
      if (promiseDeliveryDay == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null, so every final field holds a real
      // view.
      return new ProductDetailViewBundleSetOptionItemBinding(rootView, productIcon, productInfo,
          oosRestockButton, oosText, priceView, promiseDeliveryDay, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewBundleSetOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");

    }
    // Because parent is passed as root, the views are attached here. bind's searches then cover
    // parent's children, including views that were in it before this call.
    inflater.inflate(R.layout.product_detail_view_bundle_set_option_item, parent);
    return bind(parent);
  }
}
