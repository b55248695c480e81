/*
 * Adds Hilt field injection to the price calendar web page activity. The constructor registers a
 * listener that calls inject() once a Context is available, and inject() passes the activity to
 * its component's injector.
 */
package com.telvilia.mobile.domain.travel.web.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.webview.common.view.WebViewActivityMVP;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TravelPriceCalendarWebPageActivity extends WebViewActivityMVP {
  /**
   * Makes inject() act at most once, however many times it is called.
   */
  private boolean injected = false;

  Hilt_TravelPriceCalendarWebPageActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@NonNull Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a nested call to inject() during injection
      // does nothing.
      injected = true;
      ((TravelPriceCalendarWebPageActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectTravelPriceCalendarWebPageActivity((TravelPriceCalendarWebPageActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
