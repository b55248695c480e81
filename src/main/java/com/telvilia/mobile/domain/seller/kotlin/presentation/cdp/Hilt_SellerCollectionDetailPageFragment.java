/*
 * Base fragment that connects Hilt injection to SellerCollectionDetailPageFragment. On attach it
 * builds a context wrapper for the fragment's component and injects once. After that, getContext
 * and the layout inflater both hand out that wrapper in place of the raw host context. The
 * component manager is created lazily under a lock. A second attach to a different activity fails
 * a precondition.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.cdp;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.fragment.BaseMvvmFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SellerCollectionDetailPageFragment extends BaseMvvmFragment implements GeneratedComponentManagerHolder {
   private ContextWrapper contextWrapper;
   private boolean contextFixApplied;
   private volatile FragmentComponentManager fragmentComponentManager;
   private final Object componentManagerLock;
   private boolean injected;

   public Hilt_SellerCollectionDetailPageFragment() {
      this.contextFixApplied = false;
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   /**
    * The wrapper is built only once. contextFixApplied keeps the result of
    * isFragmentGetContextFixDisabled for the first context seen.
    */
   private void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked locking on the volatile field builds a single manager, even when the first
      // calls arrive concurrently.
      if (this.fragmentComponentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized(lock) {
            if (this.fragmentComponentManager == null) {
               this.fragmentComponentManager = this.createComponentManager();
            }
         }
      }

      return this.fragmentComponentManager;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void inject() {
      // Both onAttach overloads call inject, and the flag keeps the members from being set twice.
      if (!this.injected) {
         this.injected = true;
         ((SellerCollectionDetailPageFragment_GeneratedInjector)this.generatedComponent()).injectSellerCollectionDetailPageFragment((SellerCollectionDetailPageFragment)UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // After detach, super.getContext is null. The stored wrapper is still returned when the flag
      // is true, and the flag can be true only after a wrapper has been built.
      if (super.getContext() == null && !this.contextFixApplied) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // The wrapper is built before the one-time inject. Both calls do nothing on later attaches.
      this.ensureContextWrapper();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned with a component-aware wrapper so that views inflated for this
      // fragment see that context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // sameActivity is false only when a wrapper already exists and belongs to a different
      // activity, so a first attach always passes.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.inject();
   }
}
