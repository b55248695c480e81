/*
 * Binds the mlp_product_thumbnail layout, which holds both a simple and a full product thumbnail
 * view alongside a container, a sale-state label and a timer. inflate adds the layout's children
 * directly to the given parent and binds that parent, so the binding's root is the caller's own
 * view group. bind checks the five children in a fixed order. It either returns a binding with all
 * of them set or throws a NullPointerException naming the first missing one.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.domain.mlp.widgetplatform.common.thumbnail.MlpProductSimpleThumbnailView;
import com.telvilia.mobile.domain.mlp.widgetplatform.common.thumbnail.MlpProductThumbnailView;

public final class MlpProductThumbnailBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view passed to bind; it is not cast, so any View
   * type can be the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout imageGroupViewContainer;

  @NonNull
  public final TextView saleStateText;

  @NonNull
  public final MlpProductSimpleThumbnailView simpleThumbnailView;

  @NonNull
  public final MlpProductThumbnailView thumbnailView;

  @NonNull
  public final TextView timer;

  private MlpProductThumbnailBinding(@NonNull View rootView,
      @NonNull FrameLayout imageGroupViewContainer, @NonNull TextView saleStateText,
      @NonNull MlpProductSimpleThumbnailView simpleThumbnailView,
      @NonNull MlpProductThumbnailView thumbnailView, @NonNull TextView timer) {
    this.rootView = rootView;
    this.imageGroupViewContainer = imageGroupViewContainer;
    this.saleStateText = saleStateText;
    this.simpleThumbnailView = simpleThumbnailView;
    this.thumbnailView = thumbnailView;
    this.timer = timer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MlpProductThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave no view for the content to be attached to and bound from, so it
    // fails immediately with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching during inflate is why bind receives parent: the layout's children now live
    // directly under it.
    inflater.inflate(R.layout.mlp_product_thumbnail, parent);
    return bind(parent);
  }

  @NonNull
  public static MlpProductThumbnailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.image_group_view_container;
      FrameLayout imageGroupViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageGroupViewContainer == null) {
        break missingId;
      }

      id = R.id.saleStateText;
      TextView saleStateText = ViewBindings.findChildViewById(rootView, id);
      if (saleStateText == null) {
        break missingId;
      }

      id = R.id.simple_thumbnail_view;
      // The lookup casts to MlpProductSimpleThumbnailView through its generic return type, so a
      // view of another class under this id throws ClassCastException instead of reaching the null
      // check.
      MlpProductSimpleThumbnailView simpleThumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (simpleThumbnailView == null) {
        break missingId;
      }

      id = R.id.thumbnail_view;
      MlpProductThumbnailView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      return new MlpProductThumbnailBinding(rootView, imageGroupViewContainer, saleStateText,
          simpleThumbnailView, thumbnailView, timer);
    }
    // If every view but timer is present, the first four lookups pass, id is left at R.id.timer,
    // and the message names that resource, such as package:id/timer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
