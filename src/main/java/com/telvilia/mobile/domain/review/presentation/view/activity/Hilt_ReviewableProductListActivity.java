/*
 * Injects ReviewableProductListActivity exactly once. The constructor registers a listener that
 * calls injectActivity when the activity's context becomes available, and injected19 makes any
 * later call return early.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ReviewableProductListActivity extends ReviewCommonMvpActivity {

  private boolean injected19 = false;

  Hilt_ReviewableProductListActivity() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_ReviewableProductListActivity.this.injectActivity();
      }
    });
  }

  @Override
  protected void injectActivity() {
    if (injected19) {
      return;
    }
    // The flag is set before the component call, so a call that throws is not retried. The casts
    // require this object to be a GeneratedComponentManagerHolder and a
    // ReviewableProductListActivity, or a ClassCastException is thrown.
    injected19 = true;
    ((ReviewableProductListActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectReviewableProductListActivity((ReviewableProductListActivity) UnsafeCasts.unsafeCast(this));
  }
}
