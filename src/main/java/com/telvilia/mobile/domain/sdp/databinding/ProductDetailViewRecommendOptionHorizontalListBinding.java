/*
 * Binds a layout with a header unit, a recycler view for options and a top divider to typed final
 * fields. inflate attaches the layout to the given parent and binds that parent. bind looks up
 * header, option_list_view and top_divider in that order and creates the binding only after all
 * three are found. Any missing id ends binding with a NullPointerException carrying that id's
 * resource name.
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
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class ProductDetailViewRecommendOptionHorizontalListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HeaderUnit header;

  /**
   * A RecyclerView exposed directly; this binding only finds it and sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView optionListView;

  @NonNull
  public final Divider topDivider;

  private ProductDetailViewRecommendOptionHorizontalListBinding(@NonNull View rootView,
      @NonNull HeaderUnit header, @NonNull RecyclerView optionListView,
      @NonNull Divider topDivider) {
    this.rootView = rootView;
    this.header = header;
    this.optionListView = optionListView;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewRecommendOptionHorizontalListBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects null explicitly, with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_recommend_option_horizontal_list, parent);
    return bind(parent);
  }

  /**
   * If option_list_view is absent, header has already been found, id holds R.id.option_list_view,
   * and top_divider is never looked up.
   */
  @NonNull
  public static ProductDetailViewRecommendOptionHorizontalListBinding bind(
      @NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.header;
      HeaderUnit header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.option_list_view;
      RecyclerView optionListView = ViewBindings.findChildViewById(rootView, id);
      if (optionListView == null) {
        break missingId;
      }

      id = R.id.top_divider;
      Divider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new ProductDetailViewRecommendOptionHorizontalListBinding(rootView, header,
          optionListView, topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
