/*
 * Maps six child views of the brand-unique item layout onto final fields. inflate builds the view
 * tree and hands its root to bind. bind looks up each id in turn and builds the binding only when
 * every view is found; otherwise it throws a NullPointerException naming the first id it could not
 * find. The root view must be a ConstraintLayout.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.rds.foundation.view.RoundedImageView;
import com.telvilia.mobile.rds.parts.StarRating;

/**
 * A view binding for the item layout XML file item_brand_unique.xml, 
 * provides type-safe reference to the views in the layout.
 */
public final class ItemBrandUniqueBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same view bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView brandUniqueImage;

  @NonNull
  public final TextView pricePostfix;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final StarRating rating;

  @NonNull
  public final TextView ratingCountText;

  @NonNull
  public final TextView brandNameText;

  /**
   * Private, so instances come only from bind, after every view lookup has succeeded.
   */
  private ItemBrandUniqueBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView brandUniqueImage, @NonNull TextView pricePostfix,
      @NonNull TextView priceText, @NonNull StarRating rating, @NonNull TextView ratingCountText,
      @NonNull TextView brandNameText) {
    this.rootView = rootView;
    this.brandUniqueImage = brandUniqueImage;
    this.pricePostfix = pricePostfix;
    this.priceText = priceText;
    this.rating = rating;
    this.ratingCountText = ratingCountText;
    this.brandNameText = brandNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandUniqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses parent for layout params, and keeps the returned view
    // as the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_brand_unique, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandUniqueBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path after the block can name the view
    // that was missing.
    int id;
    // A break from this labeled block skips the constructor and goes to the throw; a full run
    // returns from inside the block.
    missingId: {
      id = R.id.brand_unique_image;
      RoundedImageView brandUniqueImage = rootView.findViewById(id);
      if (brandUniqueImage == null) {
        // Stops at the first missing view; for example, if brand_unique_price_tv is absent, id
        // still holds it and the rating views are never looked up.
        break missingId;
      }

      id = R.id.brand_unique_price_postfix;
      TextView pricePostfix = rootView.findViewById(id);
      if (pricePostfix == null) {
        break missingId;
      }

      id = R.id.brand_unique_price_tv;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.brand_unique_rating;
      StarRating rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.brand_unique_rating_count_tv;
      TextView ratingCountText = rootView.findViewById(id);
      if (ratingCountText == null) {
        break missingId;
      }

      id = R.id.brand_unique_tv;
      TextView brandNameText = rootView.findViewById(id);
      if (brandNameText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new ItemBrandUniqueBinding((ConstraintLayout) rootView, brandUniqueImage,
          pricePostfix, priceText, rating, ratingCountText, brandNameText);
    }
    // getResourceName gives the full package:type/name form of the id for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
