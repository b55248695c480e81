/*
 * Binds a TravelIlpTravelItemView to its outer layout, name and period texts, and rate-plan list
 * using ButterKnife. The constructor fills four fields of target from source, and unbind nulls
 * them again, after which the binding refuses to unbind a second time.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelMultiListOfTextAttributeListView;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;

public class TravelIlpTravelItemView_ViewBinding implements Unbinder {
  /**
   * Bound view; cleared by unbind.
   */
  private TravelIlpTravelItemView target;

  @UiThread
  public TravelIlpTravelItemView_ViewBinding(TravelIlpTravelItemView target, View source) {
    this.target = target;

    // The untyped lookup checks only that the id exists, so any View class at this id is accepted.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    // Typed lookups throw IllegalStateException when the view is missing or not a TravelTextView.
    target.travelItemNameTextView = Utils.findRequiredViewAsType(source, R.id.travel_item_name_text, "field 'travelItemNameTextView'", TravelTextView.class);
    target.periodTextView = Utils.findRequiredViewAsType(source, R.id.period_text, "field 'periodTextView'", TravelTextView.class);
    target.ratePlansTextAttributeListView = Utils.findRequiredViewAsType(source, R.id.rate_plans_text_attribute_list_view, "field 'ratePlansTextAttributeListView'", TravelMultiListOfTextAttributeListView.class);
  }

  /**
   * Throws if called after a previous unbind, since target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    TravelIlpTravelItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.travelItemNameTextView = null;
    target.periodTextView = null;
    target.ratePlansTextAttributeListView = null;
  }
}
