/*
 * Gives typed access to the child views of an inflated layout rooted at a CoordinatorLayout, one
 * of them a NestedScrollView. Callers obtain it through bind, which looks up each required child
 * by resource id in a fixed order. If one is absent, bind throws a NullPointerException naming the
 * first missing view. Otherwise it hands the cast root and every view to the private constructor,
 * and getRoot returns that root.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

/**
 * Every field is final and set once in the private constructor, so a binding always matches the
 * tree given to bind.
 */
public final class DialogPreviewEventBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, so the root given to bind must be that class or the cast in bind
   * fails.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ContainerButton confirmAction;

  @NonNull
  public final TextView eventDesc;

  @NonNull
  public final TextView eventDialogTitle;

  @NonNull
  public final NestedScrollView eventScrollContent;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final TextView prizeDetail;

  @NonNull
  public final TextView prizeTitle;

  private DialogPreviewEventBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ContainerButton confirmAction,
      @NonNull TextView eventDesc, @NonNull TextView eventDialogTitle,
      @NonNull NestedScrollView eventScrollContent, @NonNull TextView eventTitle,
      @NonNull TextView prizeDetail, @NonNull TextView prizeTitle) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.confirmAction = confirmAction;
    this.eventDesc = eventDesc;
    this.eventDialogTitle = eventDialogTitle;
    this.eventScrollContent = eventScrollContent;
    this.eventTitle = eventTitle;
    this.prizeDetail = prizeDetail;
    this.prizeTitle = prizeTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Each failed lookup breaks out of this block past the return, and id still holds that view's
    // id for the throw; with event_desc and prize_title both absent, only event_desc appears in
    // the message.
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.confirm_action;
      ContainerButton confirmAction = ViewBindings.findChildViewById(rootView, id);
      if (confirmAction == null) {
        break missingId;
      }

      id = R.id.event_desc;
      TextView eventDesc = ViewBindings.findChildViewById(rootView, id);
      if (eventDesc == null) {
        break missingId;
      }

      id = R.id.event_dialog_title;
      TextView eventDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventDialogTitle == null) {
        break missingId;
      }

      id = R.id.event_scroll_content;
      // The generic lookup result is cast to NestedScrollView on assignment, so a view of another
      // class under event_scroll_content fails here with ClassCastException, not with the
      // missing-view error.
      NestedScrollView eventScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (eventScrollContent == null) {
        break missingId;
      }

      id = R.id.event_title;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.prize_detail;
      TextView prizeDetail = ViewBindings.findChildViewById(rootView, id);
      if (prizeDetail == null) {
        break missingId;
      }

      id = R.id.prize_title;
      TextView prizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (prizeTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a wrong root class is reported
      // here as ClassCastException.
      return new DialogPreviewEventBinding((CoordinatorLayout) rootView, closeIcon, confirmAction,
          eventDesc, eventDialogTitle, eventScrollContent, eventTitle, prizeDetail, prizeTitle);
    }
    // Resolves the failing id to its resource name, for example one ending in id/prize_title, so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
