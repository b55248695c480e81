/*
 * Base ConstraintLayout for BestRankingListCarousel that fills its dependencies as soon as
 * construction ends. The constructor calls inject, which reaches the view component through a
 * ViewComponentManager made on first use, casts it to BestRankingListCarousel_GeneratedInjector
 * and hands this view over.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BestRankingListCarousel extends ConstraintLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  Hilt_BestRankingListCarousel(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Layout editor previews skip injection, so the subclass's injected fields stay unset there.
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
      this.componentManager = createViewComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createViewComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    // The flag is set before injecting, so a repeated call returns at once; the cast below
    // requires this object to be a BestRankingListCarousel.
    if(!injected) {
      injected = true;
      ((BestRankingListCarousel_GeneratedInjector) generatedComponent()).injectBestRankingListCarousel(UnsafeCasts.<BestRankingListCarousel>cast(this));
    }
  }
}
