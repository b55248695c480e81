/*
 * Binds the product image card layout to typed fields. inflate builds the view tree from
 * R.layout.product_image_card_view and passes it to bind. bind looks up twelve child views by id
 * under a ConstraintLayout root and hands them to the private constructor, which stores them in
 * final fields. When any lookup fails, bind throws rather than returning, so every instance holds
 * twelve non-null children. Callers place the card through getRoot and reach its children through
 * the public fields.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.CustomRoundAngleImageView;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.rds.parts.StarRating;

public final class ProductImageCardViewBinding implements ViewBinding {
  /**
   * Root of the card; kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout baseInfoLayout;

  @NonNull
  public final TextView discountRateTextView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView oosTextView;

  @NonNull
  public final TextView originalPricePostfixTextView;

  @NonNull
  public final TextView originalPriceTextView;

  @NonNull
  public final TextView priceInfoPostfixTextView;

  @NonNull
  public final TextView priceInfoTextView;

  /**
   * Typed as CustomRoundAngleImageView, so the layout entry with id product_image must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final CustomRoundAngleImageView productImage;

  @NonNull
  public final LinearLayout productImageLayout;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final StarRating starRating;

  /**
   * Private, so bind is the only caller; it receives references that bind has already checked for
   * null and just stores them.
   */
  private ProductImageCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout baseInfoLayout, @NonNull TextView discountRateTextView,
      @NonNull View divider, @NonNull TextView oosTextView,
      @NonNull TextView originalPricePostfixTextView, @NonNull TextView originalPriceTextView,
      @NonNull TextView priceInfoPostfixTextView, @NonNull TextView priceInfoTextView,
      @NonNull CustomRoundAngleImageView productImage, @NonNull LinearLayout productImageLayout,
      @NonNull TextView productTitle, @NonNull StarRating starRating) {
    this.rootView = rootView;
    this.baseInfoLayout = baseInfoLayout;
    this.discountRateTextView = discountRateTextView;
    this.divider = divider;
    this.oosTextView = oosTextView;
    this.originalPricePostfixTextView = originalPricePostfixTextView;
    this.originalPriceTextView = originalPriceTextView;
    this.priceInfoPostfixTextView = priceInfoPostfixTextView;
    this.priceInfoTextView = priceInfoTextView;
    this.productImage = productImage;
    this.productImageLayout = productImageLayout;
    this.productTitle = productTitle;
    this.starRating = starRating;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is then called on
   * it; with false, a null parent is accepted.
   */
  @NonNull
  public static ProductImageCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here so the inflater can use parent to build layout params
    // for the root without adding it; the add happens below only when asked.
    View root = inflater.inflate(R.layout.product_image_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view whose subtree holds all twelve ids; rootView itself must be
   * a ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ProductImageCardViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found.
    // For example, if base_info_layout is found but discount_rate_text_view is not, the block
    // exits with id equal to R.id.discount_rate_text_view and the ten later lookups never run.
    missingId: {
      id = R.id.base_info_layout;
      // Each result is cast to its local's type, so a view found under an id but of another class
      // raises ClassCastException instead of counting as missing.
      LinearLayout baseInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseInfoLayout == null) {
        break missingId;
      }

      id = R.id.discount_rate_text_view;
      TextView discountRateTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountRateTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.oos_text_view;
      TextView oosTextView = ViewBindings.findChildViewById(rootView, id);
      if (oosTextView == null) {
        break missingId;
      }

      id = R.id.original_price_postfix_text_view;
      TextView originalPricePostfixTextView = ViewBindings.findChildViewById(rootView, id);
      if (originalPricePostfixTextView == null) {
        break missingId;
      }

      id = R.id.original_price_text_view;
      TextView originalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceTextView == null) {
        break missingId;
      }

      id = R.id.price_info_postfix_text_view;
      TextView priceInfoPostfixTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoPostfixTextView == null) {
        break missingId;
      }

      id = R.id.price_info_text_view;
      TextView priceInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoTextView == null) {
        break missingId;
      }

      id = R.id.product_image;
      CustomRoundAngleImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_image_layout;
      LinearLayout productImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (productImageLayout == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.star_rating;
      StarRating starRating = ViewBindings.findChildViewById(rootView, id);
      if (starRating == null) {
        break missingId;
      }

      return new ProductImageCardViewBinding((ConstraintLayout) rootView, baseInfoLayout,
          discountRateTextView, divider, oosTextView, originalPricePostfixTextView,
          originalPriceTextView, priceInfoPostfixTextView, priceInfoTextView, productImage,
          productImageLayout, productTitle, starRating);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
