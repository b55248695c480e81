/*
 * Binds the key highlight view: a background image, a gradient overlay view and a
 * LegoContainerView, all under a FrameLayout root. inflate builds the tree detached, adds it to
 * parent only when attachToParent is true, and passes the new root to bind. bind finds the three
 * children in order, casts the root to FrameLayout and throws naming the first missing id.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailKeyHighlightViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final View gradientOverlay;

  @NonNull
  public final LegoContainerView legoContainer;

  private ProductDetailKeyHighlightViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull View gradientOverlay,
      @NonNull LegoContainerView legoContainer) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.gradientOverlay = gradientOverlay;
    this.legoContainer = legoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailKeyHighlightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself rather than parent.
    // Attaching through addView afterwards keeps that root for bind.
    View root = inflater.inflate(R.layout.product_detail_key_highlight_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailKeyHighlightViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.gradient_overlay;
      View gradientOverlay = ViewBindings.findChildViewById(rootView, id);
      if (gradientOverlay == null) {
        break missingId;
      }

      id = R.id.lego_container;
      LegoContainerView legoContainer = ViewBindings.findChildViewById(rootView, id);
      if (legoContainer == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, and it throws ClassCastException if
      // the layout root is not a FrameLayout.
      return new ProductDetailKeyHighlightViewBinding((FrameLayout) rootView, backgroundImage,
          gradientOverlay, legoContainer);
    }
    // id here is the id whose lookup returned null, turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
