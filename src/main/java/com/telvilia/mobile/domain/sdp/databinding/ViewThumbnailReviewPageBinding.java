/*
 * Binds a thumbnail review page made of a ProgressBar and a background ImageView. inflate attaches
 * the layout to the given parent and binds against that parent. bind checks both ids and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ViewThumbnailReviewPageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView thumbnailBackground;

  private ViewThumbnailReviewPageBinding(@NonNull View rootView,
      @NonNull ProgressBar progressBar, @NonNull ImageView thumbnailBackground) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.thumbnailBackground = thumbnailBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThumbnailReviewPageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate overload attaches the views, so the parent, not a new
    // view, is passed to bind and becomes the result of getRoot.
    inflater.inflate(R.layout.view_thumbnail_review_page, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewThumbnailReviewPageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      id = R.id.progress_bar;
      // Checked first, so if neither view exists the message names progress_bar.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.thumbnail_background;
      ImageView thumbnailBackground = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailBackground == null) {
        break missingId;
      }

      return new ViewThumbnailReviewPageBinding(rootView, progressBar, thumbnailBackground);
    }
    // Reached only by a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
