/*
 * Binds the btf tool bar layout's two image views, top and zoom. inflate adds the layout's views
 * into the given parent and binds against it, so getRoot returns that parent. A missing image
 * fails with a NullPointerException naming its id, and top is checked before zoom.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewBtfToolBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView top;

  @NonNull
  public final ImageView zoom;

  private ProductDetailViewBtfToolBarBinding(@NonNull View rootView, @NonNull ImageView top,
      @NonNull ImageView zoom) {
    this.rootView = rootView;
    this.top = top;
    this.zoom = zoom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewBtfToolBarBinding bind(@NonNull View rootView) {
    // id is set before each lookup and read only after a break, so it names the view whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.top;
      ImageView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.zoom;
      ImageView zoom = ViewBindings.findChildViewById(rootView, id);
      if (zoom == null) {
        break missingId;
      }

      return new ProductDetailViewBtfToolBarBinding(rootView, top, zoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewBtfToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");

    }
    // The return value is ignored because, with a non-null parent, the inflater attaches the views
    // and bind searches parent directly.
    inflater.inflate(R.layout.product_detail_view_btf_tool_bar, parent);
    return bind(parent);
  }
}
