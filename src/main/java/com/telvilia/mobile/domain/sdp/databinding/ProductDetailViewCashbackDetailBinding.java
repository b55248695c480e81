/*
 * Binds the two text views of a cashback detail row, a label and a rate. bind looks up each
 * required id under the root in order and throws a NullPointerException naming the first absent
 * one. inflate adds the layout into a required parent and binds that parent as the root.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewCashbackDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cashbackLabel;

  @NonNull
  public final TextView cashbackRate;

  private ProductDetailViewCashbackDetailBinding(@NonNull View rootView,
      @NonNull TextView cashbackLabel, @NonNull TextView cashbackRate) {
    this.rootView = rootView;
    this.cashbackLabel = cashbackLabel;
    this.cashbackRate = cashbackRate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewCashbackDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. So when tv_cashback_label is missing, the message names it
    // even if tv_cashback_rate is missing too.
    missingId: {
      id = R.id.tv_cashback_label;
      TextView cashbackLabel = ViewBindings.findChildViewById(rootView, id);
      if (cashbackLabel == null) {
        break missingId;
      }

      id = R.id.tv_cashback_rate;
      TextView cashbackRate = ViewBindings.findChildViewById(rootView, id);
      if (cashbackRate == null) {
        break missingId;
      }

      return new ProductDetailViewCashbackDetailBinding(rootView, cashbackLabel, cashbackRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewCashbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into the parent attaches the views at once; bind(parent) then makes getRoot return
    // the parent itself.
    inflater.inflate(R.layout.product_detail_view_cashback_detail, parent);
    return bind(parent);
  }

}
