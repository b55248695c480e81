/*
 * Base ConstraintLayout for ContinueShoppingWidgetItemView that completes injection inside its
 * constructor. The constructor calls inject, which takes the view component from a
 * ViewComponentManager created on first use, casts it to
 * ContinueShoppingWidgetItemView_GeneratedInjector and passes this view as the subclass.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ContinueShoppingWidgetItemView extends ConstraintLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  Hilt_ContinueShoppingWidgetItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Previews in the layout editor report edit mode and get no injection.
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
    // Created on first call and then reused for each generatedComponent lookup.
    if(this.componentManager == null) {
      this.componentManager = createViewComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createViewComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    // Setting the flag first makes any later inject call a no-op; the cast below needs this to be
    // a ContinueShoppingWidgetItemView.
    if(!injected) {
      injected = true;
      ((ContinueShoppingWidgetItemView_GeneratedInjector) generatedComponent()).injectContinueShoppingWidgetItemView(UnsafeCasts.<ContinueShoppingWidgetItemView>cast(this));
    }
  }
}
