/*
 * Base class for FamilyAppListSelectorView that performs its member injection once, at
 * construction. The constructor calls injectOnce unless the view is in edit mode. injectOnce sets
 * a flag, gets the component through componentManager, casts it to
 * FamilyAppListSelectorView_GeneratedInjector and injects the view. componentManager creates the
 * ViewComponentManager on first use and caches it, so all lookups share one instance.
 */
package com.telvilia.mobile.domain.eats.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FamilyAppListSelectorView extends ConstraintLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager cachedComponentManager;

  private boolean injected;

  Hilt_FamilyAppListSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      injectOnce();
    }
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (cachedComponentManager == null) {
      cachedComponentManager = createComponentManager();
    }
    return cachedComponentManager;
  }

  /**
   * Overridable factory that componentManager calls on first access.
   */
  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void injectOnce() {
    // The flag is set before injecting, so any later call does nothing.
    if (!injected) {
      injected = true;
      ((FamilyAppListSelectorView_GeneratedInjector) generatedComponent()).injectFamilyAppListSelectorView(UnsafeCasts.<FamilyAppListSelectorView>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
