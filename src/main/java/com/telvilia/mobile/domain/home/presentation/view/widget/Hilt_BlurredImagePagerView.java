/*
 * Base RelativeLayout for BlurredImagePagerView whose constructor triggers injection. inject gets
 * the component from a ViewComponentManager that is built on first use, casts it to
 * BlurredImagePagerView_GeneratedInjector and asks it to inject this view as a
 * BlurredImagePagerView. The injected flag limits this to one run per view.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BlurredImagePagerView extends RelativeLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  Hilt_BlurredImagePagerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Injection is skipped in editor previews, so the view must cope with unset dependencies
    // there.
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
    // The manager is made only when first asked for and reused afterwards.
    if(this.componentManager == null) {
      this.componentManager = createViewComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createViewComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    // The cast below assumes this object is a BlurredImagePagerView.
    if(!injected) {
      injected = true;
      ((BlurredImagePagerView_GeneratedInjector) generatedComponent()).injectBlurredImagePagerView(UnsafeCasts.<BlurredImagePagerView>cast(this));
    }
  }
}
