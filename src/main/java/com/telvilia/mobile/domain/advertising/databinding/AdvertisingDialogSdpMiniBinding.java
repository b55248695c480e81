/*
 * Inflates and binds a dialog layout rooted in a ConstraintLayout that holds a RecyclerView and a
 * CoordinatorLayout. inflate builds the view tree, optionally adds it to a parent, then hands it
 * to bind. bind resolves the children in a fixed order and fails on the first one it cannot find.
 * All views are stored in final fields.
 */
package com.telvilia.mobile.domain.advertising.databinding;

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

import com.telvilia.mobile.domain.advertising.R;

public final class AdvertisingDialogSdpMiniBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoordinatorLayout snackBarRoot;

  private AdvertisingDialogSdpMiniBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull RecyclerView recyclerView,
      @NonNull CoordinatorLayout snackBarRoot) {
    this.rootView = rootView;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.snackBarRoot = snackBarRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisingDialogSdpMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the inflated root itself, not the parent, is
    // returned and passed to bind. It is added to the parent by hand only when asked.
    // attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.advertising_dialog_sdp_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisingDialogSdpMiniBinding bind(@NonNull View rootView) {
    // id tracks the view being resolved so a missing one can be reported by name.
    int id;
    missingId: {
      // layout is the root itself cast to ConstraintLayout, not a looked-up child, so it needs no
      // id check and refers to the same view as getRoot.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Lookups run in this order, so if both children are missing the error names recycler_view,
      // the first one checked.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.snackBarRootView;
      CoordinatorLayout snackBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (snackBarRoot == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView field, which holds the same object as
      // layout.
      return new AdvertisingDialogSdpMiniBinding((ConstraintLayout) rootView, layout, recyclerView,
          snackBarRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
