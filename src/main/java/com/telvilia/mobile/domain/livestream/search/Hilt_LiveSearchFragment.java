/*
 * Adds Hilt injection to the live search fragment's attach lifecycle. Either onAttach overload
 * builds a context wrapper from the host context through the fragment component manager and then
 * injects once, guarded by the injected flag. getContext() returns that wrapper instead of the raw
 * context. The layout inflater is cloned against a context from the component manager, so inflated
 * views see the same component. The manager itself is built lazily under a lock and backs
 * generatedComponent().
 */
package com.telvilia.mobile.domain.livestream.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.fragment.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LiveSearchFragment extends BaseFragment implements GeneratedComponentManagerHolder {
   private ContextWrapper contextWrapper;
   private volatile FragmentComponentManager componentManager;
   /**
    * Read from the host context when the wrapper is first built. It decides whether getContext()
    * still returns the wrapper once super.getContext() has become null.
    */
   private boolean needsContextFix;
   private final Object componentLock;
   private boolean injected;

   Hilt_LiveSearchFragment() {
      this.needsContextFix = false;
      this.componentLock = new Object();
      this.injected = false;
   }

   private void initContext() {
      // The wrapper and the flag are set only on the first call with no wrapper; later calls keep
      // both unchanged.
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.b(super.getContext(), this);
         this.needsContextFix = FragmentGetContextFix.a(super.getContext());
      }

   }

   @Override
   public final FragmentComponentManager componentManager() {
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

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((LiveSearchFragment_GeneratedInjector)this.generatedComponent()).injectLiveSearchFragment((LiveSearchFragment)UnsafeCasts.a(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Example: after detach, super.getContext() is null, so this returns null when
      // needsContextFix is false. When the flag is true, the existing wrapper is returned instead.
      if (super.getContext() == null && !this.needsContextFix) {
         return null;
      } else {
         this.initContext();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.b(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameContext;
      // Attaching is accepted when no wrapper exists yet, or when the activity matches the one
      // obtained from the existing wrapper. A different activity fails the precondition below with
      // its message.
      if (wrapper != null && FragmentComponentManager.d(wrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      Preconditions.d(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.inject();
   }
}
