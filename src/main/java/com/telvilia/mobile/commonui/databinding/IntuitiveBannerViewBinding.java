/*
 * Binds a banner layout's two guidelines, item image and products container onto a caller-supplied
 * parent that serves as the root. inflate attaches the layout to parent and binds parent. bind
 * finds the four children in a fixed order and either builds the binding or throws naming the
 * first id missing.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class IntuitiveBannerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final Guideline verticalGuideline;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final LinearLayout productsContainer;

  private IntuitiveBannerViewBinding(@NonNull View rootView,
      @NonNull Guideline horizontalGuideline, @NonNull Guideline verticalGuideline,
      @NonNull ImageView itemImage, @NonNull LinearLayout productsContainer) {
    this.rootView = rootView;
    this.horizontalGuideline = horizontalGuideline;
    this.verticalGuideline = verticalGuideline;
    this.itemImage = itemImage;
    this.productsContainer = productsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IntuitiveBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime guard for the @NonNull parent, since the inflate call below needs a parent to attach
    // to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.intuitive_banner_view, parent);
    // bind is given parent, so getRoot on the result returns parent.
    return bind(parent);
  }

  @NonNull
  public static IntuitiveBannerViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // The ids guideline_h and guideline_v map to horizontalGuideline and verticalGuideline; both
      // Guideline lookups must succeed before the image is looked up.
      id = R.id.guideline_h;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.guideline_v;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.products_container;
      LinearLayout productsContainer = ViewBindings.findChildViewById(rootView, id);
      if (productsContainer == null) {
        break missingId;
      }

      return new IntuitiveBannerViewBinding(rootView, horizontalGuideline, verticalGuideline,
          itemImage, productsContainer);
    }
    // If only products_container is missing, the three earlier lookups pass and the message ends
    // in id/products_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
