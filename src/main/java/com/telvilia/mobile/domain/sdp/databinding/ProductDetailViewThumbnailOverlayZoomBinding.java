/*
 * Binds a thumbnail zoom layout whose root is a FrameLayout holding an ImageView and a ZoomLayout.
 * inflate builds the view tree detached, adds it to parent only when asked, and binds the new
 * root, so getRoot returns that FrameLayout rather than parent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.overlayzoom.ZoomLayout;

public final class ProductDetailViewThumbnailOverlayZoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root and stores it twice.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ZoomLayout zoomLayout;

  private ProductDetailViewThumbnailOverlayZoomBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView image,
      @NonNull ZoomLayout zoomLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.image = image;
    this.zoomLayout = zoomLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewThumbnailOverlayZoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root must itself be a FrameLayout; any other root type throws ClassCastException here,
      // before any ID is looked up.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.zoom_layout;
      ZoomLayout zoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayout == null) {
        break missingId;
      }

      return new ProductDetailViewThumbnailOverlayZoomBinding((FrameLayout) rootView, frameLayout,
          image, zoomLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewThumbnailOverlayZoomBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, yet parent still supplies layout parameters
    // for the root; attachToParent then decides whether addView runs.
    View root = inflater.inflate(R.layout.product_detail_view_thumbnail_overlay_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The newly inflated root is bound whether or not it was added to parent.
    return bind(root);
  }
}
