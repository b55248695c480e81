/*
 * Binds a layout made of a single RoundedImageView. The binding just wraps that root view and
 * returns it from getRoot with its own type.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewItemImageOptionRoundedBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  private ProductDetailViewItemImageOptionRoundedBinding(@NonNull RoundedImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewItemImageOptionRoundedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only as the source of layout params. When
    // attachToParent is true, addView below adds the root, so a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.product_detail_view_item_image_option_rounded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailViewItemImageOptionRoundedBinding bind(@NonNull View rootView) {
    // Rejects a null view explicitly, because the @NonNull annotation gives no run-time check,
    // before the cast below is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast succeeds only when rootView is a RoundedImageView; any other view type throws
    // ClassCastException.
    return new ProductDetailViewItemImageOptionRoundedBinding((RoundedImageView) rootView);
  }
}
