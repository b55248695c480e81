/*
 * Injects a ReviewMediaViewerActivity once it has a context. The constructor registers a listener,
 * and the listener calls inject(), which obtains the injector from this object's component.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ReviewMediaViewerActivity extends ReviewMaterialActivity {
  private boolean injected = false;

  Hilt_ReviewMediaViewerActivity() {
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
    // Only the first call injects. The flag is set before the injector runs, so a failure during
    // injection leaves it true and no later call retries.
    if (!injected) {
      injected = true;
      ReviewMediaViewerActivity_GeneratedInjector injector = ((ReviewMediaViewerActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      ReviewMediaViewerActivity activity = UnsafeCasts.unsafeCast(this);
      injector.injectReviewMediaViewerActivity(activity);
    }
  }
}
