/*
 * Base LinearLayout for CouponCarouselView that runs injection from its constructor. inject
 * reaches the view component through a ViewComponentManager created on first use, casts it to
 * CouponCarouselView_GeneratedInjector and passes this view in as a CouponCarouselView. The
 * injected flag means the work happens once.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CouponCarouselView extends LinearLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  Hilt_CouponCarouselView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Editor previews skip this, so injected fields stay unset there.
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
    // First access creates the manager; every later call returns it unchanged.
    if(this.componentManager == null) {
      this.componentManager = createViewComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createViewComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    // Marked before the call so a second inject returns at once; the cast below requires a
    // CouponCarouselView.
    if(!injected) {
      injected = true;
      ((CouponCarouselView_GeneratedInjector) generatedComponent()).injectCouponCarouselView(UnsafeCasts.<CouponCarouselView>cast(this));
    }
  }
}
