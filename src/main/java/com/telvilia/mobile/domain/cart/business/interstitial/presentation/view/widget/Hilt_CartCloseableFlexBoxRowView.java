/*
 * Base FrameLayout that injects CartCloseableFlexBoxRowView through Hilt's view component as soon
 * as the three-argument constructor runs. Injection is skipped in edit mode. The component manager
 * is created lazily on first use and cached, with no lock or volatile.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CartCloseableFlexBoxRowView extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_CartCloseableFlexBoxRowView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // In edit mode injection is skipped, so the injected fields stay unset.
    if (!isInEditMode()) {
      injectView();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void injectView() {
    // The flag limits injection to once, even if a subclass calls injectView again.
    if (injected) {
      return;
    }
    injected = true;
    ((CartCloseableFlexBoxRowView_GeneratedInjector) this.generatedComponent()).injectCartCloseableFlexBoxRowView(UnsafeCasts.unsafeCast(this));
  }
}
