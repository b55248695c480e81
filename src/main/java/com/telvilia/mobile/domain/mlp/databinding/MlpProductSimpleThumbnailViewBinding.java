/*
 * Binds the mlp_product_simple_thumbnail_view layout by inflating it straight into a caller's
 * parent and then treating that parent as the root. bind requires three children, found in this
 * order: a FrameLayout container, a rounded image view and an overlay view. The first absent one
 * ends the search with a NullPointerException naming its id; otherwise all three, plus the root,
 * go to the private constructor.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.domain.mlp.widgetplatform.common.thumbnail.MlpRoundedImageView;

public final class MlpProductSimpleThumbnailViewBinding implements ViewBinding {
  /**
   * Holds the parent from inflate, or the view given to bind, without any cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout atcContainer;

  @NonNull
  public final MlpRoundedImageView productThumbnailImage;

  @NonNull
  public final View productThumbnailOverlay;

  private MlpProductSimpleThumbnailViewBinding(@NonNull View rootView,
      @NonNull FrameLayout atcContainer,
      @NonNull MlpRoundedImageView productThumbnailImage, @NonNull View productThumbnailOverlay) {
    this.rootView = rootView;
    this.atcContainer = atcContainer;
    this.productThumbnailImage = productThumbnailImage;
    this.productThumbnailOverlay = productThumbnailOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MlpProductSimpleThumbnailViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The children are inflated directly into parent, so a null parent is refused before
    // inflating, with an exception naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate attaches the content to it, so the binding is built over
    // parent, not over a separate inflated view.
    inflater.inflate(R.layout.mlp_product_simple_thumbnail_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MlpProductSimpleThumbnailViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.atc_container;
      FrameLayout atcContainer = ViewBindings.findChildViewById(rootView, id);
      if (atcContainer == null) {
        break missingId;
      }

      id = R.id.product_thumbnail_image;
      // A view under this id that is not an MlpRoundedImageView fails with ClassCastException
      // here, because the generic lookup casts to the declared type.
      MlpRoundedImageView productThumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (productThumbnailImage == null) {
        break missingId;
      }

      id = R.id.product_thumbnail_overlay;
      View productThumbnailOverlay = ViewBindings.findChildViewById(rootView, id);
      if (productThumbnailOverlay == null) {
        break missingId;
      }

      return new MlpProductSimpleThumbnailViewBinding(rootView, atcContainer, productThumbnailImage,
          productThumbnailOverlay);
    }
    // If atc_container is found but product_thumbnail_image is not, id holds
    // R.id.product_thumbnail_image when the break happens, and that resource name is what the
    // message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
