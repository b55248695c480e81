/*
 * Base class for the cash view of one-touch purchase. It extends ConstraintLayout and runs Hilt
 * injection from its constructor, except in edit mode. componentManager() creates the
 * ViewComponentManager once and then reuses it. inject() casts that manager's component to the
 * cash view's entry point and hands it this view.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OneTouchPurchaseCoupangCashView extends ConstraintLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  /**
   * Set before injection starts, so inject() does its work only on the first call.
   */
  private boolean injected = false;

  Hilt_OneTouchPurchaseCoupangCashView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Lazy creation means nothing is built until the first call, which the constructor makes
    // through inject().
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // generatedComponent() returns the component as an Object, so the cast to the entry point
      // must match what Hilt installed.
      OneTouchPurchaseCoupangCashView_GeneratedInjector injector = (OneTouchPurchaseCoupangCashView_GeneratedInjector) generatedComponent();
      OneTouchPurchaseCoupangCashView uncheckedView = UnsafeCasts.uncheckedCast(this);
      injector.injectOneTouchPurchaseCoupangCashView(uncheckedView);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
