/*
 * Binds the view_video_banner layout: a brand-zone text view, a cover image, a play button and a
 * duration label. inflate merges the layout's views into the parent and binds the parent. bind
 * looks up the four ids in order and returns only when all exist; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class ViewVideoBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Looked up from btn_brand_zone but typed as TextView, so the view in the layout must be a
   * TextView or subclass for the assignment in bind to hold.
   */
  @NonNull
  public final TextView brandZone;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final TextView duration;

  private ViewVideoBannerBinding(@NonNull View rootView, @NonNull TextView brandZone,
      @NonNull ImageView cover, @NonNull ImageButton playButton, @NonNull TextView duration) {
    this.rootView = rootView;
    this.brandZone = brandZone;
    this.cover = cover;
    this.playButton = playButton;
    this.duration = duration;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_video_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVideoBannerBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, the error message reports exactly the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.btn_brand_zone;
      TextView brandZone = ViewBindings.findChildViewById(rootView, id);
      if (brandZone == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_play_button;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      return new ViewVideoBannerBinding(rootView, brandZone, cover, playButton, duration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
