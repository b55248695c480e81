/*
 * Hilt base for CheckoutWebPageNewActivity: the constructor registers a listener that injects the
 * activity once its Context becomes available. injectIfNeeded checks a flag, so repeated calls,
 * from the listener or through the override, inject only once.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.webview.webviewrebuild;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebviewActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CheckoutWebPageNewActivity extends EcommerceWebviewActivity {
  private boolean injected2 = false;

  Hilt_CheckoutWebPageNewActivity() {
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  @Override
  protected void injectIfNeeded() {
    // The flag is set before the injector call, so an exception during injection still marks the
    // activity as injected and no later call retries.
    if (!injected2) {
      injected2 = true;
      ((CheckoutWebPageNewActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCheckoutWebPageNewActivity(UnsafeCasts.<CheckoutWebPageNewActivity>unsafeCast(this));
    }
  }
}
