/*
 * Holds typed references to the fourteen required child views of an already-inflated video-cover
 * card, so callers read fields instead of repeating id lookups. The only way to get an instance is
 * bind, which looks up each child by resource id in a fixed order inside a labeled block. The
 * first lookup that returns null breaks out of the block, and the method throws with that id's
 * resource name. No inflate method exists here, so the caller inflates the layout and passes its
 * root in.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.Tag;

public final class ViewLiveCardVideoCoverBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View coverMaskBottom;

  @NonNull
  public final ImageView liveStrip;

  @NonNull
  public final RoundedImageView liveCover;

  @NonNull
  public final TextView liveCountdown;

  @NonNull
  public final TextView liveStripText;

  @NonNull
  public final LinearLayout liveStripLayout;

  @NonNull
  public final TextView liveTitle;

  @NonNull
  public final TextView playDuration;

  @NonNull
  public final TextView previewDate;

  @NonNull
  public final TextView previewTime;

  @NonNull
  public final ImageView recommendTag;

  @NonNull
  public final Tag tag;

  @NonNull
  public final View tagWeight;

  @NonNull
  public final LinearLayout topBadgeContainer;

  /**
   * Parameters follow the lookup order in bind, not the field order. Six of them are TextViews, so
   * swapping two still compiles but wires the wrong view to a field.
   */
  private ViewLiveCardVideoCoverBinding(@NonNull View rootView, @NonNull ImageView liveStrip,
      @NonNull ImageView recommendTag, @NonNull LinearLayout liveStripLayout,
      @NonNull LinearLayout topBadgeContainer, @NonNull RoundedImageView liveCover,
      @NonNull Tag tag, @NonNull TextView liveCountdown, @NonNull TextView liveStripText,
      @NonNull TextView liveTitle, @NonNull TextView playDuration, @NonNull TextView previewDate,
      @NonNull TextView previewTime, @NonNull View coverMaskBottom, @NonNull View tagWeight) {
    this.rootView = rootView;
    this.coverMaskBottom = coverMaskBottom;
    this.liveStrip = liveStrip;
    this.liveCover = liveCover;
    this.liveCountdown = liveCountdown;
    this.liveStripText = liveStripText;
    this.liveStripLayout = liveStripLayout;
    this.liveTitle = liveTitle;
    this.playDuration = playDuration;
    this.previewDate = previewDate;
    this.previewTime = previewTime;
    this.recommendTag = recommendTag;
    this.tag = tag;
    this.tagWeight = tagWeight;
    this.topBadgeContainer = topBadgeContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each step assigns id before searching. When a break leaves the block, id still holds the id of
   * the view that was not found, and the code after the block uses it.
   */
  @NonNull
  public static ViewLiveCardVideoCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_live_strip;
      // findChildViewById returns null when no view beneath rootView has this id, and that null is
      // what triggers the break.
      ImageView liveStrip = ViewBindings.findChildViewById(rootView, id);
      if (liveStrip == null) {
        break missingId;
      }

      id = R.id.iv_recommend_tag;
      ImageView recommendTag = ViewBindings.findChildViewById(rootView, id);
      if (recommendTag == null) {
        break missingId;
      }

      id = R.id.ll_live_strip;
      LinearLayout liveStripLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveStripLayout == null) {
        break missingId;
      }

      id = R.id.ll_top_badge_container;
      LinearLayout topBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBadgeContainer == null) {
        break missingId;
      }

      id = R.id.riv_live_cover;
      RoundedImageView liveCover = ViewBindings.findChildViewById(rootView, id);
      if (liveCover == null) {
        break missingId;
      }

      id = R.id.tag;
      Tag tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_live_countdown;
      TextView liveCountdown = ViewBindings.findChildViewById(rootView, id);
      if (liveCountdown == null) {
        break missingId;
      }

      id = R.id.tv_live_strip;
      TextView liveStripText = ViewBindings.findChildViewById(rootView, id);
      if (liveStripText == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      id = R.id.tv_play_duration;
      TextView playDuration = ViewBindings.findChildViewById(rootView, id);
      if (playDuration == null) {
        break missingId;
      }

      id = R.id.tv_preview_date;
      TextView previewDate = ViewBindings.findChildViewById(rootView, id);
      if (previewDate == null) {
        break missingId;
      }

      id = R.id.tv_preview_time;
      TextView previewTime = ViewBindings.findChildViewById(rootView, id);
      if (previewTime == null) {
        break missingId;
      }

      id = R.id.v_cover_mask_bottom;
      View coverMaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (coverMaskBottom == null) {
        break missingId;
      }

      id = R.id.vTagWeight;
      View tagWeight = ViewBindings.findChildViewById(rootView, id);
      if (tagWeight == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view.
      return new ViewLiveCardVideoCoverBinding(rootView, liveStrip, recommendTag, liveStripLayout,
          topBadgeContainer, liveCover, tag, liveCountdown, liveStripText, liveTitle, playDuration,
          previewDate, previewTime, coverMaskBottom, tagWeight);
    }
    // getResourceName turns the numeric id into its full resource name for the message. Only the
    // first missing id in lookup order is reported, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
