/*
 * Binds a product grid widget, a LinearLayout holding a FrameLayout header slot and a LinearLayout
 * for products. inflate builds the tree detached, adds it to parent only when asked and passes the
 * widget's root to bind. bind looks up header_container, then product_container, and throws a
 * NullPointerException with the resource name of the first one absent.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;

public final class ProductGridWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final LinearLayout productContainer;

  private ProductGridWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout headerContainer, @NonNull LinearLayout productContainer) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.productContainer = productContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductGridWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the return value the widget root. Inflate
    // with attach true would return parent, and bind would then search from the parent instead.
    View root = inflater.inflate(R.layout.product_grid_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductGridWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.product_container;
      LinearLayout productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ProductGridWidgetBinding((LinearLayout) rootView, headerContainer,
          productContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
