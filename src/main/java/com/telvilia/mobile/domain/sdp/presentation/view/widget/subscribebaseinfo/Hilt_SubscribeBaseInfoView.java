/*
 * Injects a ConstraintLayout-based view through Hilt from its constructor. injectView casts the
 * lazily created component to SubscribeBaseInfoView_GeneratedInjector and injects once, guarded by
 * the injected flag. This is how a SubscribeBaseInfoView gets its fields before any other code
 * uses them.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.subscribebaseinfo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SubscribeBaseInfoView extends ConstraintLayout implements GeneratedComponentManagerHolder {
  private boolean injected;

  private ViewComponentManager viewComponentManager;

  Hilt_SubscribeBaseInfoView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
    super(paramContext, paramAttributeSet, paramInt);
    // Injection is skipped when isInEditMode reports true, so injected fields stay null in that
    // case.
    if (!isInEditMode()) {
      injectView();
    } 
  }

  public final ViewComponentManager componentManager() {
    // Created lazily on the first call, without any locking.
    if (this.viewComponentManager == null)
      this.viewComponentManager = createComponentManager(); 
    return this.viewComponentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void injectView() {
    // Setting the flag before injecting makes any later injectView call return without doing
    // anything.
    if (!this.injected) {
      this.injected = true;
      ((SubscribeBaseInfoView_GeneratedInjector)generatedComponent()).injectSubscribeBaseInfoView((SubscribeBaseInfoView)UnsafeCasts.<Hilt_SubscribeBaseInfoView>unsafeCast(this));
    } 
  }
}
