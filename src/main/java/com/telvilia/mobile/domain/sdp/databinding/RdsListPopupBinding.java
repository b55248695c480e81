/*
 * Binds a popup layout whose root is a FrameLayout. It exposes typed fields for the base
 * container, header, recycler view, progress bar, empty view, view animator, snack bar host and
 * sticky placeholder, plus a nested checkbox item binding. inflate builds the tree without
 * attaching it, adds the root to parent only when asked, and then calls bind. bind finds each
 * required child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget.RdsListPopupHeader;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.YieldScrollRecyclerView;

public final class RdsListPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout baseContainer;

  @NonNull
  public final View bottomStickyPlaceholder;

  /**
   * contentFrame is not looked up by id. bind sets it to the root view itself, so it and getRoot()
   * return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CoupangProgressBar progressBar;

  /**
   * Holds the nested binding for the included checkbox item, not the raw view found under its id.
   */
  @NonNull
  public final ItemPlbCheckboxItemBinding plbCheckboxItem;

  @NonNull
  public final RdsListPopupHeader popupHeader;

  @NonNull
  public final YieldScrollRecyclerView recyclerView;

  @NonNull
  public final FrameLayout snackBarRootView;

  @NonNull
  public final ViewAnimator viewAnimator;

  @NonNull
  public final FrameLayout viewEmpty;

  private RdsListPopupBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout baseContainer, @NonNull View bottomStickyPlaceholder,
      @NonNull FrameLayout contentFrame, @NonNull CoupangProgressBar progressBar,
      @NonNull ItemPlbCheckboxItemBinding plbCheckboxItem, @NonNull RdsListPopupHeader popupHeader,
      @NonNull YieldScrollRecyclerView recyclerView, @NonNull FrameLayout snackBarRootView,
      @NonNull ViewAnimator viewAnimator, @NonNull FrameLayout viewEmpty) {
    this.rootView = rootView;
    this.baseContainer = baseContainer;
    this.bottomStickyPlaceholder = bottomStickyPlaceholder;
    this.contentFrame = contentFrame;
    this.progressBar = progressBar;
    this.plbCheckboxItem = plbCheckboxItem;
    this.popupHeader = popupHeader;
    this.recyclerView = recyclerView;
    this.snackBarRootView = snackBarRootView;
    this.viewAnimator = viewAnimator;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RdsListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so layout attributes on the root element are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RdsListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params suited to
    // the parent's type without adding the view. The add happens below, and only when requested.
    View root = inflater.inflate(R.layout.rds_list_popup, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RdsListPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so that a break leaves the missing id ready for the
    // error message.
    missingId: {
      id = R.id.base_container;
      LinearLayout baseContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseContainer == null) {
        break missingId;
      }

      id = R.id.bottom_sticky_placeholder;
      View bottomStickyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (bottomStickyPlaceholder == null) {
        break missingId;
      }

      // The root is used as contentFrame directly. A root that is not a FrameLayout throws
      // ClassCastException here, partway through the lookups.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.pac_progressbar;
      CoupangProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.plb_checkbox_item;
      View plbCheckboxItem = ViewBindings.findChildViewById(rootView, id);
      if (plbCheckboxItem == null) {
        break missingId;
      }
      // The found view is wrapped by the checkbox item's own bind, and that binding object is what
      // the plbCheckboxItem field stores.
      ItemPlbCheckboxItemBinding binding_plbCheckboxItem = ItemPlbCheckboxItemBinding.bind(plbCheckboxItem);

      id = R.id.popup_header;
      RdsListPopupHeader popupHeader = ViewBindings.findChildViewById(rootView, id);
      if (popupHeader == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      YieldScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.snack_bar_root_view;
      FrameLayout snackBarRootView = ViewBindings.findChildViewById(rootView, id);
      if (snackBarRootView == null) {
        break missingId;
      }

      id = R.id.view_animator;
      ViewAnimator viewAnimator = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimator == null) {
        break missingId;
      }

      id = R.id.view_empty;
      FrameLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field; it is the same object already stored
      // as contentFrame.
      return new RdsListPopupBinding((FrameLayout) rootView, baseContainer, bottomStickyPlaceholder,
          contentFrame, progressBar, binding_plbCheckboxItem, popupHeader, recyclerView,
          snackBarRootView, viewAnimator, viewEmpty);
    }
    // Reports the first missing id by its resource name. For example, a layout lacking view_empty
    // passes every earlier lookup and the message names view_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
