/*
 * Injects the concrete activity's dependencies when its context becomes available. A listener
 * registered in the constructor does the work, not the constructor itself, because the component
 * is reached through this object.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MyCoupangReviewActivity extends ReviewMaterialActivity {
  private boolean injected = false;

  Hilt_MyCoupangReviewActivity() {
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
      // Both casts are unchecked and throw ClassCastException unless this object implements
      // GeneratedComponentManagerHolder through a superclass and its component implements the
      // injector type.
      MyCoupangReviewActivity_GeneratedInjector injector = ((MyCoupangReviewActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      MyCoupangReviewActivity activity = UnsafeCasts.unsafeCast(this);
      injector.injectMyCoupangReviewActivity(activity);
    }
  }
}
