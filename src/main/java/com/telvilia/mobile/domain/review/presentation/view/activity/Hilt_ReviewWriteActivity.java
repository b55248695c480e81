/*
 * Injects ReviewWriteActivity's dependencies when its context becomes available, by way of the
 * inject() override that the constructor's listener calls.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ReviewWriteActivity extends ReviewMaterialActivity {
  private boolean injected = false;

  Hilt_ReviewWriteActivity() {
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
    // However many calls arrive, only the first injects. For example, two listeners firing in turn
    // give one injection, because the second finds the flag already true.
    if (!injected) {
      injected = true;
      ReviewWriteActivity_GeneratedInjector injector = ((ReviewWriteActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      ReviewWriteActivity activity = UnsafeCasts.unsafeCast(this);
      injector.injectReviewWriteActivity(activity);
    }
  }
}
