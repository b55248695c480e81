/*
 * Binds the review_image_collection_item_view layout, a FrameLayout root holding a thumbnail, a
 * total-count label group, a dimmed overlay, and video player, loading, duration and play-icon
 * views. inflate creates the layout with the parent supplied only for layout parameters, attaches
 * it afterwards if asked, and then passes the new root to bind. bind resolves each child by ID in
 * a fixed order and stops at the first missing one, throwing with its resource name. Otherwise it
 * returns a binding whose fields hold the found views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;

public final class ReviewImageCollectionItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * dimmedView is typed as a plain View, so callers get no subtype methods from it without a cast.
   */
  @NonNull
  public final View dimmedView;

  /**
   * Holds the same object as rootView, because bind takes it from the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView totalCount;

  @NonNull
  public final TextView totalCountLabel;

  @NonNull
  public final LinearLayout totalCountLayout;

  @NonNull
  public final LinearLayout videoComponentLayout;

  @NonNull
  public final TextView videoDurationText;

  @NonNull
  public final FrameLayout videoLoadingLayout;

  @NonNull
  public final ImageView videoPlayIcon;

  @NonNull
  public final FrameLayout videoPlayerLayout;

  private ReviewImageCollectionItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull View dimmedView, @NonNull FrameLayout container, @NonNull ImageView thumbnailImage,
      @NonNull TextView totalCount, @NonNull TextView totalCountLabel,
      @NonNull LinearLayout totalCountLayout, @NonNull LinearLayout videoComponentLayout,
      @NonNull TextView videoDurationText, @NonNull FrameLayout videoLoadingLayout,
      @NonNull ImageView videoPlayIcon, @NonNull FrameLayout videoPlayerLayout) {
    this.rootView = rootView;
    this.dimmedView = dimmedView;
    this.container = container;
    this.thumbnailImage = thumbnailImage;
    this.totalCount = totalCount;
    this.totalCountLabel = totalCountLabel;
    this.totalCountLayout = totalCountLayout;
    this.videoComponentLayout = videoComponentLayout;
    this.videoDurationText = videoDurationText;
    this.videoLoadingLayout = videoLoadingLayout;
    this.videoPlayIcon = videoPlayIcon;
    this.videoPlayerLayout = videoPlayerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewImageCollectionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while the parent still supplies
    // the root's layout parameters; the optional addView then attaches it once.
    View root = inflater.inflate(R.layout.review_image_collection_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewImageCollectionItemViewBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in field order and each assigns id before searching, so when several views are
    // missing the message names only the earliest, for example dimmed_view ahead of
    // thumbnail_image.
    missingId: {
      id = R.id.dimmed_view;
      View dimmedView = ViewBindings.findChildViewById(rootView, id);
      if (dimmedView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a null check, so a root of another type fails here
      // with ClassCastException, after dimmed_view has already been found.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.thumbnail_image;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.total_count;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.total_count_label;
      TextView totalCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalCountLabel == null) {
        break missingId;
      }

      id = R.id.total_count_layout;
      LinearLayout totalCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalCountLayout == null) {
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

      id = R.id.video_loading_layout;
      FrameLayout videoLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingLayout == null) {
        break missingId;
      }

      id = R.id.video_play_icon;
      ImageView videoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIcon == null) {
        break missingId;
      }

      id = R.id.video_player_layout;
      FrameLayout videoPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerLayout == null) {
        break missingId;
      }

      // rootView is cast again for the private constructor, so the binding's root and container
      // end up as one view.
      return new ReviewImageCollectionItemViewBinding((FrameLayout) rootView, dimmedView, container,
          thumbnailImage, totalCount, totalCountLabel, totalCountLayout, videoComponentLayout,
          videoDurationText, videoLoadingLayout, videoPlayIcon, videoPlayerLayout);
    }
    // Reached only through a break, with id still set to the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
