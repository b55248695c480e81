/*
 * Binds the sdp_view_lightning_deal layout to typed fields. inflate builds the layout detached
 * from parent, attaches it only when asked, and passes the new root to bind. bind finds each child
 * by ID and either constructs the binding or throws NullPointerException naming the first missing
 * ID. The root must be a ConstraintLayout, because bind casts it for both rootView and container.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.R;

public final class SdpViewLightningDealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the cast of the root, not from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final TextView percentage2;

  @NonNull
  public final TextView prefix;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressBarLayout;

  private SdpViewLightningDealBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView countDown,
      @NonNull TextView percentage, @NonNull TextView percentage2, @NonNull TextView prefix,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressBarLayout) {
    this.rootView = rootView;
    this.container = container;
    this.countDown = countDown;
    this.percentage = percentage;
    this.percentage2 = percentage2;
    this.prefix = prefix;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdpViewLightningDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params, while the call returns the inflated
    // root instead of parent.
    View root = inflater.inflate(R.layout.sdp_view_lightning_deal, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdpViewLightningDealBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just searched,
    // which skips the return and falls through to the throw below.
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child
      // lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.count_down;
      TextView countDown = rootView.findViewById(id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = rootView.findViewById(id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.percentage2;
      TextView percentage2 = rootView.findViewById(id);
      if (percentage2 == null) {
        break missingId;
      }

      id = R.id.prefix;
      TextView prefix = rootView.findViewById(id);
      if (prefix == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      LinearLayout progressBarLayout = rootView.findViewById(id);
      if (progressBarLayout == null) {
        break missingId;
      }

      return new SdpViewLightningDealBinding((ConstraintLayout) rootView, container, countDown,
          percentage, percentage2, prefix, progressBar, progressBarLayout);
    }
    // getResourceName turns the int ID into its full resource name; for example, if only
    // percentage2 is absent, id is R.id.percentage2 when the block exits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
