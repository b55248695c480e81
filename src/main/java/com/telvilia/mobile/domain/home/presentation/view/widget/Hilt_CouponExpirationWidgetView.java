/*
 * Base ConstraintLayout for CouponExpirationWidgetView that injects dependencies while the view is
 * constructed. The constructor calls inject, which fetches the component from a lazily built
 * ViewComponentManager, casts it to CouponExpirationWidgetView_GeneratedInjector and gives it this
 * view, where CouponExpirationWidgetView_MembersInjector logic fills schemeHandler and
 * commonListAdapterFactory.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CouponExpirationWidgetView extends ConstraintLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  Hilt_CouponExpirationWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // No injection in edit mode, so those two fields remain unset in previews.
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
    // Created once on demand, then reused.
    if(this.componentManager == null) {
      this.componentManager = createViewComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createViewComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    // The flag stops repeat injection; the cast below needs this to be a
    // CouponExpirationWidgetView.
    if(!injected) {
      injected = true;
      ((CouponExpirationWidgetView_GeneratedInjector) generatedComponent()).injectCouponExpirationWidgetView(UnsafeCasts.<CouponExpirationWidgetView>cast(this));
    }
  }
}
