/*
 * Binds a large vertical product card made of eleven named child views. These are the image,
 * top-badge, tooltip, coupon-badge, option-attribute, color-option, freebies, flexbox and dynamic
 * groups, plus a bottom button row and a direct-purchase button. inflate pours the layout into the
 * caller's parent and binds that parent as the root. bind fetches every child by id in
 * alphabetical order of id, and any missing one aborts with its resource name. A binding that is
 * constructed therefore holds eleven non-null references.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.rds.productunit.base.LinearDynamicGroupContainer;
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.DirectPurchaseContainerButtonView;
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.ColorChipOptionListView;
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.CouponBadgeView;
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.FlexboxBelowImageGroupView;
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.FreebiesView;
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.ImageViewGroupView;
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.OptionAttributeInfoView;
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.TooltipGroupView;
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.TopBadgeGroupView;

public final class ProductUnitVerticalLargeBinding implements ViewBinding {
  /**
   * rootView is whatever View bind received; after inflate that is the caller's parent, so getRoot
   * can return a container this binding did not create.
   */
  @NonNull
  private final View rootView;

  /**
   * The bottom button row is bound as a plain LinearLayout; a view with this id of an unrelated
   * class fails at the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final ColorChipOptionListView colorOptionList;

  @NonNull
  public final CouponBadgeView couponBadge;

  @NonNull
  public final DirectPurchaseContainerButtonView directPurchaseContainerButton;

  @NonNull
  public final LinearDynamicGroupContainer dynamicPart;

  @NonNull
  public final FlexboxBelowImageGroupView flexboxBelowImageGroup;

  @NonNull
  public final FreebiesView freebiesView;

  @NonNull
  public final ImageViewGroupView imagePart;

  @NonNull
  public final OptionAttributeInfoView optionAttributeInfo;

  @NonNull
  public final TooltipGroupView tooltipPart;

  @NonNull
  public final TopBadgeGroupView topBadge;

  private ProductUnitVerticalLargeBinding(@NonNull View rootView,
      @NonNull LinearLayout bottomButtonLayout, @NonNull ColorChipOptionListView colorOptionList,
      @NonNull CouponBadgeView couponBadge,
      @NonNull DirectPurchaseContainerButtonView directPurchaseContainerButton,
      @NonNull LinearDynamicGroupContainer dynamicPart,
      @NonNull FlexboxBelowImageGroupView flexboxBelowImageGroup,
      @NonNull FreebiesView freebiesView, @NonNull ImageViewGroupView imagePart,
      @NonNull OptionAttributeInfoView optionAttributeInfo, @NonNull TooltipGroupView tooltipPart,
      @NonNull TopBadgeGroupView topBadge) {
    this.rootView = rootView;
    this.bottomButtonLayout = bottomButtonLayout;
    this.colorOptionList = colorOptionList;
    this.couponBadge = couponBadge;
    this.directPurchaseContainerButton = directPurchaseContainerButton;
    this.dynamicPart = dynamicPart;
    this.flexboxBelowImageGroup = flexboxBelowImageGroup;
    this.freebiesView = freebiesView;
    this.imagePart = imagePart;
    this.optionAttributeInfo = optionAttributeInfo;
    this.tooltipPart = tooltipPart;
    this.topBadge = topBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitVerticalLargeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate below attaches to parent, so null is refused here with the message
    // "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's children are added under parent at this point, and bind then searches beneath
    // parent to find them.
    inflater.inflate(R.layout.product_unit_vertical_large, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductUnitVerticalLargeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // Lookups follow the order below; for example, if dynamic_part and image_part are both absent,
    // the exception names only dynamic_part, and the eight lookups after it never run.
    missingId: {
      id = R.id.bottom_button_layout;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.color_option_list;
      ColorChipOptionListView colorOptionList = ViewBindings.findChildViewById(rootView, id);
      if (colorOptionList == null) {
        break missingId;
      }

      id = R.id.coupon_badge;
      CouponBadgeView couponBadge = ViewBindings.findChildViewById(rootView, id);
      if (couponBadge == null) {
        break missingId;
      }

      id = R.id.direct_purchase_container_button;
      DirectPurchaseContainerButtonView directPurchaseContainerButton = ViewBindings.findChildViewById(rootView, id);
      if (directPurchaseContainerButton == null) {
        break missingId;
      }

      id = R.id.dynamic_part;
      LinearDynamicGroupContainer dynamicPart = ViewBindings.findChildViewById(rootView, id);
      if (dynamicPart == null) {
        break missingId;
      }

      id = R.id.flexbox_below_image_group;
      FlexboxBelowImageGroupView flexboxBelowImageGroup = ViewBindings.findChildViewById(rootView, id);
      if (flexboxBelowImageGroup == null) {
        break missingId;
      }

      // The id searched is freebis_view while the field is freebiesView; the layout must declare
      // the id exactly as written here, or bind throws naming it.
      id = R.id.freebis_view;
      FreebiesView freebiesView = ViewBindings.findChildViewById(rootView, id);
      if (freebiesView == null) {
        break missingId;
      }

      id = R.id.image_part;
      ImageViewGroupView imagePart = ViewBindings.findChildViewById(rootView, id);
      if (imagePart == null) {
        break missingId;
      }

      id = R.id.option_attribute_info;
      OptionAttributeInfoView optionAttributeInfo = ViewBindings.findChildViewById(rootView, id);
      if (optionAttributeInfo == null) {
        break missingId;
      }

      id = R.id.tooltip_part;
      TooltipGroupView tooltipPart = ViewBindings.findChildViewById(rootView, id);
      if (tooltipPart == null) {
        break missingId;
      }

      id = R.id.top_badge;
      TopBadgeGroupView topBadge = ViewBindings.findChildViewById(rootView, id);
      if (topBadge == null) {
        break missingId;
      }

      // All eleven lookups have succeeded by this point, and their results are passed to the
      // constructor in the same order as its parameters.
      return new ProductUnitVerticalLargeBinding(rootView, bottomButtonLayout, colorOptionList,
          couponBadge, directPurchaseContainerButton, dynamicPart, flexboxBelowImageGroup,
          freebiesView, imagePart, optionAttributeInfo, tooltipPart, topBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
