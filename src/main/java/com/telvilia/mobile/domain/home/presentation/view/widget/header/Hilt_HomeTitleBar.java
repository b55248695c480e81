/*
 * Base ConstraintLayout for HomeTitleBar that fills the title bar's fields from the Hilt view
 * component as the view is built. The constructor calls injectIfNecessary, which asks
 * componentManager for the component, casts it to HomeTitleBar_GeneratedInjector and hands the
 * view over. The manager is created on first use and then reused. The injected flag keeps
 * injection to a single pass.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.header;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HomeTitleBar extends ConstraintLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_HomeTitleBar(Context context, AttributeSet attrs,
      int defStyle) {
    super(context, attrs, defStyle);
    // Skipped in the layout editor preview, where no component exists, so the injected fields stay
    // null there.
    if (!isInEditMode()) {
      injectIfNecessary();
    }
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    // The false argument means this view's component is not built with fragment bindings.
    return new ViewComponentManager(this, false);
  }

  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((HomeTitleBar_GeneratedInjector) generatedComponent()).injectHomeTitleBar(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
