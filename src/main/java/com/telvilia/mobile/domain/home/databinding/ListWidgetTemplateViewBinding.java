/*
 * Binds the list widget template, whose views are inflated straight into a parent the caller
 * supplies. inflate adds the layout's views to parent, and bind then treats parent itself as the
 * root, finding the background image, the header and footer containers and the product
 * RecyclerView among its children. Because the root is the parent, getRoot returns the container
 * the caller passed in rather than a new view.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.home.R;

public final class ListWidgetTemplateViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final RecyclerView productList;

  private ListWidgetTemplateViewBinding(@NonNull View rootView, @NonNull ImageView background,
      @NonNull FrameLayout footerContainer, @NonNull FrameLayout headerContainer,
      @NonNull RecyclerView productList) {
    this.rootView = rootView;
    this.background = background;
    this.footerContainer = footerContainer;
    this.headerContainer = headerContainer;
    this.productList = productList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWidgetTemplateViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this guard turns a null parent into an immediate
    // NullPointerException whose message is the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind runs on
    // parent and not on some separately created view.
    inflater.inflate(R.layout.list_widget_template_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ListWidgetTemplateViewBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.footer_container;
      FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if header_container and product_list are both
      // absent, the error names header_container.
      id = R.id.product_list;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      return new ListWidgetTemplateViewBinding(rootView, background, footerContainer,
          headerContainer, productList);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable
    // package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
