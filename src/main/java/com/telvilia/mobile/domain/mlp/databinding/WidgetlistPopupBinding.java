/*
 * Binds the widgetlist_popup layout's eleven child views to typed fields: two close buttons,
 * content and placeholder containers, the list, two top-pinner containers, progress bar, snack bar
 * host, title and divider. The inflate overloads build a standalone LinearLayout root, optionally
 * add it to a parent, and hand it to bind. bind finds each id under the root in declaration order.
 * It constructs the binding only if every lookup succeeds and otherwise throws with the first
 * missing id's resource name. The constructor is private, so every field of a returned binding is
 * non-null.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.domain.mlp.main.view.common.TopPinnableWidgetContainer;
import com.telvilia.mobile.rds.parts.Divider;

public final class WidgetlistPopupBinding implements ViewBinding {
  /**
   * Declared as LinearLayout because bind casts the root view to that class; any other root class
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView contentList;

  /**
   * Shares its class with topPinnerContainer, but the two are separate ids looked up separately,
   * and both must be present.
   */
  @NonNull
  public final TopPinnableWidgetContainer hiddenTopPinnerContainerMirror;

  @NonNull
  public final FrameLayout miniHeightPlaceholder;

  @NonNull
  public final ImageView overlapCloseButton;

  @NonNull
  public final CoupangProgressBar progressBar;

  @NonNull
  public final CoordinatorLayout snackBarContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final Divider topDivider;

  @NonNull
  public final TopPinnableWidgetContainer topPinnerContainer;

  private WidgetlistPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull FrameLayout contentContainer, @NonNull RecyclerView contentList,
      @NonNull TopPinnableWidgetContainer hiddenTopPinnerContainerMirror,
      @NonNull FrameLayout miniHeightPlaceholder, @NonNull ImageView overlapCloseButton,
      @NonNull CoupangProgressBar progressBar, @NonNull CoordinatorLayout snackBarContainer,
      @NonNull TextView title, @NonNull Divider topDivider,
      @NonNull TopPinnableWidgetContainer topPinnerContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentContainer = contentContainer;
    this.contentList = contentList;
    this.hiddenTopPinnerContainerMirror = hiddenTopPinnerContainerMirror;
    this.miniHeightPlaceholder = miniHeightPlaceholder;
    this.overlapCloseButton = overlapCloseButton;
    this.progressBar = progressBar;
    this.snackBarContainer = snackBarContainer;
    this.title = title;
    this.topDivider = topDivider;
    this.topPinnerContainer = topPinnerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetlistPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetlistPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a given parent supply layout params while leaving
    // the decision to attach to attachToParent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.widgetlist_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding wraps the inflated root, even when that root has been added to parent.
    return bind(root);
  }

  @NonNull
  public static WidgetlistPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is updated before each lookup, so a break leaves it holding the id that failed. Example:
    // if only overlap_close_button is absent, the first five checks pass and the sixth breaks, so
    // the message names overlap_close_button.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.hidden_top_pinner_container_mirror;
      // The generic lookup casts on assignment, so a view with this id that is not a
      // TopPinnableWidgetContainer throws ClassCastException rather than being reported as
      // missing.
      TopPinnableWidgetContainer hiddenTopPinnerContainerMirror = ViewBindings.findChildViewById(rootView, id);
      if (hiddenTopPinnerContainerMirror == null) {
        break missingId;
      }

      id = R.id.mini_height_placeholder;
      FrameLayout miniHeightPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (miniHeightPlaceholder == null) {
        break missingId;
      }

      id = R.id.overlap_close_button;
      ImageView overlapCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (overlapCloseButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CoupangProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.snack_bar_container;
      CoordinatorLayout snackBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackBarContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_divider;
      Divider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.top_pinner_container;
      TopPinnableWidgetContainer topPinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (topPinnerContainer == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null views; the cast fixes the root type
      // exposed by getRoot.
      return new WidgetlistPopupBinding((LinearLayout) rootView, closeButton, contentContainer,
          contentList, hiddenTopPinnerContainerMirror, miniHeightPlaceholder, overlapCloseButton,
          progressBar, snackBarContainer, title, topDivider, topPinnerContainer);
    }
    // getResourceName turns the failing id into its package:id/entry form for the exception text.
    // It throws if the id is not a resource known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
