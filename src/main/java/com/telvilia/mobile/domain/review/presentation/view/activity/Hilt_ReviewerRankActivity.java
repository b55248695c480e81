/*
 * Injects ReviewerRankActivity one time. The listener registered in the constructor calls
 * injectActivity once the context is available, and injected20 blocks a second injection.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ReviewerRankActivity extends ReviewCommonMvpActivity {

  private boolean injected20 = false;

  Hilt_ReviewerRankActivity() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_ReviewerRankActivity.this.injectActivity();
      }
    });
  }

  @Override
  protected void injectActivity() {
    // Every call after the first returns here, so members are never injected twice into one
    // instance.
    if (injected20) {
      return;
    }
    // The cast chain expects this object to be a GeneratedComponentManagerHolder and a
    // ReviewerRankActivity.
    injected20 = true;
    ((ReviewerRankActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectReviewerRankActivity((ReviewerRankActivity) UnsafeCasts.unsafeCast(this));
  }
}
