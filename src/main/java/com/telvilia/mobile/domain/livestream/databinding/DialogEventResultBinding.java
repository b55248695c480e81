/*
 * Binds the event-result dialog layout: bind checks nine child views in order under a
 * ConstraintLayout root and keeps each as a final field. The views are result title and
 * description texts, reward title and info, a scrollable winner list with its text, a
 * no-participant description, and action and close controls. The first missing ID aborts binding
 * with an exception naming that ID.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.units.MessageBox;

public final class DialogEventResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContainerButton actionButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView noOneParticipatesDesc;

  @NonNull
  public final TextView resultDesc;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final MessageBox rewardInfo;

  @NonNull
  public final TextView rewardTitle;

  @NonNull
  public final NestedScrollView winnerListScroll;

  @NonNull
  public final TextView winnerListStr;

  /**
   * Private, so instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private DialogEventResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContainerButton actionButton, @NonNull ImageView closeButton,
      @NonNull TextView noOneParticipatesDesc, @NonNull TextView resultDesc,
      @NonNull TextView resultTitle, @NonNull MessageBox rewardInfo,
      @NonNull TextView rewardTitle, @NonNull NestedScrollView winnerListScroll,
      @NonNull TextView winnerListStr) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.noOneParticipatesDesc = noOneParticipatesDesc;
    this.resultDesc = resultDesc;
    this.resultTitle = resultTitle;
    this.rewardInfo = rewardInfo;
    this.rewardTitle = rewardTitle;
    this.winnerListScroll = winnerListScroll;
    this.winnerListStr = winnerListStr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEventResultBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each findViewById so the break path still knows which ID failed. For
    // example, if reward_info is missing, the three views after it are never looked up and the
    // error names reward_info.
    missingId: {
      id = R.id.action_button;
      // findViewById's result is cast to the variable's type on assignment. A view of another
      // class at action_button therefore throws ClassCastException before the null check is
      // reached, and the same holds for each lookup below.
      ContainerButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.no_one_participates_desc;
      TextView noOneParticipatesDesc = rootView.findViewById(id);
      if (noOneParticipatesDesc == null) {
        break missingId;
      }

      id = R.id.result_desc;
      TextView resultDesc = rootView.findViewById(id);
      if (resultDesc == null) {
        break missingId;
      }

      id = R.id.result_title;
      TextView resultTitle = rootView.findViewById(id);
      if (resultTitle == null) {
        break missingId;
      }

      id = R.id.reward_info;
      MessageBox rewardInfo = rootView.findViewById(id);
      if (rewardInfo == null) {
        break missingId;
      }

      id = R.id.reward_title;
      TextView rewardTitle = rootView.findViewById(id);
      if (rewardTitle == null) {
        break missingId;
      }

      id = R.id.winner_list_scroll;
      NestedScrollView winnerListScroll = rootView.findViewById(id);
      if (winnerListScroll == null) {
        break missingId;
      }

      id = R.id.winner_list_str;
      TextView winnerListStr = rootView.findViewById(id);
      if (winnerListStr == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type fails here even after all
      // children were found.
      return new DialogEventResultBinding((ConstraintLayout) rootView, actionButton, closeButton,
          noOneParticipatesDesc, resultDesc, resultTitle, rewardInfo, rewardTitle,
          winnerListScroll, winnerListStr);
    }
    // Builds the message from the resource name of the failing ID and throws it as
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
