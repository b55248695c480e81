/*
 * Injects ReviewMaterialActivity from a context-available listener registered in the constructor;
 * inject() overrides the hook of BaseReviewActivity.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ReviewMaterialActivity extends BaseReviewActivity {
  private boolean injected = false;

  Hilt_ReviewMaterialActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // A subclass that overrides inject() replaces this body, so the listener registered here calls
    // that override instead. This body runs only for an instance whose class leaves inject()
    // un-overridden or reaches it through super.
    if (!injected) {
      injected = true;
      ReviewMaterialActivity_GeneratedInjector injector = ((ReviewMaterialActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      ReviewMaterialActivity activity = UnsafeCasts.unsafeCast(this);
      injector.injectReviewMaterialActivity(activity);
    }
  }
}
