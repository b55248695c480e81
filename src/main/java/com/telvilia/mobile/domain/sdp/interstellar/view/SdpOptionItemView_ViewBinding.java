/*
 * Connects each view field of SdpOptionItemView to its child in the inflated row layout, and later
 * clears them. ButterKnife.bind in SdpOptionItemView.initView reaches the constructor, which looks
 * up every id under the given source view. Each lookup throws if the view is missing or of another
 * type, and the quoted field name goes into that error. unbind() nulls every field and can run
 * only once.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class SdpOptionItemView_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can reach the view's fields; null means the bindings were already cleared.
   */
  private SdpOptionItemView target;

  /**
   * Must run on the main thread, and only after the row layout has been inflated into source.
   */
  @UiThread
  public SdpOptionItemView_ViewBinding(SdpOptionItemView target, View source) {
    this.target = target;

    // Each lookup names its field in the quoted text, so a layout missing one id reports that
    // field instead of failing later with a null view.
    target.itemImageView = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImageView'", ImageView.class);
    target.itemNameView = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemNameView'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceView'", TextView.class);
    target.unitPriceView = Utils.findRequiredViewAsType(source, R.id.unit_price, "field 'unitPriceView'", TextView.class);
    target.priceTitleView = Utils.findRequiredViewAsType(source, R.id.price_title, "field 'priceTitleView'", TextView.class);
    target.deliveryImgView = Utils.findRequiredViewAsType(source, R.id.delivery_img, "field 'deliveryImgView'", ImageView.class);
    target.pddView = Utils.findRequiredViewAsType(source, R.id.pdd_view, "field 'pddView'", TextView.class);
    target.snsPriceView = Utils.findRequiredViewAsType(source, R.id.subscribe_price, "field 'snsPriceView'", TextView.class);
    target.snsUnitPriceView = Utils.findRequiredViewAsType(source, R.id.subscribe_unit_price, "field 'snsUnitPriceView'", TextView.class);
    target.snsTitleView = Utils.findRequiredViewAsType(source, R.id.subscribe_title, "field 'snsTitleView'", TextView.class);
    target.snsIconView = Utils.findRequiredViewAsType(source, R.id.subscribe_icon, "field 'snsIconView'", ImageView.class);
    target.snsDiscountView = Utils.findRequiredViewAsType(source, R.id.subscribe_discount, "field 'snsDiscountView'", TextView.class);
    target.stockCountView = Utils.findRequiredViewAsType(source, R.id.stock_count, "field 'stockCountView'", TextView.class);
    target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loading_hint, "field 'loadingHintView'", TextView.class);
    target.unavailableHintView = Utils.findRequiredViewAsType(source, R.id.unavailable_hint, "field 'unavailableHintView'", TextView.class);
    target.restockBtn = Utils.findRequiredViewAsType(source, R.id.button_restock, "field 'restockBtn'", TextView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", ViewGroup.class);
    target.snsLayout = Utils.findRequiredViewAsType(source, R.id.sns_layout, "field 'snsLayout'", ViewGroup.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.unitDiscountRate = Utils.findRequiredViewAsType(source, R.id.unit_discount_rate, "field 'unitDiscountRate'", TextView.class);
    target.appliedDiscountLayout = Utils.findRequiredViewAsType(source, R.id.applied_discount, "field 'appliedDiscountLayout'", ViewGroup.class);
    target.cashBackContainer = Utils.findRequiredViewAsType(source, R.id.cash_back_container, "field 'cashBackContainer'", LinearLayout.class);
    target.cashIv = Utils.findRequiredViewAsType(source, R.id.cash_iv, "field 'cashIv'", ImageView.class);
    target.cashBackTv = Utils.findRequiredViewAsType(source, R.id.cash_back_tv, "field 'cashBackTv'", TextView.class);
  }

  /**
   * Subclasses that override this must call super. The target is read into a local and the field
   * is cleared before views are nulled, so a second call hits the check and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    SdpOptionItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any bind method of SdpOptionItemView would dereference null views.
    target.itemImageView = null;
    target.itemNameView = null;
    target.priceView = null;
    target.unitPriceView = null;
    target.priceTitleView = null;
    target.deliveryImgView = null;
    target.pddView = null;
    target.snsPriceView = null;
    target.snsUnitPriceView = null;
    target.snsTitleView = null;
    target.snsIconView = null;
    target.snsDiscountView = null;
    target.stockCountView = null;
    target.loadingHintView = null;
    target.unavailableHintView = null;
    target.restockBtn = null;
    target.priceLayout = null;
    target.snsLayout = null;
    target.content = null;
    target.unitDiscountRate = null;
    target.appliedDiscountLayout = null;
    target.cashBackContainer = null;
    target.cashIv = null;
    target.cashBackTv = null;
  }
}
