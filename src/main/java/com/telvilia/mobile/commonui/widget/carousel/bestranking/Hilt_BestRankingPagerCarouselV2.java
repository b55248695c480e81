/*
 * Base ConstraintLayout for BestRankingPagerCarouselV2 that runs dependency injection while the
 * view is being constructed. The constructor calls inject unless the view is in edit mode. inject
 * takes the component from a lazily created ViewComponentManager, casts it to
 * BestRankingPagerCarouselV2_GeneratedInjector and passes this view to it.
 */
package com.telvilia.mobile.commonui.widget.carousel.bestranking;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BestRankingPagerCarouselV2 extends ConstraintLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManagerField;

  /**
   * Set before injecting, so repeated calls to inject do nothing.
   */
  private boolean injected;

  Hilt_BestRankingPagerCarouselV2(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Created on first use and then reused, so generatedComponent keeps returning the component of
    // the same manager.
    if (componentManagerField == null) {
      componentManagerField = createComponentManager();
    }
    return componentManagerField;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      BestRankingPagerCarouselV2_GeneratedInjector injector = ((BestRankingPagerCarouselV2_GeneratedInjector) generatedComponent());
      // This unchecked cast holds only when this instance really is a BestRankingPagerCarouselV2.
      BestRankingPagerCarouselV2 self = UnsafeCasts.<BestRankingPagerCarouselV2>unsafeCast(this);
      injector.injectBestRankingPagerCarouselV2(self);
    }
  }
}
