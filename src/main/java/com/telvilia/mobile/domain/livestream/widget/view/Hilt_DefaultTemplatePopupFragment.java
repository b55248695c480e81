/*
 * A Hilt base for DefaultTemplatePopupFragment that sets up its fragment component and injects it
 * on attach. Both onAttach overloads wrap the host context with a Hilt context wrapper and then
 * call inject, which does its work once. getContext and the layout inflater hand out wrapped
 * contexts, so lookups and inflated views inside the fragment can reach the fragment component.
 * The component manager is created lazily under a lock and is shared by generatedComponent and
 * inject.
 */
package com.telvilia.mobile.domain.livestream.widget.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.rds.units.popup.DefaultPopupFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DefaultTemplatePopupFragment extends DefaultPopupFragment implements GeneratedComponentManagerHolder {
   /**
    * Wraps the host context. It is created on the first initContext call and never cleared here.
    */
   private ContextWrapper contextWrapper;
   /**
    * volatile so that the double-checked lazy setup in componentManager publishes a fully built
    * manager to other threads.
    */
   private volatile FragmentComponentManager componentManagerInstance;
   /**
    * Set from FragmentGetContextFix when the wrapper is created. When true, getContext keeps
    * returning the wrapper even after super.getContext() becomes null.
    */
   private boolean contextFixed;
   private final Object componentLock;
   /**
    * Keeps injection to once, even though both onAttach overloads call inject.
    */
   private boolean injected;

   public Hilt_DefaultTemplatePopupFragment() {
      this.contextFixed = false;
      this.componentLock = new Object();
      this.injected = false;
   }

   /**
    * Protected so a subclass can supply a different manager. componentManager calls it at most
    * once.
    */
   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   /**
    * Only the first call does work. Later calls keep the first wrapper even if the host context
    * has since changed.
    */
   private void initContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public Context getContext() {
      // Example: after detach, super.getContext() is null. With contextFixed false this returns
      // null; with contextFixed true it returns the wrapper built earlier.
      if (super.getContext() == null && !this.contextFixed) {
         return null;
      } else {
         this.initContext();
         return this.contextWrapper;
      }
   }

   protected void inject() {
      if (!this.injected) {
         // The flag is set before the injector runs, so a re-entrant inject call during injection
         // does nothing.
         this.injected = true;
         ((DefaultTemplatePopupFragment_GeneratedInjector)this.generatedComponent()).injectDefaultTemplatePopupFragment((DefaultTemplatePopupFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so that ViewModels for this fragment can be supplied through
      // Hilt.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final FragmentComponentManager componentManager() {
      if (this.componentManagerInstance == null) {
         // The lock is taken only while the manager is still null. The second null check stops two
         // racing threads from each creating a manager.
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
      // super.onAttach runs first so that super.getContext() is already set when initContext wraps
      // it.
      super.onAttach(context);
      this.initContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater with a Hilt wrapper so that views inflated for this fragment can reach
      // its component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // A null wrapper means no earlier attach and counts as the same activity. A wrapper whose
      // activity differs from this one makes the check below fail.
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
