/*
 * Binds six views of a thumbnail review item, found by ID beneath a parent: two FlexboxLayouts,
 * two ImageViews and two FrameLayouts. inflate places the layout's views directly into the parent
 * and binds that parent, so the parent becomes the root rather than a new view. bind checks each
 * ID in order and throws a NullPointerException naming the first missing one, so every field in a
 * returned binding is non-null.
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
import com.google.android.flexbox.FlexboxLayout;

import java.util.Objects;

public final class ViewGridThumbnailReviewItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout flexboxForeground;

  @NonNull
  public final FlexboxLayout flexboxStarRating;

  @NonNull
  public final ImageView imageReviewThumbnail;

  @NonNull
  public final FrameLayout layoutForeground;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final FrameLayout videoFrame;

  /**
   * Private; only bind calls it, after each argument has been null-checked.
   */
  private ViewGridThumbnailReviewItemBinding(@NonNull View rootView,
      @NonNull FlexboxLayout flexboxForeground, @NonNull FlexboxLayout flexboxStarRating,
      @NonNull ImageView imageReviewThumbnail, @NonNull FrameLayout layoutForeground,
      @NonNull ImageView playImage, @NonNull FrameLayout videoFrame) {
    this.rootView = rootView;
    this.flexboxForeground = flexboxForeground;
    this.flexboxStarRating = flexboxStarRating;
    this.imageReviewThumbnail = imageReviewThumbnail;
    this.layoutForeground = layoutForeground;
    this.playImage = playImage;
    this.videoFrame = videoFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The inflated views become further children of parent, next to any it already has. If parent
   * already holds a view with one of these IDs, the lookup can return that earlier view rather
   * than the new one.
   */
  @NonNull
  public static ViewGridThumbnailReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_grid_thumbnail_review_item, parent);
    return bind(parent);
  }

  /**
   * IDs are resolved from flexbox_foreground to video_frame. For example, when
   * image_review_thumbnail is absent, the message is Missing required view with ID: followed by
   * its resource name, and layout_foreground, play_image and video_frame are never searched.
   */
  @NonNull
  public static ViewGridThumbnailReviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.flexbox_foreground;
      FlexboxLayout flexboxForeground = ViewBindings.findChildViewById(rootView, id);
      if (flexboxForeground == null) {
        break missingId;
      }

      id = R.id.flexbox_star_rating;
      FlexboxLayout flexboxStarRating = ViewBindings.findChildViewById(rootView, id);
      if (flexboxStarRating == null) {
        break missingId;
      }

      id = R.id.image_review_thumbnail;
      ImageView imageReviewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageReviewThumbnail == null) {
        break missingId;
      }

      id = R.id.layout_foreground;
      FrameLayout layoutForeground = ViewBindings.findChildViewById(rootView, id);
      if (layoutForeground == null) {
        break missingId;
      }

      id = R.id.play_image;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.video_frame;
      FrameLayout videoFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoFrame == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed.
      return new ViewGridThumbnailReviewItemBinding(rootView, flexboxForeground, flexboxStarRating,
          imageReviewThumbnail, layoutForeground, playImage, videoFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
