/*
 * Injects a ReviewAlarmHistoryActivity's dependencies through the injectActivity() hook of
 * ReviewCommonMvpActivity. A context-available listener added in the constructor makes the call.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ReviewAlarmHistoryActivity extends ReviewCommonMvpActivity {
  private boolean injected = false;

  Hilt_ReviewAlarmHistoryActivity() {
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
   * Overrides the superclass hook, so any listener registered higher in the hierarchy that calls
   * injectActivity() also lands here; the flag lets only the first such call inject.
   */
  @Override
  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ReviewAlarmHistoryActivity_GeneratedInjector injector = ((ReviewAlarmHistoryActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      ReviewAlarmHistoryActivity activity = UnsafeCasts.unsafeCast(this);
      injector.injectReviewAlarmHistoryActivity(activity);
    }
  }
}
