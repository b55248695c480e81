/*
 * Supplies ReviewSmartAttachImageActivity with its dependencies when its context becomes
 * available, through the inject() hook called from the constructor's listener.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ReviewSmartAttachImageActivity extends ReviewMaterialActivity {
  private boolean injected = false;

  Hilt_ReviewSmartAttachImageActivity() {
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
    if (!injected) {
      injected = true;
      // Both casts are unchecked until use. The component must implement
      // ReviewSmartAttachImageActivity_GeneratedInjector and this object must be a
      // ReviewSmartAttachImageActivity, or a ClassCastException ends the injection.
      ReviewSmartAttachImageActivity_GeneratedInjector injector = ((ReviewSmartAttachImageActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      ReviewSmartAttachImageActivity activity = UnsafeCasts.unsafeCast(this);
      injector.injectReviewSmartAttachImageActivity(activity);
    }
  }
}
