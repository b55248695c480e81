/*
 * Hilt base class for the card benefit nudge view. The constructor injects fields unless the view
 * is in edit mode. inject gets the generated component from a view component manager that is
 * created on first use and casts it to the nudge view's entry point. A flag stops a second
 * injection on the same instance.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.handlebar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WowCardBenefitNudgeView extends ConstraintLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  Hilt_WowCardBenefitNudgeView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // When isInEditMode is true, as in the layout editor, no injection runs and injected fields
    // stay unset.
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final
      ViewComponentManager componentManager() {
    // The manager is created lazily and kept for the life of the view.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    // False tells the manager the view has no fragment bindings.
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    // The flag is set before the call, so repeated calls do nothing.
    if (!injected) {
      injected = true;
      ((WowCardBenefitNudgeView_GeneratedInjector) generatedComponent()).injectWowCardBenefitNudgeView(UnsafeCasts.<WowCardBenefitNudgeView>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
