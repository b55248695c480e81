/*
 * Gives a ReviewCaptionImageListActivity its dependencies. The constructor's listener fires when
 * the context is available and calls inject(), which casts this object to reach its component and
 * injector.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ReviewCaptionImageListActivity extends ReviewMaterialActivity {
  private boolean injected = false;

  Hilt_ReviewCaptionImageListActivity() {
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
    // The injected flag flips to true before the injector runs, so a throwing injection is not
    // retried and a nested call returns at once.
    if (!injected) {
      injected = true;
      ReviewCaptionImageListActivity_GeneratedInjector injector = ((ReviewCaptionImageListActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      ReviewCaptionImageListActivity activity = UnsafeCasts.unsafeCast(this);
      injector.injectReviewCaptionImageListActivity(activity);
    }
  }
}
