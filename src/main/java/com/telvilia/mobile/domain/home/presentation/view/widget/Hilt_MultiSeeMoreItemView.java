/*
 * Base LinearLayout for MultiSeeMoreItemView that injects dependencies from its only constructor.
 * inject gets the view component through a ViewComponentManager built on first use, casts it to
 * MultiSeeMoreItemView_GeneratedInjector and passes this view in as the subclass. The injected
 * flag keeps this to one run.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MultiSeeMoreItemView extends LinearLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  Hilt_MultiSeeMoreItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Not run in editor previews, where injected fields stay unset.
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
    // First call builds the manager; later calls reuse it.
    if(this.componentManager == null) {
      this.componentManager = createViewComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createViewComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    // The cast below holds only for a MultiSeeMoreItemView.
    if(!injected) {
      injected = true;
      ((MultiSeeMoreItemView_GeneratedInjector) generatedComponent()).injectMultiSeeMoreItemView(UnsafeCasts.<MultiSeeMoreItemView>cast(this));
    }
  }
}
