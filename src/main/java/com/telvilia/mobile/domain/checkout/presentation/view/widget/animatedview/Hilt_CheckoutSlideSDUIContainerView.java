/*
 * Base class for the slide container view that runs Hilt injection during construction. The
 * constructor calls inject() unless the view is in edit mode. inject() gets the view component
 * from a ViewComponentManager that is created on first use, casts the component to the entry
 * point, and passes this view to it.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.animatedview;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CheckoutSlideSDUIContainerView extends BaseAnimatedView implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  /**
   * Guard that makes the body of inject() run at most once, even if it is called again later.
   */
  private boolean injected = false;

  Hilt_CheckoutSlideSDUIContainerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Edit mode is the layout editor preview. The constructor runs there too, but injection is
    // left out.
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
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      CheckoutSlideSDUIContainerView_GeneratedInjector injector = (CheckoutSlideSDUIContainerView_GeneratedInjector) generatedComponent();
      CheckoutSlideSDUIContainerView uncheckedView = UnsafeCasts.uncheckedCast(this);
      injector.injectCheckoutSlideSDUIContainerView(uncheckedView);
    }
  }
}
