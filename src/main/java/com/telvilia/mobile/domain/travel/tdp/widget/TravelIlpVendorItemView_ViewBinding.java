/*
 * Binds a TravelIlpVendorItemView to its name text, price view, select button, divider and
 * cash-back text through ButterKnife. The constructor resolves five ids under source into fields
 * of target. unbind nulls them and clears target, so each binding is unbound once.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelRocketWowCashBackTextView;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;

public class TravelIlpVendorItemView_ViewBinding implements Unbinder {
  /**
   * Bound view; null after unbind.
   */
  private TravelIlpVendorItemView target;

  @UiThread
  public TravelIlpVendorItemView_ViewBinding(TravelIlpVendorItemView target, View source) {
    this.target = target;

    target.vendorItemNameTextView = Utils.findRequiredViewAsType(source, R.id.vendor_item_name_text, "field 'vendorItemNameTextView'", TravelTextView.class);
    // Uses the same price_view id and TravelCommonPriceView type as the rental car vendor item
    // binding.
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", TravelCommonPriceView.class);
    target.selectButton = Utils.findRequiredViewAsType(source, R.id.select_button, "field 'selectButton'", Button.class);
    // The divider is looked up without a class check, so any View at this id is accepted.
    target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
    target.rocketWowCashBackText = Utils.findRequiredViewAsType(source, R.id.rocket_wow_cash_back_text, "field 'rocketWowCashBackText'", TravelRocketWowCashBackTextView.class);
  }

  /**
   * Clearing target first makes a repeated unbind throw IllegalStateException rather than clear
   * already-null fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    TravelIlpVendorItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vendorItemNameTextView = null;
    target.priceView = null;
    target.selectButton = null;
    target.dividerView = null;
    target.rocketWowCashBackText = null;
  }
}
