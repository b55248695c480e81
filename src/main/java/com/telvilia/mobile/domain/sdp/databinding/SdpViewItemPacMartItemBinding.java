/*
 * Inflates the sdp_view_item_pac_mart_item layout and holds typed references to its seven named
 * children beneath a LinearLayout root. inflate builds the view tree and hands it to bind, which
 * resolves every child by ID and either constructs the binding through the private constructor or
 * throws when one is absent. Callers read the public final fields directly; they are set once at
 * construction and never reassigned.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.sdp.R;

public final class SdpViewItemPacMartItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout containerReview;

  @NonNull
  public final RatingStarView ratingStarView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ratingCountText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RoundedImageView thumbnailImage;

  private SdpViewItemPacMartItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerReview, @NonNull ImageView badgeImage,
      @NonNull RoundedImageView thumbnailImage, @NonNull RatingStarView ratingStarView,
      @NonNull TextView priceText, @NonNull TextView ratingCountText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.containerReview = containerReview;
    this.badgeImage = badgeImage;
    this.thumbnailImage = thumbnailImage;
    this.ratingStarView = ratingStarView;
    this.priceText = priceText;
    this.ratingCountText = ratingCountText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdpViewItemPacMartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params and returns the
    // inflated root rather than parent, which is what bind needs; attaching is then done by hand,
    // so passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.sdp_view_item_pac_mart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdpViewItemPacMartItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The labeled block has only two exits, the successful return or a break, and each break
    // leaves id set to the ID just tried. Example: if both iv_badge and tv_title are absent, the
    // block exits at the second check and the message names iv_badge, since tv_title is never
    // reached.
    missingId: {
      id = R.id.container_review;
      LinearLayout containerReview = ViewBindings.findChildViewById(rootView, id);
      if (containerReview == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      RoundedImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.rsv_rating;
      RatingStarView ratingStarView = ViewBindings.findChildViewById(rootView, id);
      if (ratingStarView == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_rating_count;
      TextView ratingCountText = ViewBindings.findChildViewById(rootView, id);
      if (ratingCountText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all seven lookups have succeeded.
      return new SdpViewItemPacMartItemBinding((LinearLayout) rootView, containerReview, badgeImage,
          thumbnailImage, ratingStarView, priceText, ratingCountText, titleText);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the exception text
    // names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
