/*
 * Base RelativeLayout for SimpleSeeMoreItemView with three constructors, one per standard view
 * signature, each calling inject after super returns. inject fetches the component through a
 * ViewComponentManager made on first use, casts it to SimpleSeeMoreItemView_GeneratedInjector and
 * passes this view as the subclass. The injected flag limits this to one run.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SimpleSeeMoreItemView extends RelativeLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  Hilt_SimpleSeeMoreItemView(Context context) {
    super(context);
    // Layout previews run in edit mode and skip injection in every constructor.
    if(!isInEditMode()) {
      inject();
    }
  }

  /**
   * Used for XML inflation with attributes and no default style.
   */
  Hilt_SimpleSeeMoreItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if(!isInEditMode()) {
      inject();
    }
  }

  Hilt_SimpleSeeMoreItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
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
    // Built the first time it is asked for, then reused.
    if(this.componentManager == null) {
      this.componentManager = createViewComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createViewComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    // Prevents a second injection; the cast below requires this to be a SimpleSeeMoreItemView.
    if(!injected) {
      injected = true;
      ((SimpleSeeMoreItemView_GeneratedInjector) generatedComponent()).injectSimpleSeeMoreItemView(UnsafeCasts.<SimpleSeeMoreItemView>cast(this));
    }
  }
}
