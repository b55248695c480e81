/*
 * Wires a TravelListMapSearchHeaderView to three child views found under source by resource id,
 * and unbind later clears those same fields. The constructor must run before the view reads
 * filterCountView, backImageButton or searchHeaderView, and unbind may run only once per binding.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelListMapSearchHeaderView_ViewBinding implements Unbinder {
  private TravelListMapSearchHeaderView target;

  @UiThread
  public TravelListMapSearchHeaderView_ViewBinding(TravelListMapSearchHeaderView target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.filterCountView = Utils.findRequiredViewAsType(source, R.id.filter_count_view, "field 'filterCountView'", TravelListFilterCountView.class);
    target.backImageButton = Utils.findRequiredViewAsType(source, R.id.button_back, "field 'backImageButton'", ImageButton.class);
    target.searchHeaderView = Utils.findRequiredViewAsType(source, R.id.travel_search_header_view, "field 'searchHeaderView'", TravelSearchHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelListMapSearchHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterCountView = null;
    target.backImageButton = null;
    target.searchHeaderView = null;
  }
}
