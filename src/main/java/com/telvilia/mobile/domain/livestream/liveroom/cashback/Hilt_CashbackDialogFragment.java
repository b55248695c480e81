/*
 * Hilt base class for CashbackDialogFragment, which is a bottom sheet dialog fragment. On attach,
 * it wraps the host context in a fragment-scoped ContextWrapper and then injects the fragment's
 * fields once, through a lazily built FragmentComponentManager. getContext and onGetLayoutInflater
 * both hand out wrapped contexts, so lookups made through them reach the fragment's component. The
 * onAttach overload that takes an Activity also checks that an existing wrapper still points at
 * the activity being attached.
 */
package com.telvilia.mobile.domain.livestream.liveroom.cashback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CashbackDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
   /**
    * Built by initContext on first use and then reused. getContext returns this wrapper instead of
    * the raw host context.
    */
   private ContextWrapper contextWrapper;
   private volatile FragmentComponentManager fragmentComponentManager;
   /**
    * Read from FragmentGetContextFix when the wrapper is built. getContext consults it only when
    * the base context is null.
    */
   private boolean contextFixed = false;
   private final Object componentManagerLock = new Object();
   /**
    * Makes inject() run at most once, even though both onAttach overloads call it.
    */
   private boolean injected = false;

   private void initContext() {
      // Only the first call builds the wrapper, so a later call keeps the wrapper and flag from
      // the first context.
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked locking. The outer check avoids the lock once the manager exists, and the
      // inner check stops two threads from each creating a manager.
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
      if (!this.injected) {
         // The flag is set before injecting, so a nested call during injection does nothing.
         this.injected = true;
         ((CashbackDialogFragment_GeneratedInjector)this.generatedComponent()).injectCashbackDialogFragment(UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   // Before attach there is no context, unless the context fix flag says otherwise.
   @Override
   public Context getContext() {
      // Example: not yet attached with contextFixed false gives null. Once attached, the wrapper
      // is built if needed and returned.
      if (super.getContext() == null && !this.contextFixed) {
         return null;
      }
      this.initContext();
      return this.contextWrapper;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hands the superclass factory to Hilt as the delegate for view model creation.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // The context is set up before inject(), in the same order as the Activity overload below.
      this.initContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Inflating from a clone with a fragment wrapper lets views created here see the fragment's
      // component through their context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // Example: on the first attach there is no wrapper yet, so sameActivity is true. On a later
      // attach to activity B, a wrapper built for activity A gives false.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      // The result and the message go to Preconditions.d before context setup and injection run.
      Preconditions.d(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.inject();
   }
}
