/*
 * Binds the item_pac_product_unit_small_view layout by inflating it straight into a caller's
 * container rather than creating a separate root. inflate adds the layout's views into parent and
 * then runs bind on parent itself. The binding's root is therefore the caller's ViewGroup, and the
 * twelve children are looked up beneath it. bind checks each child in a fixed order and throws on
 * the first one it cannot find, naming its id.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.QuickAddToCartGroupView;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemPacProductUnitSmallViewBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, since after inflate it is the caller's parent,
   * whatever its type; getRoot returns this same object.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final FlexboxLayout brandAuthenticity;

  @NonNull
  public final QuickAddToCartGroupView btnAddToCart;

  @NonNull
  public final ButtonComponentView bottomAddToCartButton;

  @NonNull
  public final FlexboxLayout flexboxPriceInfo;

  @NonNull
  public final ShapeableImageView productImage;

  @NonNull
  public final Barrier pricingAreaBottomBarrier;

  @NonNull
  public final Barrier pricingAreaTopBarrier;

  @NonNull
  public final LegoContainerView sduiBadge;

  @NonNull
  public final LegoContainerView sduiPriceInfo;

  @NonNull
  public final TextView textPurchaseCount;

  @NonNull
  public final TextView textTitle;

  private ItemPacProductUnitSmallViewBinding(@NonNull View rootView, @NonNull View bottomView,
      @NonNull FlexboxLayout brandAuthenticity, @NonNull QuickAddToCartGroupView btnAddToCart,
      @NonNull ButtonComponentView bottomAddToCartButton,
      @NonNull FlexboxLayout flexboxPriceInfo, @NonNull ShapeableImageView productImage,
      @NonNull Barrier pricingAreaBottomBarrier, @NonNull Barrier pricingAreaTopBarrier,
      @NonNull LegoContainerView sduiBadge, @NonNull LegoContainerView sduiPriceInfo,
      @NonNull TextView textPurchaseCount, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.brandAuthenticity = brandAuthenticity;
    this.btnAddToCart = btnAddToCart;
    this.bottomAddToCartButton = bottomAddToCartButton;
    this.flexboxPriceInfo = flexboxPriceInfo;
    this.productImage = productImage;
    this.pricingAreaBottomBarrier = pricingAreaBottomBarrier;
    this.pricingAreaTopBarrier = pricingAreaTopBarrier;
    this.sduiBadge = sduiBadge;
    this.sduiPriceInfo = sduiPriceInfo;
    this.textPurchaseCount = textPurchaseCount;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPacProductUnitSmallViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Although parent is marked non-null, this check turns a null argument into an immediate
    // NullPointerException named parent instead of a failure deeper in inflation or binding.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent when parent is non-null.
    // There is no attach flag and no returned view to keep, because the views now live inside
    // parent.
    inflater.inflate(R.layout.item_pac_product_unit_small_view, parent);
    // Binding parent rather than a new root is what lets the lookups below find the children just
    // added.
    return bind(parent);
  }

  @NonNull
  public static ItemPacProductUnitSmallViewBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in the order the fields are declared, and the first null breaks out with
    // id naming that child. For example, a missing img_product stops the search before
    // pricing_area_bottom_barrier and the later ids are tried.
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.brand_authenticity;
      FlexboxLayout brandAuthenticity = ViewBindings.findChildViewById(rootView, id);
      if (brandAuthenticity == null) {
        break missingId;
      }

      id = R.id.btn_add_to_cart;
      QuickAddToCartGroupView btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      // The field bottomAddToCartButton is filled from btn_bottom_add_to_cart, so the field name
      // does not follow the id when tracing it back to the layout.
      id = R.id.btn_bottom_add_to_cart;
      ButtonComponentView bottomAddToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomAddToCartButton == null) {
        break missingId;
      }

      id = R.id.flexbox_price_info;
      FlexboxLayout flexboxPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (flexboxPriceInfo == null) {
        break missingId;
      }

      // productImage comes from img_product; here too the field name and the id differ.
      id = R.id.img_product;
      ShapeableImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.pricing_area_bottom_barrier;
      Barrier pricingAreaBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (pricingAreaBottomBarrier == null) {
        break missingId;
      }

      id = R.id.pricing_area_top_barrier;
      Barrier pricingAreaTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (pricingAreaTopBarrier == null) {
        break missingId;
      }

      id = R.id.sdui_badge;
      LegoContainerView sduiBadge = ViewBindings.findChildViewById(rootView, id);
      if (sduiBadge == null) {
        break missingId;
      }

      id = R.id.sdui_price_info;
      LegoContainerView sduiPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (sduiPriceInfo == null) {
        break missingId;
      }

      id = R.id.text_purchase_count;
      TextView textPurchaseCount = ViewBindings.findChildViewById(rootView, id);
      if (textPurchaseCount == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // No cast is needed here, since rootView is stored as a plain View.
      return new ItemPacProductUnitSmallViewBinding(rootView, bottomView, brandAuthenticity,
          btnAddToCart, bottomAddToCartButton, flexboxPriceInfo, productImage,
          pricingAreaBottomBarrier, pricingAreaTopBarrier, sduiBadge, sduiPriceInfo, textPurchaseCount,
          textTitle);
    }
    // The resource name comes from rootView's Resources, in the form package:id/entry, for the
    // child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
