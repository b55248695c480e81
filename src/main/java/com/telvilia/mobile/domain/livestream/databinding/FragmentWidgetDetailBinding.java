/*
 * Binds the widget detail layout used to show a product. bind searches a LinearLayout root for ten
 * descendants by id: a cart recommendation area, a flexbox holding price, unit and delivery views,
 * the product image, a loading progress bar, a star rating, three texts and a RecyclerView. Each
 * found view goes into a final field through the private constructor, and getRoot returns the
 * root. Lookups run in a fixed order. The first one that returns null ends the search, and bind
 * throws a NullPointerException whose message carries that id's resource name, so callers never
 * receive a partly filled binding.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.StarRating;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentWidgetDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout found by the cart_recommend id. It is exposed as a container, so the
   * fragment can show or hide the whole section.
   */
  @NonNull
  public final ConstraintLayout cartRecommend;

  /**
   * The FlexboxLayout holding the unit price and delivery views. The lookup only checks that it
   * exists, not which views it contains.
   */
  @NonNull
  public final FlexboxLayout flPriceUnitDeliver;

  @NonNull
  public final ImageView ivDeliver;

  /**
   * A ShapeableImageView, a Material component that draws its image within a configurable shape.
   */
  @NonNull
  public final ShapeableImageView ivProductImage;

  /**
   * Uses the same loading_progressbar id as the roulette and stream result bindings; the search is
   * limited to this root.
   */
  @NonNull
  public final CoupangProgressBar loadingProgressbar;

  @NonNull
  public final StarRating starRatingView;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvUnitPrice;

  @NonNull
  public final RecyclerView widgetDetailList;

  /**
   * Parameter order must match the call in bind. Three TextView parameters sit next to each other,
   * so swapping two of them would compile but mislabel name and prices.
   */
  private FragmentWidgetDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cartRecommend, @NonNull FlexboxLayout flPriceUnitDeliver,
      @NonNull ImageView ivDeliver, @NonNull ShapeableImageView ivProductImage,
      @NonNull CoupangProgressBar loadingProgressbar, @NonNull StarRating starRatingView,
      @NonNull TextView tvProductName, @NonNull TextView tvSalePrice, @NonNull TextView tvUnitPrice,
      @NonNull RecyclerView widgetDetailList) {
    this.rootView = rootView;
    this.cartRecommend = cartRecommend;
    this.flPriceUnitDeliver = flPriceUnitDeliver;
    this.ivDeliver = ivDeliver;
    this.ivProductImage = ivProductImage;
    this.loadingProgressbar = loadingProgressbar;
    this.starRatingView = starRatingView;
    this.tvProductName = tvProductName;
    this.tvSalePrice = tvSalePrice;
    this.tvUnitPrice = tvUnitPrice;
    this.widgetDetailList = widgetDetailList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Runs the ten lookups inside a labelled block. A null result breaks out, skipping the return,
   * and the code after the block builds the error from id.
   */
  @NonNull
  public static FragmentWidgetDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cart_recommend;
      // findChildViewById searches beneath the root, not the root itself. A view of a different
      // class under this id causes a ClassCastException at this assignment.
      ConstraintLayout cartRecommend = ViewBindings.findChildViewById(rootView, id);
      if (cartRecommend == null) {
        break missingId;
      }

      id = R.id.fl_price_unit_deliver;
      FlexboxLayout flPriceUnitDeliver = ViewBindings.findChildViewById(rootView, id);
      if (flPriceUnitDeliver == null) {
        break missingId;
      }

      id = R.id.iv_deliver;
      ImageView ivDeliver = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliver == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ShapeableImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.loading_progressbar;
      CoupangProgressBar loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
        break missingId;
      }

      id = R.id.star_rating_view;
      StarRating starRatingView = ViewBindings.findChildViewById(rootView, id);
      if (starRatingView == null) {
        break missingId;
      }

      // The three texts are looked up in the order name, sale price, unit price. If two are
      // missing, only the first, tv_product_name, is reported.
      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      id = R.id.widget_detail_list;
      RecyclerView widgetDetailList = ViewBindings.findChildViewById(rootView, id);
      if (widgetDetailList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here. A wrongly typed root shows up as a
      // ClassCastException only when all ten children were found.
      return new FragmentWidgetDetailBinding((LinearLayout) rootView, cartRecommend, flPriceUnitDeliver,
          ivDeliver, ivProductImage, loadingProgressbar, starRatingView, tvProductName, tvSalePrice,
          tvUnitPrice, widgetDetailList);
    }
    // Example: if iv_deliver is the first id not found, id still equals R.id.iv_deliver, and the
    // message ends with id/iv_deliver.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
