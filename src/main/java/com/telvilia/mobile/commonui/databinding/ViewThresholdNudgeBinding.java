/*
 * Binds the eleven child views of the threshold nudge layout: a divider, description and
 * end-button texts, a main ConstraintLayout, a rounded product icon, a progress bar, two threshold
 * icons in a FrameLayout container, a state text and a top banner row. inflate merges the layout
 * into the caller's parent and binds against that parent, so the parent is the root. bind checks
 * each child in a fixed order and throws NullPointerException naming the first one it cannot find.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.rds.parts.Divider;

public final class ViewThresholdNudgeBinding implements ViewBinding {
  /**
   * Typed only as View because, with the merged inflate, the root is whatever parent the caller
   * passed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Divider bottomDivider;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView endButton;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RoundedImageView productIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView thresholdIcon;

  @NonNull
  public final ImageView thresholdIconComplete;

  @NonNull
  public final FrameLayout thresholdIconContainer;

  @NonNull
  public final TextView thresholdState;

  @NonNull
  public final LinearLayoutCompat topBannerLayout;

  private ViewThresholdNudgeBinding(@NonNull View rootView, @NonNull Divider bottomDivider,
      @NonNull TextView description, @NonNull TextView endButton,
      @NonNull ConstraintLayout mainLayout, @NonNull RoundedImageView productIcon,
      @NonNull ProgressBar progressBar, @NonNull ImageView thresholdIcon,
      @NonNull ImageView thresholdIconComplete, @NonNull FrameLayout thresholdIconContainer,
      @NonNull TextView thresholdState, @NonNull LinearLayoutCompat topBannerLayout) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.description = description;
    this.endButton = endButton;
    this.mainLayout = mainLayout;
    this.productIcon = productIcon;
    this.progressBar = progressBar;
    this.thresholdIcon = thresholdIcon;
    this.thresholdIconComplete = thresholdIconComplete;
    this.thresholdIconContainer = thresholdIconContainer;
    this.thresholdState = thresholdState;
    this.topBannerLayout = topBannerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThresholdNudgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the two-argument inflate attaches the layout to parent, and the
    // parent is then bound; without a parent there is nothing to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated content to parent and
    // returns parent. The result is therefore ignored, and parent is passed to bind.
    inflater.inflate(R.layout.view_threshold_nudge, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewThresholdNudgeBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before the lookup, so a null result breaks out of this block with id
    // still naming the absent view. For example, if bottom_divider and end_button are both
    // missing, only bottom_divider is reported, because the checks stop at the first failure.
    missingId: {
      id = R.id.bottom_divider;
      Divider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.end_button;
      TextView endButton = ViewBindings.findChildViewById(rootView, id);
      if (endButton == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.product_icon;
      RoundedImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.threshold_icon;
      ImageView thresholdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thresholdIcon == null) {
        break missingId;
      }

      id = R.id.threshold_icon_complete;
      ImageView thresholdIconComplete = ViewBindings.findChildViewById(rootView, id);
      if (thresholdIconComplete == null) {
        break missingId;
      }

      id = R.id.threshold_icon_container;
      FrameLayout thresholdIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (thresholdIconContainer == null) {
        break missingId;
      }

      id = R.id.threshold_state;
      TextView thresholdState = ViewBindings.findChildViewById(rootView, id);
      if (thresholdState == null) {
        break missingId;
      }

      id = R.id.top_banner_layout;
      LinearLayoutCompat topBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBannerLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so every public field of the new binding
      // is non-null.
      return new ViewThresholdNudgeBinding(rootView, bottomDivider, description, endButton,
          mainLayout, productIcon, progressBar, thresholdIcon, thresholdIconComplete,
          thresholdIconContainer, thresholdState, topBannerLayout);
    }
    // getResourceName turns the numeric id into its resource name for a readable message. The
    // failure surfaces as an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
