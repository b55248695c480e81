/*
 * Binds a product card layout whose ConstraintLayout root contains product image, name, rating,
 * pricing and discount views, plus a container holding two ReviewItemView children. bind checks
 * fifteen child IDs one after another, storing each ID before it tries it, and breaks out at the
 * first absent view to throw a NullPointerException naming it. The root is cast and every view
 * passed to the private constructor only after all lookups succeed. A caller therefore gets either
 * a binding with no null field or an exception.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.commonviewtype.item.ReviewItemView;
import com.telvilia.mobile.rds.parts.PricingPart;
import com.telvilia.mobile.rds.parts.StarRating;

public final class SearchViewReviewCarouselBinding implements ViewBinding {
  /**
   * The bound view itself. It is the only field that is not looked up by ID.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView deliveryBadge;

  @NonNull
  public final TextView discount;

  @NonNull
  public final LinearLayout discountBox;

  @NonNull
  public final TextView originalPrice;

  /**
   * Declared as PricingPart, so the view under R.id.price must be of that class, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final PricingPart price;

  @NonNull
  public final TextView pricingLabel;

  @NonNull
  public final ConstraintLayout productContainer;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final LinearLayout productInfo;

  @NonNull
  public final TextView productName;

  @NonNull
  public final StarRating productRating;

  /**
   * reviewTop and reviewBottom share the ReviewItemView type and differ only in the ID each one is
   * found under.
   */
  @NonNull
  public final ReviewItemView reviewBottom;

  @NonNull
  public final LinearLayout reviewContainer;

  @NonNull
  public final ReviewItemView reviewTop;

  @NonNull
  public final TextView unitPrice;

  /**
   * The constructor is private, so instances come only from bind or inflate, which ensure every
   * argument is non-null.
   */
  private SearchViewReviewCarouselBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView deliveryBadge, @NonNull TextView discount,
      @NonNull LinearLayout discountBox, @NonNull TextView originalPrice,
      @NonNull PricingPart price, @NonNull TextView pricingLabel,
      @NonNull ConstraintLayout productContainer, @NonNull ImageView productImage,
      @NonNull LinearLayout productInfo, @NonNull TextView productName,
      @NonNull StarRating productRating, @NonNull ReviewItemView reviewBottom,
      @NonNull LinearLayout reviewContainer, @NonNull ReviewItemView reviewTop,
      @NonNull TextView unitPrice) {
    this.root = root;
    this.deliveryBadge = deliveryBadge;
    this.discount = discount;
    this.discountBox = discountBox;
    this.originalPrice = originalPrice;
    this.price = price;
    this.pricingLabel = pricingLabel;
    this.productContainer = productContainer;
    this.productImage = productImage;
    this.productInfo = productInfo;
    this.productName = productName;
    this.productRating = productRating;
    this.reviewBottom = reviewBottom;
    this.reviewContainer = reviewContainer;
    this.reviewTop = reviewTop;
    this.unitPrice = unitPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchViewReviewCarouselBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, and the labeled block exits with whatever value it
    // held when a view came back null.
    int id;
    missingId: {
      // The order matters for reporting. If both discount and unitPrice were absent, checking
      // stops at discount, so the message names discount's resource and unitPrice is never looked
      // up.
      id = R.id.delivery_badge;
      ImageView deliveryBadge = rootView.findViewById(id);
      if (deliveryBadge == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = rootView.findViewById(id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discountBox;
      LinearLayout discountBox = rootView.findViewById(id);
      if (discountBox == null) {
        break missingId;
      }

      id = R.id.originalPrice;
      TextView originalPrice = rootView.findViewById(id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.price;
      // findViewById's generic result is cast to the variable's type on assignment. A view of the
      // wrong class under an ID therefore throws ClassCastException, not the missing-view error.
      PricingPart price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.pricingLabel;
      TextView pricingLabel = rootView.findViewById(id);
      if (pricingLabel == null) {
        break missingId;
      }

      id = R.id.product_container;
      ConstraintLayout productContainer = rootView.findViewById(id);
      if (productContainer == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_info;
      LinearLayout productInfo = rootView.findViewById(id);
      if (productInfo == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_rating;
      StarRating productRating = rootView.findViewById(id);
      if (productRating == null) {
        break missingId;
      }

      id = R.id.reviewBottom;
      ReviewItemView reviewBottom = rootView.findViewById(id);
      if (reviewBottom == null) {
        break missingId;
      }

      id = R.id.review_container;
      LinearLayout reviewContainer = rootView.findViewById(id);
      if (reviewContainer == null) {
        break missingId;
      }

      id = R.id.reviewTop;
      ReviewItemView reviewTop = rootView.findViewById(id);
      if (reviewTop == null) {
        break missingId;
      }

      id = R.id.unitPrice;
      TextView unitPrice = rootView.findViewById(id);
      if (unitPrice == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup, so a wrong root type surfaces only
      // when all fifteen children are present.
      return new SearchViewReviewCarouselBinding((ConstraintLayout) rootView, deliveryBadge,
          discount, discountBox, originalPrice, price, pricingLabel, productContainer,
          productImage, productInfo, productName, productRating, reviewBottom, reviewContainer,
          reviewTop, unitPrice);
    }
    // getResourceName returns the package:type/entry form, such as a name ending in
    // id/product_name. It throws Resources.NotFoundException if the ID is not known to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchViewReviewCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the next step.
    View root = inflater.inflate(R.layout.search_view_review_carousel, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree, so a layout missing any of the fifteen IDs fails
    // right after inflation.
    return bind(root);
  }
}
