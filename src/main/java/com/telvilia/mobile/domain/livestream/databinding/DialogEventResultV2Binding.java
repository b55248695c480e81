/*
 * Binds a dialog layout with a ConstraintLayout root and six required children, among them a
 * LinearLayout reward list and an AutoHeightScrollView, into final fields. bind finds each child
 * by id and builds the object only when all six exist; otherwise it throws with the first missing
 * id's name.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.domain.livestream.widget.view.AutoHeightScrollView;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class DialogEventResultV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContainerButton actionButton;

  @NonNull
  public final TextView resultDesc;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final LinearLayout rewardList;

  /**
   * AutoHeightScrollView belongs to this module's widget package; the binding only holds the
   * reference and sets no height or content on it.
   */
  @NonNull
  public final AutoHeightScrollView rewardScrollView;

  @NonNull
  public final TextView rewardTitle;

  private DialogEventResultV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ContainerButton actionButton, @NonNull TextView resultDesc,
      @NonNull TextView resultTitle, @NonNull LinearLayout rewardList,
      @NonNull AutoHeightScrollView rewardScrollView, @NonNull TextView rewardTitle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.resultDesc = resultDesc;
    this.resultTitle = resultTitle;
    this.rewardList = rewardList;
    this.rewardScrollView = rewardScrollView;
    this.rewardTitle = rewardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEventResultV2Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recent lookup, so a break from any check leaves the failing id for
    // the message below.
    missingId: {
      id = R.id.action_button;
      ContainerButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.result_desc;
      TextView resultDesc = ViewBindings.findChildViewById(rootView, id);
      if (resultDesc == null) {
        break missingId;
      }

      id = R.id.result_title;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      id = R.id.reward_list;
      LinearLayout rewardList = ViewBindings.findChildViewById(rootView, id);
      if (rewardList == null) {
        break missingId;
      }

      // The constant matches the resource entry name exactly, capital V included, so renaming the
      // id in the layout means updating this reference.
      id = R.id.reward_scrollView;
      AutoHeightScrollView rewardScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rewardScrollView == null) {
        break missingId;
      }

      id = R.id.reward_title;
      TextView rewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast to ConstraintLayout can still throw
      // if the root is of another class.
      return new DialogEventResultV2Binding((ConstraintLayout) rootView, actionButton, resultDesc,
          resultTitle, rewardList, rewardScrollView, rewardTitle);
    }
    // The failure is raised as a NullPointerException, so callers that catch it see the missing
    // view's resource name in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
