/*
 * Binds six child views of a ConstraintLayout-rooted item layout: two images, two text views, a
 * StarRating and a CheckBox. bind looks them up in order by resource ID and, only when all six are
 * present, passes them with the cast root to the private constructor. getRoot returns that root,
 * and every field is final and assigned only in the constructor.
 */
package com.telvilia.mobile.domain.advertising.common.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.advertising.common.R;
import com.telvilia.mobile.rds.parts.StarRating;

public final class AdvertisingCommonViewCarouselItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deliveryBadge;

  @NonNull
  public final ImageView productThumbnail;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView ratingCount;

  @NonNull
  public final StarRating ratingStar;

  @NonNull
  public final CheckBox select;

  private AdvertisingCommonViewCarouselItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deliveryBadge, @NonNull ImageView productThumbnail,
      @NonNull TextView productTitle, @NonNull TextView ratingCount,
      @NonNull StarRating ratingStar, @NonNull CheckBox select) {
    this.rootView = rootView;
    this.deliveryBadge = deliveryBadge;
    this.productThumbnail = productThumbnail;
    this.productTitle = productTitle;
    this.ratingCount = ratingCount;
    this.ratingStar = ratingStar;
    this.select = select;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups stop at the first null, so a layout missing several views reports only the earliest in
   * this order: deliveryBadge, productThumbnail, productTitle, ratingCount, ratingStar, select.
   */
  @NonNull
  public static AdvertisingCommonViewCarouselItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and reports the ID last looked up.
    int id;
    missingId: {
      id = R.id.deliveryBadge;
      ImageView deliveryBadge = rootView.findViewById(id);
      if (deliveryBadge == null) {
        break missingId;
      }

      id = R.id.productThumbnail;
      ImageView productThumbnail = rootView.findViewById(id);
      if (productThumbnail == null) {
        break missingId;
      }

      id = R.id.productTitle;
      TextView productTitle = rootView.findViewById(id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.ratingCount;
      TextView ratingCount = rootView.findViewById(id);
      if (ratingCount == null) {
        break missingId;
      }

      id = R.id.ratingStar;
      // The generic findViewById casts the found view to the declared type, so a view with this ID
      // that is not a StarRating throws ClassCastException here instead of returning null.
      StarRating ratingStar = rootView.findViewById(id);
      if (ratingStar == null) {
        break missingId;
      }

      id = R.id.select;
      CheckBox select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed, so a wrong root
      // type fails with ClassCastException rather than with the missing-view message.
      return new AdvertisingCommonViewCarouselItemBinding((ConstraintLayout) rootView,
          deliveryBadge, productThumbnail, productTitle, ratingCount, ratingStar, select);
    }
    // id holds the ID of the failed lookup; for example, a missing ratingCount gives a message
    // ending in the resource name of ratingCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
