/*
 * Base class for MlpCustomPopupFragment that adds Hilt injection to an RdsFixDialogFragment. On
 * attach it wraps the host context in a component-aware ContextWrapper. It then injects members
 * once by casting the lazily created component to MlpCustomPopupFragment_GeneratedInjector.
 * getContext and the layout inflater both hand out wrapped contexts, and the view model factory is
 * routed through DefaultViewModelFactories.
 */
package com.telvilia.mobile.domain.mlp.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MlpCustomPopupFragment extends RdsFixDialogFragment implements GeneratedComponentManagerHolder {
   private ContextWrapper contextWrapper;

   /**
    * Set from FragmentGetContextFix when the wrapper is built. When true, getContext keeps
    * returning the wrapper even after the base context becomes null.
    */
   private boolean hasContextFix;

   private final Object componentLock;

   /**
    * Volatile so that the double-checked lock in componentManager publishes a fully built manager
    * to other threads.
    */
   private volatile FragmentComponentManager fragmentComponentManager;

   private boolean injected;

   public Hilt_MlpCustomPopupFragment() {
      this.hasContextFix = false;
      this.componentLock = new Object();
      this.injected = false;
   }

   /**
    * Builds the wrapper only on the first call and reuses it after that, which is why
    * onAttach(Activity) checks that the attaching activity still matches.
    */
   private void initContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final FragmentComponentManager componentManager() {
      if (this.fragmentComponentManager == null) {
         synchronized (this.componentLock) {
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

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Before attach, or after detach with the flag false, there is no base context, so null is
      // returned rather than the old wrapper.
      if (super.getContext() == null && !this.hasContextFix) {
         return null;
      } else {
         this.initContext();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   protected void injectMembers() {
      // Both onAttach overloads call this method, and the flag limits injection to a single run.
      if (!this.injected) {
         this.injected = true;
         ((MlpCustomPopupFragment_GeneratedInjector)this.generatedComponent()).injectMlpCustomPopupFragment((MlpCustomPopupFragment)UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      this.injectMembers();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater into a component wrapper lets views inflated by this fragment reach
      // the fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper currentWrapper = this.contextWrapper;
      boolean sameActivity;
      // A null wrapper means this is the first attach. Otherwise the activity found behind the
      // wrapper must be the one now attaching, and Preconditions.d receives false when it is not.
      if (currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      Preconditions.d(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.injectMembers();
   }
}
