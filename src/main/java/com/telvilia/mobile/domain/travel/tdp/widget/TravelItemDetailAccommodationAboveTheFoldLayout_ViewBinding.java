/*
 * Binds a TravelItemDetailAccommodationAboveTheFoldLayout to its reservation conditions, check-in
 * text, guest count, title, facilities, rate plans, price view and cash-back text through
 * ButterKnife. The constructor resolves nine ids under source into fields of target. unbind nulls
 * them and clears target, so the binding runs once from construction to unbind on the UI thread.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelMultiTextAttributeListView;
import com.telvilia.mobile.domain.travel.widget.TravelRocketWowCashBackTextView;

public class TravelItemDetailAccommodationAboveTheFoldLayout_ViewBinding implements Unbinder {
  /**
   * Bound layout; null once unbound, which is what the unbind guard checks.
   */
  private TravelItemDetailAccommodationAboveTheFoldLayout target;

  /**
   * A missing id or a view of the wrong class makes the matching lookup throw
   * IllegalStateException naming the quoted field.
   */
  @UiThread
  public TravelItemDetailAccommodationAboveTheFoldLayout_ViewBinding(
      TravelItemDetailAccommodationAboveTheFoldLayout target, View source) {
    this.target = target;

    target.reserveConditionLayout = Utils.findRequiredViewAsType(source, R.id.layout_reserve_conditions, "field 'reserveConditionLayout'", LinearLayout.class);
    target.checkInCheckOutText = Utils.findRequiredViewAsType(source, R.id.text_check_in_check_out, "field 'checkInCheckOutText'", TextView.class);
    target.numberOfAdultAndChildText = Utils.findRequiredViewAsType(source, R.id.text_number_of_adult_and_child, "field 'numberOfAdultAndChildText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
    target.mainFacilitiesText = Utils.findRequiredViewAsType(source, R.id.text_main_facilities, "field 'mainFacilitiesText'", TextView.class);
    target.ratePlanNameText = Utils.findRequiredViewAsType(source, R.id.text_rate_plan_name, "field 'ratePlanNameText'", TextView.class);
    target.ratePlansMultiText = Utils.findRequiredViewAsType(source, R.id.multi_text_rate_plans, "field 'ratePlansMultiText'", TravelMultiTextAttributeListView.class);
    // The nested price view must be a TravelDetailPagePriceAccommodationView. This binding stores
    // only that reference and does not touch the views inside it.
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", TravelDetailPagePriceAccommodationView.class);
    target.rocketWowCashBackText = Utils.findRequiredViewAsType(source, R.id.rocket_wow_cash_back_text, "field 'rocketWowCashBackText'", TravelRocketWowCashBackTextView.class);
  }

  /**
   * The local copy lets target be cleared before the fields are nulled. Calling unbind again
   * throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    TravelItemDetailAccommodationAboveTheFoldLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reserveConditionLayout = null;
    target.checkInCheckOutText = null;
    target.numberOfAdultAndChildText = null;
    target.titleText = null;
    target.mainFacilitiesText = null;
    target.ratePlanNameText = null;
    target.ratePlansMultiText = null;
    target.priceView = null;
    target.rocketWowCashBackText = null;
  }
}
