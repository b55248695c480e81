/*
 * A Hilt base for ImageBannerPagerView, a RelativeLayout that injects itself from its view
 * component while it is constructed. The component manager is built on first use. inject runs at
 * most once and is skipped when isInEditMode reports that the view is being shown in a layout
 * editor.
 */
package com.telvilia.mobile.domain.livestream.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ImageBannerPagerView extends RelativeLayout implements GeneratedComponentManagerHolder {
   private ViewComponentManager componentManagerInstance;
   private boolean injected;

   /**
    * Injection runs inside this constructor, so injected fields are already set when a subclass
    * constructor body starts.
    */
   Hilt_ImageBannerPagerView(Context context, AttributeSet attrSet, int defStyle) {
      super(context, attrSet, defStyle);
      if (!this.isInEditMode()) {
         this.inject();
      }

   }

   protected ViewComponentManager createComponentManager() {
      return new ViewComponentManager(this, false);
   }

   @Override
   public final ViewComponentManager componentManager() {
      if (this.componentManagerInstance == null) {
         // Created on the first call and reused afterwards. No lock is taken here.
         this.componentManagerInstance = this.createComponentManager();
      }

      return this.componentManagerInstance;
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   protected void inject() {
      // The flag is set first, so a nested inject call while injecting does nothing.
      if (!this.injected) {
         this.injected = true;
         ((ImageBannerPagerView_GeneratedInjector)this.generatedComponent()).injectImageBannerPagerView((ImageBannerPagerView)UnsafeCasts.unsafeCast(this));
      }

   }
}
