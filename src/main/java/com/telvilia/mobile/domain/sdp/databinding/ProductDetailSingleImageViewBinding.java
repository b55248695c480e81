/*
 * Binds the single ImageView of the product_detail_single_image_view layout. inflate attaches the
 * layout's views to a given parent and binds that parent. bind throws when the image id is absent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailSingleImageViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image;

  private ProductDetailSingleImageViewBinding(@NonNull View rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailSingleImageViewBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup; a null result breaks out of the block with id set to R.id.image.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ProductDetailSingleImageViewBinding(rootView, image);
    }
    // Reached only when no child of rootView carries the image id; the message then names that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailSingleImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to the non-null parent, so parent becomes the root that bind
    // searches.
    inflater.inflate(R.layout.product_detail_single_image_view, parent);
    return ProductDetailSingleImageViewBinding.bind(parent);
  }
}
