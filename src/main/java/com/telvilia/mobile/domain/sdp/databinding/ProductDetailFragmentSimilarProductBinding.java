/*
 * Binds the product_detail_fragment_similar_product layout: a DrawerLayout root holding a
 * background view and a SimilarProductListView drawer. Either inflate overload builds the tree and
 * passes its root to bind, which finds both children by ID and builds the holder only when both
 * exist. rootContainer and the private root hold the same object.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.similarproduct.SimilarProductListView;

public final class ProductDetailFragmentSimilarProductBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final SimilarProductListView drawer;

  @NonNull
  public final DrawerLayout rootContainer;

  private ProductDetailFragmentSimilarProductBinding(@NonNull DrawerLayout rootView,
      @NonNull View background, @NonNull SimilarProductListView drawer,
      @NonNull DrawerLayout rootContainer) {
    this.rootView = rootView;
    this.background = background;
    this.drawer = drawer;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailFragmentSimilarProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the inflater has no ViewGroup to build layout params
    // from and the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailFragmentSimilarProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the view is attached below only on
    // request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.product_detail_fragment_similar_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailFragmentSimilarProductBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A null lookup exits with id naming that view, so a layout missing background fails on it
    // before drawer is searched.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.drawer;
      SimilarProductListView drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root that is not a DrawerLayout throws ClassCastException
      // here instead of the missing-view error.
      DrawerLayout rootContainer = (DrawerLayout) rootView;

      return new ProductDetailFragmentSimilarProductBinding((DrawerLayout) rootView, background,
          drawer, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
