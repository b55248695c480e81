/*
 * Binds a bottom sheet list layout, rooted at a ConstraintLayout, to three children: a
 * RecyclerView, a progress bar and a CoordinatorLayout for snackbars. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind looks up the three ids in order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.home.R;

public final class BottomsheetFragmentCommonEntityListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView entityListRecyclerView;

  @NonNull
  public final CoupangProgressBar progressView;

  /**
   * This is a separate CoordinatorLayout inside the layout, so a snackbar shown in it is placed
   * relative to this container.
   */
  @NonNull
  public final CoordinatorLayout snackbarContainer;

  private BottomsheetFragmentCommonEntityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView entityListRecyclerView, @NonNull CoupangProgressBar progressView,
      @NonNull CoordinatorLayout snackbarContainer) {
    this.rootView = rootView;
    this.entityListRecyclerView = entityListRecyclerView;
    this.progressView = progressView;
    this.snackbarContainer = snackbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetFragmentCommonEntityListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is inflated without attaching. The parent only lends layout params, and
    // attaching is left to the check below so that bind receives the new root rather than the
    // parent.
    View root = inflater.inflate(R.layout.bottomsheet_fragment_common_entity_list, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is entity_list_recycler_view, then progress_view, then snackbar_container. With the
   * first two present and the third absent, the message names snackbar_container.
   */
  @NonNull
  public static BottomsheetFragmentCommonEntityListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.entity_list_recycler_view;
      RecyclerView entityListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (entityListRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CoupangProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.snackbar_container;
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      // The binding is built only after all three lookups succeed; a root that is not a
      // ConstraintLayout throws a ClassCastException at this cast.
      return new BottomsheetFragmentCommonEntityListBinding((ConstraintLayout) rootView,
          entityListRecyclerView, progressView, snackbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
