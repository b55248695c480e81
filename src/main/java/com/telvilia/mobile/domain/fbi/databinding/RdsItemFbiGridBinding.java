/*
 * Binds the views of the rds_item_fbi_grid layout to typed fields so callers reach each grid item
 * view without repeated lookups. inflate builds the layout and hands its root to bind, which looks
 * up fourteen child views by id and only then calls the private constructor, so a finished binding
 * holds no null field. A layout that lacks any of the ids fails at once in bind with a
 * NullPointerException naming the resource, instead of failing later on first use.
 */
package com.telvilia.mobile.domain.fbi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.fbi.R;
import com.telvilia.mobile.rds.parts.CircularButton;
import com.telvilia.mobile.rds.parts.Tag;
import com.telvilia.mobile.rds.units.PricingUnit;

public final class RdsItemFbiGridBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to ConstraintLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below refers to the child view that bind found under the matching id;
   * callers set text, images and listeners through these directly.
   */
  @NonNull
  public final CircularButton addToCartButton;

  @NonNull
  public final ImageView addToCartImage;

  @NonNull
  public final FrameLayout addToCartLayout;

  @NonNull
  public final CircularButton addToCartWithQuantityButton;

  @NonNull
  public final AppCompatTextView addToCartWithQuantityLabel;

  @NonNull
  public final FrameLayout addToCartWithQuantityLayout;

  @NonNull
  public final TextView alsoViewedButton;

  @NonNull
  public final Tag couponInfo;

  @NonNull
  public final LinearLayout gridContent;

  @NonNull
  public final TextView oosText;

  @NonNull
  public final PricingUnit pricingUnit;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView purchaseCount;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores the
   * references and does no checking of its own.
   */
  private RdsItemFbiGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularButton addToCartButton, @NonNull ImageView addToCartImage,
      @NonNull FrameLayout addToCartLayout, @NonNull CircularButton addToCartWithQuantityButton,
      @NonNull AppCompatTextView addToCartWithQuantityLabel,
      @NonNull FrameLayout addToCartWithQuantityLayout, @NonNull TextView alsoViewedButton,
      @NonNull Tag couponInfo, @NonNull LinearLayout gridContent, @NonNull TextView oosText,
      @NonNull PricingUnit pricingUnit, @NonNull ImageView productImg,
      @NonNull TextView purchaseCount, @NonNull TextView title) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.addToCartImage = addToCartImage;
    this.addToCartLayout = addToCartLayout;
    this.addToCartWithQuantityButton = addToCartWithQuantityButton;
    this.addToCartWithQuantityLabel = addToCartWithQuantityLabel;
    this.addToCartWithQuantityLayout = addToCartWithQuantityLayout;
    this.alsoViewedButton = alsoViewedButton;
    this.couponInfo = couponInfo;
    this.gridContent = gridContent;
    this.oosText = oosText;
    this.pricingUnit = pricingUnit;
    this.productImg = productImg;
    this.purchaseCount = purchaseCount;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the item layout and binds it; when attachToParent is true the parent must be
   * non-null, because the view is added to it directly.
   */
  @NonNull
  public static RdsItemFbiGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself and not the
    // parent, which is the view bind needs to search.
    View root = inflater.inflate(R.layout.rds_item_fbi_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and stops at the first one that is missing.
   */
  @NonNull
  public static RdsItemFbiGridBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out of it with id still holding the id that
    // failed, so the code after the block knows which view was absent. For example, if
    // add_to_cart_image is absent, id equals R.id.add_to_cart_image when the break runs.
    missingId: {
      id = R.id.add_to_cart_button;
      CircularButton addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.add_to_cart_image;
      ImageView addToCartImage = ViewBindings.findChildViewById(rootView, id);
      if (addToCartImage == null) {
        break missingId;
      }

      id = R.id.add_to_cart_layout;
      FrameLayout addToCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (addToCartLayout == null) {
        break missingId;
      }

      id = R.id.add_to_cart_with_quantity_button;
      CircularButton addToCartWithQuantityButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartWithQuantityButton == null) {
        break missingId;
      }

      id = R.id.add_to_cart_with_quantity_label;
      AppCompatTextView addToCartWithQuantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (addToCartWithQuantityLabel == null) {
        break missingId;
      }

      id = R.id.add_to_cart_with_quantity_layout;
      FrameLayout addToCartWithQuantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (addToCartWithQuantityLayout == null) {
        break missingId;
      }

      id = R.id.also_viewed_button;
      TextView alsoViewedButton = ViewBindings.findChildViewById(rootView, id);
      if (alsoViewedButton == null) {
        break missingId;
      }

      id = R.id.coupon_info;
      Tag couponInfo = ViewBindings.findChildViewById(rootView, id);
      if (couponInfo == null) {
        break missingId;
      }

      id = R.id.grid_content;
      LinearLayout gridContent = ViewBindings.findChildViewById(rootView, id);
      if (gridContent == null) {
        break missingId;
      }

      id = R.id.oos_text;
      TextView oosText = ViewBindings.findChildViewById(rootView, id);
      if (oosText == null) {
        break missingId;
      }

      id = R.id.pricing_unit;
      PricingUnit pricingUnit = ViewBindings.findChildViewById(rootView, id);
      if (pricingUnit == null) {
        break missingId;
      }

      id = R.id.product_img;
      ImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.purchase_count;
      TextView purchaseCount = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new RdsItemFbiGridBinding((ConstraintLayout) rootView, addToCartButton, addToCartImage,
          addToCartLayout, addToCartWithQuantityButton, addToCartWithQuantityLabel,
          addToCartWithQuantityLayout, alsoViewedButton, couponInfo, gridContent, oosText,
          pricingUnit, productImg, purchaseCount, title);
    }
    // getResourceName turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
