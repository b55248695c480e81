/*
 * Hilt base for the best-review activity. It injects the activity once, from a context-available
 * listener registered at construction, by overriding the superclass's injectActivity hook.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_BestReviewActivity extends ReviewCommonMvpActivity {
  private boolean injected = false;

  Hilt_BestReviewActivity() {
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
    // Repeat calls, whether from the listener or from the superclass, return here. The cast below
    // assumes the superclass chain implements GeneratedComponentManagerHolder.
    if (injected) {
      return;
    }
    injected = true;
    ((BestReviewActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectBestReviewActivity(UnsafeCasts.unsafeCast(this));
  }
}
