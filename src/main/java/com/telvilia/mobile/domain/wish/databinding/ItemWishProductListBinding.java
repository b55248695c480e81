/*
 * Binds the item_wish_product_list layout to 28 typed child views, ranging from badges and the
 * checkbox to the price, coupon and option-button views and a ViewStub. The layout is inflated
 * straight into a caller-supplied parent, so the binding's root is that parent rather than a view
 * made by the layout. bind walks the 28 IDs in a fixed order and keeps the current ID in one
 * variable. The first lookup that returns null ends the walk and becomes a NullPointerException
 * naming that ID. The binding is built only when every lookup succeeds, and all fields are final
 * and set once by the private constructor.
 */
package com.telvilia.mobile.domain.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.wish.R;
import com.telvilia.mobile.rds.parts.CheckBox;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.Tag;
import com.telvilia.mobile.rds.units.PricingUnit;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemWishProductListBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind. It is typed only as
   * View because that parent can be any ViewGroup.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout badges;

  @NonNull
  public final Divider bottomLine;

  @NonNull
  public final FlexboxLayout brandAuthenticity;

  @NonNull
  public final FlexboxLayout btnContainer;

  /**
   * buttonAddCart and buttonDelete share the ContainerButton type, so the only thing that tells
   * them apart is their ID.
   */
  @NonNull
  public final ContainerButton buttonAddCart;

  @NonNull
  public final ContainerButton buttonDelete;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout couponAutoAppliedContainer;

  @NonNull
  public final ImageView couponAutoAppliedImg;

  @NonNull
  public final TextView couponAutoAppliedMsg;

  @NonNull
  public final FlexboxLayout couponMetaphor;

  @NonNull
  public final Tag discountRateBadge;

  @NonNull
  public final TextView discountRateView;

  /**
   * The Guideline is bound like any other child, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView instantDiscount;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView optionButton;

  /**
   * Declared as a plain View, so bind accepts any view type under option_button_click_area.
   */
  @NonNull
  public final View optionButtonClickArea;

  /**
   * optionButtonClickContainer and optionButtonContainer are separate FrameLayouts with their own
   * IDs, and both must be present.
   */
  @NonNull
  public final FrameLayout optionButtonClickContainer;

  @NonNull
  public final FrameLayout optionButtonContainer;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView outOfStockInfo;

  @NonNull
  public final FlexboxLayout priceInfoLayout;

  @NonNull
  public final PricingUnit pricingUnit;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout wishContentLayout;

  /**
   * Holds the ViewStub itself. Once the stub is inflated it leaves the hierarchy, so this
   * reference no longer points at anything on screen.
   */
  @NonNull
  public final ViewStub wishSimilarViewStub;

  /**
   * Takes the views already found by bind, in the same order as the lookups, and does no checking
   * of its own. Being private, it is reached only through bind.
   */
  private ItemWishProductListBinding(@NonNull View rootView, @NonNull FlexboxLayout badges,
      @NonNull Divider bottomLine, @NonNull FlexboxLayout brandAuthenticity,
      @NonNull FlexboxLayout btnContainer, @NonNull ContainerButton buttonAddCart,
      @NonNull ContainerButton buttonDelete, @NonNull CheckBox checkBox,
      @NonNull ImageView closeBtn, @NonNull LinearLayout couponAutoAppliedContainer,
      @NonNull ImageView couponAutoAppliedImg, @NonNull TextView couponAutoAppliedMsg,
      @NonNull FlexboxLayout couponMetaphor, @NonNull Tag discountRateBadge,
      @NonNull TextView discountRateView, @NonNull Guideline guideline,
      @NonNull TextView instantDiscount, @NonNull ImageView itemImage,
      @NonNull ImageView optionButton, @NonNull View optionButtonClickArea,
      @NonNull FrameLayout optionButtonClickContainer,
      @NonNull FrameLayout optionButtonContainer, @NonNull TextView originalPrice,
      @NonNull TextView outOfStockInfo, @NonNull FlexboxLayout priceInfoLayout,
      @NonNull PricingUnit pricingUnit, @NonNull TextView title,
      @NonNull ConstraintLayout wishContentLayout, @NonNull ViewStub wishSimilarViewStub) {
    this.rootView = rootView;
    this.badges = badges;
    this.bottomLine = bottomLine;
    this.brandAuthenticity = brandAuthenticity;
    this.btnContainer = btnContainer;
    this.buttonAddCart = buttonAddCart;
    this.buttonDelete = buttonDelete;
    this.checkBox = checkBox;
    this.closeBtn = closeBtn;
    this.couponAutoAppliedContainer = couponAutoAppliedContainer;
    this.couponAutoAppliedImg = couponAutoAppliedImg;
    this.couponAutoAppliedMsg = couponAutoAppliedMsg;
    this.couponMetaphor = couponMetaphor;
    this.discountRateBadge = discountRateBadge;
    this.discountRateView = discountRateView;
    this.guideline = guideline;
    this.instantDiscount = instantDiscount;
    this.itemImage = itemImage;
    this.optionButton = optionButton;
    this.optionButtonClickArea = optionButtonClickArea;
    this.optionButtonClickContainer = optionButtonClickContainer;
    this.optionButtonContainer = optionButtonContainer;
    this.originalPrice = originalPrice;
    this.outOfStockInfo = outOfStockInfo;
    this.priceInfoLayout = priceInfoLayout;
    this.pricingUnit = pricingUnit;
    this.title = title;
    this.wishContentLayout = wishContentLayout;
    this.wishSimilarViewStub = wishSimilarViewStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishProductListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with the message
    // parent before LayoutInflater is touched. Without a parent, the layout's views would have
    // nowhere to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because parent is non-null.
    // They end up as parent's children, which is why bind runs on parent rather than on the return
    // value.
    inflater.inflate(R.layout.item_wish_product_list, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemWishProductListBinding bind(@NonNull View rootView) {
    int id;
    // For example, if badges is found but bottom_line is not, the second check breaks with id
    // equal to R.id.bottom_line, and the later IDs are never searched.
    missingId: {
      id = R.id.badges;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when the ID is absent. Each of the 28 lookups scans again from the root.
      FlexboxLayout badges = ViewBindings.findChildViewById(rootView, id);
      if (badges == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      Divider bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.brand_authenticity;
      FlexboxLayout brandAuthenticity = ViewBindings.findChildViewById(rootView, id);
      if (brandAuthenticity == null) {
        break missingId;
      }

      id = R.id.btn_container;
      FlexboxLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.button_add_cart;
      ContainerButton buttonAddCart = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddCart == null) {
        break missingId;
      }

      id = R.id.button_delete;
      ContainerButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.coupon_auto_applied_container;
      LinearLayout couponAutoAppliedContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponAutoAppliedContainer == null) {
        break missingId;
      }

      id = R.id.coupon_auto_applied_img;
      ImageView couponAutoAppliedImg = ViewBindings.findChildViewById(rootView, id);
      if (couponAutoAppliedImg == null) {
        break missingId;
      }

      id = R.id.coupon_auto_applied_msg;
      TextView couponAutoAppliedMsg = ViewBindings.findChildViewById(rootView, id);
      if (couponAutoAppliedMsg == null) {
        break missingId;
      }

      id = R.id.coupon_metaphor;
      FlexboxLayout couponMetaphor = ViewBindings.findChildViewById(rootView, id);
      if (couponMetaphor == null) {
        break missingId;
      }

      id = R.id.discount_rate_badge;
      // Tag and the other rds types are matched by their declared type. A view with this ID but a
      // different class fails with ClassCastException rather than the missing-ID error.
      Tag discountRateBadge = ViewBindings.findChildViewById(rootView, id);
      if (discountRateBadge == null) {
        break missingId;
      }

      id = R.id.discount_rate_view;
      TextView discountRateView = ViewBindings.findChildViewById(rootView, id);
      if (discountRateView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.instant_discount;
      TextView instantDiscount = ViewBindings.findChildViewById(rootView, id);
      if (instantDiscount == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.option_button;
      ImageView optionButton = ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      id = R.id.option_button_click_area;
      View optionButtonClickArea = ViewBindings.findChildViewById(rootView, id);
      if (optionButtonClickArea == null) {
        break missingId;
      }

      id = R.id.option_button_click_container;
      FrameLayout optionButtonClickContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionButtonClickContainer == null) {
        break missingId;
      }

      id = R.id.option_button_container;
      FrameLayout optionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionButtonContainer == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.out_of_stock_info;
      TextView outOfStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockInfo == null) {
        break missingId;
      }

      id = R.id.price_info_layout;
      FlexboxLayout priceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoLayout == null) {
        break missingId;
      }

      id = R.id.pricing_unit;
      PricingUnit pricingUnit = ViewBindings.findChildViewById(rootView, id);
      if (pricingUnit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wish_content_layout;
      ConstraintLayout wishContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (wishContentLayout == null) {
        break missingId;
      }

      id = R.id.wish_similar_view_stub;
      // The stub is found only while it is still uninflated in the tree. If it has already been
      // inflated it is gone, so this check breaks and bind throws naming wish_similar_view_stub.
      ViewStub wishSimilarViewStub = ViewBindings.findChildViewById(rootView, id);
      if (wishSimilarViewStub == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null. rootView is passed as is, with no
      // cast, so any view type is accepted as the root.
      return new ItemWishProductListBinding(rootView, badges, bottomLine, brandAuthenticity,
          btnContainer, buttonAddCart, buttonDelete, checkBox, closeBtn, couponAutoAppliedContainer,
          couponAutoAppliedImg, couponAutoAppliedMsg, couponMetaphor, discountRateBadge,
          discountRateView, guideline, instantDiscount, itemImage, optionButton,
          optionButtonClickArea, optionButtonClickContainer, optionButtonContainer, originalPrice,
          outOfStockInfo, priceInfoLayout, pricingUnit, title, wishContentLayout, wishSimilarViewStub);
    }
    // getResourceName expands the int ID into its full package:type/entry name, so the message
    // names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
