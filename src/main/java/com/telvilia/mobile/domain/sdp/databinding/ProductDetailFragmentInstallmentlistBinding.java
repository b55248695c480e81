/*
 * Binds the product_detail_fragment_installmentlist layout: a ConstraintLayout root holding a
 * recycler view between top and bottom LinearLayout widget containers. inflate creates the tree
 * and passes its root to bind, which checks each child by ID and builds the holder only when all
 * are found. rootContainer is the root itself, so the holder exposes the root both through getRoot
 * and as a public field.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailFragmentInstallmentlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomWidgetsContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, taken by a cast in bind rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final LinearLayout topWidgetsContainer;

  private ProductDetailFragmentInstallmentlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomWidgetsContainer, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootContainer, @NonNull LinearLayout topWidgetsContainer) {
    this.rootView = rootView;
    this.bottomWidgetsContainer = bottomWidgetsContainer;
    this.recyclerView = recyclerView;
    this.rootContainer = rootContainer;
    this.topWidgetsContainer = topWidgetsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailFragmentInstallmentlistBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; the view is added to it below when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.product_detail_fragment_installmentlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailFragmentInstallmentlistBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // The first null lookup exits with id naming it; for example, a layout without
    // bottom_widgets_container fails on that ID before recycler_view is searched.
    missingId: {
      id = R.id.bottom_widgets_container;
      LinearLayout bottomWidgetsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomWidgetsContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast rather than looked up, so a non-ConstraintLayout root throws ClassCastException here,
      // but only after both earlier lookups have passed.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.top_widgets_container;
      LinearLayout topWidgetsContainer = ViewBindings.findChildViewById(rootView, id);
      if (topWidgetsContainer == null) {
        break missingId;
      }

      // bottomWidgetsContainer and topWidgetsContainer share a type, so their places in this call
      // must match the constructor or the two containers would be swapped without a compile error.
      return new ProductDetailFragmentInstallmentlistBinding((ConstraintLayout) rootView,
          bottomWidgetsContainer, recyclerView, rootContainer, topWidgetsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
