/*
 * Binds the event dialog, whose root is a CoordinatorLayout rather than a ConstraintLayout or
 * FrameLayout. The root holds a content frame, a close icon, a divider and a title. bind finds the
 * four children in order and either builds a binding with every field non-null or throws, naming
 * the first missing ID. getRoot returns the root typed as CoordinatorLayout.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class DialogEventBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound as a bare FrameLayout. bind checks only that it exists, not what it holds.
   */
  @NonNull
  public final FrameLayout contentViewFrame;

  @NonNull
  public final ImageView playerDialogListBtnClose;

  /**
   * Divider is a custom part view. The view at player_dialog_list_divider must be of this class,
   * or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Divider playerDialogListDivider;

  @NonNull
  public final TextView playerDialogListTitle;

  private DialogEventBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout contentViewFrame, @NonNull ImageView playerDialogListBtnClose,
      @NonNull Divider playerDialogListDivider, @NonNull TextView playerDialogListTitle) {
    this.rootView = rootView;
    this.contentViewFrame = contentViewFrame;
    this.playerDialogListBtnClose = playerDialogListBtnClose;
    this.playerDialogListDivider = playerDialogListDivider;
    this.playerDialogListTitle = playerDialogListTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order. id is reassigned before each search and left unchanged by the
   * break, so a missing player_dialog_list_divider is reported by name while
   * player_dialog_list_title is never searched.
   */
  @NonNull
  public static DialogEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_view_frame;
      FrameLayout contentViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentViewFrame == null) {
        break missingId;
      }

      id = R.id.player_dialog_list_btn_close;
      ImageView playerDialogListBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (playerDialogListBtnClose == null) {
        break missingId;
      }

      id = R.id.player_dialog_list_divider;
      Divider playerDialogListDivider = ViewBindings.findChildViewById(rootView, id);
      if (playerDialogListDivider == null) {
        break missingId;
      }

      id = R.id.player_dialog_list_title;
      TextView playerDialogListTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerDialogListTitle == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout comes last. A root of another type throws ClassCastException
      // here, not the missing-ID message.
      return new DialogEventBinding((CoordinatorLayout) rootView, contentViewFrame,
          playerDialogListBtnClose, playerDialogListDivider, playerDialogListTitle);
    }
    // Reached only via break. Turns the numeric ID into its package:id/name form for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
