/*
 * Binds the product_widget_view layout, whose views are added directly into a parent the caller
 * supplies. It holds two ContainerButtons, a ConstraintLayout footer, a FrameLayout header and a
 * ProductInfoContainer. inflate inflates the layout into parent and passes parent to bind, so the
 * binding's root is that parent and all five children are found beneath it. bind resolves the
 * children in a fixed order and throws on the first one that is absent, so a view not built from
 * this layout fails at once instead of yielding a binding with null fields.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.domain.mlp.main.view.common.ProductInfoContainer;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class ProductWidgetViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ContainerButton firstButton;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final ProductInfoContainer productContainer;

  @NonNull
  public final ContainerButton secondButton;

  private ProductWidgetViewBinding(@NonNull View rootView, @NonNull ContainerButton firstButton,
      @NonNull ConstraintLayout footerContainer, @NonNull FrameLayout headerContainer,
      @NonNull ProductInfoContainer productContainer, @NonNull ContainerButton secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.footerContainer = footerContainer;
    this.headerContainer = headerContainer;
    this.productContainer = productContainer;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is checked at runtime despite the annotation. Without a parent the inflated views
    // would have nowhere to attach, and bind would have no root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the layout's views to parent. The
    // returned view is ignored since parent is what bind is given.
    inflater.inflate(R.layout.product_widget_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductWidgetViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so the break exits with id set to the view that
    // was not found. For example, if header_container is absent, first_button and footer_container
    // were already found, and product_container and second_button are skipped.
    missingId: {
      id = R.id.first_button;
      ContainerButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.footer_container;
      ConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.product_container;
      ProductInfoContainer productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }

      id = R.id.second_button;
      ContainerButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // No cast is needed here because the root is kept as a plain View, which matches any parent
      // type passed to inflate.
      return new ProductWidgetViewBinding(rootView, firstButton, footerContainer, headerContainer,
          productContainer, secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
