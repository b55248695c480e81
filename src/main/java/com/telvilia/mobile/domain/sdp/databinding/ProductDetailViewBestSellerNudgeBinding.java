/*
 * Gives typed access to the two text views of the best seller nudge layout. inflate adds the
 * layout's views directly into the given parent, and bind then looks up both views by id under
 * that parent. The binding keeps the parent as its root. A missing view ends binding with a
 * NullPointerException that names the id it could not find.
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

public final class ProductDetailViewBestSellerNudgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TextView rankingInfo;

  private ProductDetailViewBestSellerNudgeBinding(@NonNull View rootView,
      @NonNull TextView categoryTitle, @NonNull TextView rankingInfo) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.rankingInfo = rankingInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewBestSellerNudgeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // holding the missing view's id. categoryTitle is checked before rankingInfo, so if both are
    // absent the error names category_title.
    missingId: {
      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.ranking_info;
      TextView rankingInfo = ViewBindings.findChildViewById(rootView, id);
      if (rankingInfo == null) {
        break missingId;
      }

      return new ProductDetailViewBestSellerNudgeBinding(rootView, categoryTitle, rankingInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewBestSellerNudgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");

    }
    inflater.inflate(R.layout.product_detail_view_best_seller_nudge, parent);
    return bind(parent);
  }
}
