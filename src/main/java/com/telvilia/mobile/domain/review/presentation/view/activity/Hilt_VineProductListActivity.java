/*
 * Injects VineProductListActivity once. The constructor's addContextListener ties injectActivity
 * to the context-available event, and the injected flag turns every later call into a no-op.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VineProductListActivity extends ReviewMaterialActivity {

  private boolean injected = false;

  Hilt_VineProductListActivity() {
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {

      @Override
      public void onContextAvailable(Context context) {
        Hilt_VineProductListActivity.this.injectActivity();
      }
    });
  }

  @Override
  protected void injectActivity() {
    if (injected) {
      return;
    }
    // The flag is set first, then injection runs. The casts need this object to be a
    // GeneratedComponentManagerHolder and a VineProductListActivity, otherwise a
    // ClassCastException is thrown.
    injected = true;
    ((VineProductListActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectVineProductListActivity((VineProductListActivity) UnsafeCasts.unsafeCast(this));
  }
}
