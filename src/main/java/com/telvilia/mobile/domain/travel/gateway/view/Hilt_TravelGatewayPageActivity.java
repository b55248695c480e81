/*
 * Injects the travel gateway activity's dependencies as soon as the activity has a context. The
 * constructor registers a context-available listener, and that listener calls inject. Inject casts
 * the activity to its component holder, treats the component as the activity's injector and fills
 * the activity's fields.
 */
package com.telvilia.mobile.domain.travel.gateway.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telvilia.mobile.domain.travel.tlp.view.TravelListPageActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TravelGatewayPageActivity extends TravelListPageActivity {
  private boolean injected = false;

  Hilt_TravelGatewayPageActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_TravelGatewayPageActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The guard keeps the fields from being set twice if inject runs again.
    if (!injected) {
      injected = true;
      ((TravelGatewayPageActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTravelGatewayPageActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
