/*
 * Fills an ImageGalleryActivity's dependencies once its context becomes available. The constructor
 * registers a listener, and that listener's call to inject() reaches the component through this
 * object and hands the activity to its injector.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ImageGalleryActivity extends ReviewMaterialActivity {
  /**
   * Set before injecting, so a second listener call, a re-entrant call or a retry after a failed
   * injection does nothing.
   */
  private boolean injected = false;

  Hilt_ImageGalleryActivity() {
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
      ImageGalleryActivity_GeneratedInjector injector = ((ImageGalleryActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      ImageGalleryActivity activity = UnsafeCasts.unsafeCast(this);
      injector.injectImageGalleryActivity(activity);
    }
  }
}
