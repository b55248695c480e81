/*
 * Binds the product_detail_category layout by merging its views into a caller-supplied parent,
 * which becomes the binding root. It exposes the category title TextView and the category menu
 * FrameLayout. bind throws a NullPointerException naming the first of the two ids it cannot find.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailCategoryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final FrameLayout categoryMenuContainer;

  private ProductDetailCategoryBinding(@NonNull View rootView, @NonNull TextView categoryTitle,
      @NonNull FrameLayout categoryMenuContainer) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.categoryMenuContainer = categoryMenuContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the layout's views to parent, so parent, not a new view, is
   * what gets bound. A null parent is rejected before inflating.
   */
  @NonNull
  public static ProductDetailCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_category, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailCategoryBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      // Reached only once category_title was found, so a failure here reports
      // container_category_menu.
      id = R.id.container_category_menu;
      FrameLayout categoryMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryMenuContainer == null) {
        break missingId;
      }

      // rootView is kept uncast, so any View can serve as the root.
      return new ProductDetailCategoryBinding(rootView, categoryTitle, categoryMenuContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
