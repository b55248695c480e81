/*
 * Base for ImageGroupFullyRecyclerPagerView, on BaseRecyclerViewPager, whose three constructors
 * each call inject once the superclass constructor returns. This means code creation and layout
 * inflation both end with an injected view. inject reads the component from a ViewComponentManager
 * made on first use, casts it to ImageGroupFullyRecyclerPagerView_GeneratedInjector and passes
 * this view as the subclass.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.telvilia.mobile.commonui.widget.viewpager.BaseRecyclerViewPager;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ImageGroupFullyRecyclerPagerView extends BaseRecyclerViewPager implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  Hilt_ImageGroupFullyRecyclerPagerView(Context context) {
    super(context);
    // Edit mode, as in a layout preview, skips injection here and in the other two constructors.
    if(!isInEditMode()) {
      inject();
    }
  }

  /**
   * Used when inflating from layout XML with attributes but no default style.
   */
  Hilt_ImageGroupFullyRecyclerPagerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if(!isInEditMode()) {
      inject();
    }
  }

  Hilt_ImageGroupFullyRecyclerPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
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
    if(this.componentManager == null) {
      // The manager is created on first access and shared by all later calls.
      this.componentManager = createViewComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createViewComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    // The flag makes inject run only once; the cast below requires this to be an
    // ImageGroupFullyRecyclerPagerView.
    if(!injected) {
      injected = true;
      ((ImageGroupFullyRecyclerPagerView_GeneratedInjector) generatedComponent()).injectImageGroupFullyRecyclerPagerView(UnsafeCasts.<ImageGroupFullyRecyclerPagerView>cast(this));
    }
  }
}
