/*
 * Typed view holder for the common_fragment_popup_video layout. inflate builds the layout and
 * passes its root to bind. bind looks up each required child by id and either builds the binding
 * or throws, naming the first missing id. The root ConstraintLayout is exposed both through
 * getRoot and as popupLayout.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.video.player.VideoPlayerView;

public final class CommonFragmentPopupVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout popupLayout;

  @NonNull
  public final ContainerButton btn_goto_sdp;

  @NonNull
  public final ContainerButton btn_refresh;

  @NonNull
  public final ImageView iv_close;

  @NonNull
  public final ConstraintLayout network_retry_layout;

  @NonNull
  public final CoupangProgressBar progress_bar;

  @NonNull
  public final TextView tv_error_msg;

  @NonNull
  public final TextView tv_error_title;

  @NonNull
  public final TextView tv_title;

  @NonNull
  public final VideoPlayerView video_view;

  /**
   * The constructor is private, so instances come only from bind, which makes sure every argument
   * is non-null.
   */
  private CommonFragmentPopupVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout popupLayout, @NonNull ContainerButton btn_goto_sdp,
      @NonNull ContainerButton btn_refresh, @NonNull ImageView iv_close,
      @NonNull ConstraintLayout network_retry_layout, @NonNull CoupangProgressBar progress_bar,
      @NonNull TextView tv_error_msg, @NonNull TextView tv_error_title, @NonNull TextView tv_title,
      @NonNull VideoPlayerView video_view) {
    this.rootView = rootView;
    this.popupLayout = popupLayout;
    this.btn_goto_sdp = btn_goto_sdp;
    this.btn_refresh = btn_refresh;
    this.iv_close = iv_close;
    this.network_retry_layout = network_retry_layout;
    this.progress_bar = progress_bar;
    this.tv_error_msg = tv_error_msg;
    this.tv_error_title = tv_error_title;
    this.tv_title = tv_title;
    this.video_view = video_view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentPopupVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params;
    // attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.common_fragment_popup_video, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentPopupVideoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after the block,
    // with id still holding the id that was not found.
    missingId: {
      // The root itself is popupLayout, so it needs no lookup or missing check. A root that is not
      // a ConstraintLayout throws ClassCastException here.
      ConstraintLayout popupLayout = (ConstraintLayout) rootView;

      // Each id is stored before its lookup so that the error path can report it. findViewById
      // searches the root and all its descendants.
      id = R.id.btn_goto_sdp;
      ContainerButton btn_goto_sdp = rootView.findViewById(id);
      if (btn_goto_sdp == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      ContainerButton btn_refresh = rootView.findViewById(id);
      if (btn_refresh == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView iv_close = rootView.findViewById(id);
      if (iv_close == null) {
        break missingId;
      }

      id = R.id.network_retry_layout;
      ConstraintLayout network_retry_layout = rootView.findViewById(id);
      if (network_retry_layout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CoupangProgressBar progress_bar = rootView.findViewById(id);
      if (progress_bar == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tv_error_msg = rootView.findViewById(id);
      if (tv_error_msg == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView tv_error_title = rootView.findViewById(id);
      if (tv_error_title == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tv_title = rootView.findViewById(id);
      if (tv_title == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoPlayerView video_view = rootView.findViewById(id);
      if (video_view == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new CommonFragmentPopupVideoBinding((ConstraintLayout) rootView, popupLayout,
          btn_goto_sdp, btn_refresh, iv_close, network_retry_layout, progress_bar, tv_error_msg,
          tv_error_title, tv_title, video_view);
    }
    // getResourceName turns the int id into package:type/entry form, so for example a missing
    // tv_title gives a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
