/*
 * A Hilt base for LiveCustomPopupFragment built on CustomPopupFragment. On attach it wraps the
 * host context and injects the fragment once through LiveCustomPopupFragment_GeneratedInjector.
 * getContext and onGetLayoutInflater return wrapped contexts so code in the fragment can reach the
 * fragment component. That component comes from a manager created lazily under componentLock.
 */
package com.telvilia.mobile.domain.livestream.widget.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.rds.units.popup.CustomPopupFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LiveCustomPopupFragment extends CustomPopupFragment implements GeneratedComponentManagerHolder {
   /**
    * Built the first time initContext runs and kept from then on. getContext returns it.
    */
   private ContextWrapper contextWrapper;
   /**
    * volatile so the double-checked creation in componentManager is seen fully built by other
    * threads.
    */
   private volatile FragmentComponentManager componentManagerInstance;
   /**
    * Records whether FragmentGetContextFix is disabled for the host context. If so, getContext
    * still returns the wrapper once the fragment has lost its host context.
    */
   private boolean contextFixed;
   private final Object componentLock;
   /**
    * Lets inject do its work only once, although both onAttach overloads call it.
    */
   private boolean injected;

   public Hilt_LiveCustomPopupFragment() {
      this.contextFixed = false;
      this.componentLock = new Object();
      this.injected = false;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   /**
    * Wraps only on the first call. A later host context is not re-wrapped.
    */
   private void initContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public Context getContext() {
      // With no host context and contextFixed false, this returns null instead of a stale wrapper.
      if (super.getContext() == null && !this.contextFixed) {
         return null;
      } else {
         this.initContext();
         return this.contextWrapper;
      }
   }

   protected void inject() {
      if (!this.injected) {
         // The flag is set before the injector call, so re-entry during injection is a no-op.
         this.injected = true;
         ((LiveCustomPopupFragment_GeneratedInjector)this.generatedComponent()).injectLiveCustomPopupFragment((LiveCustomPopupFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Fast path without the lock. The repeated null check inside the lock makes sure only one
      // manager is created.
      if (this.componentManagerInstance == null) {
         synchronized (this.componentLock) {
            if (this.componentManagerInstance == null) {
               this.componentManagerInstance = this.createComponentManager();
            }
         }
      }

      return this.componentManagerInstance;
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public void onAttach(Context context) {
      // The superclass attach must come first so there is a host context for initContext to wrap.
      super.onAttach(context);
      this.initContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Each inflater is cloned around a Hilt wrapper so the views it inflates can find this
      // fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // A mismatch is found only when a wrapper already exists and points to another activity. The
      // check below then fails.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.d(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.inject();
   }
}
