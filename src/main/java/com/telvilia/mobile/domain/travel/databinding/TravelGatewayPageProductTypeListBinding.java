/*
 * Binds the product type list layout to typed fields; its root is a HorizontalScrollView wrapping
 * a LinearLayout. inflate builds the tree from the layout resource and passes it to bind. bind
 * resolves the one required child by id and throws NullPointerException naming it if it is absent.
 * scrollView and the root are the same view, so scrolling through either acts on the single scroll
 * container.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class TravelGatewayPageProductTypeListBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout productTypeContainer;

  private TravelGatewayPageProductTypeListBinding(@NonNull HorizontalScrollView rootView,
      @NonNull HorizontalScrollView scrollView, @NonNull LinearLayout productTypeContainer) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.productTypeContainer = productTypeContainer;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelGatewayPageProductTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.travel_gateway_page_product_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelGatewayPageProductTypeListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // scrollView is the root cast to HorizontalScrollView. A root of a different type throws
      // ClassCastException here, before any child lookup.
      HorizontalScrollView scrollView = (HorizontalScrollView) rootView;

      id = R.id.product_type_container;
      LinearLayout productTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (productTypeContainer == null) {
        break missingId;
      }

      return new TravelGatewayPageProductTypeListBinding((HorizontalScrollView) rootView,
          scrollView, productTypeContainer);
    }
    // getResourceName returns the full package:type/entry name of the id, for example the
    // product_type_container id when that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
