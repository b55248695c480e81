/*
 * Hilt base class for CashbackFragment. On attach, it wraps the host context in a fragment-scoped
 * ContextWrapper and then injects fields once, through a lazily built FragmentComponentManager.
 * getContext and onGetLayoutInflater both hand out wrapped contexts, so anything resolved through
 * them reaches the fragment's component. The onAttach overload that takes an Activity also checks
 * that an existing wrapper belongs to the activity now being attached.
 */
package com.telvilia.mobile.domain.livestream.liveroom.cashback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CashbackFragment extends Fragment implements GeneratedComponentManagerHolder {
   /**
    * Built by initContext on first use and then kept. getContext returns it instead of the raw
    * host context.
    */
   private ContextWrapper contextWrapper;
   private volatile FragmentComponentManager fragmentComponentManager;
   /**
    * Read from FragmentGetContextFix when the wrapper is built. getContext uses it only when the
    * base context is null.
    */
   private boolean contextFixed = false;
   private final Object componentManagerLock = new Object();
   /**
    * Limits inject() to one run, because both onAttach overloads call it.
    */
   private boolean injected = false;

   /**
    * Package-private, so only classes in this package can extend it.
    */
   Hilt_CashbackFragment() {
   }

   private void initContext() {
      // Only the first call builds the wrapper and sets the flag. Later calls keep the values
      // taken from the first context.
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked locking. The unlocked check is fast once the manager is set, and the locked
      // check stops two threads from each building one.
      if (this.fragmentComponentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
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
      // The flag is set before injecting, so a nested call during injection returns without
      // injecting again.
      if (!this.injected) {
         this.injected = true;
         ((CashbackFragment_GeneratedInjector)this.generatedComponent()).injectCashbackFragment(UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   // Before attach there is no context, unless the context fix flag says otherwise.
   @Override
   public Context getContext() {
      // Example: before attach with contextFixed false, null is returned. After attach, the
      // wrapper is returned, and it is built first if it is missing.
      if (super.getContext() == null && !this.contextFixed) {
         return null;
      }
      this.initContext();
      return this.contextWrapper;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Passes the superclass factory to Hilt as the delegate for view model creation.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // The wrapper is set up before inject(), in the same order as in the Activity overload.
      this.initContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Cloning the inflater with a fragment wrapper lets inflated views see the fragment's
      // component through their context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // Example: the first attach has no wrapper, so sameActivity is true. Reattaching to activity
      // B while the wrapper still refers to activity A gives false.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      // The result and the message go to Preconditions.d before the context is set up and the
      // fragment is injected.
      Preconditions.d(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.inject();
   }
}
