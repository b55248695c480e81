/*
 * Binds the item_simple_product_unit layout by inflating it into a caller-supplied parent and then
 * treating that parent as the root. inflate attaches the inflated content to the parent and hands
 * that same parent to bind. bind looks up ten child views by ID in a fixed order. If all ten are
 * found it wraps them in a new binding; otherwise it throws, naming the first one not found.
 * Callers then reach the views through the public final fields.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.plp.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemSimpleProductUnitBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this is the caller's parent rather than a view inflated
   * here, so it is kept as a plain View and may also hold views outside this layout.
   */
  private final View rootView;

  public final FlexboxLayout brandInfoFlexbox;

  public final FlexboxLayout couponBadge;

  public final ImageView defaultWowBadge;

  public final Barrier priceBarrier;

  /**
   * As a ConstraintLayout Group, changing its visibility applies to every view it references at
   * once.
   */
  public final Group priceGroup;

  public final TextView priceText;

  public final TextView priceTextPostfix;

  public final ImageView productImg;

  public final LegoContainerView sduiPriceInfo;

  public final TextView titleText;

  private ItemSimpleProductUnitBinding(View rootView,
      FlexboxLayout brandInfoFlexbox, FlexboxLayout couponBadge,
      ImageView defaultWowBadge, Barrier priceBarrier,
      Group priceGroup, TextView priceText, TextView priceTextPostfix,
      ImageView productImg, LegoContainerView sduiPriceInfo,
      TextView titleText) {
    this.rootView = rootView;
    this.brandInfoFlexbox = brandInfoFlexbox;
    this.couponBadge = couponBadge;
    this.defaultWowBadge = defaultWowBadge;
    this.priceBarrier = priceBarrier;
    this.priceGroup = priceGroup;
    this.priceText = priceText;
    this.priceTextPostfix = priceTextPostfix;
    this.productImg = productImg;
    this.sduiPriceInfo = sduiPriceInfo;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is rejected before anything is inflated, because the result is bound to the
   * parent itself. The two-argument inflate call attaches to any non-null root, so calling this
   * twice on one parent adds the content twice.
   */
  public static ItemSimpleProductUnitBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_simple_product_unit, parent);
    // Binds the parent, not a freshly inflated view, so each lookup searches everything under the
    // parent, including views that were there before.
    return bind(parent);
  }

  public static ItemSimpleProductUnitBinding bind(View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    // id is written before each lookup so that after a break it still holds the ID that failed,
    // which the code after the block resolves into the message.
    missingId: {
      id = R.id.brand_info_flexbox;
      FlexboxLayout brandInfoFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (brandInfoFlexbox == null) {
        break missingId;
      }

      id = R.id.coupon_badge;
      FlexboxLayout couponBadge = ViewBindings.findChildViewById(rootView, id);
      if (couponBadge == null) {
        break missingId;
      }

      id = R.id.defaultWowBadge;
      ImageView defaultWowBadge = ViewBindings.findChildViewById(rootView, id);
      if (defaultWowBadge == null) {
        break missingId;
      }

      id = R.id.price_barrier;
      Barrier priceBarrier = ViewBindings.findChildViewById(rootView, id);
      if (priceBarrier == null) {
        break missingId;
      }

      id = R.id.price_group;
      Group priceGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceGroup == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.priceTextPostfix;
      TextView priceTextPostfix = ViewBindings.findChildViewById(rootView, id);
      if (priceTextPostfix == null) {
        break missingId;
      }

      id = R.id.productImg;
      ImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.sdui_price_info;
      LegoContainerView sduiPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (sduiPriceInfo == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemSimpleProductUnitBinding(rootView, brandInfoFlexbox, couponBadge,
          defaultWowBadge, priceBarrier, priceGroup, priceText, priceTextPostfix, productImg,
          sduiPriceInfo, titleText);
    }
    // getResourceName gives the package:type/name form, so a failing titleText lookup yields a
    // message ending in id/titleText.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so any binding this method returns has all ten fields
    // non-null. If both coupon_badge and titleText are absent, only coupon_badge is reported,
    // since the block is left at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
