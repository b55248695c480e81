/*
 * Binds the representative-filter RecyclerView from the source layout into a
 * TravelRepresentativeFilterView and releases it in unbind.
 */
package com.telvilia.mobile.domain.travel.tlp.widget.representativeFilter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelRepresentativeFilterView_ViewBinding implements Unbinder {
  private TravelRepresentativeFilterView target;

  @UiThread
  public TravelRepresentativeFilterView_ViewBinding(TravelRepresentativeFilterView target,
      View source) {
    this.target = target;

    // The lookup searches under source, so source must already hold the inflated layout; if the id
    // is absent, construction fails with an exception naming recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.representative_filter_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelRepresentativeFilterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
