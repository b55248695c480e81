/*
 * Attaches a filter-count view and a RecyclerView from an inflated layout to a
 * TravelGuidedFilterListView's fields through ButterKnife, and clears them again in unbind. The
 * constructor runs first, and unbind may run once; a second call throws.
 */
package com.telvilia.mobile.domain.travel.tlp.widget.guidedfilter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelListFilterCountView;

public class TravelGuidedFilterListView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null, the binding counts as cleared.
   */
  private TravelGuidedFilterListView target;

  @UiThread
  public TravelGuidedFilterListView_ViewBinding(TravelGuidedFilterListView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.filterCountView = Utils.findRequiredViewAsType(source, R.id.guided_filter_count_view, "field 'filterCountView'", TravelListFilterCountView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.guided_filter_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelGuidedFilterListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterCountView = null;
    target.recyclerView = null;
  }
}
