/*
 * Base ConstraintLayout for BestRankingPagerCarousel that injects its dependencies from the
 * constructor. inject asks componentManager for the view component, creating the manager on first
 * use, casts the component to BestRankingPagerCarousel_GeneratedInjector and passes this view,
 * cast to the subclass, into it.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BestRankingPagerCarousel extends ConstraintLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  Hilt_BestRankingPagerCarousel(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // When isInEditMode is true, as in an editor preview, no injection happens and dependency
    // fields stay empty.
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
    // Built on first access and kept, so later generatedComponent calls reuse the same manager.
    if(this.componentManager == null) {
      this.componentManager = createViewComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createViewComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    // Guards against a second injection; the cast below only holds when this is a
    // BestRankingPagerCarousel.
    if(!injected) {
      injected = true;
      ((BestRankingPagerCarousel_GeneratedInjector) generatedComponent()).injectBestRankingPagerCarousel(UnsafeCasts.<BestRankingPagerCarousel>cast(this));
    }
  }
}
