/*
 * Base view for HorizontalBadgeListLayout that injects itself through Hilt's view component during
 * construction. The ViewComponentManager is created on first use and reused, and the injected flag
 * allows one injector call per instance.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HorizontalBadgeListLayout extends LinearLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  Hilt_HorizontalBadgeListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // In the layout editor preview isInEditMode() is true, so injection is skipped and injected
    // fields stay unset.
    if (!isInEditMode()) {
      injectView();
    }
  }

  /**
   * The component this view uses to inject dependencies.
   */
  @Override
  public final ViewComponentManager componentManager() {
    // Created on first call without a lock; later calls return the same manager.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    // Passing false means this view's component gets no fragment bindings.
    return new ViewComponentManager(this, false);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void injectView() {
    if (!injected) {
      // Set before calling the injector, so a repeated or nested call does nothing.
      injected = true;
      ((HorizontalBadgeListLayout_GeneratedInjector) generatedComponent()).injectHorizontalBadgeListLayout(UnsafeCasts.unsafeCast(this));
    }
  }
}
