/*
 * Binds the views of the mlp_base_fragment layout to typed fields so callers reach them without
 * repeated lookups. inflate builds the view tree unattached, adds it to a parent if asked, then
 * hands the root to bind. bind resolves ten required children in a fixed order, wraps the header
 * child in its own nested binding, and only then calls the private constructor. A binding
 * therefore exists only when every child was found; the first absent child ends the search with a
 * NullPointerException naming its resource.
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

public final class MlpBaseFragmentBinding implements ViewBinding {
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
   * Holds a nested binding built from the header_view child, not the raw view, so the header's own
   * children are reached through it.
   */
  @NonNull
  public final MainHeaderviewBinding headerView;

  /**
   * Filled from the view with ID hidden_top_pinner_container_mirror rather than an ID matching
   * this field's name, so a missing-view error names that mirror ID.
   */
  @NonNull
  public final TopPinnableWidgetContainer hiddenTopPinnerContainer;

  @NonNull
  public final MultipleFloatingContainerView multipleFloatingContainer;

  @NonNull
  public final CoupangProgressBar progressBar;

  @NonNull
  public final CoordinatorLayout snackBarContainer;

  @NonNull
  public final TopPinnableWidgetContainer topPinnerContainer;

  /**
   * Private so that bind is the only way to build an instance; bind reaches this call only after
   * every lookup succeeded, which is what lets each NonNull field hold a real view.
   */
  private MlpBaseFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull BottomFloatingView bottomFloating, @NonNull ShadowingMessageBox bottomMessageBox,
      @NonNull FrameLayout contentContainer, @NonNull RecyclerView contentList,
      @NonNull MainHeaderviewBinding headerView,
      @NonNull TopPinnableWidgetContainer hiddenTopPinnerContainer,
      @NonNull MultipleFloatingContainerView multipleFloatingContainer,
      @NonNull CoupangProgressBar progressBar, @NonNull CoordinatorLayout snackBarContainer,
      @NonNull TopPinnableWidgetContainer topPinnerContainer) {
    this.rootView = rootView;
    this.bottomFloating = bottomFloating;
    this.bottomMessageBox = bottomMessageBox;
    this.contentContainer = contentContainer;
    this.contentList = contentList;
    this.headerView = headerView;
    this.hiddenTopPinnerContainer = hiddenTopPinnerContainer;
    this.multipleFloatingContainer = multipleFloatingContainer;
    this.progressBar = progressBar;
    this.snackBarContainer = snackBarContainer;
    this.topPinnerContainer = topPinnerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MlpBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the inflater take layout params from parent without adding the view;
    // when attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.mlp_base_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MlpBaseFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so breaking out of this labeled block leaves the
    // failing ID behind; for example, if content_list is absent, the first three lookups pass, id
    // is R.id.content_list, and the message names that resource.
    missingId: {
      id = R.id.bottom_floating;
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

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The found header view is wrapped right away by MainHeaderviewBinding.bind, before the
      // remaining lookups run.
      MainHeaderviewBinding binding_headerView = MainHeaderviewBinding.bind(headerView);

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

      // The cast needs the root to be a FrameLayout; any other root type throws a
      // ClassCastException here even though every child was found.
      return new MlpBaseFragmentBinding((FrameLayout) rootView, bottomFloating, bottomMessageBox,
          contentContainer, contentList, binding_headerView, hiddenTopPinnerContainer,
          multipleFloatingContainer, progressBar, snackBarContainer, topPinnerContainer);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
