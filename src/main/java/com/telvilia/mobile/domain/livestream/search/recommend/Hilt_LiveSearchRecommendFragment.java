/*
 * Adds Hilt injection to the recommend fragment in the live search flow, keyed to its attach
 * lifecycle. On attach, the host context is wrapped by the fragment component manager, and
 * injection then runs once behind the injected flag. getContext() hands out the wrapper, and the
 * layout inflater is cloned against a context from the component manager, so views inflated here
 * use the same component. The manager is created lazily under componentLock and serves
 * generatedComponent() for injection.
 */
package com.telvilia.mobile.domain.livestream.search.recommend;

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

public abstract class Hilt_LiveSearchRecommendFragment extends BaseFragment implements GeneratedComponentManagerHolder {
   private ContextWrapper contextWrapper;
   private volatile FragmentComponentManager componentManager;
   /**
    * Taken from the host context while the wrapper is built. When true, getContext() keeps
    * returning the wrapper even after super.getContext() is null.
    */
   private boolean needsContextFix;
   private final Object componentLock;
   private boolean injected;

   Hilt_LiveSearchRecommendFragment() {
      this.needsContextFix = false;
      this.componentLock = new Object();
      this.injected = false;
   }

   private void initContext() {
      // Runs only while no wrapper exists, so the first attach fixes both the wrapper and the
      // flag.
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
      // Setting the flag before the call means a second onAttach never injects again.
      if (!this.injected) {
         this.injected = true;
         ((LiveSearchRecommendFragment_GeneratedInjector)this.generatedComponent()).injectLiveSearchRecommendFragment((LiveSearchRecommendFragment)UnsafeCasts.a(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Example: once the fragment is detached, super.getContext() is null, so this yields null
      // unless needsContextFix was set on attach; in that case the earlier wrapper comes back.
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
      // A repeated attach passes only if the activity is the same one obtained from the current
      // wrapper. The first attach, with no wrapper yet, always passes; a mismatch makes the
      // precondition below fail with its message.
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
