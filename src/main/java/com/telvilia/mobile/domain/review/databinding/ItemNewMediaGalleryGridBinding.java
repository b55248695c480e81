/*
 * Binds the item_new_media_gallery_grid layout: a ConstraintLayout root holding a check mark text,
 * an image and a video duration text. inflate builds the layout and passes its root to bind. bind
 * finds the three children by id in order and returns an immutable binding, or throws naming the
 * first id not found.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;

public final class ItemNewMediaGalleryGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView checkMark;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView videoDuration;

  private ItemNewMediaGalleryGridBinding(@NonNull ConstraintLayout root,
      @NonNull TextView checkMark, @NonNull ImageView imageView,
      @NonNull TextView videoDuration) {
    this.root = root;
    this.checkMark = checkMark;
    this.imageView = imageView;
    this.videoDuration = videoDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNewMediaGalleryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only shapes layout parameters; addView attaches
    // afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_new_media_gallery_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMediaGalleryGridBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Leaving the block by break skips the return. With check_mark present but image_view absent,
    // id equals R.id.image_view at the break, so the message names image_view and
    // videoDuration_text is never searched.
    missingId: {
      id = R.id.check_mark;
      TextView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.videoDuration_text;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout with another root type fails here.
      return new ItemNewMediaGalleryGridBinding((ConstraintLayout) rootView, checkMark,
          imageView, videoDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
