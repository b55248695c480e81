/*
 * Connects an SDPHandlerBarV2 to the child views of a layout root and later disconnects it. The
 * constructor looks up each id under the given root and stores the result in the matching target
 * field. Ids looked up through Utils must exist, while those looked up with findViewById may be
 * absent and leave a null. Four clickable views get a debouncing listener that forwards to
 * target.onClick, and they are also kept in private fields so that unbind can detach those
 * listeners. unbind clears every target field and may succeed only once per binding.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.SpannedTooltipView;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.widget.BundleOptionListView;
import com.telvilia.mobile.rds.units.MessageBox;

public class SDPHandlerBarV2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here marks the binding as already cleared.
   */
  private SDPHandlerBarV2 target;

  /**
   * The confirm, restock, e-gift and item-image fields keep the views that received listeners so
   * unbind can remove them; all but the e-gift view stay null when the layout lacks that id.
   */
  private View confirmBtnView;

  private View restockBtnView;

  private View eGiftBtnView;

  private View itemImageView;

  /**
   * Runs on the UI thread; view is the root under which every id below is searched.
   */
  @UiThread
  public SDPHandlerBarV2_ViewBinding(SDPHandlerBarV2 target, View view) {
    this.target = target;

    // Required lookups throw IllegalStateException naming the field when the id is missing, and
    // the typed variants also fail when the found view is not of the given class.
    target.optionBaseContainer = Utils.findRequiredViewAsType(view, R.id.option_base_container, "field 'optionBaseContainer'", LinearLayout.class);
    target.optionDivider1 = Utils.findRequiredView(view, R.id.option_divider1, "field 'optionDivider1'");
    target.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.totalOptionContainer = Utils.findRequiredViewAsType(view, R.id.total_option_container, "field 'totalOptionContainer'", ViewGroup.class);
    target.optionContainer = Utils.findRequiredViewAsType(view, R.id.option_container, "field 'optionContainer'", ViewGroup.class);
    target.bundleOptionContainer = Utils.findRequiredViewAsType(view, R.id.bundle_option_container, "field 'bundleOptionContainer'", BundleOptionListView.class);
    target.deliveryLayout = Utils.findRequiredViewAsType(view, R.id.delivery_layout, "field 'deliveryLayout'", HandleBarDeliveryInfoViewV2.class);
    // Optional lookup: findViewById returns null when the layout has no such id, so
    // SDPHandlerBarV2 must cope with a null addCartBtn or checkOutBtn.
    target.addCartBtn = view.findViewById(R.id.add_cart_btn);
    target.checkOutBtn = view.findViewById(R.id.check_out_btn);
    // The confirm button is assigned even when null, but a listener is attached and the view
    // tracked only when it exists.
    View confirm = view.findViewById(R.id.btn_confirm);
    target.confirmBtn = confirm;
    if (confirm != null) {
      confirmBtnView = confirm;
      // Taps are forwarded to target.onClick, which receives the clicked view and so can tell
      // which of the four sources fired.
      confirm.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    target.optionViewAnimator = Utils.findRequiredViewAsType(view, R.id.option_view_animator, "field 'optionViewAnimator'", ViewAnimator.class);
    target.bodyLayout = Utils.findRequiredViewAsType(view, R.id.body_layout, "field 'bodyLayout'", ViewGroup.class);
    // Same optional pattern as the confirm button: the field may become null, and a listener is
    // added only if the view is found.
    View restock = view.findViewById(R.id.restock_btn);
    target.restockBtn = restock;
    if (restock != null) {
      restockBtnView = restock;
      restock.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    // Optional and without a listener, so the disabled button ignores taps at this level.
    target.disableBtn = view.findViewById(R.id.disable_btn);
    target.topBadgeView = Utils.findRequiredViewAsType(view, R.id.top_badge, "field 'topBadgeView'", ImageView.class);
    target.priceLayout = Utils.findRequiredViewAsType(view, R.id.price_layout, "field 'priceLayout'", HandleBarPriceInfoView.class);
    target.dbButtonTooltip = Utils.findRequiredViewAsType(view, R.id.db_button_tooltip, "field 'dbButtonTooltip'", SpannedTooltipView.class);
    target.maskWarningMessage = Utils.findRequiredViewAsType(view, R.id.mask_warning_message, "field 'maskWarningMessage'", TextView.class);
    target.maskWarningMessageBox = Utils.findRequiredViewAsType(view, R.id.mask_warning_rds_messagebox, "field 'maskWarningMessageBox'", MessageBox.class);
    target.handleBarEGiftLayout = Utils.findRequiredViewAsType(view, R.id.handlebar_e_gift_layout, "field 'handleBarEGiftLayout'", HandleBarEGiftViewV2.class);
    target.bottomBodyLayout = Utils.findRequiredView(view, R.id.bottom_body_layout, "field 'bottomBodyLayout'");
    target.bottomBodyLayoutDivider = Utils.findRequiredView(view, R.id.bottom_body_layout_divider, "field 'bottomBodyLayoutDivider'");
    target.dbButtonTooltipContainer = Utils.findRequiredView(view, R.id.db_button_tooltip_container, "field 'dbButtonTooltipContainer'");
    // The e-gift button is required, so after the constructor returns, eGiftBtnView is non-null
    // and its listener is always set.
    View eGift = Utils.findRequiredView(view, R.id.e_gift_btn, "field 'eGiftBtn'");
    target.eGiftBtn = eGift;
    eGiftBtnView = eGift;
    eGift.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bottomLayoutContainer = Utils.findRequiredViewAsType(view, R.id.bottom_layout_container, "field 'bottomLayoutContainer'", ConstraintLayout.class);
    target.bottomMessageBox = Utils.findRequiredViewAsType(view, R.id.bottom_message_box, "field 'bottomMessageBox'", MessageBox.class);
    target.titleContainer = Utils.findRequiredViewAsType(view, R.id.titleRl, "field 'titleContainer'", RelativeLayout.class);
    target.quantityLimitMessageBox = Utils.findRequiredViewAsType(view, R.id.quantity_limit_message_box, "field 'quantityLimitMessageBox'", MessageBox.class);
    target.purchaseOptionsView = Utils.findRequiredViewAsType(view, R.id.purchase_options, "field 'purchaseOptionsView'", SdpPurchaseOptionsView.class);
    target.wowHomeFittingCartBtn = Utils.findRequiredView(view, R.id.wow_home_fitting_btn, "field 'wowHomeFittingCartBtn'");
    target.sellerInfoLayout = Utils.findRequiredViewAsType(view, R.id.seller_layout, "field 'sellerInfoLayout'", HandleBarSellerInfoView.class);
    // The item image is not stored on the target at all; only its click is routed to
    // target.onClick, and only when the layout contains it.
    View itemImage = view.findViewById(R.id.item_image);
    if (itemImage != null) {
      itemImageView = itemImage;
      itemImage.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  /**
   * Subclasses overriding unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local first, because the field is nulled right away to mark the
    // binding cleared before the views are released; a second call throws here.
    SDPHandlerBarV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionBaseContainer = null;
    target.optionDivider1 = null;
    target.scrollView = null;
    target.totalOptionContainer = null;
    target.optionContainer = null;
    target.bundleOptionContainer = null;
    target.deliveryLayout = null;
    target.addCartBtn = null;
    target.checkOutBtn = null;
    target.confirmBtn = null;
    target.optionViewAnimator = null;
    target.bodyLayout = null;
    target.restockBtn = null;
    target.disableBtn = null;
    target.topBadgeView = null;
    target.priceLayout = null;
    target.dbButtonTooltip = null;
    target.maskWarningMessage = null;
    target.maskWarningMessageBox = null;
    target.handleBarEGiftLayout = null;
    target.bottomBodyLayout = null;
    target.bottomBodyLayoutDivider = null;
    target.dbButtonTooltipContainer = null;
    target.eGiftBtn = null;
    target.bottomLayoutContainer = null;
    target.bottomMessageBox = null;
    target.titleContainer = null;
    target.quantityLimitMessageBox = null;
    target.purchaseOptionsView = null;
    target.wowHomeFittingCartBtn = null;
    target.sellerInfoLayout = null;

    // Removing the listeners drops the anonymous listeners, which hold the target, so the views no
    // longer reference it.
    if (confirmBtnView != null) {
      confirmBtnView.setOnClickListener(null);
      confirmBtnView = null;
    }
    if (restockBtnView != null) {
      restockBtnView.setOnClickListener(null);
      restockBtnView = null;
    }
    // No null check here, since the required lookup in the constructor either set this view or
    // threw.
    eGiftBtnView.setOnClickListener(null);
    eGiftBtnView = null;
    if (itemImageView != null) {
      itemImageView.setOnClickListener(null);
      itemImageView = null;
    }
  }
}
