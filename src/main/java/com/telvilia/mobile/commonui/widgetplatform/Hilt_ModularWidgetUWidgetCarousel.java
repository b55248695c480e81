/*
 * RecyclerView base for ModularWidgetUWidgetCarousel that receives its dependencies from Hilt
 * right after the superclass constructor runs, except in edit mode. inject obtains the view
 * component through the lazily cached ViewComponentManager, casts it to
 * ModularWidgetUWidgetCarousel_GeneratedInjector, and passes this view. A flag ensures the
 * injection call runs only once per instance.
 */
package com.telvilia.mobile.commonui.widgetplatform;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ModularWidgetUWidgetCarousel extends RecyclerView implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManagerField;

  private boolean injected;

  Hilt_ModularWidgetUWidgetCarousel(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Created on first request and kept, so later calls return the same manager.
    if (componentManagerField == null) {
      componentManagerField = createViewComponentManager();
    }
    return componentManagerField;
  }

  protected ViewComponentManager createViewComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    // Checked and set before the call, so calling inject again is harmless.
    if (!injected) {
      injected = true;
      ((ModularWidgetUWidgetCarousel_GeneratedInjector) generatedComponent()).injectModularWidgetUWidgetCarousel(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
