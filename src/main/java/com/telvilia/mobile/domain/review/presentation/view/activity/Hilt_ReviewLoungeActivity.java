/*
 * Injects a ReviewLoungeActivity's dependencies once its context is available, through the
 * injectActivity() override that the constructor's listener calls.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ReviewLoungeActivity extends ReviewCommonMvpActivity {
  private boolean injected = false;

  Hilt_ReviewLoungeActivity() {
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
    // The flag is set first. A listener from a superclass constructor and this one both reach this
    // override, but only the first call obtains the injector and injects.
    if (!injected) {
      injected = true;
      ReviewLoungeActivity_GeneratedInjector injector = ((ReviewLoungeActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      ReviewLoungeActivity activity = UnsafeCasts.unsafeCast(this);
      injector.injectReviewLoungeActivity(activity);
    }
  }
}
