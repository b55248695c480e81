/*
 * Base LinearLayout for MultiSeeMoreItemViewV2 that finishes injection during construction. The
 * constructor calls inject, which reaches the component through a ViewComponentManager created on
 * first use, casts it to MultiSeeMoreItemViewV2_GeneratedInjector and hands over this view. A flag
 * ensures the injection happens once.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MultiSeeMoreItemViewV2 extends LinearLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  Hilt_MultiSeeMoreItemViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // In edit mode no injection runs, so previews see unset dependencies.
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
    // Created lazily and then kept for every later lookup.
    if(this.componentManager == null) {
      this.componentManager = createViewComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createViewComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    // Set first so a repeat call returns at once; the cast below needs a MultiSeeMoreItemViewV2.
    if(!injected) {
      injected = true;
      ((MultiSeeMoreItemViewV2_GeneratedInjector) generatedComponent()).injectMultiSeeMoreItemViewV2(UnsafeCasts.<MultiSeeMoreItemViewV2>cast(this));
    }
  }
}
