/*
 * Gives typed access to the single hint text of a placeholder layout. bind looks up the hint id
 * beneath the root and throws a NullPointerException naming it if absent. inflate requires a
 * parent, inflates into it and binds that parent, which becomes the root.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView hint;

  private ProductDetailViewPlaceHolderBinding(@NonNull View rootView, @NonNull TextView hint) {
    this.rootView = rootView;
    this.hint = hint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewPlaceHolderBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block still routes a missing view to the shared throw
    // below.
    missingId: {
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      return new ProductDetailViewPlaceHolderBinding(rootView, hint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent because the root argument is non-null.
    inflater.inflate(R.layout.product_detail_view_place_holder, parent);
    return bind(parent);
  }
}
