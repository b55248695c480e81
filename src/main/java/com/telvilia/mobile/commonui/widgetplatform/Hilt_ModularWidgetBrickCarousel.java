/*
 * RecyclerView base for ModularWidgetBrickCarousel that injects its dependencies from Hilt's view
 * component as soon as the view is constructed, except in edit mode. inject casts the object from
 * generatedComponent to ModularWidgetBrickCarousel_GeneratedInjector and hands it this view. The
 * cast holds because that interface is installed in ViewComponent.
 */
package com.telvilia.mobile.commonui.widgetplatform;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ModularWidgetBrickCarousel extends RecyclerView implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManagerField;

  private boolean injected;

  Hilt_ModularWidgetBrickCarousel(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Built lazily on the first call and then reused for every later call.
    if (componentManagerField == null) {
      componentManagerField = createViewComponentManager();
    }
    return componentManagerField;
  }

  protected ViewComponentManager createViewComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    // Blocks a second injection if inject is called again.
    if (!injected) {
      injected = true;
      ((ModularWidgetBrickCarousel_GeneratedInjector) generatedComponent()).injectModularWidgetBrickCarousel(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
