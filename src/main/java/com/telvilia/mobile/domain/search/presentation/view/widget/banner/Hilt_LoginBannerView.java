/*
 * Base class that lets a ConstraintLayout banner receive Hilt injection. The constructor injects
 * once, unless the view is being shown in the layout editor. The component manager is created on
 * first use, and the injected flag stops inject from running a second time.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.banner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A class extending {@link ConstraintLayout} that needs Hilt injection.
 */
public abstract class Hilt_LoginBannerView extends ConstraintLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager viewComponentManager;

  private boolean injected = false;

  Hilt_LoginBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Previews in the layout editor skip injection entirely.
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Created on first access, so a subclass can override createComponentManager and have its
    // version used.
    if (viewComponentManager == null) {
      viewComponentManager = createComponentManager();
    }
    return viewComponentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    // The flag is set before injecting, so repeated calls, including ones from a subclass, inject
    // at most once.
    if (!injected) {
      injected = true;
      ((LoginBannerView_GeneratedInjector) generatedComponent()).injectLoginBannerView(UnsafeCasts.unsafeCast(this));
    }
  }
}
