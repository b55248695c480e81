/*
 * Binds the period item layout, which needs one view. bind finds the option_title TextView under
 * the view it is given and wraps both, while inflate first attaches the layout to the caller's
 * parent and then binds that parent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewItemPeriodBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView optionTitle;

  private ProductDetailViewItemPeriodBinding(@NonNull View rootView,
      @NonNull TextView optionTitle) {
    this.rootView = rootView;
    this.optionTitle = optionTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewItemPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Since the views join parent, getRoot of the result returns parent.
    inflater.inflate(R.layout.product_detail_view_item_period, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewItemPeriodBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block either returns a binding or breaks with id equal to
    // R.id.option_title, which the exception then names.
    missingId: {
      id = R.id.option_title;
      TextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      return new ProductDetailViewItemPeriodBinding(rootView, optionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
