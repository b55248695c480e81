/*
 * Binds a large horizontal product unit built with ConstraintLayout helpers. It holds image,
 * flexbox, option, badge, footer and button groups, plus three ViewStubs for optional title and
 * model rows. inflate adds the layout's views into the caller's parent and binds that parent, so
 * getRoot returns the parent itself. bind looks up every child by id in a fixed order. At the
 * first child it cannot find, it stops and throws a NullPointerException naming that id. All
 * fields are final and set once in the private constructor, so a binding never changes after bind
 * returns.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.rds.productunit.base.FooterGroupContainer;
import com.telvilia.mobile.commonui.rds.productunit.base.PinnableLinearDynamicGroupContainer;
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.DirectPurchaseContainerButtonView;
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.ColorChipOptionListView;
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.FlexboxBelowImageGroupView;
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.FreebiesView;
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.ImageViewGroupView;
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.OptionAttributeInfoView;
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.PbiTextView;
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.ProductUnitFlexboxLayout;
import com.telvilia.mobile.rds.parts.Tag;

public final class ProductUnitHorizontalLargeTestPinLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind. After inflate, this is the caller's parent, not a view
   * created by the inflater.
   */
  @NonNull
  private final View rootView;

  /**
   * This barrier, like bottomBarrier and topBarrier, is a ConstraintLayout helper view that lines
   * up other children; it draws nothing itself.
   */
  @NonNull
  public final Barrier aboveImageBarrier;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final PbiTextView bottomPbiView;

  @NonNull
  public final ColorChipOptionListView colorOptionList;

  @NonNull
  public final DirectPurchaseContainerButtonView directPurchaseContainerButton;

  @NonNull
  public final PinnableLinearDynamicGroupContainer dynamicPart;

  @NonNull
  public final FlexboxBelowImageGroupView flexboxBelowImageGroup;

  @NonNull
  public final ProductUnitFlexboxLayout flexboxBelowImagePart;

  @NonNull
  public final FooterGroupContainer footerPart;

  @NonNull
  public final FreebiesView freebisView;

  /**
   * The three Guideline fields are ConstraintLayout anchor lines that other children may be
   * constrained to; they are not drawn.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineStartImg;

  @NonNull
  public final ImageViewGroupView imagePart;

  @NonNull
  public final OptionAttributeInfoView optionAttributeInfo;

  @NonNull
  public final Tag rankBadge;

  /**
   * The three ViewStub fields keep pointing at the stubs even after inflation. ViewStub.inflate
   * replaces a stub in its parent, so calling it a second time on the same stub throws
   * IllegalStateException.
   */
  @NonNull
  public final ViewStub stubAttributedTitleView;

  @NonNull
  public final ViewStub stubGroupTitle;

  @NonNull
  public final ViewStub stubModelView;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final PbiTextView topPbiView;

  /**
   * Takes one argument per bound view, in the same order as the lookups in bind; being private, it
   * is called only from bind.
   */
  private ProductUnitHorizontalLargeTestPinLayoutBinding(@NonNull View rootView,
      @NonNull Barrier aboveImageBarrier, @NonNull Barrier bottomBarrier,
      @NonNull LinearLayout bottomButtonLayout, @NonNull View bottomLine,
      @NonNull PbiTextView bottomPbiView, @NonNull ColorChipOptionListView colorOptionList,
      @NonNull DirectPurchaseContainerButtonView directPurchaseContainerButton,
      @NonNull PinnableLinearDynamicGroupContainer dynamicPart,
      @NonNull FlexboxBelowImageGroupView flexboxBelowImageGroup,
      @NonNull ProductUnitFlexboxLayout flexboxBelowImagePart,
      @NonNull FooterGroupContainer footerPart, @NonNull FreebiesView freebisView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineStartImg, @NonNull ImageViewGroupView imagePart,
      @NonNull OptionAttributeInfoView optionAttributeInfo, @NonNull Tag rankBadge,
      @NonNull ViewStub stubAttributedTitleView, @NonNull ViewStub stubGroupTitle,
      @NonNull ViewStub stubModelView, @NonNull Barrier topBarrier,
      @NonNull PbiTextView topPbiView) {
    this.rootView = rootView;
    this.aboveImageBarrier = aboveImageBarrier;
    this.bottomBarrier = bottomBarrier;
    this.bottomButtonLayout = bottomButtonLayout;
    this.bottomLine = bottomLine;
    this.bottomPbiView = bottomPbiView;
    this.colorOptionList = colorOptionList;
    this.directPurchaseContainerButton = directPurchaseContainerButton;
    this.dynamicPart = dynamicPart;
    this.flexboxBelowImageGroup = flexboxBelowImageGroup;
    this.flexboxBelowImagePart = flexboxBelowImagePart;
    this.footerPart = footerPart;
    this.freebisView = freebisView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineStartImg = guidelineStartImg;
    this.imagePart = imagePart;
    this.optionAttributeInfo = optionAttributeInfo;
    this.rankBadge = rankBadge;
    this.stubAttributedTitleView = stubAttributedTitleView;
    this.stubGroupTitle = stubGroupTitle;
    this.stubModelView = stubModelView;
    this.topBarrier = topBarrier;
    this.topPbiView = topPbiView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the bound view unchanged; when the binding was created through inflate, this is the
    // parent that was passed in.
    return rootView;
  }

  @NonNull
  public static ProductUnitHorizontalLargeTestPinLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected here, since inflate below must attach the views to it and bind
    // must search it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate call attaches the layout's views to parent, so its return value is
    // ignored and every id is looked up under parent.
    inflater.inflate(R.layout.product_unit_horizontal_large_test_pin_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductUnitHorizontalLargeTestPinLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each lookup stores its id in id before searching, so a break always leaves id holding the
      // id that was not found.
      id = R.id.barrier_above_image;
      Barrier aboveImageBarrier = ViewBindings.findChildViewById(rootView, id);
      if (aboveImageBarrier == null) {
        break missingId;
      }

      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.bottom_button_layout;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // Example: if the layout lacks bottom_pbi_view, the four lookups before it succeed and this
      // one returns null. The error then names bottom_pbi_view, and later ids are never checked.
      id = R.id.bottom_pbi_view;
      PbiTextView bottomPbiView = ViewBindings.findChildViewById(rootView, id);
      if (bottomPbiView == null) {
        break missingId;
      }

      id = R.id.color_option_list;
      ColorChipOptionListView colorOptionList = ViewBindings.findChildViewById(rootView, id);
      if (colorOptionList == null) {
        break missingId;
      }

      // findChildViewById searches the views below rootView at any depth but never matches
      // rootView itself, so these views may sit inside nested groups.
      id = R.id.direct_purchase_container_button;
      DirectPurchaseContainerButtonView directPurchaseContainerButton = ViewBindings.findChildViewById(rootView, id);
      if (directPurchaseContainerButton == null) {
        break missingId;
      }

      id = R.id.dynamic_part;
      PinnableLinearDynamicGroupContainer dynamicPart = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.freebis_view;
      FreebiesView freebisView = ViewBindings.findChildViewById(rootView, id);
      if (freebisView == null) {
        break missingId;
      }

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

      id = R.id.image_part;
      // The generic findChildViewById result is cast to the declared type on assignment. An id
      // that names a view of another class therefore throws ClassCastException rather than
      // breaking out.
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

      // The stubs are bound only as ViewStub objects; the layouts they stand for are not created
      // until a caller inflates them.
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

      // top_pbi_view is the last lookup, so reaching the constructor means all twenty-three views
      // were found.
      id = R.id.top_pbi_view;
      PbiTextView topPbiView = ViewBindings.findChildViewById(rootView, id);
      if (topPbiView == null) {
        break missingId;
      }

      // The constructor stores the views exactly as found. No view is shown, hidden or reset here,
      // so their state is whatever the layout set.
      return new ProductUnitHorizontalLargeTestPinLayoutBinding(rootView,
          aboveImageBarrier, bottomBarrier, bottomButtonLayout, bottomLine, bottomPbiView,
          colorOptionList, directPurchaseContainerButton, dynamicPart, flexboxBelowImageGroup,
          flexboxBelowImagePart, footerPart, freebisView, guidelineEnd, guidelineStart,
          guidelineStartImg, imagePart, optionAttributeInfo, rankBadge, stubAttributedTitleView,
          stubGroupTitle, stubModelView, topBarrier, topPbiView);
    }
    // getResourceName maps the saved id back to its package:type/entry name for the message. An id
    // absent from the resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
