/*
 * LinearLayout base for ModularWidgetComparisonCarousel that receives its dependencies from Hilt's
 * view component during construction, outside edit mode. componentManager creates the
 * ViewComponentManager once and caches it. inject uses that manager's component, cast to
 * ModularWidgetComparisonCarousel_GeneratedInjector, to inject this view, and a boolean flag keeps
 * this to a single run.
 */
package com.telvilia.mobile.commonui.widgetplatform;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ModularWidgetComparisonCarousel extends LinearLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManagerField;

  private boolean injected;

  Hilt_ModularWidgetComparisonCarousel(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManagerField == null) {
      componentManagerField = createViewComponentManager();
    }
    return componentManagerField;
  }

  /**
   * Protected so a subclass can supply another manager; componentManager calls it only while its
   * cached field is null.
   */
  protected ViewComponentManager createViewComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so a re-entrant or repeated inject returns at once.
      injected = true;
      ((ModularWidgetComparisonCarousel_GeneratedInjector) generatedComponent()).injectModularWidgetComparisonCarousel(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
