/*
 * Base activity that connects Hilt injection to SellerCollectionDetailPageActivity. A
 * context-available listener registered in the constructor triggers a single inject call, which
 * casts the lazily built component to the activity's injector interface. onCreate fetches the
 * SavedStateHandleHolder from the component manager, and onDestroy clears it. Default view-model
 * creation goes through Hilt's activity factory, which wraps the superclass default factory.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.cdp;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.activity.ContributionBasicActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SellerCollectionDetailPageActivity extends ContributionBasicActivity implements GeneratedComponentManagerHolder {
   private SavedStateHandleHolder savedStateHandleHolder;
   private volatile ActivityComponentManager activityComponentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   /**
    * The listener is registered at construction, so it is already in place when the activity's
    * context becomes available and injection can run then.
    */
   Hilt_SellerCollectionDetailPageActivity() {
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_SellerCollectionDetailPageActivity.this.inject();
         }
      });
   }

   private void initSavedStateHandle() {
      this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder reports itself invalid, so a holder that is already
      // valid keeps its state.
      if (this.savedStateHandleHolder.isInvalid()) {
         this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.initSavedStateHandle();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // The holder is null if onCreate never reached initSavedStateHandle, and the check prevents
      // a NullPointerException in that case.
      SavedStateHandleHolder holder = this.savedStateHandleHolder;
      if (holder != null) {
         holder.clear();
      }

   }

   @Override
   public final ActivityComponentManager componentManager() {
      // The volatile read lets later calls skip the lock. The second check inside the lock stops
      // two threads that both saw null from each creating a manager.
      if (this.activityComponentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized(lock) {
            if (this.activityComponentManager == null) {
               this.activityComponentManager = this.createComponentManager();
            }
         }
      }

      return this.activityComponentManager;
   }

   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   protected void inject() {
      // The flag turns repeat calls into no-ops, so the activity's members are injected at most
      // once per instance.
      if (!this.injected) {
         this.injected = true;
         ((SellerCollectionDetailPageActivity_GeneratedInjector)this.generatedComponent()).injectSellerCollectionDetailPageActivity((SellerCollectionDetailPageActivity)UnsafeCasts.unsafeCast(this));
      }
   }
}
