/*
 * Binds the second price card layout to typed fields. Its views are a header row with its text, a
 * price info icon, the price text plus an AdaptiveTextViewGroup form of it, a sale price text and
 * two unit price texts, all under a LinearLayout root. inflate builds the tree detached, attaches
 * it only on request and passes its root to bind. bind resolves the eight views in declaration
 * order and stops at the first absent one, throwing a NullPointerException with that view's
 * resource name. Later views are not checked once one lookup fails.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.AdaptiveTextViewGroup;
import com.telvilia.mobile.domain.mlp.R;

public final class PriceCardV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final TextView priceInfoIcon;

  @NonNull
  public final TextView priceTv;

  /**
   * Both this view and priceTv are required by bind, so the layout must keep both ids.
   */
  @NonNull
  public final AdaptiveTextViewGroup priceTvAutobreak;

  @NonNull
  public final TextView salePriceTv;

  @NonNull
  public final TextView unitPriceTv;

  @NonNull
  public final TextView unitPriceTvSecond;

  private PriceCardV2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout header,
      @NonNull TextView headerTv, @NonNull TextView priceInfoIcon, @NonNull TextView priceTv,
      @NonNull AdaptiveTextViewGroup priceTvAutobreak, @NonNull TextView salePriceTv,
      @NonNull TextView unitPriceTv, @NonNull TextView unitPriceTvSecond) {
    this.rootView = rootView;
    this.header = header;
    this.headerTv = headerTv;
    this.priceInfoIcon = priceInfoIcon;
    this.priceTv = priceTv;
    this.priceTvAutobreak = priceTvAutobreak;
    this.salePriceTv = salePriceTv;
    this.unitPriceTv = unitPriceTv;
    this.unitPriceTvSecond = unitPriceTvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceCardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the card's own root for bind, and parent, if non-null, only supplies
    // layout params. attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.price_card_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceCardV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_tv;
      TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      // The order of these lookups decides which id the exception reports. If both price_info_icon
      // and price_tv are absent, the message names price_info_icon.
      id = R.id.price_info_icon;
      TextView priceInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoIcon == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.price_tv_autobreak;
      AdaptiveTextViewGroup priceTvAutobreak = ViewBindings.findChildViewById(rootView, id);
      if (priceTvAutobreak == null) {
        break missingId;
      }

      id = R.id.sale_price_tv;
      TextView salePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (salePriceTv == null) {
        break missingId;
      }

      id = R.id.unit_price_tv;
      TextView unitPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceTv == null) {
        break missingId;
      }

      id = R.id.unit_price_tv_second;
      TextView unitPriceTvSecond = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceTvSecond == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after all eight
      // lookups succeed.
      return new PriceCardV2Binding((LinearLayout) rootView, header, headerTv, priceInfoIcon,
          priceTv, priceTvAutobreak, salePriceTv, unitPriceTv, unitPriceTvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
