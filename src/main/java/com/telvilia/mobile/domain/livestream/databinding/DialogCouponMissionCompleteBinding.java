/*
 * Binds the coupon mission completion dialog: a ConstraintLayout root with a cancel button, a
 * positive button, an image and two text lines. bind resolves the five children in a fixed order.
 * Because the constructor is private, a binding exists only after all five were found. Callers set
 * text and click handlers through the public fields and use getRoot for the whole tree.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class DialogCouponMissionCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both buttons are TextViews, not Button widgets. Click handling is attached to plain text
   * views.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView missionFinishBaseInfo;

  @NonNull
  public final ImageView missionFinishImage;

  @NonNull
  public final TextView missionFinishResultInfo;

  @NonNull
  public final TextView positiveButton;

  /**
   * Takes the root plus the five children in the same order as the fields. bind passes them in
   * exactly this order.
   */
  private DialogCouponMissionCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView missionFinishBaseInfo,
      @NonNull ImageView missionFinishImage, @NonNull TextView missionFinishResultInfo,
      @NonNull TextView positiveButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.missionFinishBaseInfo = missionFinishBaseInfo;
    this.missionFinishImage = missionFinishImage;
    this.missionFinishResultInfo = missionFinishResultInfo;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in this order: cancel_button, mission_finish_base_info, mission_finish_image,
   * mission_finish_result_info, positive_button. The first one that returns null decides the
   * reported ID, because id is reassigned before each search and the break leaves it unchanged.
   * For example, a missing image with the other four present still reports mission_finish_image,
   * since the lookups after it never run.
   */
  @NonNull
  public static DialogCouponMissionCompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.mission_finish_base_info;
      TextView missionFinishBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (missionFinishBaseInfo == null) {
        break missingId;
      }

      id = R.id.mission_finish_image;
      ImageView missionFinishImage = ViewBindings.findChildViewById(rootView, id);
      if (missionFinishImage == null) {
        break missingId;
      }

      id = R.id.mission_finish_result_info;
      TextView missionFinishResultInfo = ViewBindings.findChildViewById(rootView, id);
      if (missionFinishResultInfo == null) {
        break missingId;
      }

      id = R.id.positive_button;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // Only here is the root cast to ConstraintLayout. A root of another type throws
      // ClassCastException at this point.
      return new DialogCouponMissionCompleteBinding((ConstraintLayout) rootView, cancelButton,
          missionFinishBaseInfo, missionFinishImage, missionFinishResultInfo, positiveButton);
    }
    // Reached only via break. Resolves the ID to its resource name so the NullPointerException
    // message points at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
