/*
 * Binds the views of one inflated layout to typed, final fields in a single pass. The static bind
 * method looks up twenty views under the given root by id. It stops and throws at the first view
 * that is absent; otherwise it passes all of them, with the root, to the private constructor. A
 * returned instance only exists after every lookup has succeeded, so each of its public fields is
 * non-null, and getRoot hands back the same root view narrowed to FrameLayout.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.foundation.view.RoundedImageView;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.QuantityPicker;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Implements ViewBinding so callers can reach the layout root through getRoot. It holds no state
 * beyond the view references captured when bind runs.
 */
public final class FragmentProductPidPickerBinding implements ViewBinding {
  /**
   * The layout root passed to bind, kept private and returned by getRoot. Every child view in the
   * fields was looked up under this same object.
   */
  private final FrameLayout rootView;

  public final ContainerButton addCartBtn;

  public final LinearLayout arrowDownArea;

  public final LinearLayout bottomSheetContainer;

  public final ContainerButton checkOutBtn;

  public final FlexboxLayout couponBadge;

  public final TextView deliveryDesc;

  public final TextView deliveryFree;

  public final TextView discountRate;

  public final FlexboxLayout flPriceUnitDeliver;

  public final ImageView ivDeliver;

  public final TextView luckyRewardInfo;

  public final RecyclerView optionGroupList;

  /**
   * A ConstraintLayout Barrier is a helper view placed in the hierarchy, so it is looked up and
   * required like any visible view.
   */
  public final Barrier originalBarrier;

  public final TextView originalPrice;

  public final TextView productDesc;

  public final RoundedImageView productPic;

  public final QuantityPicker quantityPicker;

  public final TextView textOos;

  public final TextView tvSalePrice;

  public final TextView tvUnitPrice;

  /**
   * Private, so bind is the only way to get an instance. Arguments are stored as given with no
   * checks, which is why bind does the null checks first. The argument order must match the field
   * list exactly, because many neighbouring parameters share a type and a swap would still
   * compile.
   */
  private FragmentProductPidPickerBinding(FrameLayout rootView, ContainerButton addCartBtn,
      LinearLayout arrowDownArea, LinearLayout bottomSheetContainer,
      ContainerButton checkOutBtn, FlexboxLayout couponBadge, TextView deliveryDesc,
      TextView deliveryFree, TextView discountRate, FlexboxLayout flPriceUnitDeliver,
      ImageView ivDeliver, TextView luckyRewardInfo, RecyclerView optionGroupList,
      Barrier originalBarrier, TextView originalPrice, TextView productDesc,
      RoundedImageView productPic, QuantityPicker quantityPicker, TextView textOos,
      TextView tvSalePrice, TextView tvUnitPrice) {
    this.rootView = rootView;
    this.addCartBtn = addCartBtn;
    this.arrowDownArea = arrowDownArea;
    this.bottomSheetContainer = bottomSheetContainer;
    this.checkOutBtn = checkOutBtn;
    this.couponBadge = couponBadge;
    this.deliveryDesc = deliveryDesc;
    this.deliveryFree = deliveryFree;
    this.discountRate = discountRate;
    this.flPriceUnitDeliver = flPriceUnitDeliver;
    this.ivDeliver = ivDeliver;
    this.luckyRewardInfo = luckyRewardInfo;
    this.optionGroupList = optionGroupList;
    this.originalBarrier = originalBarrier;
    this.originalPrice = originalPrice;
    this.productDesc = productDesc;
    this.productPic = productPic;
    this.quantityPicker = quantityPicker;
    this.textOos = textOos;
    this.tvSalePrice = tvSalePrice;
    this.tvUnitPrice = tvUnitPrice;
  }

  /**
   * Overrides with the narrower FrameLayout return type, so callers get the root without a cast.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the children of rootView and
   * not rootView itself. Its generic result is cast to the declared local type on assignment, so
   * an id bound to a different view class fails with ClassCastException rather than returning
   * null. Lookups run in alphabetical order of id name, so when several views are absent only the
   * first in that order is reported, for example add_cart_btn ahead of arrow_down_area.
   */
  public static FragmentProductPidPickerBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.add_cart_btn;
      ContainerButton addCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCartBtn == null) {
        break missingId;
      }

      id = R.id.arrow_down_area;
      LinearLayout arrowDownArea = ViewBindings.findChildViewById(rootView, id);
      if (arrowDownArea == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_container;
      LinearLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.check_out_btn;
      ContainerButton checkOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkOutBtn == null) {
        break missingId;
      }

      id = R.id.coupon_badge;
      FlexboxLayout couponBadge = ViewBindings.findChildViewById(rootView, id);
      if (couponBadge == null) {
        break missingId;
      }

      id = R.id.delivery_desc;
      TextView deliveryDesc = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDesc == null) {
        break missingId;
      }

      id = R.id.delivery_free;
      TextView deliveryFree = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFree == null) {
        break missingId;
      }

      id = R.id.discount_rate;
      TextView discountRate = ViewBindings.findChildViewById(rootView, id);
      if (discountRate == null) {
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

      id = R.id.lucky_reward_info;
      TextView luckyRewardInfo = ViewBindings.findChildViewById(rootView, id);
      if (luckyRewardInfo == null) {
        break missingId;
      }

      id = R.id.option_group_list;
      RecyclerView optionGroupList = ViewBindings.findChildViewById(rootView, id);
      if (optionGroupList == null) {
        break missingId;
      }

      id = R.id.original_barrier;
      Barrier originalBarrier = ViewBindings.findChildViewById(rootView, id);
      if (originalBarrier == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.product_desc;
      TextView productDesc = ViewBindings.findChildViewById(rootView, id);
      if (productDesc == null) {
        break missingId;
      }

      id = R.id.product_pic;
      RoundedImageView productPic = ViewBindings.findChildViewById(rootView, id);
      if (productPic == null) {
        break missingId;
      }

      id = R.id.quantity_picker;
      QuantityPicker quantityPicker = ViewBindings.findChildViewById(rootView, id);
      if (quantityPicker == null) {
        break missingId;
      }

      id = R.id.text_oos;
      TextView textOos = ViewBindings.findChildViewById(rootView, id);
      if (textOos == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty views were found.
      id = R.id.tv_unit_price;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // The cast of rootView to FrameLayout happens only here, after every lookup. A root of
      // another type therefore passes all the checks and then fails with ClassCastException.
      return new FragmentProductPidPickerBinding((FrameLayout) rootView, addCartBtn, arrowDownArea,
          bottomSheetContainer, checkOutBtn, couponBadge, deliveryDesc, deliveryFree, discountRate,
          flPriceUnitDeliver, ivDeliver, luckyRewardInfo, optionGroupList, originalBarrier,
          originalPrice, productDesc, productPic, quantityPicker, textOos, tvSalePrice,
          tvUnitPrice);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, so a
    // missing tv_unit_price gives a message ending in id/tv_unit_price, prefixed by the package.
    // The exception type is NullPointerException, so callers catching by type must catch that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
