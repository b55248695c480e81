/*
 * Injects ReviewWebViewActivity through the inject() override, called from a context-available
 * listener registered in the constructor.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ReviewWebViewActivity extends ReviewMaterialActivity {
  private boolean injected = false;

  Hilt_ReviewWebViewActivity() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Marks the instance as injected before the work, so a nested or repeated call, such as a
    // second listener's, returns without touching the component.
    if (!injected) {
      injected = true;
      // Relies on a superclass implementing GeneratedComponentManagerHolder; otherwise the cast
      // throws ClassCastException.
      ReviewWebViewActivity_GeneratedInjector injector = ((ReviewWebViewActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      ReviewWebViewActivity activity = UnsafeCasts.unsafeCast(this);
      injector.injectReviewWebViewActivity(activity);
    }
  }
}
