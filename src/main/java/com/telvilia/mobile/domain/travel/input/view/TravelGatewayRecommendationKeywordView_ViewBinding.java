/*
 * Binds the recommendation keyword view's country list, region list and split view to their layout
 * views, and unbind later clears those references; the constructor runs first, and unbind may run
 * only once.
 */
package com.telvilia.mobile.domain.travel.input.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelGatewayRecommendationKeywordView_ViewBinding implements Unbinder {
  private TravelGatewayRecommendationKeywordView target;

  @UiThread
  public TravelGatewayRecommendationKeywordView_ViewBinding(
      TravelGatewayRecommendationKeywordView target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from source or the
    // view has another type.
    target.recommendationCountryListView = Utils.findRequiredViewAsType(source, R.id.recommendation_country_list, "field 'recommendationCountryListView'", RecyclerView.class);
    target.recommendationRegionListView = Utils.findRequiredViewAsType(source, R.id.recommendation_region_list, "field 'recommendationRegionListView'", RecyclerView.class);
    target.splitView = Utils.findRequiredView(source, R.id.split_view_recommendation, "field 'splitView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelGatewayRecommendationKeywordView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call fail at the check above.
    this.target = null;

    target.recommendationCountryListView = null;
    target.recommendationRegionListView = null;
    target.splitView = null;
  }
}
