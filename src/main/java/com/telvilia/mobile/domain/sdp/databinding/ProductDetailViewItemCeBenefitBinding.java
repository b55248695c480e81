/*
 * Gives typed access to the single required title view of the product_detail_view_item_ce_benefit
 * layout. inflate adds that layout's views into a non-null parent and binds the parent. bind
 * throws with the ID's resource name if title is absent.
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

public final class ProductDetailViewItemCeBenefitBinding implements ViewBinding {
  private final @NonNull View rootView;

  public final @NonNull TextView title;

  private ProductDetailViewItemCeBenefitBinding(@NonNull View rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewItemCeBenefitBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only way out of this block without returning is a missing R.id.title.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ProductDetailViewItemCeBenefitBinding(rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewItemCeBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views go under parent, so parent is both what bind searches and what getRoot returns.
    inflater.inflate(R.layout.product_detail_view_item_ce_benefit, parent);
    return bind(parent);
  }
}
