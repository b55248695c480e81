/*
 * Binds a tab item layout holding a background view and a RoundedImageView. inflate adds the
 * layout's views to a parent and binds that parent, and bind finds both children by ID, throwing a
 * NullPointerException with the resource name of the first one absent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewTabItemImageRectangleBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate it is the parent itself, not a newly created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View background;

  @NonNull
  public final RoundedImageView imageView;

  private ProductDetailViewTabItemImageRectangleBinding(@NonNull View rootView,
      @NonNull View background, @NonNull RoundedImageView imageView) {
    this.rootView = rootView;
    this.background = background;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewTabItemImageRectangleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a break leaves this block id names the view that was
    // missing; lookups run in the order shown and stop at the first missing one.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.image_view;
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ProductDetailViewTabItemImageRectangleBinding((View) rootView, background,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewTabItemImageRectangleBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_tab_item_image_rectangle, parent);
    return bind(parent);
  }
}
