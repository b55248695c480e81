/*
 * Base view that injects its dependencies while it is being constructed. The constructor calls
 * injectOnce, which casts the generated component to the AiChatInteractionView injector and
 * injects this view. componentManager builds the ViewComponentManager on first use and keeps it,
 * and generatedComponent reads through it.
 */
package com.telvilia.mobile.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base class that injects the dependencies of AiChatInteractionView. */
public abstract class Hilt_AiChatInteractionView extends FrameLayout implements GeneratedComponentManagerHolder {

  private ViewComponentManager componentManagerInstance;
  /**
   * Guards injectOnce so that repeated calls inject only once.
   */
  private boolean injected;

  Hilt_AiChatInteractionView(Context context, AttributeSet attr, int defStyleAttr) {
    super(context, attr, defStyleAttr);
    // Skips injection when the view is rendered in the layout editor.
    if (!isInEditMode()) {
      injectOnce();
    }
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManagerInstance == null) {
      componentManagerInstance = createComponentManager();
    }
    return componentManagerInstance;
  }

  /**
   * Protected so a subclass can supply another manager; the false argument leaves out the global
   * view component.
   */
  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(/* view= */ this, /* includeGlobalViewComponent= */ false);
  }

  /**
   * Injects the view's dependencies; later calls do nothing.
   */
  protected void injectOnce() {
    if (!injected) {
      // Set before injecting, so a reentrant call made during injection does nothing.
      injected = true;
      ((AiChatInteractionView_GeneratedInjector) this.generatedComponent())
          .injectAiChatInteractionView(UnsafeCasts.<AiChatInteractionView>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
