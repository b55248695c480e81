/*
 * Base ConstraintLayout for ModularUWidgetEmptyViewCarusel that receives its dependencies from
 * Hilt while it is being constructed. The constructor calls inject, which reaches the view
 * component through componentManager and generatedComponent, casts it to
 * ModularUWidgetEmptyViewCarusel_GeneratedInjector, and passes this view in. The manager is built
 * on first use and cached, so every caller shares one instance.
 */
package com.telvilia.mobile.commonui.widgetplatform;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ModularUWidgetEmptyViewCarusel extends ConstraintLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManagerField;

  private boolean injected;

  Hilt_ModularUWidgetEmptyViewCarusel(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Design-tool previews have no Hilt component, so injection is skipped there.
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

  protected ViewComponentManager createViewComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so any later call, such as one from a subclass, does nothing.
      injected = true;
      ((ModularUWidgetEmptyViewCarusel_GeneratedInjector) generatedComponent()).injectModularUWidgetEmptyViewCarusel(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
