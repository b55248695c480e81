/*
 * Binds the option comparison list layout, whose only required view is a RecyclerView, and uses
 * the caller's container as its root. inflate adds the layout's views straight into parent, and
 * bind then searches parent for the list view. A missing list view throws with the id's resource
 * name.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewOptionComparisonListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView optionListView;

  private ProductDetailViewOptionComparisonListBinding(@NonNull View rootView,
      @NonNull RecyclerView optionListView) {
    this.rootView = rootView;
    this.optionListView = optionListView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewOptionComparisonListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at runtime, so this explicit check throws a
    // NullPointerException naming the argument before inflate would fail in a less clear way.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflated views are attached to parent, and bind
    // then searches parent itself, so getRoot returns the caller's container rather than a new
    // view.
    inflater.inflate(R.layout.product_detail_view_option_comparison_list, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewOptionComparisonListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.option_list_view;
      RecyclerView optionListView = ViewBindings.findChildViewById(rootView, id);
      if (optionListView == null) {
        break missingId;
      }

      return new ProductDetailViewOptionComparisonListBinding(rootView, optionListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
