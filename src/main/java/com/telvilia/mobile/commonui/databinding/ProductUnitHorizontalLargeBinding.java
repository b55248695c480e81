/*
 * Holds typed references to the twenty-four child views of the large horizontal product unit
 * layout. These include image parts, badges, option and freebie views, dynamic and footer
 * containers, constraint helpers, dividers and three ViewStubs for views inflated on demand. bind
 * resolves every child under a given root by ID, in alphabetical ID order, and throws a
 * NullPointerException naming the first one not found. inflate attaches the layout to a parent and
 * binds against that parent. A binding is built only when all lookups succeed, so each public
 * field is non-null once constructed.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.rds.productunit.base.FooterGroupContainer;
import com.telvilia.mobile.commonui.rds.productunit.base.LinearDynamicGroupContainer;
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.DirectPurchaseContainerButtonView;
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.ColorChipOptionListView;
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.CouponBadgeView;
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.FlexboxBelowImageGroupView;
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.FreebiesView;
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.ImageViewGroupView;
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.OptionAttributeInfoView;
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.ProductUnitFlexboxLayout;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.Tag;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductUnitHorizontalLargeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The Barrier and Guideline fields are ConstraintLayout helpers that position other children.
   * They draw nothing, but bind still requires each one to be present.
   */
  @NonNull
  public final Barrier barrierAboveImage;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ColorChipOptionListView colorOptionList;

  @NonNull
  public final CouponBadgeView couponBadge;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final DirectPurchaseContainerButtonView directPurchaseContainerButton;

  @NonNull
  public final LinearDynamicGroupContainer dynamicPart;

  @NonNull
  public final FlexboxBelowImageGroupView flexboxBelowImageGroup;

  @NonNull
  public final ProductUnitFlexboxLayout flexboxBelowImagePart;

  @NonNull
  public final FooterGroupContainer footerPart;

  @NonNull
  public final FreebiesView freebieView;

  @NonNull
  public final Divider fullBottomLine;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineStartImg;

  @NonNull
  public final FlexboxLayout imageAboveInfo;

  @NonNull
  public final ImageViewGroupView imagePart;

  @NonNull
  public final OptionAttributeInfoView optionAttributeInfo;

  @NonNull
  public final Tag rankBadge;

  /**
   * When a ViewStub is inflated it replaces itself in the hierarchy, so this field keeps pointing
   * at the detached stub rather than the inflated view. The view returned by the stub's inflate
   * must be kept separately.
   */
  @NonNull
  public final ViewStub stubAttributedTitleView;

  @NonNull
  public final ViewStub stubGroupTitle;

  @NonNull
  public final ViewStub stubModelView;

  @NonNull
  public final Barrier topBarrier;

  /**
   * Private, so instances come only from bind, which passes only non-null views.
   */
  private ProductUnitHorizontalLargeBinding(@NonNull View rootView,
      @NonNull Barrier barrierAboveImage, @NonNull Barrier bottomBarrier, @NonNull View bottomLine,
      @NonNull ColorChipOptionListView colorOptionList, @NonNull CouponBadgeView couponBadge,
      @NonNull ImageView deleteButton,
      @NonNull DirectPurchaseContainerButtonView directPurchaseContainerButton,
      @NonNull LinearDynamicGroupContainer dynamicPart,
      @NonNull FlexboxBelowImageGroupView flexboxBelowImageGroup,
      @NonNull ProductUnitFlexboxLayout flexboxBelowImagePart,
      @NonNull FooterGroupContainer footerPart, @NonNull FreebiesView freebieView,
      @NonNull Divider fullBottomLine, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineStartImg,
      @NonNull FlexboxLayout imageAboveInfo, @NonNull ImageViewGroupView imagePart,
      @NonNull OptionAttributeInfoView optionAttributeInfo, @NonNull Tag rankBadge,
      @NonNull ViewStub stubAttributedTitleView, @NonNull ViewStub stubGroupTitle,
      @NonNull ViewStub stubModelView, @NonNull Barrier topBarrier) {
    this.rootView = rootView;
    this.barrierAboveImage = barrierAboveImage;
    this.bottomBarrier = bottomBarrier;
    this.bottomLine = bottomLine;
    this.colorOptionList = colorOptionList;
    this.couponBadge = couponBadge;
    this.deleteButton = deleteButton;
    this.directPurchaseContainerButton = directPurchaseContainerButton;
    this.dynamicPart = dynamicPart;
    this.flexboxBelowImageGroup = flexboxBelowImageGroup;
    this.flexboxBelowImagePart = flexboxBelowImagePart;
    this.footerPart = footerPart;
    this.freebieView = freebieView;
    this.fullBottomLine = fullBottomLine;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineStartImg = guidelineStartImg;
    this.imageAboveInfo = imageAboveInfo;
    this.imagePart = imagePart;
    this.optionAttributeInfo = optionAttributeInfo;
    this.rankBadge = rankBadge;
    this.stubAttributedTitleView = stubAttributedTitleView;
    this.stubGroupTitle = stubGroupTitle;
    this.stubModelView = stubModelView;
    this.topBarrier = topBarrier;
  }

  /**
   * Returns the view bind was called with, which for inflate is the parent passed in.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * findChildViewById searches each child's subtree but not rootView itself. Passing an inner
   * container instead of the layout's root makes lookups of views outside that container return
   * null and throw.
   */
  @NonNull
  public static ProductUnitHorizontalLargeBinding bind(@NonNull View rootView) {

    int id;
    // Each step sets id before its lookup and breaks out on null, so the exception below names
    // exactly the view that stopped the scan. For example, if coupon_badge and rank_badge are both
    // absent, the scan stops at coupon_badge, the fifth lookup, and rank_badge is never checked.
    missingId: {
      id = R.id.barrier_above_image;
      Barrier barrierAboveImage = ViewBindings.findChildViewById(rootView, id);
      if (barrierAboveImage == null) {
        break missingId;
      }

      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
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

      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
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

      id = R.id.flexbox_below_image_part;
      ProductUnitFlexboxLayout flexboxBelowImagePart = ViewBindings.findChildViewById(rootView, id);
      if (flexboxBelowImagePart == null) {
        break missingId;
      }

      id = R.id.footer_part;
      FooterGroupContainer footerPart = ViewBindings.findChildViewById(rootView, id);
      if (footerPart == null) {
        break missingId;
      }

      // The layout ID freebis_view backs the freebieView field, so an exception from this step
      // names freebis_view.
      id = R.id.freebis_view;
      FreebiesView freebieView = ViewBindings.findChildViewById(rootView, id);
      if (freebieView == null) {
        break missingId;
      }

      id = R.id.full_bottom_line;
      Divider fullBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (fullBottomLine == null) {
        break missingId;
      }

      // The three guidelines are bound even though a Guideline is only a layout anchor, so
      // removing one from the layout makes bind fail for the whole unit.
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_start_img;
      Guideline guidelineStartImg = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartImg == null) {
        break missingId;
      }

      id = R.id.image_above_info;
      FlexboxLayout imageAboveInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageAboveInfo == null) {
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

      id = R.id.rank_badge;
      Tag rankBadge = ViewBindings.findChildViewById(rootView, id);
      if (rankBadge == null) {
        break missingId;
      }

      // The stubs are looked up like any other child, so bind must run while each stub is still in
      // the hierarchy. Once a stub is inflated it is removed from its parent, and this lookup for
      // it returns null unless another view carries the same ID.
      id = R.id.stub_attributed_title_view;
      ViewStub stubAttributedTitleView = ViewBindings.findChildViewById(rootView, id);
      if (stubAttributedTitleView == null) {
        break missingId;
      }

      id = R.id.stub_group_title;
      ViewStub stubGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (stubGroupTitle == null) {
        break missingId;
      }

      id = R.id.stub_model_view;
      ViewStub stubModelView = ViewBindings.findChildViewById(rootView, id);
      if (stubModelView == null) {
        break missingId;
      }

      id = R.id.top_barrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      // All twenty-four views were found, so the constructor receives only non-null values, in the
      // same order as its parameter list.
      return new ProductUnitHorizontalLargeBinding(rootView, barrierAboveImage, bottomBarrier,
          bottomLine, colorOptionList, couponBadge, deleteButton, directPurchaseContainerButton,
          dynamicPart, flexboxBelowImageGroup, flexboxBelowImagePart, footerPart, freebieView,
          fullBottomLine, guidelineEnd, guidelineStart, guidelineStartImg, imageAboveInfo,
          imagePart, optionAttributeInfo, rankBadge, stubAttributedTitleView, stubGroupTitle,
          stubModelView, topBarrier);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name in
    // package:type/entry form, and itself throws if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductUnitHorizontalLargeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the inflated children to parent. bind then searches from
    // parent, and the binding's root is that parent, not a new view created from the layout.
    inflater.inflate(R.layout.product_unit_horizontal_large, parent);
    return bind(parent);
  }
}
