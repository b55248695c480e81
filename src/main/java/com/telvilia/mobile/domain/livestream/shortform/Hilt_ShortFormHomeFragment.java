/*
 * Base fragment that connects ShortFormHomeFragment to Hilt. On attach it builds a ContextWrapper
 * bound to this fragment once, then injects once through a lazily created FragmentComponentManager
 * whose component is cast to ShortFormHomeFragment_GeneratedInjector. getContext returns that
 * wrapper, and onGetLayoutInflater wraps the inflater the same way, so callers and inflated views
 * see the fragment-bound context. The ViewModel factory is routed through Hilt's fragment factory.
 */
package com.telvilia.mobile.domain.livestream.shortform;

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

public abstract class Hilt_ShortFormHomeFragment extends Fragment implements GeneratedComponentManagerHolder {
   private volatile FragmentComponentManager componentManager;
   /**
    * Built once on first attach and kept afterwards; onAttach(Activity) also uses it to find the
    * activity the fragment was first attached to.
    */
   private ContextWrapper contextWrapper;
   /**
    * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled for the first
    * attached context; getContext reads it to decide what to return while detached.
    */
   private boolean contextFixEnabled;
   private final Object componentManagerLock;
   private boolean injected;

   Hilt_ShortFormHomeFragment() {
      this.contextFixEnabled = false;
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   /**
    * Only the first call builds the wrapper and reads the flag; later calls, including ones after
    * a detach and reattach, keep those first values.
    */
   private void ensureContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   // Lazily creates the component manager with double-checked locking.
   @Override
   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         final Object lock = this.componentManagerLock;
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
         ((ShortFormHomeFragment_GeneratedInjector)this.generatedComponent())
            .injectShortFormHomeFragment(UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Before any attach the flag is still false, so a never-attached fragment gets null. After a
      // detach, super.getContext() is null: with the flag false this returns null, and with it
      // true it returns the wrapper kept from the first attach.
      if (super.getContext() == null && !this.contextFixEnabled) {
         return null;
      } else {
         this.ensureContext();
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
      this.ensureContext();
      // The superclass onAttach(Context) also calls onAttach(Activity) when the host has an
      // activity, and that call already injects, so the guarded inject here is then a no-op.
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Clones the inflater around a fragment-bound wrapper, so views inflated by this fragment
      // get that wrapper as their context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // A null wrapper means this is the first attach. Otherwise the activity found behind the
      // stored wrapper must be the same object as the one passed in, or checkState fails with the
      // message below.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContext();
      this.inject();
   }
}
