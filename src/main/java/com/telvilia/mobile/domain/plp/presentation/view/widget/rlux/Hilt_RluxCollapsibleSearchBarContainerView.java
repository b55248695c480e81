/*
 * Base RelativeLayout that fills RluxCollapsibleSearchBarContainerView's injected fields while the
 * view is constructed. The constructor calls inject. On first use, inject creates a
 * ViewComponentManager and keeps it, asks it for the component, casts that component to the view's
 * entry point, and passes this view, cast to the subclass, to the entry point's method.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RluxCollapsibleSearchBarContainerView extends RelativeLayout implements GeneratedComponentManagerHolder {
   private ViewComponentManager componentManager;

   private boolean injected;

   Hilt_RluxCollapsibleSearchBarContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Layout editor previews run in edit mode, where no Hilt component can be obtained, so
      // injection is skipped and injected fields stay unset.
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
     final boolean b = false;
     return new ViewComponentManager(this, b);
   }

   protected void inject() {
      // Any later call returns here, so injection runs at most once per view.
      if (injected) {
          return;
      }
      injected = true;
      ((RluxCollapsibleSearchBarContainerView_GeneratedInjector) generatedComponent()).injectRluxCollapsibleSearchBarContainerView(UnsafeCasts.<RluxCollapsibleSearchBarContainerView>unsafeCast(this));
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }
}
