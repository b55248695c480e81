/*
 * Binds the view_video_banner_lego layout, which has the same four views as the plain video banner
 * plus a nested feedback view. bind resolves the brand zone, cover, play button and duration, then
 * finds view_video_feedback and wraps it in its own ViewVideoFeedbackBinding, so the nested
 * binding is created only after the earlier ids are found. inflate attaches the layout into the
 * parent and binds the parent.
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

public final class ViewVideoBannerLegoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView brandZone;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final TextView duration;

  /**
   * A nested binding rather than a raw view; its root and feedbackText are the same TextView.
   */
  @NonNull
  public final ViewVideoFeedbackBinding videoFeedback;

  private ViewVideoBannerLegoBinding(@NonNull View rootView, @NonNull TextView brandZone,
      @NonNull ImageView cover, @NonNull ImageButton playButton, @NonNull TextView duration,
      @NonNull ViewVideoFeedbackBinding videoFeedback) {
    this.rootView = rootView;
    this.brandZone = brandZone;
    this.cover = cover;
    this.playButton = playButton;
    this.duration = duration;
    this.videoFeedback = videoFeedback;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoBannerLegoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_video_banner_lego, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVideoBannerLegoBinding bind(@NonNull View rootView) {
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

      id = R.id.view_video_feedback;
      // Found as a plain View; the typed conversion happens in ViewVideoFeedbackBinding.bind,
      // which casts it to TextView and throws ClassCastException if the layout holds another type
      // there.
      View videoFeedback = ViewBindings.findChildViewById(rootView, id);
      if (videoFeedback == null) {
        break missingId;
      }
      ViewVideoFeedbackBinding binding_videoFeedback = ViewVideoFeedbackBinding.bind(videoFeedback);

      return new ViewVideoBannerLegoBinding(rootView, brandZone, cover, playButton, duration,
          binding_videoFeedback);
    }
    // Reached for any of the five ids; the nested bind is never called if view_video_feedback
    // itself is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
