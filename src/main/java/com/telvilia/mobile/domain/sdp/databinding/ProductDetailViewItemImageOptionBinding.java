/*
 * Binds a layout whose only view is an ImageView, so the root itself is the whole binding and
 * there are no child lookups.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewItemImageOptionBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ProductDetailViewItemImageOptionBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewItemImageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without attaching the view. Attachment, when requested, happens on the next line and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.product_detail_view_item_image_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailViewItemImageOptionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if rootView is not an ImageView, for example when bind
    // receives a view from another layout.
    return new ProductDetailViewItemImageOptionBinding((ImageView) rootView);
  }
}
