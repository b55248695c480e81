/*
 * Binds the views of the mlp_fragement layout to typed fields: a FrameLayout root with eleven
 * required children, among them flat_gnb_container, overlay_gnb_container, a content list,
 * floating views, a progress bar and a snackbar host. inflate builds the tree unattached, adds it
 * to parent on request and calls bind. bind looks the children up one by one in a fixed order and
 * calls the private constructor only when all were found. The first absent child stops the search
 * and is reported by resource name in a NullPointerException.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.domain.mlp.main.view.common.BottomFloatingView;
import com.telvilia.mobile.domain.mlp.main.view.common.MultipleFloatingContainerView;
import com.telvilia.mobile.domain.mlp.main.view.common.ShadowingMessageBox;
import com.telvilia.mobile.domain.mlp.main.view.common.TopPinnableWidgetContainer;

public final class MlpFragementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomFloatingView bottomFloating;

  @NonNull
  public final ShadowingMessageBox bottomMessageBox;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView contentList;

  /**
   * Looked up by ID flat_gnb_container, separately from overlayGnbContainer; both are FrameLayouts
   * and differ only by ID.
   */
  @NonNull
  public final FrameLayout flatGnbContainer;

  /**
   * Filled from ID hidden_top_pinner_container_mirror, so a missing-view error names that ID
   * rather than one matching this field.
   */
  @NonNull
  public final TopPinnableWidgetContainer hiddenTopPinnerContainer;

  @NonNull
  public final MultipleFloatingContainerView multipleFloatingContainer;

  @NonNull
  public final FrameLayout overlayGnbContainer;

  @NonNull
  public final CoupangProgressBar progressBar;

  @NonNull
  public final CoordinatorLayout snackBarContainer;

  @NonNull
  public final TopPinnableWidgetContainer topPinnerContainer;

  /**
   * Private: bind is the only caller, and it reaches this call only after all eleven lookups
   * returned non-null views.
   */
  private MlpFragementBinding(@NonNull FrameLayout rootView,
      @NonNull BottomFloatingView bottomFloating, @NonNull ShadowingMessageBox bottomMessageBox,
      @NonNull FrameLayout contentContainer, @NonNull RecyclerView contentList,
      @NonNull FrameLayout flatGnbContainer,
      @NonNull TopPinnableWidgetContainer hiddenTopPinnerContainer,
      @NonNull MultipleFloatingContainerView multipleFloatingContainer,
      @NonNull FrameLayout overlayGnbContainer, @NonNull CoupangProgressBar progressBar,
      @NonNull CoordinatorLayout snackBarContainer,
      @NonNull TopPinnableWidgetContainer topPinnerContainer) {
    this.rootView = rootView;
    this.bottomFloating = bottomFloating;
    this.bottomMessageBox = bottomMessageBox;
    this.contentContainer = contentContainer;
    this.contentList = contentList;
    this.flatGnbContainer = flatGnbContainer;
    this.hiddenTopPinnerContainer = hiddenTopPinnerContainer;
    this.multipleFloatingContainer = multipleFloatingContainer;
    this.overlayGnbContainer = overlayGnbContainer;
    this.progressBar = progressBar;
    this.snackBarContainer = snackBarContainer;
    this.topPinnerContainer = topPinnerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view given to bind, already cast to FrameLayout.
    return rootView;
  }

  @NonNull
  public static MlpFragementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent shape the layout params without adding the view; with
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.mlp_fragement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MlpFragementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so at a break it holds the failing ID. For example,
    // with every view present except overlay_gnb_container, the first seven lookups pass and id is
    // R.id.overlay_gnb_container. progress_bar, snack_bar_container and top_pinner_container are
    // then never searched.
    missingId: {
      id = R.id.bottom_floating;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so the root's own ID cannot satisfy any lookup.
      BottomFloatingView bottomFloating = ViewBindings.findChildViewById(rootView, id);
      if (bottomFloating == null) {
        break missingId;
      }

      id = R.id.bottom_message_box;
      ShadowingMessageBox bottomMessageBox = ViewBindings.findChildViewById(rootView, id);
      if (bottomMessageBox == null) {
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

      id = R.id.flat_gnb_container;
      FrameLayout flatGnbContainer = ViewBindings.findChildViewById(rootView, id);
      if (flatGnbContainer == null) {
        break missingId;
      }

      id = R.id.hidden_top_pinner_container_mirror;
      TopPinnableWidgetContainer hiddenTopPinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (hiddenTopPinnerContainer == null) {
        break missingId;
      }

      id = R.id.multiple_floating_container;
      MultipleFloatingContainerView multipleFloatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (multipleFloatingContainer == null) {
        break missingId;
      }

      id = R.id.overlay_gnb_container;
      FrameLayout overlayGnbContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayGnbContainer == null) {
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

      id = R.id.top_pinner_container;
      TopPinnableWidgetContainer topPinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (topPinnerContainer == null) {
        break missingId;
      }

      // Casting the root to FrameLayout is the last step; a root of another type throws a
      // ClassCastException after all children were found.
      return new MlpFragementBinding((FrameLayout) rootView, bottomFloating, bottomMessageBox,
          contentContainer, contentList, flatGnbContainer, hiddenTopPinnerContainer,
          multipleFloatingContainer, overlayGnbContainer, progressBar, snackBarContainer,
          topPinnerContainer);
    }
    // Runs only after a break; getResourceName expands id into its package:type/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
