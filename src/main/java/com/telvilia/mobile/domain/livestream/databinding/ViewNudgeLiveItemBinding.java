/*
 * Binds the views of a live nudge item: a rounded cover image, a title, a top badge container, a
 * shadow image, a logo, and a strip with its text and a play duration. inflate attaches the
 * layout's views into a caller-supplied parent and then calls bind on that parent. bind looks up
 * all eight children in a fixed order and builds the holder through the private constructor. Any
 * missing child ends binding with a NullPointerException that carries the missing id's resource
 * name.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.livestream.R;

public final class ViewNudgeLiveItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivLiveLogo;

  @NonNull
  public final ImageView ivLiveStrip;

  /**
   * This is a RoundedImageView from the shared UI module, so the layout must declare that class
   * for this id, not a plain ImageView.
   */
  @NonNull
  public final RoundedImageView liveCover;

  @NonNull
  public final TextView liveTitle;

  @NonNull
  public final LinearLayout llTopBadgeContainer;

  @NonNull
  public final ImageView topShadow;

  @NonNull
  public final TextView tvLiveStrip;

  @NonNull
  public final TextView tvPlayDuration;

  /**
   * The constructor is private, so instances come only from bind once every reference has been
   * checked non-null.
   */
  private ViewNudgeLiveItemBinding(@NonNull View rootView, @NonNull ImageView ivLiveLogo,
      @NonNull ImageView ivLiveStrip, @NonNull RoundedImageView liveCover,
      @NonNull TextView liveTitle, @NonNull LinearLayout llTopBadgeContainer,
      @NonNull ImageView topShadow, @NonNull TextView tvLiveStrip,
      @NonNull TextView tvPlayDuration) {
    this.rootView = rootView;
    this.ivLiveLogo = ivLiveLogo;
    this.ivLiveStrip = ivLiveStrip;
    this.liveCover = liveCover;
    this.liveTitle = liveTitle;
    this.llTopBadgeContainer = llTopBadgeContainer;
    this.topShadow = topShadow;
    this.tvLiveStrip = tvLiveStrip;
    this.tvPlayDuration = tvPlayDuration;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches to parent because parent is non-null. bind then searches
   * parent, so getRoot returns the caller's own view group. A null parent throws
   * NullPointerException with the message "parent" before any inflation.
   */
  @NonNull
  public static ViewNudgeLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_nudge_live_item, parent);
    return bind(parent);
  }

  /**
   * Each step sets id, looks the view up beneath rootView, and breaks on null. id therefore always
   * names the failing lookup when control leaves the block. Example: with live_title absent, logo,
   * strip and cover resolve, the fourth lookup breaks, and the message ends with the name of
   * R.id.live_title. The later ids are never checked.
   */
  @NonNull
  public static ViewNudgeLiveItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_live_logo;
      ImageView ivLiveLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveLogo == null) {
        break missingId;
      }

      id = R.id.iv_live_strip;
      ImageView ivLiveStrip = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveStrip == null) {
        break missingId;
      }

      id = R.id.live_cover;
      RoundedImageView liveCover = ViewBindings.findChildViewById(rootView, id);
      if (liveCover == null) {
        break missingId;
      }

      id = R.id.live_title;
      TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      id = R.id.ll_top_badge_container;
      LinearLayout llTopBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopBadgeContainer == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      ImageView topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      id = R.id.tv_live_strip;
      TextView tvLiveStrip = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStrip == null) {
        break missingId;
      }

      id = R.id.tv_play_duration;
      TextView tvPlayDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayDuration == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeeded.
      return new ViewNudgeLiveItemBinding(rootView, ivLiveLogo, ivLiveStrip, liveCover, liveTitle,
          llTopBadgeContainer, topShadow, tvLiveStrip, tvPlayDuration);
    }
    // The numeric id is converted to its package:id/entry name so the message reads as a layout
    // id. An id with no name would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
