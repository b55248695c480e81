/*
 * Base RelativeLayout that gets its dependencies through Hilt when it is constructed. The
 * constructor calls injectView unless the view is in edit mode. injectView casts the lazily
 * created component to RecentListEmptyView_GeneratedInjector and passes this view to it. The
 * injected flag makes injection run at most once per instance.
 */
package com.telvilia.mobile.domain.recentlyviewed.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RecentListEmptyView extends RelativeLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_RecentListEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The layout editor renders views in edit mode without a Hilt component, so injection is
    // skipped there.
    if (!isInEditMode()) {
      injectView();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Built on first use and reused afterwards, so every call sees the same manager.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(/* view= */ this, /* includeGlobalLayoutListener= */ false);
  }

  protected void injectView() {
    if (!injected) {
      // The flag is set before injecting, so a second call does nothing.
      injected = true;
      ((RecentListEmptyView_GeneratedInjector) generatedComponent()).injectRecentListEmptyView(UnsafeCasts.unsafeCast(this));
    }
  }
}
