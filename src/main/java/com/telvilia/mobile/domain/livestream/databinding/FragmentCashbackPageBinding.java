/*
 * Binds a cashback page layout rooted in a ConstraintLayout, exposing its content list,
 * empty-state text, a CoordinatorLayout held as snackBarContainer and a bottom bar with two
 * buttons and a divider. The bind method follows the same order-dependent lookup as the dialog
 * variant. It replaces the close button and title with the snackbar container, for seven required
 * children in all. A binding is created only once every lookup has succeeded; the first absent ID
 * ends the search and is reported in a NullPointerException.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.Divider;

public final class FragmentCashbackPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContainerButton confirmButton;

  @NonNull
  public final ContainerButton submitButton;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final Divider bottomDivider;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final CoordinatorLayout snackBarContainer;

  @NonNull
  public final AppCompatTextView emptyMessage;

  private FragmentCashbackPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContainerButton confirmButton, @NonNull ContainerButton submitButton,
      @NonNull ConstraintLayout bottomContainer, @NonNull Divider bottomDivider,
      @NonNull RecyclerView contentList, @NonNull CoordinatorLayout snackBarContainer,
      @NonNull AppCompatTextView emptyMessage) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.submitButton = submitButton;
    this.bottomContainer = bottomContainer;
    this.bottomDivider = bottomDivider;
    this.contentList = contentList;
    this.snackBarContainer = snackBarContainer;
    this.emptyMessage = emptyMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashbackPageBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the code after the labeled block knows which ID failed.
    int id;
    missingId: {
      id = R.id.cb_confirm;
      ContainerButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cb_submit;
      ContainerButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.cl_bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      Divider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.recycler_content;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      // The snackbar container is looked up like any other child and is required; a layout without
      // snack_bar_container cannot be bound.
      id = R.id.snack_bar_container;
      CoordinatorLayout snackBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_empty_message;
      AppCompatTextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast requires the root itself
      // to be a ConstraintLayout.
      return new FragmentCashbackPageBinding((ConstraintLayout) rootView, confirmButton, submitButton,
          bottomContainer, bottomDivider, contentList, snackBarContainer, emptyMessage);
    }
    // With cb_confirm missing, for example, id still holds R.id.cb_confirm here and the message
    // ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
