/*
 * Base class for the one-touch purchase detail view, built on RelativeLayout. Construction
 * triggers inject() unless the view is in edit mode. inject() reaches the view component through a
 * ViewComponentManager that is created on first use, then passes this view to the detail view's
 * entry point.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OneTouchPurchaseDetailView extends RelativeLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  /**
   * Keeps inject() from running its body more than once per view.
   */
  private boolean injected = false;

  Hilt_OneTouchPurchaseDetailView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final ViewComponentManager componentManager() {
    // The manager is made on the first call and reused for the rest of the view's life.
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
      // The component arrives as an Object, so this cast depends on the entry point being
      // installed in ViewComponent.
      OneTouchPurchaseDetailView_GeneratedInjector injector = (OneTouchPurchaseDetailView_GeneratedInjector) generatedComponent();
      OneTouchPurchaseDetailView uncheckedView = UnsafeCasts.uncheckedCast(this);
      injector.injectOneTouchPurchaseDetailView(uncheckedView);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
