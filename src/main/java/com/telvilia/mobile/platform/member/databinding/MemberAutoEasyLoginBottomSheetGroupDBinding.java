/*
 * Binds the member_auto_easy_login_bottom_sheet_group_d layout and exposes eight children as typed
 * fields. These are a barrier above the actions, the action and cancel buttons, start and end
 * guidelines, an image, a subtitle and a title. The three-argument inflate builds the tree and
 * hands it to bind, which resolves the children in a fixed order. Bind constructs the binding only
 * when none are missing and the root is a ConstraintLayout. Any failed lookup stops the sequence
 * at that point and raises an exception naming the absent id.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;
import com.telvilia.mobile.platform.member.view.EllipsizedTextView;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class MemberAutoEasyLoginBottomSheetGroupDBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The barrier is bound like any other child, so the layout must give it an id even though it
   * draws nothing.
   */
  @NonNull
  public final Barrier actionsTopBarrier;

  @NonNull
  public final ContainerButton actionButton;

  @NonNull
  public final ContainerButton cancelButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final EllipsizedTextView title;

  private MemberAutoEasyLoginBottomSheetGroupDBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier actionsTopBarrier, @NonNull ContainerButton actionButton,
      @NonNull ContainerButton cancelButton, @NonNull Guideline endGuideline,
      @NonNull Guideline startGuideline, @NonNull ImageView image, @NonNull TextView subtitle,
      @NonNull EllipsizedTextView title) {
    this.rootView = rootView;
    this.actionsTopBarrier = actionsTopBarrier;
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberAutoEasyLoginBottomSheetGroupDBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params, and attaching happens separately just
    // below. attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.member_auto_easy_login_bottom_sheet_group_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberAutoEasyLoginBottomSheetGroupDBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and id always holds the one currently being tried. If
    // image is missing, the first five succeed, the sixth check breaks, and the exception names
    // image, not the subtitle or title that follow.
    missingId: {
      id = R.id.actions_top_barrier;
      Barrier actionsTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (actionsTopBarrier == null) {
        break missingId;
      }

      id = R.id.button_action;
      ContainerButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      ContainerButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      EllipsizedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All eight children were found by this point. The cast requires the root of the inflated or
      // supplied tree to be a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new MemberAutoEasyLoginBottomSheetGroupDBinding((ConstraintLayout) rootView,
          actionsTopBarrier, actionButton, cancelButton, endGuideline, startGuideline, image,
          subtitle, title);
    }
    // The numeric id left from the failed lookup is turned into its resource name so the exception
    // tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
