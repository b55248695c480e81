/*
 * Wraps a layout holding two Divider views, a FrameLayout and a RecyclerView, and exposes each as
 * a non-null field. bind resolves bottom_divider, header_container, recycler_view and top_divider
 * in that order and stops at the first one not found. inflate attaches the layout to the given
 * parent and then binds the parent itself.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class ProductDetailViewAlternativesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Divider bottomDivider;

  /**
   * Only the container is bound; nothing placed inside it is looked up here.
   */
  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Divider topDivider;

  private ProductDetailViewAlternativesBinding(@NonNull View rootView, @NonNull Divider bottomDivider,
      @NonNull FrameLayout headerContainer, @NonNull RecyclerView recyclerView, @NonNull Divider topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.headerContainer = headerContainer;
    this.recyclerView = recyclerView;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewAlternativesBinding bind(@NonNull View view) {
    // Holds the last id tried; when the block ends early it is the missing one, for example
    // recycler_view when the first two lookups succeed and the third returns null.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      Divider bottomDivider = ViewBindings.findChildViewById(view, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(view, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_divider;
      Divider topDivider = ViewBindings.findChildViewById(view, id);
      if (topDivider == null) {
        break missingId;
      }

      // The received view becomes the root as is, so any View type is accepted as the root here.
      return new ProductDetailViewAlternativesBinding(view, bottomDivider, headerContainer, recyclerView, topDivider);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewAlternativesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Attaches into parent immediately, so parent must not be null, and parent becomes the
    // binding's root.
    inflater.inflate(R.layout.product_detail_view_alternatives, parent);
    return bind(parent);
  }
}
