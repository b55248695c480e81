/*
 * Injects a ReviewListActivity through the injectActivity() hook, which runs from a
 * context-available listener added in the constructor rather than in the constructor itself.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ReviewListActivity extends ReviewCommonMvpActivity {
  private boolean injected = false;

  Hilt_ReviewListActivity() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  protected void injectActivity() {
    if (!injected) {
      injected = true;
      // Goes through the holder cast instead of calling generatedComponent() directly; if no
      // superclass implements GeneratedComponentManagerHolder, the cast throws ClassCastException.
      ReviewListActivity_GeneratedInjector injector = ((ReviewListActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      ReviewListActivity activity = UnsafeCasts.unsafeCast(this);
      injector.injectReviewListActivity(activity);
    }
  }
}
