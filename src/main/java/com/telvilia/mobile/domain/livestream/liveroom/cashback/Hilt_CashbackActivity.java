/*
 * Hilt base class for CashbackActivity. It lazily builds one ActivityComponentManager, injects the
 * activity once its context becomes available, and manages a SavedStateHandleHolder from onCreate
 * to onDestroy. generatedComponent, inject and initSavedStateHandleHolder all reach the component
 * through componentManager(), so they share one manager instance.
 */
package com.telvilia.mobile.domain.livestream.liveroom.cashback;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.domain.livestream.blockui.BaseBlockUIActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CashbackActivity extends BaseBlockUIActivity implements GeneratedComponentManagerHolder {
   /**
    * Volatile, so the unlocked null check in componentManager() sees a fully constructed manager.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   /**
    * Guards inject(), so a later context callback cannot inject the activity a second time.
    */
   private boolean injected = false;
   private SavedStateHandleHolder savedStateHandleHolder;

   Hilt_CashbackActivity() {
      // Registered in the constructor, so the listener is already in place when the androidx
      // activity reports that its context is available.
      this.addContextListener();
   }

   private void addContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_CashbackActivity.this.inject();
         }
      });
   }

   private void initSavedStateHandleHolder() {
      this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
      // Creation extras are supplied only when the holder reports itself invalid. Otherwise the
      // holder is kept as it is.
      if (this.savedStateHandleHolder.isInvalid()) {
         this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }

   }

   @Override
   public final ActivityComponentManager componentManager() {
      // Double-checked locking. The outer check skips the lock once the manager exists, and the
      // inner check stops two threads that both saw null from building two managers.
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   protected void inject() {
      if (!this.injected) {
         // The flag is set before the call, so a re-entrant inject() during injection returns
         // early.
         this.injected = true;
         ((CashbackActivity_GeneratedInjector)this.generatedComponent()).injectCashbackActivity(UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Passes the superclass factory to Hilt as the delegate for view model creation.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Runs after super.onCreate, which is when the holder is fetched from the component manager.
      this.initSavedStateHandleHolder();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // This is null if onCreate never reached initSavedStateHandleHolder, and in that case
      // clear() is skipped.
      SavedStateHandleHolder holder = this.savedStateHandleHolder;
      if (holder != null) {
         holder.clear();
      }

   }
}
