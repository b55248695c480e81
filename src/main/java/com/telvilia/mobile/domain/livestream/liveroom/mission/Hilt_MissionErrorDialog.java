/*
 * Gives MissionErrorDialog Hilt field injection from a DialogFragment base. Both onAttach
 * overloads call initContext before injectDialog. injectDialog casts the lazily created component
 * to MissionErrorDialog_GeneratedInjector and hands it this dialog. The wrapper, the component
 * manager and the injected flag are each written once per instance and then reused, including on
 * re-attach.
 */
package com.telvilia.mobile.domain.livestream.liveroom.mission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MissionErrorDialog extends DialogFragment implements GeneratedComponentManagerHolder {
   /**
    * Written only by initContext and never reset here, so every later getContext returns this
    * first wrapper.
    */
   private ContextWrapper contextWrapper;
   /**
    * When true, getContext keeps returning the wrapper even once the base context is null.
    */
   private boolean contextFixed;
   private volatile FragmentComponentManager managerCache;
   private final Object lock;
   private boolean injected;

   Hilt_MissionErrorDialog() {
      this.contextFixed = false;
      this.lock = new Object();
      this.injected = false;
   }

   private void initContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.b(super.getContext(), this);
         this.contextFixed = FragmentGetContextFix.a(super.getContext());
      }
   }

   public final FragmentComponentManager componentManager() {
      // Double-checked locking: the locked re-check stops two threads that both saw null from each
      // creating a manager, and volatile makes the unlocked read safe.
      if (this.managerCache == null) {
         synchronized(this.lock) {
            if (this.managerCache == null) {
               this.managerCache = this.createComponentManager();
            }
         }
      }

      return this.managerCache;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void injectDialog() {
      // The flag flips before the injector runs, so an injection that throws is not attempted
      // again on a later attach.
      if (!this.injected) {
         this.injected = true;
         ((MissionErrorDialog_GeneratedInjector) this.generatedComponent())
               .injectMissionErrorDialog((MissionErrorDialog)UnsafeCasts.a(this));
      }

   }

   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   public Context getContext() {
      // Example: before the first attach, the base context is null and contextFixed is false,
      // giving null. After a detach with contextFixed true, the saved wrapper is returned.
      if (super.getContext() == null && !this.contextFixed) {
         return null;
      } else {
         this.initContext();
         return this.contextWrapper;
      }
   }

   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.b(this, super.getDefaultViewModelProviderFactory());
   }

   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      this.injectDialog();
   }

   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The cloned inflater carries the context from FragmentComponentManager.c, so views this
      // dialog inflates use it rather than the plain host context.
      return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
   }

   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameContext;
      // Example: on the first attach there is no wrapper, so sameContext is true. On a later
      // attach, it is false when FragmentComponentManager.d of the saved wrapper differs from this
      // activity.
      if (wrapper != null && FragmentComponentManager.d(wrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      Preconditions.d(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.injectDialog();
   }
}
