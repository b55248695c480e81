/*
 * Binds the similar-products view, whose LinearLayout root holds an arrow image, a description
 * text and a LinearLayout of images. Both inflate overloads inflate the layout detached and pass
 * the new root to bind, which looks up the three children by ID and then casts the root. The
 * one-argument overload uses no parent and never attaches.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewSimilarProductsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout imageList;

  private ProductDetailViewSimilarProductsViewBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView arrow, @NonNull final TextView desc,
      @NonNull final LinearLayout imageList) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.desc = desc;
    this.imageList = imageList;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewSimilarProductsViewBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // A null parent with attach false returns the root detached; the caller must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailViewSimilarProductsViewBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.product_detail_view_similar_products_view, parent, false);
    // parent must be non-null when attachToParent is true, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailViewSimilarProductsViewBinding bind(@NonNull final View rootView) {
    int id;
    // On a break, id holds the ID that failed; e.g., a root that has arrow and desc but no
    // image_list leaves id at R.id.image_list.
    missingId: {
      id = R.id.arrow;
      final ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.desc;
      final TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image_list;
      final LinearLayout imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      // Because of this cast, a root that is not a LinearLayout throws ClassCastException after
      // the three lookups succeed.
      return new ProductDetailViewSimilarProductsViewBinding((LinearLayout) rootView, arrow, desc, imageList);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
