/*
 * Injects ReviewContentInputActivity from a listener registered in the constructor, which defers
 * the work until the activity has a context.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ReviewContentInputActivity extends ReviewMaterialActivity {
  private boolean injected = false;

  Hilt_ReviewContentInputActivity() {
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
      // Reaches the component by casting this to GeneratedComponentManagerHolder, which holds only
      // if a superclass implements it; a component that does not implement
      // ReviewContentInputActivity_GeneratedInjector makes the cast throw ClassCastException.
      ReviewContentInputActivity_GeneratedInjector injector = ((ReviewContentInputActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      ReviewContentInputActivity activity = UnsafeCasts.unsafeCast(this);
      injector.injectReviewContentInputActivity(activity);
    }
  }
}
