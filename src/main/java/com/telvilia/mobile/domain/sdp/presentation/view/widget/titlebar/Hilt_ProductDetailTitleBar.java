/*
 * Base LinearLayout for the product detail title bar that gets its dependencies from Hilt when it
 * is built. Outside edit mode, the constructor calls injectIfNecessary. That method casts the
 * component from the lazily created ViewComponentManager to the injector interface and injects
 * this view as a ProductDetailTitleBar.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProductDetailTitleBar extends LinearLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  Hilt_ProductDetailTitleBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection is skipped when the view is rendered in a design-tool preview (edit mode).
    if (!isInEditMode()) {
      injectIfNecessary();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewComponentManager componentManager() {
    // The manager is created on first use and cached, so later calls reuse the same instance.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void injectIfNecessary() {
    if (injected) {
      return;
    }
    // The flag is set before injecting, so a repeated call returns early instead of injecting
    // twice.
    injected = true;
    ((ProductDetailTitleBar_GeneratedInjector) generatedComponent()).injectProductDetailTitleBar(UnsafeCasts.<ProductDetailTitleBar>unsafeCast(this));
  }
}
