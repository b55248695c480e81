/*
 * Binds three children of the item_rlux_brand_banner_video_view layout: a banner image, a rounded
 * media container and a video player. inflate pours the layout's contents straight into a parent
 * supplied by the caller and then binds against that parent, so the binding's root is the parent
 * itself, not a newly created view. bind checks the three ids in a fixed order and throws, naming
 * the first one it does not find. Because the root is kept as a plain View, bind makes no cast.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.layout.RoundCornerLayout;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;
import com.telvilia.mobile.video.player.view.VideoPlayerView;

public final class ItemRluxBrandBannerVideoViewBinding implements ViewBinding {
  private final View rootView;

  public final ImageComponentView bannerImageView;

  public final RoundCornerLayout mediaContainer;

  public final VideoPlayerView videoView;

  private ItemRluxBrandBannerVideoViewBinding(View rootView,
      ImageComponentView bannerImageView, RoundCornerLayout mediaContainer,
      VideoPlayerView videoView) {
    this.rootView = rootView;
    this.bannerImageView = bannerImageView;
    this.mediaContainer = mediaContainer;
    this.videoView = videoView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because it both receives the inflated views and becomes the root that is
   * searched and returned by getRoot.
   */
  public static ItemRluxBrandBannerVideoViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      // Fails with the message "parent" before anything is inflated.
      throw new NullPointerException("parent");
    }
    // The return value is ignored; with a non-null root, this two-argument call adds the inflated
    // views directly to parent.
    inflater.inflate(R.layout.item_rlux_brand_banner_video_view, parent);
    // Binding against parent rather than an inflated view means the lookups cover every descendant
    // of parent, including views it held before this call.
    return bind(parent);
  }

  public static ItemRluxBrandBannerVideoViewBinding bind(View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.rlux_banner_image_view;
      // A view with this id but a different type throws ClassCastException at this assignment, not
      // the missing-view exception.
      ImageComponentView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.rlux_banner_media_container;
      RoundCornerLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.rlux_banner_video_view;
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ItemRluxBrandBannerVideoViewBinding(rootView, bannerImageView, mediaContainer,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
