/*
 * Binds the loading progress bar, the starting-price header and value texts, and the expression
 * container of a TravelDetailPriceInfoView, then clears them on unbind. Each lookup is required,
 * so all four ids must exist in the source view with matching types.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.travel.R;

public class TravelDetailPriceInfoView_ViewBinding implements Unbinder {
  private TravelDetailPriceInfoView target;

  @UiThread
  public TravelDetailPriceInfoView_ViewBinding(TravelDetailPriceInfoView target, View source) {
    this.target = target;

    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", CoupangProgressBar.class);
    target.startSalesPriceHeader = Utils.findRequiredViewAsType(source, R.id.start_sales_price_header, "field 'startSalesPriceHeader'", TextView.class);
    target.startSalesPrice = Utils.findRequiredViewAsType(source, R.id.start_sales_price, "field 'startSalesPrice'", TextView.class);
    // Typed only as ViewGroup, so any container layout with this id passes the type check.
    target.expressionLayout = Utils.findRequiredViewAsType(source, R.id.expression_layout, "field 'expressionLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelDetailPriceInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the binder's reference before the fields makes the guard above catch any second
    // call.
    this.target = null;

    target.loadingProgress = null;
    target.startSalesPriceHeader = null;
    target.startSalesPrice = null;
    target.expressionLayout = null;
  }
}
