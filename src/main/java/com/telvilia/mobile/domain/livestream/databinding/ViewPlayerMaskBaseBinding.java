/*
 * Holds typed references to the player mask layout's containers, touch area, spacers and flag
 * controller view. Only bind is offered: it takes an existing root, looks up nine required ids
 * beneath it in a fixed order, and builds the binding only when every lookup succeeds. Otherwise
 * it throws a NullPointerException that names the first missing resource.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.domain.livestream.player.component.mask.controller.FlagControllerView;

public final class ViewPlayerMaskBaseBinding implements ViewBinding {
  /**
   * Whatever view the caller passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout playerMaskContainerBottom;

  @NonNull
  public final FlagControllerView playerMaskContainerFlag;

  @NonNull
  public final ConstraintLayout playerMaskContainerLayerBlock;

  @NonNull
  public final ConstraintLayout playerMaskContainerLayerCover;

  @NonNull
  public final ConstraintLayout playerMaskContainerTop;

  /**
   * Typed as plain View, so bind accepts any view class under this id without casting.
   */
  @NonNull
  public final View playerMaskTouchArea;

  /**
   * The two Space fields are required like the containers, so a layout without them fails in bind
   * even though they draw nothing.
   */
  @NonNull
  public final Space playerMaskUntouchableAreaBottom;

  @NonNull
  public final Space playerMaskUntouchableAreaTop;

  @NonNull
  public final View vMaskBottom;

  /**
   * Parameters are positional and include four ConstraintLayout, two Space and two View values, so
   * reordering compiles silently but binds the wrong views; keep it aligned with the call in bind.
   */
  private ViewPlayerMaskBaseBinding(@NonNull View rootView,
      @NonNull ConstraintLayout playerMaskContainerBottom, @NonNull FlagControllerView playerMaskContainerFlag,
      @NonNull ConstraintLayout playerMaskContainerLayerBlock, @NonNull ConstraintLayout playerMaskContainerLayerCover,
      @NonNull ConstraintLayout playerMaskContainerTop, @NonNull View playerMaskTouchArea,
      @NonNull Space playerMaskUntouchableAreaBottom, @NonNull Space playerMaskUntouchableAreaTop,
      @NonNull View vMaskBottom) {
    this.rootView = rootView;
    this.playerMaskContainerBottom = playerMaskContainerBottom;
    this.playerMaskContainerFlag = playerMaskContainerFlag;
    this.playerMaskContainerLayerBlock = playerMaskContainerLayerBlock;
    this.playerMaskContainerLayerCover = playerMaskContainerLayerCover;
    this.playerMaskContainerTop = playerMaskContainerTop;
    this.playerMaskTouchArea = playerMaskTouchArea;
    this.playerMaskUntouchableAreaBottom = playerMaskUntouchableAreaBottom;
    this.playerMaskUntouchableAreaTop = playerMaskUntouchableAreaTop;
    this.vMaskBottom = vMaskBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no inflate here, so the caller must supply a root that already contains every view
   * listed below.
   */
  @NonNull
  public static ViewPlayerMaskBaseBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still names the lookup that failed.
    int id;
    // Each failed check breaks to the error path after the block; for example, if
    // player_mask_container_bottom is found but player_mask_container_flag is not, id holds
    // R.id.player_mask_container_flag and the remaining seven ids are never looked up.
    missingId: {
      id = R.id.player_mask_container_bottom;
      ConstraintLayout playerMaskContainerBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerMaskContainerBottom == null) {
        break missingId;
      }

      id = R.id.player_mask_container_flag;
      // The cast fails with ClassCastException if the view under this id is not a
      // FlagControllerView, which is a different error from a missing id.
      FlagControllerView playerMaskContainerFlag = (FlagControllerView) ViewBindings.findChildViewById(rootView, id);
      if (playerMaskContainerFlag == null) {
        break missingId;
      }

      id = R.id.player_mask_container_layer_block;
      ConstraintLayout playerMaskContainerLayerBlock = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerMaskContainerLayerBlock == null) {
        break missingId;
      }

      id = R.id.player_mask_container_layer_cover;
      ConstraintLayout playerMaskContainerLayerCover = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerMaskContainerLayerCover == null) {
        break missingId;
      }

      id = R.id.player_mask_container_top;
      ConstraintLayout playerMaskContainerTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerMaskContainerTop == null) {
        break missingId;
      }

      id = R.id.player_mask_touch_area;
      View playerMaskTouchArea = ViewBindings.findChildViewById(rootView, id);
      if (playerMaskTouchArea == null) {
        break missingId;
      }

      id = R.id.player_mask_untouchable_area_bottom;
      Space playerMaskUntouchableAreaBottom = (Space) ViewBindings.findChildViewById(rootView, id);
      if (playerMaskUntouchableAreaBottom == null) {
        break missingId;
      }

      id = R.id.player_mask_untouchable_area_top;
      Space playerMaskUntouchableAreaTop = (Space) ViewBindings.findChildViewById(rootView, id);
      if (playerMaskUntouchableAreaTop == null) {
        break missingId;
      }

      id = R.id.v_mask_bottom;
      View vMaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (vMaskBottom == null) {
        break missingId;
      }

      return new ViewPlayerMaskBaseBinding(rootView, playerMaskContainerBottom, playerMaskContainerFlag,
          playerMaskContainerLayerBlock, playerMaskContainerLayerCover, playerMaskContainerTop,
          playerMaskTouchArea, playerMaskUntouchableAreaBottom, playerMaskUntouchableAreaTop,
          vMaskBottom);
    }
    // Only reachable by a break, so id is the first absent id in lookup order, turned into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
