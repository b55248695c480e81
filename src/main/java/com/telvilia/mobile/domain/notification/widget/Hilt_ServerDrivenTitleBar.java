/*
 * A base title bar that fills its subclass's injected fields during construction. Unless the view
 * is in the layout editor, the constructor calls injectComponent(). That method gets the view
 * component through a lazily created ViewComponentManager and hands this view to
 * ServerDrivenTitleBar_GeneratedInjector.
 */
package com.telvilia.mobile.domain.notification.widget;

import android.content.Context;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ServerDrivenTitleBar extends BaseTitleBar implements GeneratedComponentManagerHolder {
  private ViewComponentManager viewComponentManager;

  /**
   * Stops a second injection if injectComponent() is called again, for example by a subclass.
   */
  private boolean injected = false;

  Hilt_ServerDrivenTitleBar(Context context, TitleBarStyle titleBarStyle) {
    super(context, titleBarStyle);
    if (!isInEditMode()) {
      injectComponent();
    }
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (viewComponentManager == null) {
      viewComponentManager = createComponentManager();
    }
    return viewComponentManager;
  }

  /**
   * Can be overridden to supply a different manager. It runs only once, on the first
   * componentManager() call.
   */
  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void injectComponent() {
    if (!injected) {
      injected = true;
      ((ServerDrivenTitleBar_GeneratedInjector) generatedComponent()).injectServerDrivenTitleBar(UnsafeCasts.unsafeCast(this));
    }
  }
}
