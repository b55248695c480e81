/*
 * Holds typed references to the twenty views of the option table row with long attributes. Besides
 * the price, badge and radio button views, it includes a thumbnail, a benefit info container and
 * two Guidelines. inflate adds the layout into the caller's container and binds that container as
 * the root. bind looks the views up in a fixed order and returns a binding only when all are
 * present, otherwise throwing with the first missing id's resource name. The public fields are
 * final and set once, so callers can read them freely after bind returns.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * The private constructor is reached only from bind, so no instance exists with a null field.
 */
public final class ProductDetailViewOptionTableOptionItemLongAttributeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView benefitInfo;

  @NonNull
  public final FrameLayout benefitInfoContainer;

  @NonNull
  public final FlexboxLayout benefitInfoFlexbox;

  @NonNull
  public final FlexboxLayout bottomBadgeGroup;

  @NonNull
  public final ImageView deliveryBadge;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView finalPrice;

  @NonNull
  public final TextView itemName;

  /**
   * The Guidelines are bound as required views, so the layout must declare both for bind to
   * succeed.
   */
  @NonNull
  public final Guideline layoutBottom;

  @NonNull
  public final Guideline layoutTop;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final FlexboxLayout priceLayout;

  @NonNull
  public final FlexboxLayout priceWidgetLayout;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final LegoContainerView sduiBadge;

  @NonNull
  public final RoundedImageView thumbnailImage;

  @NonNull
  public final FlexboxLayout topBadgeGroup;

  @NonNull
  public final TextView unitPrice;

  @NonNull
  public final TextView unitPriceInPriceArea;

  @NonNull
  public final FlexboxLayout unitPriceLayout;

  private ProductDetailViewOptionTableOptionItemLongAttributeBinding(@NonNull View rootView,
      @NonNull TextView benefitInfo, @NonNull FrameLayout benefitInfoContainer,
      @NonNull FlexboxLayout benefitInfoFlexbox, @NonNull FlexboxLayout bottomBadgeGroup,
      @NonNull ImageView deliveryBadge, @NonNull View divider, @NonNull TextView finalPrice,
      @NonNull TextView itemName, @NonNull Guideline layoutBottom, @NonNull Guideline layoutTop,
      @NonNull TextView priceLabel, @NonNull FlexboxLayout priceLayout,
      @NonNull FlexboxLayout priceWidgetLayout, @NonNull RadioButton radioButton,
      @NonNull LegoContainerView sduiBadge, @NonNull RoundedImageView thumbnailImage,
      @NonNull FlexboxLayout topBadgeGroup, @NonNull TextView unitPrice,
      @NonNull TextView unitPriceInPriceArea, @NonNull FlexboxLayout unitPriceLayout) {
    this.rootView = rootView;
    this.benefitInfo = benefitInfo;
    this.benefitInfoContainer = benefitInfoContainer;
    this.benefitInfoFlexbox = benefitInfoFlexbox;
    this.bottomBadgeGroup = bottomBadgeGroup;
    this.deliveryBadge = deliveryBadge;
    this.divider = divider;
    this.finalPrice = finalPrice;
    this.itemName = itemName;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.priceLabel = priceLabel;
    this.priceLayout = priceLayout;
    this.priceWidgetLayout = priceWidgetLayout;
    this.radioButton = radioButton;
    this.sduiBadge = sduiBadge;
    this.thumbnailImage = thumbnailImage;
    this.topBadgeGroup = topBadgeGroup;
    this.unitPrice = unitPrice;
    this.unitPriceInPriceArea = unitPriceInPriceArea;
    this.unitPriceLayout = unitPriceLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewOptionTableOptionItemLongAttributeBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced when the code runs, so a null parent is rejected here
    // with a message naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are added to parent, and bind then searches parent, so getRoot on the result
    // returns the caller's container.
    inflater.inflate(R.layout.product_detail_view_option_table_option_item_long_attribute, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewOptionTableOptionItemLongAttributeBinding bind(
      @NonNull View rootView) {
    int id;
    // Each lookup first stores its id. A null result breaks to the code after the block with that
    // id still set. If divider is absent, for example, five lookups succeed, the sixth fails, and
    // the message names divider.
    missingId: {
      id = R.id.benefit_info;
      TextView benefitInfo = ViewBindings.findChildViewById(rootView, id);
      if (benefitInfo == null) {
        break missingId;
      }

      id = R.id.benefit_info_container;
      FrameLayout benefitInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (benefitInfoContainer == null) {
        break missingId;
      }

      id = R.id.benefit_info_flexbox;
      FlexboxLayout benefitInfoFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (benefitInfoFlexbox == null) {
        break missingId;
      }

      id = R.id.bottom_badge_group;
      FlexboxLayout bottomBadgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomBadgeGroup == null) {
        break missingId;
      }

      id = R.id.delivery_badge;
      ImageView deliveryBadge = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBadge == null) {
        break missingId;
      }

      // divider is read as a plain View, so the view's class with this id does not matter.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.final_price;
      TextView finalPrice = ViewBindings.findChildViewById(rootView, id);
      if (finalPrice == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      // findChildViewById casts to Guideline at this assignment, so a view with this id of another
      // class throws ClassCastException instead of reaching the missing-id path.
      Guideline layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      Guideline layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.price_layout;
      FlexboxLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.price_widget_layout;
      FlexboxLayout priceWidgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceWidgetLayout == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.sdui_badge;
      LegoContainerView sduiBadge = ViewBindings.findChildViewById(rootView, id);
      if (sduiBadge == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      // RoundedImageView is a project type; the view with the thumbnail_image id must be that
      // class or a subclass.
      RoundedImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.top_badge_group;
      FlexboxLayout topBadgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (topBadgeGroup == null) {
        break missingId;
      }

      id = R.id.unit_price;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      id = R.id.unit_price_in_price_area;
      TextView unitPriceInPriceArea = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceInPriceArea == null) {
        break missingId;
      }

      id = R.id.unit_price_layout;
      // unit_price_layout is the last lookup, so reaching it means the nineteen earlier views were
      // all found.
      FlexboxLayout unitPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceLayout == null) {
        break missingId;
      }

      // There are twenty-one positional arguments, and several share the type TextView or
      // FlexboxLayout. Their order must match the constructor's parameters, because a swap still
      // compiles but binds fields to the wrong views.
      return new ProductDetailViewOptionTableOptionItemLongAttributeBinding(rootView, benefitInfo,
          benefitInfoContainer, benefitInfoFlexbox, bottomBadgeGroup, deliveryBadge, divider,
          finalPrice, itemName, layoutBottom, layoutTop, priceLabel, priceLayout, priceWidgetLayout,
          radioButton, sduiBadge, thumbnailImage, topBadgeGroup, unitPrice, unitPriceInPriceArea,
          unitPriceLayout);
    }
    // Only a break reaches here, so id names the first missing view, and getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
