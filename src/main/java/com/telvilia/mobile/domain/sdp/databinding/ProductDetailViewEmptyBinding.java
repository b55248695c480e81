/*
 * Binds the empty product detail layout to a back button ImageView, a CommonErrorView and an
 * option title TextView. inflate attaches the layout's views into the given parent and then binds
 * against that parent. bind resolves the three ids in order and returns the binding, or throws
 * with the resource name of the first id it did not find.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.CommonErrorView;
import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewEmptyBinding implements ViewBinding {
  /**
   * The view handed to bind; after inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CommonErrorView errorView;

  @NonNull
  public final TextView optionTitle;

  private ProductDetailViewEmptyBinding(@NonNull View rootView, @NonNull ImageView backButton,
      @NonNull CommonErrorView errorView, @NonNull TextView optionTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.errorView = errorView;
    this.optionTitle = optionTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewEmptyBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can name the id that was not found.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.error_view;
      // The generic lookup is cast to CommonErrorView on assignment, so a view with this id of
      // another class fails with ClassCastException.
      CommonErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.option_title;
      TextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      return new ProductDetailViewEmptyBinding(rootView, backButton, errorView, optionTitle);
    }
    // Example: if back_button is present but error_view is missing, the search stops at the second
    // lookup and error_view's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent serves as both the attach target and the bound root, so it must be non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, which bind then searches.
    inflater.inflate(R.layout.product_detail_view_empty, parent);
    return bind(parent);
  }
}
