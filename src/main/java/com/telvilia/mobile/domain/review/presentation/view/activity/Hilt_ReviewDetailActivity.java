/*
 * Injects a ReviewDetailActivity when its context becomes available. It overrides injectActivity()
 * from ReviewCommonMvpActivity and calls it from a listener registered in the constructor.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ReviewDetailActivity extends ReviewCommonMvpActivity {
  private boolean injected = false;

  Hilt_ReviewDetailActivity() {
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

  /**
   * Two injection listeners can fire for one instance: this constructor's and any registered by a
   * superclass constructor. Both dispatch to this override, and the flag makes the second call a
   * no-op.
   */
  @Override
  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ReviewDetailActivity_GeneratedInjector injector = ((ReviewDetailActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      ReviewDetailActivity activity = UnsafeCasts.unsafeCast(this);
      injector.injectReviewDetailActivity(activity);
    }
  }
}
