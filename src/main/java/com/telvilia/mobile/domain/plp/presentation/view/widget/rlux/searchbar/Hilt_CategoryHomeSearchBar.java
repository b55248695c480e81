/*
 * Base LinearLayout for CategoryHomeSearchBar that injects its globalDispatcher during
 * construction. The constructor calls inject outside edit mode. inject creates a
 * ViewComponentManager on first use, gets the component from it, and passes this view, cast to
 * CategoryHomeSearchBar, to the entry point's method.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.searchbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CategoryHomeSearchBar extends LinearLayout implements GeneratedComponentManagerHolder {
   private ViewComponentManager componentManager;

   private boolean injected;

   Hilt_CategoryHomeSearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Skipped in layout editor previews, where no component can be obtained.
      if (!isInEditMode()) {
         inject();
      }
   }

   @Override
   public final ViewComponentManager componentManager() {
      if (this.componentManager == null) {
         this.componentManager = createComponentManager();
      }
      return this.componentManager;
   }

   protected ViewComponentManager createComponentManager() {
     // False builds the component without fragment bindings.
     final boolean b = false;
     return new ViewComponentManager(this, b);
   }

   protected void inject() {
      // A second call returns early, so injection happens only once.
      if (injected) {
          return;
      }
      injected = true;
      ((CategoryHomeSearchBar_GeneratedInjector) generatedComponent()).injectCategoryHomeSearchBar(UnsafeCasts.<CategoryHomeSearchBar>unsafeCast(this));
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }
}
