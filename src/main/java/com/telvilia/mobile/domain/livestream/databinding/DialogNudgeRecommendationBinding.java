/*
 * Gives typed access to the child views of one inflated layout rooted at a ConstraintLayout.
 * Callers build it with bind, which looks up each required view by resource id. If a view is not
 * found, bind throws a NullPointerException naming the first missing one. Otherwise it hands the
 * views to the private constructor, and getRoot returns the root unchanged.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.domain.livestream.liveroom.nudge.NudgeLiveList;
import com.telvilia.mobile.rds.parts.ContainerButton;

/**
 * All fields are final and set once, so a binding stays attached to the view tree that was passed
 * to bind.
 */
public final class DialogNudgeRecommendationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeToday;

  @NonNull
  public final NudgeLiveList liveList;

  @NonNull
  public final TextView nudgeDesc;

  @NonNull
  public final ContainerButton refreshAction;

  @NonNull
  public final TextView userTitle;

  private DialogNudgeRecommendationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeToday, @NonNull NudgeLiveList liveList, @NonNull TextView nudgeDesc,
      @NonNull ContainerButton refreshAction, @NonNull TextView userTitle) {
    this.rootView = rootView;
    this.closeToday = closeToday;
    this.liveList = liveList;
    this.nudgeDesc = nudgeDesc;
    this.refreshAction = refreshAction;
    this.userTitle = userTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNudgeRecommendationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A failed lookup breaks out of the block, skipping the return, and reaches the throw with id
    // still set to that view's id; a layout lacking both nudge_desc and user_title reports only
    // nudge_desc.
    missingId: {
      id = R.id.close_today;
      TextView closeToday = ViewBindings.findChildViewById(rootView, id);
      if (closeToday == null) {
        break missingId;
      }

      id = R.id.live_list;
      // The generic lookup result is cast to NudgeLiveList on assignment, so a view of another
      // class under live_list fails here with ClassCastException, not with the missing-view error.
      NudgeLiveList liveList = ViewBindings.findChildViewById(rootView, id);
      if (liveList == null) {
        break missingId;
      }

      id = R.id.nudge_desc;
      TextView nudgeDesc = ViewBindings.findChildViewById(rootView, id);
      if (nudgeDesc == null) {
        break missingId;
      }

      id = R.id.refresh_action;
      ContainerButton refreshAction = ViewBindings.findChildViewById(rootView, id);
      if (refreshAction == null) {
        break missingId;
      }

      id = R.id.user_title;
      TextView userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails with ClassCastException here.
      return new DialogNudgeRecommendationBinding((ConstraintLayout) rootView, closeToday, liveList,
          nudgeDesc, refreshAction, userTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
