/*
 * Binds a cashback dialog layout rooted in a LinearLayout, giving typed access to its title, close
 * button, content list and empty-state text, plus a bottom bar of two buttons and a divider.
 * Callers pass an inflated root to bind, which looks up eight required children by ID and hands
 * them to the private constructor. The lookups run in the order the fields are declared after the
 * root. If any child is absent, bind stops at that ID and throws, so a returned binding has every
 * field set.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.Divider;

public final class FragmentCashbackDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContainerButton confirmButton;

  @NonNull
  public final ContainerButton submitButton;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final Divider bottomDivider;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView emptyMessage;

  private FragmentCashbackDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ContainerButton confirmButton, @NonNull ContainerButton submitButton,
      @NonNull ConstraintLayout bottomContainer, @NonNull Divider bottomDivider,
      @NonNull ImageView closeButton, @NonNull RecyclerView contentList,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView emptyMessage) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.submitButton = submitButton;
    this.bottomContainer = bottomContainer;
    this.bottomDivider = bottomDivider;
    this.closeButton = closeButton;
    this.contentList = contentList;
    this.title = title;
    this.emptyMessage = emptyMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashbackDialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it holds the ID of the first child that was not
    // found; later IDs are never checked.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if both cb_confirm and cb_submit were absent the error
      // would name cb_confirm.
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

      // Uses the same iv_dialog_close and tv_dialog_title IDs that the privacy dialog binding
      // looks up.
      id = R.id.iv_dialog_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.recycler_content;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_empty_message;
      AppCompatTextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      return new FragmentCashbackDialogBinding((LinearLayout) rootView, confirmButton,
          submitButton, bottomContainer, bottomDivider, closeButton, contentList, title,
          emptyMessage);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException itself if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
