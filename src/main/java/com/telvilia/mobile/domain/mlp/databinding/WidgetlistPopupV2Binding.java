/*
 * Binds the widgetlist_popup_v2 layout's twelve child views to typed fields. Besides the close
 * buttons, containers, list, top-pinner containers, progress bar, snack bar host, title and
 * divider, there is a ViewStub for deferred content. The inflate overloads create a standalone
 * LinearLayout root, attach it to a parent only on request, and pass it to bind. bind checks the
 * ids one by one in declaration order and builds the binding only when all twelve are found, so no
 * field of a returned binding is null. Otherwise it throws, naming the first missing id.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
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

public final class WidgetlistPopupV2Binding implements ViewBinding {
  /**
   * LinearLayout because bind casts the root to that class; a different root class throws
   * ClassCastException during bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView contentList;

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

  /**
   * A ViewStub is removed from its parent when inflated. After that this field still points to the
   * detached stub, and calling inflate on it again throws IllegalStateException.
   */
  @NonNull
  public final ViewStub snoozeContainerStub;

  @NonNull
  public final TextView title;

  @NonNull
  public final Divider topDivider;

  @NonNull
  public final TopPinnableWidgetContainer topPinnerContainer;

  private WidgetlistPopupV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull FrameLayout contentContainer, @NonNull RecyclerView contentList,
      @NonNull TopPinnableWidgetContainer hiddenTopPinnerContainerMirror,
      @NonNull FrameLayout miniHeightPlaceholder, @NonNull ImageView overlapCloseButton,
      @NonNull CoupangProgressBar progressBar, @NonNull CoordinatorLayout snackBarContainer,
      @NonNull ViewStub snoozeContainerStub, @NonNull TextView title,
      @NonNull Divider topDivider, @NonNull TopPinnableWidgetContainer topPinnerContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentContainer = contentContainer;
    this.contentList = contentList;
    this.hiddenTopPinnerContainerMirror = hiddenTopPinnerContainerMirror;
    this.miniHeightPlaceholder = miniHeightPlaceholder;
    this.overlapCloseButton = overlapCloseButton;
    this.progressBar = progressBar;
    this.snackBarContainer = snackBarContainer;
    this.snoozeContainerStub = snoozeContainerStub;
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
  public static WidgetlistPopupV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetlistPopupV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so a non-null parent only supplies layout params; actual
    // attachment follows when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.widgetlist_popup_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the root rather than parent keeps lookups inside this layout even after the root is
    // added elsewhere.
    return bind(root);
  }

  @NonNull
  public static WidgetlistPopupV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Before each lookup, id takes the value being searched for, so a break leaves it naming the
    // failed view. Example: a layout missing both snooze_container_stub and title breaks at the
    // ninth check and reports only the stub.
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

      id = R.id.snooze_container_stub;
      // The stub has to be bound while it is still in the hierarchy. Once it has been inflated and
      // replaced, this lookup no longer finds a ViewStub under this id.
      ViewStub snoozeContainerStub = ViewBindings.findChildViewById(rootView, id);
      if (snoozeContainerStub == null) {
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

      // Runs only when all twelve lookups succeeded; the root cast here is the last point where a
      // wrong root class fails.
      return new WidgetlistPopupV2Binding((LinearLayout) rootView, closeButton, contentContainer,
          contentList, hiddenTopPinnerContainerMirror, miniHeightPlaceholder, overlapCloseButton,
          progressBar, snackBarContainer, snoozeContainerStub, title, topDivider,
          topPinnerContainer);
    }
    // Converts the failing id to its package:id/entry name for the error text. getResourceName
    // throws instead if these resources do not define the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
