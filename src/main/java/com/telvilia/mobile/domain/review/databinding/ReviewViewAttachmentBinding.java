/*
 * Binds an attachment item: a RelativeLayout root holding two ImageViews, a caption and a
 * thumbnail. inflate builds the layout and hands its root to bind, which finds both views by ID or
 * throws, naming the first one missing.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;

public final class ReviewViewAttachmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCaption;

  @NonNull
  public final ImageView imageThumbnail;

  private ReviewViewAttachmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageCaption, @NonNull ImageView imageThumbnail) {
    this.rootView = rootView;
    this.imageCaption = imageCaption;
    this.imageThumbnail = imageThumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewViewAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root stays the RelativeLayout; a requested attach then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.review_view_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewViewAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // The thumbnail is checked only after the caption is found, so a layout missing both reports
    // image_caption.
    missingId: {
      id = R.id.image_caption;
      ImageView imageCaption = ViewBindings.findChildViewById(rootView, id);
      if (imageCaption == null) {
        break missingId;
      }

      id = R.id.image_thumbnail;
      ImageView imageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageThumbnail == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException.
      return new ReviewViewAttachmentBinding((RelativeLayout) rootView, imageCaption,
          imageThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
