/*
 * Binds one vertical review item: text views for content, date and user name, a ShapeableImageView
 * with its FrameLayout, a play ImageView, a FlexboxLayout star rating, a video FrameLayout and a
 * content LinearLayout. inflate attaches the item layout to a given parent and binds on that
 * parent, so each call yields a binding rooted at the parent. bind can also wrap any view tree
 * that has the nine ids. All nine must be present, or a NullPointerException names the first id
 * not found.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewVerticalThumbnailReviewItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final FlexboxLayout starRating;

  @NonNull
  public final TextView userName;

  @NonNull
  public final FrameLayout videoFrame;

  /**
   * Private. bind is its only caller and supplies views already checked for null.
   */
  private ViewVerticalThumbnailReviewItemBinding(@NonNull View rootView, @NonNull TextView content,
      @NonNull LinearLayout contentLayout, @NonNull TextView date,
      @NonNull ShapeableImageView image, @NonNull FrameLayout imageLayout,
      @NonNull ImageView playImage, @NonNull FlexboxLayout starRating, @NonNull TextView userName,
      @NonNull FrameLayout videoFrame) {
    this.rootView = rootView;
    this.content = content;
    this.contentLayout = contentLayout;
    this.date = date;
    this.image = image;
    this.imageLayout = imageLayout;
    this.playImage = playImage;
    this.starRating = starRating;
    this.userName = userName;
    this.videoFrame = videoFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerticalThumbnailReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit null check is needed because @NonNull is only an annotation. The exception
    // message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because this overload attaches to parent, repeated calls on the same parent add another copy
    // of the item's views each time. bind then searches all of parent's descendants and takes the
    // first match for each id.
    inflater.inflate(R.layout.view_vertical_thumbnail_review_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVerticalThumbnailReviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    // The order matters only for the error message: the first checked id that has no view is the
    // one reported.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      // ShapeableImageView comes from the Material Components library. A view with this id of
      // another class fails the implicit cast with ClassCastException.
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_layout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.play_image;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.star_rating;
      FlexboxLayout starRating = ViewBindings.findChildViewById(rootView, id);
      if (starRating == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.video_frame;
      FrameLayout videoFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoFrame == null) {
        break missingId;
      }

      return new ViewVerticalThumbnailReviewItemBinding(rootView, content, contentLayout, date,
          image, imageLayout, playImage, starRating, userName, videoFrame);
    }
    // Turns the failing numeric id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
