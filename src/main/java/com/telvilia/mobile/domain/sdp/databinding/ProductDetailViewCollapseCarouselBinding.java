/*
 * Binds a collapsible carousel section made of a flexbox header, a horizontal scroll container and
 * a linear carousel container. bind checks carousel_container, header and
 * horizontal_scroll_container under the root, in that order. It raises a NullPointerException with
 * the resource name of the first absent one. inflate places the layout into a required parent,
 * which then serves as the root.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewCollapseCarouselBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout carouselContainer;

  @NonNull
  public final FlexboxLayout header;

  @NonNull
  public final HorizontalScrollView horizontalScrollContainer;

  private ProductDetailViewCollapseCarouselBinding(@NonNull View rootView,
      @NonNull LinearLayout carouselContainer, @NonNull FlexboxLayout header,
      @NonNull HorizontalScrollView horizontalScrollContainer) {
    this.rootView = rootView;
    this.carouselContainer = carouselContainer;
    this.header = header;
    this.horizontalScrollContainer = horizontalScrollContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewCollapseCarouselBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches below the root's children, not just the children themselves. A break
    // skips every later lookup and the constructor.
    missingId: {
      id = R.id.carousel_container;
      LinearLayout carouselContainer = ViewBindings.findChildViewById(rootView, id);
      if (carouselContainer == null) {
        break missingId;
      }

      id = R.id.header;
      FlexboxLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_container;
      HorizontalScrollView horizontalScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollContainer == null) {
        break missingId;
      }

      // This is reached only when all three lookups returned views, so every field is non-null.
      return new ProductDetailViewCollapseCarouselBinding(rootView, carouselContainer, header,
          horizontalScrollContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewCollapseCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected up front with a clear message, because bind(parent) below needs the parent
    // as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_collapse_carousel, parent);
    return bind(parent);
  }

}
