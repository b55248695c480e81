/*
 * Base FrameLayout for ContinueShoppingWidgetView that injects its fields during construction.
 * inject obtains the view component through componentManager, which builds its
 * ViewComponentManager lazily, casts it to ContinueShoppingWidgetView_GeneratedInjector and hands
 * this view over. A flag keeps injection to one run.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ContinueShoppingWidgetView extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  Hilt_ContinueShoppingWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // In edit mode, as in a layout preview, injection does not run and injected fields stay unset.
    if(!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Built on first call, so the manager exists only once something asks for the component.
    if(this.componentManager == null) {
      this.componentManager = createViewComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createViewComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    // The cast below holds only when this is a ContinueShoppingWidgetView.
    if(!injected) {
      injected = true;
      ((ContinueShoppingWidgetView_GeneratedInjector) generatedComponent()).injectContinueShoppingWidgetView(UnsafeCasts.<ContinueShoppingWidgetView>cast(this));
    }
  }
}
