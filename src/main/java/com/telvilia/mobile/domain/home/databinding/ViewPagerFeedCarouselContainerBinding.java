/*
 * Binds a feed carousel container whose root is a ConstraintLayout holding one RecyclerView.
 * Unlike the parent-merging bindings above, inflate creates a separate root and the caller decides
 * whether to attach it. bind then finds the RecyclerView under that root and throws a
 * NullPointerException naming the id if it is absent.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.home.R;

public final class ViewPagerFeedCarouselContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewPagerFeedCarouselContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerFeedCarouselContainerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view. That makes parent optional when attachToParent is false: with a null parent and
    // attachToParent false, the root is simply left unattached.
    View root = inflater.inflate(R.layout.view_pager_feed_carousel_container, parent, false);
    if (attachToParent) {
      // Adding only when asked lets a caller, such as an adapter, attach the view later. With
      // attachToParent true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerFeedCarouselContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a ConstraintLayout throws ClassCastException here,
      // after the RecyclerView was found.
      return new ViewPagerFeedCarouselContainerBinding((ConstraintLayout) rootView, recyclerView);
    }
    // Reached only when recycler_view is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
