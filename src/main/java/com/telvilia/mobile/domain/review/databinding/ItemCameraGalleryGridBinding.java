/*
 * Binds a gallery grid cell made of a ConstraintLayout root and one required ImageView,
 * back_ground_view; inflate builds R.layout.item_camera_gallery_grid and passes it to bind, which
 * finds that view.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;

public final class ItemCameraGalleryGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backGroundView;

  private ItemCameraGalleryGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backGroundView) {
    this.rootView = rootView;
    this.backGroundView = backGroundView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraGalleryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; a true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_camera_gallery_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraGalleryGridBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break always reports back_ground_view as the missing id.
    missingId: {
      id = R.id.back_ground_view;
      ImageView backGroundView = ViewBindings.findChildViewById(rootView, id);
      if (backGroundView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemCameraGalleryGridBinding((ConstraintLayout) rootView, backGroundView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
