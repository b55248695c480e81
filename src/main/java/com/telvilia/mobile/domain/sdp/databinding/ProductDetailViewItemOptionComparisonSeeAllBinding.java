/*
 * Binds the two required children of the see-all comparison item layout: an ImageView with id
 * image and a TextView with id title. inflate attaches that layout's views into the given parent
 * and passes the parent to bind, which makes the parent the root. bind checks image before title
 * and throws a NullPointerException naming whichever is missing first.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewItemOptionComparisonSeeAllBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private ProductDetailViewItemOptionComparisonSeeAllBinding(@NonNull View rootView,
      @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewItemOptionComparisonSeeAllBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" instead of somewhere inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_item_option_comparison_see_all, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewItemOptionComparisonSeeAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      // The lookup skips rootView itself and searches its descendants; a view with id image that
      // is not an ImageView raises ClassCastException here.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ProductDetailViewItemOptionComparisonSeeAllBinding(rootView, image, title);
    }
    // Example: with image present but title absent, id holds R.id.title at the break, so the
    // message names the title id. If both are missing, only image is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
