/*
 * Holds the views of a detected-object thumbnail whose root is a FrameLayout: a card with the
 * image inside, a dim overlay and a selection border. inflate creates the layout detached, adds it
 * to the parent on request and binds it. bind finds the four children by id and throws naming the
 * first one missing.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;

public final class ViewDetectedObjectThumbnailBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final View overlayDim;

  public final View selectionBorder;

  public final CardView thumbnailCard;

  public final ImageView thumbnailImage;

  private ViewDetectedObjectThumbnailBinding(FrameLayout rootView,
      View overlayDim, View selectionBorder, CardView thumbnailCard,
      ImageView thumbnailImage) {
    this.rootView = rootView;
    this.overlayDim = overlayDim;
    this.selectionBorder = selectionBorder;
    this.thumbnailCard = thumbnailCard;
    this.thumbnailImage = thumbnailImage;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewDetectedObjectThumbnailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the thumbnail root itself, which bind must
    // cast to FrameLayout; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.view_detected_object_thumbnail, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDetectedObjectThumbnailBinding bind(View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.overlay_dim;
      View overlayDim = ViewBindings.findChildViewById(rootView, id);
      if (overlayDim == null) {
        break missingId;
      }

      id = R.id.selection_border;
      View selectionBorder = ViewBindings.findChildViewById(rootView, id);
      if (selectionBorder == null) {
        break missingId;
      }

      id = R.id.thumbnail_card;
      CardView thumbnailCard = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailCard == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      // The cast happens only after all four lookups pass, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new ViewDetectedObjectThumbnailBinding((FrameLayout) rootView, overlayDim,
          selectionBorder, thumbnailCard, thumbnailImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
