/*
 * Binds a video block made of a preview ImageView and a VideoPlayerView, inflated straight into a
 * parent view. inflate attaches the layout's children to the parent and binds the parent, so the
 * binding's root is the caller's own view. bind resolves the preview before the player and throws
 * NullPointerException with the resource name of whichever is missing first.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.video.player.view.VideoPlayerView;

public final class RluxGwVideoViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final VideoPlayerView videoView;

  private RluxGwVideoViewBinding(@NonNull View rootView, @NonNull ImageView previewImage,
      @NonNull VideoPlayerView videoView) {
    this.rootView = rootView;
    this.previewImage = previewImage;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RluxGwVideoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rlux_gw_video_preview;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      // Reached only when the preview was found, so a layout missing both views reports the
      // preview id.
      id = R.id.rlux_gw_video_view;
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new RluxGwVideoViewBinding(rootView, previewImage, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RluxGwVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent when no parent is given, since the two-argument inflate
    // attaches to it and bind runs against it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.rlux_gw_video_view, parent);
    return bind(parent);
  }
}
