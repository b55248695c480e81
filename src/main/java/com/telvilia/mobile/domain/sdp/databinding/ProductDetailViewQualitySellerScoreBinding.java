/*
 * Binds a layout holding two text views, description and title, to typed final fields. inflate
 * attaches the layout to the given parent and binds that parent. bind finds description and then
 * title by id and builds the binding only when both exist; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ProductDetailViewQualitySellerScoreBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private ProductDetailViewQualitySellerScoreBinding(@NonNull View rootView,
      @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewQualitySellerScoreBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit check with the message "parent", made before inflating, for callers that pass null
    // despite the annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_quality_seller_score, parent);
    return bind(parent);
  }

  /**
   * If both views are missing, only description is reported, since its lookup runs first and
   * breaks out of the block before title is tried.
   */
  @NonNull
  public static ProductDetailViewQualitySellerScoreBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ProductDetailViewQualitySellerScoreBinding(rootView, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
