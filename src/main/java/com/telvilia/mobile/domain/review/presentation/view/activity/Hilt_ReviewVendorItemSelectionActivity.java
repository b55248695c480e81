/*
 * Injects ReviewVendorItemSelectionActivity when the activity's context becomes available. It uses
 * a listener added in the constructor because the component is reached through this object.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ReviewVendorItemSelectionActivity extends ReviewMaterialActivity {
  private boolean injected = false;

  Hilt_ReviewVendorItemSelectionActivity() {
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
    // The guard keeps injection to one run even when several listeners, this one and any from
    // superclass constructors, all dispatch to this override.
    if (!injected) {
      injected = true;
      ReviewVendorItemSelectionActivity_GeneratedInjector injector = ((ReviewVendorItemSelectionActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      ReviewVendorItemSelectionActivity activity = UnsafeCasts.unsafeCast(this);
      injector.injectReviewVendorItemSelectionActivity(activity);
    }
  }
}
