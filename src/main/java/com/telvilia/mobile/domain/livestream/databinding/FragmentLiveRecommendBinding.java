/*
 * Binds the recommendation screen under a ConstraintLayout root: a refresh button, an error
 * container, a mini action image, the recommendation RecyclerView and a title container. bind
 * resolves the five children by ID in that order and hands them to the private constructor. The
 * first view not found ends the search, and its ID is named in the NullPointerException message.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class FragmentLiveRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById returns a generic type, so its result is cast to ContainerButton at the
   * assignment in bind. A view of another class under btn_refresh therefore fails with
   * ClassCastException, not with the missing-ID error.
   */
  @NonNull
  public final ContainerButton btnRefresh;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final ImageView playerMaskCommonTopActionMini;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final LinearLayout titleContainer;

  private FragmentLiveRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContainerButton btnRefresh, @NonNull LinearLayout errorContainer,
      @NonNull ImageView playerMaskCommonTopActionMini, @NonNull RecyclerView rvRecommend,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.errorContainer = errorContainer;
    this.playerMaskCommonTopActionMini = playerMaskCommonTopActionMini;
    this.rvRecommend = rvRecommend;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveRecommendBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, a break jumps straight to the error path below and skips
    // construction. Falling through to the return means every lookup succeeded.
    missingId: {
      id = R.id.btn_refresh;
      ContainerButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.player_mask_common_top_action_mini;
      ImageView playerMaskCommonTopActionMini = ViewBindings.findChildViewById(rootView, id);
      if (playerMaskCommonTopActionMini == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the layout's root is any other
      // type.
      return new FragmentLiveRecommendBinding((ConstraintLayout) rootView, btnRefresh,
          errorContainer, playerMaskCommonTopActionMini, rvRecommend, titleContainer);
    }
    // Example: if rv_recommend is absent, id was last set to R.id.rv_recommend, so the message
    // ends with that resource's full name. titleContainer is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
