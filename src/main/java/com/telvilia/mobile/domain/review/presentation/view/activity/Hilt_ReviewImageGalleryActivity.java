/*
 * Runs dependency injection for ReviewImageGalleryActivity when the activity's context becomes
 * available, reaching the injector through the component this object exposes.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ReviewImageGalleryActivity extends ReviewMaterialActivity {
  private boolean injected = false;

  Hilt_ReviewImageGalleryActivity() {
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
    // The flag belongs to the instance and is never reset. A recreated activity is a new object
    // and injects again, while the same object never injects twice.
    if (!injected) {
      injected = true;
      ReviewImageGalleryActivity_GeneratedInjector injector = ((ReviewImageGalleryActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      ReviewImageGalleryActivity activity = UnsafeCasts.unsafeCast(this);
      injector.injectReviewImageGalleryActivity(activity);
    }
  }
}
