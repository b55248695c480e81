/*
 * Injects the image feed activity on top of BaseReviewActivity. The constructor registers a
 * listener that calls inject once a context becomes available, and inject passes this instance to
 * ReviewImageFeedActivity_GeneratedInjector.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telvilia.mobile.domain.review.presentation.view.activity.BaseReviewActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ReviewImageFeedActivity extends BaseReviewActivity {
  private boolean injected29 = false;

  Hilt_ReviewImageFeedActivity() {
    super();
    // Registered in the constructor so the listener is in place before the context becomes
    // available.
    this.registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_ReviewImageFeedActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag keeps the injector from running again if inject is called more than once.
    if (!injected29) {
      injected29 = true;
      ((ReviewImageFeedActivity_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectReviewImageFeedActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
