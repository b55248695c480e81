/*
 * Base for ImageGroupFramedRecylerPagerView, built on BaseRecyclerViewPager, that injects the
 * view's dependencies inside its constructor. inject takes the view component from a
 * ViewComponentManager created on first use, casts it to
 * ImageGroupFramedRecylerPagerView_GeneratedInjector and hands this view over. Only the
 * three-argument constructor is offered, so subclasses must pass a style attribute.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.telvilia.mobile.commonui.widget.viewpager.BaseRecyclerViewPager;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ImageGroupFramedRecylerPagerView extends BaseRecyclerViewPager implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  Hilt_ImageGroupFramedRecylerPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Editor previews skip injection and leave dependencies unset.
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
    // Built lazily and reused for each later component request.
    if(this.componentManager == null) {
      this.componentManager = createViewComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createViewComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    // Guards against injecting twice; the cast below needs an ImageGroupFramedRecylerPagerView.
    if(!injected) {
      injected = true;
      ((ImageGroupFramedRecylerPagerView_GeneratedInjector) generatedComponent()).injectImageGroupFramedRecylerPagerView(UnsafeCasts.<ImageGroupFramedRecylerPagerView>cast(this));
    }
  }
}
