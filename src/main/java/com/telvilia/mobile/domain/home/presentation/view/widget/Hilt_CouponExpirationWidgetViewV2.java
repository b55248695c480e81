/*
 * Base ConstraintLayout for CouponExpirationWidgetViewV2 that injects schemeHandler and
 * commonListAdapterFactory during construction. inject gets the component through a
 * ViewComponentManager made on first use, casts it to
 * CouponExpirationWidgetViewV2_GeneratedInjector and passes this view in as the subclass.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CouponExpirationWidgetViewV2 extends ConstraintLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  Hilt_CouponExpirationWidgetViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Skipped when isInEditMode is true, so editor previews leave both fields unset.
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
    // Made on the first call and kept for later ones.
    if(this.componentManager == null) {
      this.componentManager = createViewComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createViewComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    // Set before injecting so any second inject call returns straight away; the cast below assumes
    // this is a CouponExpirationWidgetViewV2.
    if(!injected) {
      injected = true;
      ((CouponExpirationWidgetViewV2_GeneratedInjector) generatedComponent()).injectCouponExpirationWidgetViewV2(UnsafeCasts.<CouponExpirationWidgetViewV2>cast(this));
    }
  }
}
