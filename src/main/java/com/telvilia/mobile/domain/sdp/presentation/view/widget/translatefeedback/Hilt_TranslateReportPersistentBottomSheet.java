/*
 * Base view that sets up per-view dependency injection. It lazily creates a component manager for
 * this view and injects the subclass's members once, from the constructor.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.translatefeedback;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TranslateReportPersistentBottomSheet extends LinearLayout
  implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  Hilt_TranslateReportPersistentBottomSheet(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Injection is skipped in edit mode, such as a layout editor preview.
    if (!this.isInEditMode()) {
      inject();
    }
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Built on the first call and cached, so every later call returns the same manager.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    // The flag turns every call after the first into a no-op, so members are injected only once
    // per view.
    if (!injected) {
      injected = true;
      ((TranslateReportPersistentBottomSheet_GeneratedInjector) generatedComponent()).injectTranslateReportPersistentBottomSheet(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
