/*
 * Adds Hilt dependency injection to the live search activity. The constructor registers a
 * listener, so inject() runs as soon as the activity's context becomes available. One lazily built
 * component manager is shared by injection and by generatedComponent(). onCreate takes the
 * saved-state holder from that manager, and onDestroy calls back into the holder if one was set.
 */
package com.telvilia.mobile.domain.livestream.search;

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

public abstract class Hilt_LiveSearchActivity extends BaseBlockUIActivity implements GeneratedComponentManagerHolder {
   private SavedStateHandleHolder savedStateHandleHolder;
   /**
    * Volatile so that a thread passing the unlocked null check in componentManager() sees a fully
    * built manager.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentLock;
   private boolean injected;

   Hilt_LiveSearchActivity() {
      this.componentLock = new Object();
      this.injected = false;
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_LiveSearchActivity.this.inject();
         }
      });
   }

   private void initSavedStateHandle() {
      this.savedStateHandleHolder = this.componentManager().b();
      // The default view-model creation extras are handed to the holder only when its boolean
      // check returns true.
      if (this.savedStateHandleHolder.c()) {
         this.savedStateHandleHolder.d(this.getDefaultViewModelCreationExtras());
      }

   }

   @Override
   public final ActivityComponentManager componentManager() {
      if (this.componentManager == null) {
         Object lock = this.componentLock;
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
      // The flag limits injection to one run per instance, even if the context listener fires more
      // than once.
      if (!this.injected) {
         this.injected = true;
         ((LiveSearchActivity_GeneratedInjector)this.generatedComponent()).injectLiveSearchActivity((LiveSearchActivity)UnsafeCasts.a(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.initSavedStateHandle();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder holder = this.savedStateHandleHolder;
      if (holder != null) {
         holder.a();
      }

   }
}
