/*
 * Binds six views of a horizontal review item, found by ID beneath a parent view, including a
 * ConstraintLayout Guideline. inflate adds the layout's views into the given parent and binds that
 * parent as the root. bind resolves each ID in turn and throws a NullPointerException with the
 * resource name of the first one not found, so no returned binding has a null field.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

import java.util.Objects;

public final class ViewHorizontalThumbnailReviewItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout flexboxStarRating;

  /**
   * A Guideline is a zero-size positioning helper from ConstraintLayout. It is still a required
   * lookup here, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageReviewThumbnail;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final TextView textReviewDescription;

  @NonNull
  public final FrameLayout videoFrame;

  /**
   * Private; instances come only from bind once every lookup has succeeded.
   */
  private ViewHorizontalThumbnailReviewItemBinding(@NonNull View rootView,
      @NonNull FlexboxLayout flexboxStarRating, @NonNull Guideline guideline,
      @NonNull ImageView imageReviewThumbnail, @NonNull ImageView playImage,
      @NonNull TextView textReviewDescription, @NonNull FrameLayout videoFrame) {
    this.rootView = rootView;
    this.flexboxStarRating = flexboxStarRating;
    this.guideline = guideline;
    this.imageReviewThumbnail = imageReviewThumbnail;
    this.playImage = playImage;
    this.textReviewDescription = textReviewDescription;
    this.videoFrame = videoFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHorizontalThumbnailReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_horizontal_thumbnail_review_item, parent);
    return bind(parent);
  }

  /**
   * Lookups run flexbox_star_rating, guideline, image_review_thumbnail, play_image,
   * text_review_description, video_frame. If rootView is not a ViewGroup, every lookup returns
   * null, so flexbox_star_rating is the one reported.
   */
  @NonNull
  public static ViewHorizontalThumbnailReviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.flexbox_star_rating;
      FlexboxLayout flexboxStarRating = ViewBindings.findChildViewById(rootView, id);
      if (flexboxStarRating == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_review_thumbnail;
      ImageView imageReviewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageReviewThumbnail == null) {
        break missingId;
      }

      id = R.id.play_image;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.text_review_description;
      TextView textReviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textReviewDescription == null) {
        break missingId;
      }

      id = R.id.video_frame;
      FrameLayout videoFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoFrame == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new ViewHorizontalThumbnailReviewItemBinding(rootView, flexboxStarRating, guideline,
          imageReviewThumbnail, playImage, textReviewDescription, videoFrame);
    }
    // Runs only after a break; id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
