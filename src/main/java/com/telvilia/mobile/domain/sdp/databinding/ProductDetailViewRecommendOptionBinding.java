/*
 * Binds a layout with a header unit and a top divider to typed final fields. inflate attaches the
 * layout to the given parent and binds that parent, making it the root. bind finds header and then
 * top_divider by id and builds the binding only if both are present.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class ProductDetailViewRecommendOptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HeaderUnit header;

  @NonNull
  public final Divider topDivider;

  private ProductDetailViewRecommendOptionBinding(@NonNull View rootView,
      @NonNull HeaderUnit header, @NonNull Divider topDivider) {
    this.rootView = rootView;
    this.header = header;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewRecommendOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_recommend_option, parent);
    return bind(parent);
  }

  /**
   * A missing header is reported even when top_divider is also missing, because header is looked
   * up first and its failure breaks out of the block at once.
   */
  @NonNull
  public static ProductDetailViewRecommendOptionBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.header;
      HeaderUnit header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.top_divider;
      Divider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new ProductDetailViewRecommendOptionBinding(rootView, header, topDivider);
    }
    // Converts the failing id to its resource name so the exception text names the view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
