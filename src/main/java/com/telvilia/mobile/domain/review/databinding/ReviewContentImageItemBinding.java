/*
 * Turns an inflated review_content_image_item tree into one object that holds twelve public view
 * fields plus the private root. inflate builds the tree and always delegates to bind. bind looks
 * up each child by ID in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. The root view must be a RoundCornerLayout, since it is cast
 * twice, once for rootView and once for contentRoot.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.commonui.widget.layout.RoundCornerLayout;
import com.telvilia.mobile.domain.review.R;

public final class ReviewContentImageItemBinding implements ViewBinding {
  /**
   * Same instance as contentRoot, and getRoot returns it.
   */
  @NonNull
  private final RoundCornerLayout rootView;

  @NonNull
  public final View foregroundCover;

  @NonNull
  public final ImageView imageCaption;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and rootView always
   * reference one object.
   */
  @NonNull
  public final RoundCornerLayout contentRoot;

  @NonNull
  public final FrameLayout reviewContentDelete;

  @NonNull
  public final ImageView reviewContentDeleteButton;

  @NonNull
  public final RoundedImageView reviewContentImage;

  @NonNull
  public final LinearLayout videoComponentLayout;

  @NonNull
  public final TextView videoDurationText;

  @NonNull
  public final FrameLayout videoLayoutCover;

  @NonNull
  public final ImageView videoPlayIcon;

  @NonNull
  public final LinearLayout videoStatusLayout;

  @NonNull
  public final TextView videoStatusText;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so no
   * field of a built binding is null.
   */
  private ReviewContentImageItemBinding(@NonNull RoundCornerLayout rootView,
      @NonNull View foregroundCover, @NonNull ImageView imageCaption,
      @NonNull RoundCornerLayout contentRoot, @NonNull FrameLayout reviewContentDelete,
      @NonNull ImageView reviewContentDeleteButton, @NonNull RoundedImageView reviewContentImage,
      @NonNull LinearLayout videoComponentLayout, @NonNull TextView videoDurationText,
      @NonNull FrameLayout videoLayoutCover, @NonNull ImageView videoPlayIcon,
      @NonNull LinearLayout videoStatusLayout, @NonNull TextView videoStatusText) {
    this.rootView = rootView;
    this.foregroundCover = foregroundCover;
    this.imageCaption = imageCaption;
    this.contentRoot = contentRoot;
    this.reviewContentDelete = reviewContentDelete;
    this.reviewContentDeleteButton = reviewContentDeleteButton;
    this.reviewContentImage = reviewContentImage;
    this.videoComponentLayout = videoComponentLayout;
    this.videoDurationText = videoDurationText;
    this.videoLayoutCover = videoLayoutCover;
    this.videoPlayIcon = videoPlayIcon;
    this.videoStatusLayout = videoStatusLayout;
    this.videoStatusText = videoStatusText;
  }

  @Override
  @NonNull
  public RoundCornerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewContentImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards with addView, so layout params come
    // from parent while attachment stays under attachToParent's control. Passing attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.review_content_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // There is no one-argument inflate in this class, so callers must always pass a parent,
    // possibly null, and an attach flag.
    return bind(root);
  }

  @NonNull
  public static ReviewContentImageItemBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing ID is reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so when several IDs are missing only the first one reached is
      // named; for example, foreground_cover is reported before image_caption.
      id = R.id.foreground_cover;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when rootView is not a ViewGroup.
      View foregroundCover = ViewBindings.findChildViewById(rootView, id);
      if (foregroundCover == null) {
        break missingId;
      }

      id = R.id.image_caption;
      ImageView imageCaption = ViewBindings.findChildViewById(rootView, id);
      if (imageCaption == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root of another type throws ClassCastException here,
      // before any later ID can be reported as missing.
      RoundCornerLayout contentRoot = (RoundCornerLayout) rootView;

      id = R.id.review_content_delete;
      FrameLayout reviewContentDelete = ViewBindings.findChildViewById(rootView, id);
      if (reviewContentDelete == null) {
        break missingId;
      }

      id = R.id.review_content_delete_btn;
      ImageView reviewContentDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewContentDeleteButton == null) {
        break missingId;
      }

      id = R.id.review_content_image;
      // The generic lookup is cast on assignment, so a view with this ID that is not a
      // RoundedImageView throws ClassCastException rather than reporting a missing ID.
      RoundedImageView reviewContentImage = ViewBindings.findChildViewById(rootView, id);
      if (reviewContentImage == null) {
        break missingId;
      }

      id = R.id.video_component_layout;
      LinearLayout videoComponentLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoComponentLayout == null) {
        break missingId;
      }

      id = R.id.video_duration_text;
      TextView videoDurationText = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationText == null) {
        break missingId;
      }

      id = R.id.video_layout_cover;
      FrameLayout videoLayoutCover = ViewBindings.findChildViewById(rootView, id);
      if (videoLayoutCover == null) {
        break missingId;
      }

      id = R.id.video_play_icon;
      ImageView videoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIcon == null) {
        break missingId;
      }

      id = R.id.video_status_layout;
      LinearLayout videoStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoStatusLayout == null) {
        break missingId;
      }

      id = R.id.video_status_text;
      TextView videoStatusText = ViewBindings.findChildViewById(rootView, id);
      if (videoStatusText == null) {
        break missingId;
      }

      return new ReviewContentImageItemBinding((RoundCornerLayout) rootView, foregroundCover,
          imageCaption, contentRoot, reviewContentDelete, reviewContentDeleteButton,
          reviewContentImage, videoComponentLayout, videoDurationText, videoLayoutCover,
          videoPlayIcon, videoStatusLayout, videoStatusText);
    }
    // id still holds the last ID tried, so getResourceName yields its full resource name, such as
    // one ending in id/video_status_text when only the final lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
