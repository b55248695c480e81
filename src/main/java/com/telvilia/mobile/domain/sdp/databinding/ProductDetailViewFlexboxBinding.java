/*
 * Binds a layout that holds a single FlexboxLayout, inflated straight into the caller's parent.
 * inflate attaches the content and binds parent, so parent becomes the root, and bind throws if no
 * child with the flexbox id is found.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewFlexboxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout flexbox;

  private ProductDetailViewFlexboxBinding(@NonNull View rootView,
      @NonNull FlexboxLayout flexbox) {
    this.rootView = rootView;
    this.flexbox = flexbox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewFlexboxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null explicitly because NonNull is only an annotation and is not enforced at
    // runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_flexbox, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewFlexboxBinding bind(@NonNull View rootView) {
    int id;
    // Success returns inside this block, so the code after it runs only when the flexbox lookup
    // failed and id still holds that id.
    missingId: {
      id = R.id.product_detail_flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      return new ProductDetailViewFlexboxBinding(rootView, flexbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
