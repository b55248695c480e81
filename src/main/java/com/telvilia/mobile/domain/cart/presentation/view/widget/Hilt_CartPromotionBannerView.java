/*
 * Package-private base FrameLayout for CartPromotionBannerView that injects its dependencies
 * during construction. Outside edit mode the constructor calls injectOnce. That call asks the
 * lazily built component manager for the Hilt component, casts it to the entry point, and injects
 * this object as the subclass.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_CartPromotionBannerView extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager viewComponentManager;

  private boolean injected = false;

  Hilt_CartPromotionBannerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Edit mode skips injection, so layout editor previews need no dependency graph.
    if (!isInEditMode()) {
      injectOnce();
    }
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (viewComponentManager == null) {
      viewComponentManager = createComponentManager();
    }
    return viewComponentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void injectOnce() {
    // Setting the flag first makes every later call, including one made during injection, a no-op.
    if (!injected) {
      injected = true;
      ((CartPromotionBannerView_GeneratedInjector) generatedComponent()).injectCartPromotionBannerView(UnsafeCasts.<CartPromotionBannerView>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
