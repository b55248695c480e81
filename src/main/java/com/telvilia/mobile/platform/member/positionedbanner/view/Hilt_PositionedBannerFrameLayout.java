/*
 * Base FrameLayout that injects the dependencies of PositionedBannerFrameLayout from its
 * four-argument constructor, through a ViewComponentManager created on first use. Injection is
 * skipped in layout-editor preview. The injected flag makes any later inject() call a no-op.
 */
package com.telvilia.mobile.platform.member.positionedbanner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PositionedBannerFrameLayout extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  Hilt_PositionedBannerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    // The layout-editor preview has no Hilt component, so injection is skipped there and the
    // injected fields stay unset in that mode.
    if (!isInEditMode()) {
      inject();
    }
  }

  /**
   * Generated component manager holder. Do not call.
   */
  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  /**
   * Creates the ViewComponentManager. Subclasses can override to create custom instances.
   */
  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the cast and call, so a nested inject() returns at once.
      injected = true;
      ((PositionedBannerFrameLayout_GeneratedInjector) generatedComponent()).injectPositionedBannerFrameLayout(UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Generated component. Do not call.
   */
  @Override
  public final Object generatedComponent() {
    // Goes through componentManager(), so the manager is built here if inject has not yet run.
    return this.componentManager().generatedComponent();
  }
}
