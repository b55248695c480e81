/*
 * Binds one review attachment thumbnail item. Its ConstraintLayout root contains an image, a play
 * button, duration text, a more count, see more text and two ConstraintLayout areas. inflate
 * builds the item from its layout, adds it to parent only when asked, and binds it. bind looks up
 * seven child ids in a fixed order, then either builds the binding or throws an exception naming
 * the first id not found.
 */
package com.telvilia.mobile.domain.advertising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.advertising.R;

public final class ItemReviewAttachmentThumbnailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView moreCount;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final ConstraintLayout seeMoreLayout;

  @NonNull
  public final TextView seeMoreText;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final ConstraintLayout videoLayout;

  private ItemReviewAttachmentThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView durationText, @NonNull TextView moreCount,
      @NonNull AppCompatImageView playButton, @NonNull ConstraintLayout seeMoreLayout,
      @NonNull TextView seeMoreText, @NonNull AppCompatImageView thumbnail,
      @NonNull ConstraintLayout videoLayout) {
    this.rootView = rootView;
    this.durationText = durationText;
    this.moreCount = moreCount;
    this.playButton = playButton;
    this.seeMoreLayout = seeMoreLayout;
    this.seeMoreText = seeMoreText;
    this.thumbnail = thumbnail;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewAttachmentThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attach set to false lets the root take layout params from
    // parent. The flag below then decides whether the root joins parent.
    View root = inflater.inflate(R.layout.item_review_attachment_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the new root, so getRoot returns the item's own ConstraintLayout rather than
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemReviewAttachmentThumbnailBinding bind(@NonNull View rootView) {
    int id;
    // All seven lookups must succeed. The first null breaks out with id holding that view's id:
    // for example, R.id.see_more_layout if duration_text, more_count and play_button were found
    // but see_more_layout was not.
    missingId: {
      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.more_count;
      TextView moreCount = ViewBindings.findChildViewById(rootView, id);
      if (moreCount == null) {
        break missingId;
      }

      id = R.id.play_button;
      AppCompatImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.see_more_layout;
      ConstraintLayout seeMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreLayout == null) {
        break missingId;
      }

      id = R.id.see_more_text;
      TextView seeMoreText = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreText == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.video_layout;
      ConstraintLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, which throws ClassCastException for any other
      // root type.
      return new ItemReviewAttachmentThumbnailBinding((ConstraintLayout) rootView, durationText,
          moreCount, playButton, seeMoreLayout, seeMoreText, thumbnail, videoLayout);
    }
    // The message carries the resource name of the failing id, so the log shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
