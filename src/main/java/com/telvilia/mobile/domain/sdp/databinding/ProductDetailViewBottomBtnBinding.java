/*
 * Gives typed access to the purchase button, container layout and wish icon of the
 * product_detail_view_bottom_btn layout, built either from an existing view by bind or by
 * inflating into a parent. bind looks up the three ids in turn and throws on the first absent one,
 * so the private constructor only ever receives non-null views.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

import java.util.Objects;

public final class ProductDetailViewBottomBtnBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ContainerButton purchaseButton;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView wishIcon;

  private ProductDetailViewBottomBtnBinding(@NonNull View rootView,
      @NonNull ContainerButton purchaseButton, @NonNull LinearLayout containerLayout,
      @NonNull ImageView wishIcon) {
    this.rootView = rootView;
    this.purchaseButton = purchaseButton;
    this.containerLayout = containerLayout;
    this.wishIcon = wishIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewBottomBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent: gnb_purchase_text
      // first, then layout_container, then wish.
      id = R.id.gnb_purchase_text;
      ContainerButton purchaseButton = rootView.findViewById(id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.wish;
      ImageView wishIcon = rootView.findViewById(id);
      if (wishIcon == null) {
        break missingId;
      }

      return new ProductDetailViewBottomBtnBinding(rootView, purchaseButton, containerLayout,
          wishIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewBottomBtnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Views are added to parent, and parent becomes the root that bind searches; if parent already
    // held a view with one of these ids, the first match found in the search is bound.
    inflater.inflate(R.layout.product_detail_view_bottom_btn, parent);
    return bind(parent);
  }
}
