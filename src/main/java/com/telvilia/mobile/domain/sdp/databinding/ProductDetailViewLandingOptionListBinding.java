/*
 * Binds the landing option list layout, exposing its header text and its RecyclerView. inflate
 * attaches the layout to a parent and binds that parent, while bind checks both views exist
 * beneath a given root and throws naming the first one absent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewLandingOptionListBinding implements ViewBinding {
  /**
   * Returned by getRoot. After inflate this is the parent passed in, since the inflated views are
   * attached to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView optionHeader;

  @NonNull
  public final RecyclerView optionRecyclerView;

  /**
   * Private, so a binding exists only after bind has found both views.
   */
  private ProductDetailViewLandingOptionListBinding(@NonNull View rootView,
      @NonNull TextView optionHeader, @NonNull RecyclerView optionRecyclerView) {
    this.rootView = rootView;
    this.optionHeader = optionHeader;
    this.optionRecyclerView = optionRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewLandingOptionListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so a null parent is rejected here,
    // before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_landing_option_list, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewLandingOptionListBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.option_header;
      TextView optionHeader = ViewBindings.findChildViewById(rootView, id);
      if (optionHeader == null) {
        break missingId;
      }

      id = R.id.option_recycler_view;
      RecyclerView optionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (optionRecyclerView == null) {
        break missingId;
      }

      return new ProductDetailViewLandingOptionListBinding(rootView, optionHeader,
          optionRecyclerView);
    }
    // With both views missing, only option_header is reported, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
