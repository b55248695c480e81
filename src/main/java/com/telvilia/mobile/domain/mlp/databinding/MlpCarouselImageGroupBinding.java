/*
 * Gives typed access to the mlp_carousel_image_group layout, whose FrameLayout root holds one
 * required RecyclerView with ID carousel_recycler_view. inflate creates the tree without attaching
 * it, adds it to parent if asked, and passes the root to bind. bind builds the binding only when
 * that child is present.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;

public final class MlpCarouselImageGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView carouselRecyclerView;

  private MlpCarouselImageGroupBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView carouselRecyclerView) {
    this.rootView = rootView;
    this.carouselRecyclerView = carouselRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MlpCarouselImageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows parent for layout params; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mlp_carousel_image_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MlpCarouselImageGroupBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.carousel_recycler_view;
      RecyclerView carouselRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (carouselRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws even after the lookup
      // succeeded.
      return new MlpCarouselImageGroupBinding((FrameLayout) rootView, carouselRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
