/*
 * Binds the controls of a video player overlay: a top info area, title and author texts, a marquee
 * container, a cover image, a back image, play and speed controls, and a seek bar with start and
 * end progress labels. inflate adds the layout's views directly into the given parent and then
 * binds that parent, so getRoot returns the caller's ViewGroup rather than a fresh view. bind
 * searches below the given root for twelve required IDs in a fixed order and throws on the first
 * one it cannot find.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.domain.livestream.widget.view.MarqueeLayout;

public final class SimplePlayerControllerBinding implements ViewBinding {
  /**
   * Typed as View, not a layout class, because the root is whatever parent or view is passed to
   * bind; no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clTopInfo;

  @NonNull
  public final ImageButton ibPlayButton;

  /**
   * Despite its prefix this is a TextView, matching the type bind requests for ib_speed_button.
   */
  @NonNull
  public final TextView ibSpeedButton;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivNaveBack;

  @NonNull
  public final LinearLayout llPlayControl;

  /**
   * MarqueeLayout is a widget of this module, found by ID like the platform views.
   */
  @NonNull
  public final MarqueeLayout mlTitleContainer;

  /**
   * The seek bar is the AppCompat variant; bind asks for that type under sb_progress.
   */
  @NonNull
  public final AppCompatSeekBar sbProgress;

  @NonNull
  public final TextView tvProgressEnd;

  @NonNull
  public final TextView tvProgressStart;

  @NonNull
  public final TextView tvVideoAuthor;

  @NonNull
  public final TextView tvVideoTitle;

  private SimplePlayerControllerBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clTopInfo, @NonNull ImageButton ibPlayButton,
      @NonNull TextView ibSpeedButton, @NonNull ImageView ivCover, @NonNull ImageView ivNaveBack,
      @NonNull LinearLayout llPlayControl, @NonNull MarqueeLayout mlTitleContainer,
      @NonNull AppCompatSeekBar sbProgress, @NonNull TextView tvProgressEnd,
      @NonNull TextView tvProgressStart, @NonNull TextView tvVideoAuthor,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.clTopInfo = clTopInfo;
    this.ibPlayButton = ibPlayButton;
    this.ibSpeedButton = ibSpeedButton;
    this.ivCover = ivCover;
    this.ivNaveBack = ivNaveBack;
    this.llPlayControl = llPlayControl;
    this.mlTitleContainer = mlTitleContainer;
    this.sbProgress = sbProgress;
    this.tvProgressEnd = tvProgressEnd;
    this.tvProgressStart = tvProgressStart;
    this.tvVideoAuthor = tvVideoAuthor;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplePlayerControllerBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so the error path after the labeled block reports
    // the view that was missing.
    int id;
    missingId: {
      // Order of checks decides the reported ID; with both cl_top_info and sb_progress absent, the
      // message names cl_top_info.
      id = R.id.cl_top_info;
      ConstraintLayout clTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTopInfo == null) {
        break missingId;
      }

      id = R.id.ib_play_button;
      ImageButton ibPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (ibPlayButton == null) {
        break missingId;
      }

      id = R.id.ib_speed_button;
      TextView ibSpeedButton = ViewBindings.findChildViewById(rootView, id);
      if (ibSpeedButton == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_nave_back;
      ImageView ivNaveBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNaveBack == null) {
        break missingId;
      }

      id = R.id.ll_play_control;
      LinearLayout llPlayControl = ViewBindings.findChildViewById(rootView, id);
      if (llPlayControl == null) {
        break missingId;
      }

      id = R.id.ml_title_container;
      MarqueeLayout mlTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (mlTitleContainer == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      AppCompatSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_end;
      TextView tvProgressEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressEnd == null) {
        break missingId;
      }

      id = R.id.tv_progress_start;
      TextView tvProgressStart = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressStart == null) {
        break missingId;
      }

      id = R.id.tv_video_author;
      TextView tvVideoAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAuthor == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // All twelve views were found; rootView is passed through unchanged.
      return new SimplePlayerControllerBinding(rootView, clTopInfo, ibPlayButton, ibSpeedButton,
          ivCover, ivNaveBack, llPlayControl, mlTitleContainer, sbProgress, tvProgressEnd,
          tvProgressStart, tvVideoAuthor, tvVideoTitle);
    }
    // Converts the numeric ID into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SimplePlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because @NonNull is only an annotation; a null parent would give no place to
    // add the views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so the next line binds
    // parent itself instead of a returned view.
    inflater.inflate(R.layout.simple_player_controller, parent);
    return SimplePlayerControllerBinding.bind(parent);
  }
}
