/*
 * Binds circular_imageview_layout. inflate builds the view tree, and bind finds the border
 * ImageView and the RoundedImageView by ID under a FrameLayout root and returns a binding that
 * holds all three. bind throws a NullPointerException that names the first missing ID, so callers
 * never receive a binding with null children.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.search.R;

public final class CircularImageviewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCircularBorder;

  @NonNull
  public final RoundedImageView rivProductImage;

  private CircularImageviewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCircularBorder, @NonNull RoundedImageView rivProductImage) {
    this.rootView = rootView;
    this.ivCircularBorder = ivCircularBorder;
    this.rivProductImage = rivProductImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircularImageviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root by hand, so the root passed to bind is the inflated
    // view itself and not the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.circular_imageview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircularImageviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the missing ID, and the
    // code after the block turns that ID into the error message.
    missingId: {
      id = R.id.iv_circular_border;
      ImageView ivCircularBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivCircularBorder == null) {
        break missingId;
      }

      id = R.id.riv_product_image;
      RoundedImageView rivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (rivProductImage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new CircularImageviewLayoutBinding((FrameLayout) rootView, ivCircularBorder,
          rivProductImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
