/*
 * Binds a TravelEmptyView's fail and loading containers and forwards taps on its data request
 * button to clickDataRequest. The button is kept in dataRequestButton so unbind can detach the
 * listener it was given. Construction sets target and the listener; a single later unbind undoes
 * both.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelEmptyView_ViewBinding implements Unbinder {
  private TravelEmptyView target;

  /**
   * Kept only so unbind can remove the click listener. The listener captures target, so leaving it
   * attached would keep the view reachable.
   */
  private View dataRequestButton;

  @UiThread
  public TravelEmptyView_ViewBinding(TravelEmptyView target, View source) {
    this.target = target;

    target.failView = Utils.findRequiredViewAsType(source, R.id.fail_layout, "field 'failView'", ViewGroup.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingView'", ViewGroup.class);
    View view;
    // The untyped lookup checks only that the id exists, since any View accepts a click listener.
    // The quoted text names clickDataRequest in the failure message.
    view = Utils.findRequiredView(source, R.id.data_request_btn, "method 'clickDataRequest'");
    dataRequestButton = view;
    // ButterKnife's debouncing listener drops further taps until the UI thread re-enables clicks,
    // so a rapid double tap calls clickDataRequest once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickDataRequest();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelEmptyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.failView = null;
    target.loadingView = null;

    // Detaching the listener before dropping the reference stops later taps from calling into an
    // unbound view.
    dataRequestButton.setOnClickListener(null);
    dataRequestButton = null;
  }
}
