/*
 * Injects a ReviewGalleryPlayerActivity's fields once a context exists, through inject(), which
 * the listener added in the constructor calls.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ReviewGalleryPlayerActivity extends ReviewMaterialActivity {
  private boolean injected = false;

  Hilt_ReviewGalleryPlayerActivity() {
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
    // Keeps injection to one pass per instance. For example, with two listeners registered, the
    // first call injects and flips the flag, and the second sees true and returns.
    if (!injected) {
      injected = true;
      ReviewGalleryPlayerActivity_GeneratedInjector injector = ((ReviewGalleryPlayerActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      ReviewGalleryPlayerActivity activity = UnsafeCasts.unsafeCast(this);
      injector.injectReviewGalleryPlayerActivity(activity);
    }
  }
}
