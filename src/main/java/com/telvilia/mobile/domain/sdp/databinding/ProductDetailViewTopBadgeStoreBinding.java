/*
 * Binds the two views of the product_detail_view_top_badge_store layout: a star rating and a store
 * badge tag. inflate attaches the layout to a parent and binds the parent. bind finds both ids or
 * throws an exception naming the first one that is missing.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.StarRating;
import com.telvilia.mobile.rds.parts.Tag;

public final class ProductDetailViewTopBadgeStoreBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final StarRating rdsStarRating;

  @NonNull
  public final Tag storeBadge;

  private ProductDetailViewTopBadgeStoreBinding(@NonNull View rootView,
      @NonNull StarRating rdsStarRating, @NonNull Tag storeBadge) {
    this.rootView = rootView;
    this.rdsStarRating = rdsStarRating;
    this.storeBadge = storeBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewTopBadgeStoreBinding bind(@NonNull View rootView) {
    int id;
    // If rds_star_rating is absent, id still holds its value at the break and store_badge is never
    // looked up, so the message names rds_star_rating.
    missingId: {
      id = R.id.rds_star_rating;
      StarRating rdsStarRating = ViewBindings.findChildViewById(rootView, id);
      if (rdsStarRating == null) {
        break missingId;
      }

      id = R.id.store_badge;
      Tag storeBadge = ViewBindings.findChildViewById(rootView, id);
      if (storeBadge == null) {
        break missingId;
      }

      // Runs only once both lookups are non-null, so neither field is ever null.
      return new ProductDetailViewTopBadgeStoreBinding(rootView, rdsStarRating, storeBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewTopBadgeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout before bind, since bind only finds views already under parent.
    inflater.inflate(R.layout.product_detail_view_top_badge_store, parent);
    return bind(parent);
  }
}
