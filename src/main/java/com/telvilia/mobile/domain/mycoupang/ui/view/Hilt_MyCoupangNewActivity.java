/*
 * Hilt layer over EcommerceWebviewActivity that injects the activity once. The constructor
 * registers a context-available listener that calls injectIfNeeded, which also overrides the
 * superclass hook. The component comes from casting this activity to
 * GeneratedComponentManagerHolder.
 */
package com.telvilia.mobile.domain.mycoupang.ui.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebviewActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyCoupangNewActivity extends EcommerceWebviewActivity {
  /**
   * Makes injection happen once even if both the listener and the superclass hook call
   * injectIfNeeded.
   */
  private boolean injected = false;

  Hilt_MyCoupangNewActivity() {
    super();
    // Registering in the constructor means injection runs as soon as ComponentActivity reports its
    // context available, during onCreate.
    addContextListener();
  }

  @Override
  protected void injectIfNeeded() {
    if (injected) {
      return;
    }
    injected = true;
    // The cast throws ClassCastException unless this activity implements
    // GeneratedComponentManagerHolder.
    MyCoupangNewActivity_GeneratedInjector injector = (MyCoupangNewActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
    injector.injectMyCoupangNewActivity(UnsafeCasts.unsafeCast(this));
  }

  private void addContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectIfNeeded();
          }
        });
  }
}
