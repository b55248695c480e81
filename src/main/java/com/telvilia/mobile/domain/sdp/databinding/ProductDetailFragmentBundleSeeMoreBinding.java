/*
 * Binds the bundle see-more layout: a list, an empty-state view, a bottom widget container and a
 * snack bar host. inflate creates the layout detached and optionally attaches it. bind finds four
 * children by id and exposes the ConstraintLayout root a second time as constraintRoot.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.ProductDetailEmptyView;

public final class ProductDetailFragmentBundleSeeMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it is filled from the cast root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final LinearLayout bottomWidgetsContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout snackBarContainer;

  @NonNull
  public final ProductDetailEmptyView viewEmpty;

  /**
   * The argument order must match the call in bind. constraintRoot comes second, right after the
   * root it duplicates.
   */
  private ProductDetailFragmentBundleSeeMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintRoot, @NonNull LinearLayout bottomWidgetsContainer,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout snackBarContainer,
      @NonNull ProductDetailEmptyView viewEmpty) {
    this.rootView = rootView;
    this.constraintRoot = constraintRoot;
    this.bottomWidgetsContainer = bottomWidgetsContainer;
    this.recyclerView = recyclerView;
    this.snackBarContainer = snackBarContainer;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailFragmentBundleSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the return value the layout root that bind expects.
    View root = inflater.inflate(R.layout.product_detail_fragment_bundle_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailFragmentBundleSeeMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the message code below; a full pass returns from inside.
    missingId: {
      id = R.id.bottom_widgets_container;
      LinearLayout bottomWidgetsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomWidgetsContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // recycler_view is also an id in the body layout. The search only covers this root's
      // descendants, so it finds this layout's list.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The child search never matches the root, so the root is cast rather than looked up. A root
      // of another type throws ClassCastException here, after two lookups have succeeded.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.snack_bar_container;
      FrameLayout snackBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackBarContainer == null) {
        break missingId;
      }

      id = R.id.view_empty;
      ProductDetailEmptyView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      return new ProductDetailFragmentBundleSeeMoreBinding((ConstraintLayout) rootView,
          constraintRoot, bottomWidgetsContainer, recyclerView, snackBarContainer, viewEmpty);
    }
    // If only view_empty is missing, the three earlier lookups succeed and the message names
    // id/view_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
