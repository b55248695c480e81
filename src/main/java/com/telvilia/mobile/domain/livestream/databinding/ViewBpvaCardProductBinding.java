/*
 * Binds fifteen child views of one layout to typed public fields, including a ConstraintLayout
 * barrier, a flexbox container and module widget types. inflate adds the layout's views to a
 * parent and then binds that parent, so getRoot returns the caller's ViewGroup. bind checks each
 * ID in the order written and constructs the binding only when all fifteen are present. If any ID
 * is missing, it stops at the first gap and throws a NullPointerException that carries that ID's
 * resource name.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.StarRating;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewBpvaCardProductBinding implements ViewBinding {
  /**
   * Root passed to bind; every field below was found among its children or their descendants.
   */
  @NonNull
  private final View rootView;

  /**
   * Barrier is a ConstraintLayout helper that is itself a View, so it is found by ID and held like
   * any visible child.
   */
  @NonNull
  public final Barrier rightIconBarrier;

  /**
   * Comes from cb_arrow_right, while arrowIcon comes from iv_arrow_right; the two IDs are bound to
   * different types.
   */
  @NonNull
  public final ContainerButton arrowButton;

  @NonNull
  public final ConstraintLayout productContainer;

  @NonNull
  public final ConstraintLayout videoContainer;

  /**
   * FlexboxLayout comes from the flexbox library, so this binding needs that library on the
   * compile classpath.
   */
  @NonNull
  public final FlexboxLayout couponBadge;

  @NonNull
  public final Divider divider;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ImageView rocketIcon;

  @NonNull
  public final LinearLayout productInfo;

  @NonNull
  public final StarRating starRating;

  /**
   * Uses R.id.tv_ad_tag, the same constant that ViewBpvaBrandScaleBinding looks up; one ID
   * constant can appear in several layouts.
   */
  @NonNull
  public final TextView adTag;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView salePrice;

  /**
   * Private, so only bind can create an instance, and only after every lookup has succeeded.
   */
  private ViewBpvaCardProductBinding(@NonNull View rootView, @NonNull Barrier rightIconBarrier,
      @NonNull ContainerButton arrowButton, @NonNull ConstraintLayout productContainer,
      @NonNull ConstraintLayout videoContainer, @NonNull FlexboxLayout couponBadge,
      @NonNull Divider divider, @NonNull ImageView arrowIcon, @NonNull ImageView productImage,
      @NonNull ImageView rocketIcon, @NonNull LinearLayout productInfo,
      @NonNull StarRating starRating, @NonNull TextView adTag, @NonNull TextView discount,
      @NonNull TextView productTitle, @NonNull TextView salePrice) {
    this.rootView = rootView;
    this.rightIconBarrier = rightIconBarrier;
    this.arrowButton = arrowButton;
    this.productContainer = productContainer;
    this.videoContainer = videoContainer;
    this.couponBadge = couponBadge;
    this.divider = divider;
    this.arrowIcon = arrowIcon;
    this.productImage = productImage;
    this.rocketIcon = rocketIcon;
    this.productInfo = productInfo;
    this.starRating = starRating;
    this.adTag = adTag;
    this.discount = discount;
    this.productTitle = productTitle;
    this.salePrice = salePrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBpvaCardProductBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Failing here keeps a null parent from reaching inflate and bind, since bind uses this parent
    // as its root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent and the returned view is discarded; bind(parent) then finds
    // them as descendants.
    inflater.inflate(R.layout.view_bpva_card_product, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBpvaCardProductBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path below can name the ID that failed.
    int id;
    // Any break out of this block lands on the exception after it; only full success returns
    // early.
    missingId: {
      id = R.id.barrier_right_icon;
      // A null result triggers an immediate break, so later IDs are not looked up at all.
      Barrier rightIconBarrier = ViewBindings.findChildViewById(rootView, id);
      if (rightIconBarrier == null) {
        break missingId;
      }

      id = R.id.cb_arrow_right;
      ContainerButton arrowButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowButton == null) {
        break missingId;
      }

      id = R.id.cl_product_container;
      ConstraintLayout productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }

      id = R.id.cl_video_container;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.coupon_badge;
      FlexboxLayout couponBadge = ViewBindings.findChildViewById(rootView, id);
      if (couponBadge == null) {
        break missingId;
      }

      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.iv_rocket;
      ImageView rocketIcon = ViewBindings.findChildViewById(rootView, id);
      if (rocketIcon == null) {
        break missingId;
      }

      id = R.id.ll_product_info;
      LinearLayout productInfo = ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }

      // StarRating is a module widget type; the lookup's generic return type lets it be assigned
      // without an explicit cast.
      id = R.id.star_rating_view;
      StarRating starRating = ViewBindings.findChildViewById(rootView, id);
      if (starRating == null) {
        break missingId;
      }

      id = R.id.tv_ad_tag;
      TextView adTag = ViewBindings.findChildViewById(rootView, id);
      if (adTag == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      // All fifteen locals are non-null at this point, which is what the @NonNull annotations on
      // the fields depend on.
      return new ViewBpvaCardProductBinding(rootView, rightIconBarrier, arrowButton,
          productContainer, videoContainer, couponBadge, divider, arrowIcon, productImage,
          rocketIcon, productInfo, starRating, adTag, discount, productTitle, salePrice);
    }
    // Example: if tv_discount is missing, id equals R.id.tv_discount here and its
    // package:id/tv_discount name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
