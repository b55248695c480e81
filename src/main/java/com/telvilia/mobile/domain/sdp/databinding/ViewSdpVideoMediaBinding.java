/*
 * Binds a video media layout made of a description, a link button, a title and a VideoPlayerView.
 * inflate attaches the layout to a caller-supplied parent and then binds against that parent, so
 * the parent becomes the binding's root. bind can also be called on its own to wrap a view tree
 * inflated elsewhere. Either way each child must be present, or a NullPointerException names the
 * first missing id.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.TextButton;
import com.telvilia.mobile.video.player.view.VideoPlayerView;

public final class ViewSdpVideoMediaBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextButton link;

  @NonNull
  public final TextView title;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  private ViewSdpVideoMediaBinding(@NonNull View rootView, @NonNull TextView desc,
      @NonNull TextButton link, @NonNull TextView title,
      @NonNull VideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.desc = desc;
    this.link = link;
    this.title = title;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSdpVideoMediaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so this explicit test fails before any layout is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why bind is given parent
    // rather than an inflated child.
    inflater.inflate(R.layout.view_sdp_video_media, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSdpVideoMediaBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      id = R.id.desc;
      // The generic lookup is cast to the declared type, so a view with this id but a different
      // class causes ClassCastException here rather than the missing-view error.
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.link;
      TextButton link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_player_view;
      VideoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      return new ViewSdpVideoMediaBinding(rootView, desc, link, title, videoPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
