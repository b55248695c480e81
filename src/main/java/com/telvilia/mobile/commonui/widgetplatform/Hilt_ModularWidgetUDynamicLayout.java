/*
 * FlexboxLayout base for ModularWidgetUDynamicLayout that gets its dependencies from Hilt when
 * constructed. Its constructor calls inject unless the view is shown in a design tool. inject asks
 * the cached ViewComponentManager for the view component, casts it to
 * ModularWidgetUDynamicLayout_GeneratedInjector, and passes this view. An injected flag keeps this
 * to one run.
 */
package com.telvilia.mobile.commonui.widgetplatform;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexboxLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ModularWidgetUDynamicLayout extends FlexboxLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManagerField;

  private boolean injected;

  Hilt_ModularWidgetUDynamicLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Previews in edit mode have no Hilt component available, so injection is skipped.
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
    // Repeated calls after the first do nothing, so injection happens at most once.
    if (!injected) {
      injected = true;
      ((ModularWidgetUDynamicLayout_GeneratedInjector) generatedComponent()).injectModularWidgetUDynamicLayout(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
