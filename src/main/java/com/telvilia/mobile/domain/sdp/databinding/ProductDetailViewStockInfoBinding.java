/*
 * Binds the stock-info layout, turning six required children into public final fields: two
 * dividers, a badge image, a LinearLayout and two text views. inflate adds the layout's children
 * directly into the caller's parent and binds against that parent, so getRoot returns the parent
 * and not a new view. bind resolves the IDs one by one in a fixed order and stops at the first
 * absent one, throwing with its resource name. A partial binding is never built, so the view tree
 * given to bind must contain every ID it looks up.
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
import com.telvilia.mobile.rds.parts.Divider;

public final class ProductDetailViewStockInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Plain View found at R.id.divider, kept apart from rdsDivider, which has its own ID and must be
   * the Divider type.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView stockBadge;

  @NonNull
  public final Divider rdsDivider;

  @NonNull
  public final LinearLayout stockLayout;

  @NonNull
  public final TextView stockRemain;

  @NonNull
  public final TextView stockStatus;

  private ProductDetailViewStockInfoBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull ImageView stockBadge, @NonNull Divider rdsDivider,
      @NonNull LinearLayout stockLayout, @NonNull TextView stockRemain,
      @NonNull TextView stockStatus) {
    this.rootView = rootView;
    this.divider = divider;
    this.stockBadge = stockBadge;
    this.rdsDivider = rdsDivider;
    this.stockLayout = stockLayout;
    this.stockRemain = stockRemain;
    this.stockStatus = stockStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewStockInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported below.
    int id;
    missingId: {
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      ImageView stockBadge = ViewBindings.findChildViewById(rootView, R.id.iv_stock_badge);
      if (stockBadge == null) {
        id = R.id.iv_stock_badge;
        break missingId;
      }

      // The result type is inferred from the variable, so a view at this ID that is not a Divider
      // throws ClassCastException here instead of taking the missing-ID path.
      Divider rdsDivider = ViewBindings.findChildViewById(rootView, R.id.rds_divider);
      if (rdsDivider == null) {
        id = R.id.rds_divider;
        break missingId;
      }

      LinearLayout stockLayout = ViewBindings.findChildViewById(rootView, R.id.stock_layout);
      if (stockLayout == null) {
        id = R.id.stock_layout;
        break missingId;
      }

      TextView stockRemain = ViewBindings.findChildViewById(rootView, R.id.tv_stock_remain);
      if (stockRemain == null) {
        id = R.id.tv_stock_remain;
        break missingId;
      }

      TextView stockStatus = ViewBindings.findChildViewById(rootView, R.id.tv_stock_status);
      if (stockStatus == null) {
        id = R.id.tv_stock_status;
        break missingId;
      }

      // Reached only when all six lookups returned non-null views, so every field of the new
      // binding is filled.
      return new ProductDetailViewStockInfoBinding((View) rootView, divider, stockBadge, rdsDivider,
          stockLayout, stockRemain, stockStatus);
    }
    // Reached only through a break, which always sets id first; getResourceName turns the numeric
    // ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewStockInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime, so this explicit check fails fast before the
    // inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated children to parent, so the following bind searches the parent's tree
    // and keeps the parent as root.
    inflater.inflate(R.layout.product_detail_view_stock_info, parent);
    return bind(parent);
  }
}
