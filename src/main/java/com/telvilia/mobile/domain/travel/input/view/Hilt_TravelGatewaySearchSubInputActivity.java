/*
 * Adds a second Hilt injection step for TravelGatewaySearchSubInputActivity on top of its parent
 * activity. It reuses the component manager that the parent chain already holds.
 */
package com.telvilia.mobile.domain.travel.input.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TravelGatewaySearchSubInputActivity extends TravelGatewaySearchInputActivity {
  private boolean injected = false;

  Hilt_TravelGatewaySearchSubInputActivity() {
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Overrides the parent's inject() rather than chaining to it; the cast reaches the inherited
   * component through GeneratedComponentManagerHolder, and the flag keeps it one-shot.
   */
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TravelGatewaySearchSubInputActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTravelGatewaySearchSubInputActivity((TravelGatewaySearchSubInputActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
