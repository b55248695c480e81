/*
 * Hilt base view for SduiAsyncWidget: on construction it lazily obtains the view's generated
 * component and injects the widget's members once through SduiAsyncWidget_GeneratedInjector.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.sdui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SduiAsyncWidget extends LinearLayout implements GeneratedComponentManagerHolder {

  private ViewComponentManager componentManager;

  private boolean injected = false;

  Hilt_SduiAsyncWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection is skipped in the layout editor preview, where no component exists.
    if (!isInEditMode()) {
      injectOnce();
    }
  }
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Created on first use and then reused, so every caller shares one manager.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void injectOnce() {
    // The flag makes repeated calls, such as from subclass constructors, inject only once.
    if (!injected) {
      injected = true;
      ((SduiAsyncWidget_GeneratedInjector) generatedComponent()).injectSduiAsyncWidget(UnsafeCasts.<SduiAsyncWidget>unsafeCast(this));
    }
  }
}
