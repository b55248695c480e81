/*
 * Hilt base class for PickupInfoActivity over BaseMvvmActivity. Its state is a component manager
 * created lazily under componentLock, an injected flag and a SavedStateHandleHolder. The
 * constructor's context listener triggers inject(), which casts generatedComponent() to
 * PickupInfoActivity_GeneratedInjector and injects the activity. onCreate then sets up the holder
 * from the same manager, and onDestroy calls a() on it. The default view model factory is the
 * superclass one wrapped by DefaultViewModelFactories.a.
 */
package com.telvilia.mobile.domain.checkout.presentation.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.activity.BaseMvvmActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PickupInfoActivity extends BaseMvvmActivity implements GeneratedComponentManagerHolder {
   private SavedStateHandleHolder savedStateHandleHolder;
   private volatile ActivityComponentManager componentManager;
   private final Object componentLock;
   private boolean injected;

   Hilt_PickupInfoActivity() {
      this.componentLock = new Object();
      this.injected = false;
      this.registerContextListener();
   }

   private void initSavedStateHandle() {
      this.savedStateHandleHolder = this.componentManager().b();
      if (this.savedStateHandleHolder.c()) {
         this.savedStateHandleHolder.d(this.getDefaultViewModelCreationExtras());
      }

   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_PickupInfoActivity.this.inject();
         }
      });
   }

   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   /**
    * Final, so subclasses cannot change which component inject() casts; it always comes from
    * componentManager().
    */
   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Protected and non-final, so a subclass may override it; the listener calls this method, not
    * the injector directly.
    */
   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((PickupInfoActivity_GeneratedInjector)this.generatedComponent()).injectPickupInfoActivity((PickupInfoActivity)UnsafeCasts.a(this));
      }

   }

   @Override
   protected void onCreate(Bundle bundle) {
      // super.onCreate comes first, so the holder is obtained only after the superclass has
      // finished its own creation.
      super.onCreate(bundle);
      this.initSavedStateHandle();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      if (this.savedStateHandleHolder != null) {
         // Called only when initSavedStateHandle set the holder during onCreate.
         this.savedStateHandleHolder.a();
      }

   }

   // Lazily creates the component manager with double-checked locking.
   @Override
   public final ActivityComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }
}
