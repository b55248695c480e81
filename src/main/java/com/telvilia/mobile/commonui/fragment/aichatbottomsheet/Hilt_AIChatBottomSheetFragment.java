/*
 * Base for AIChatBottomSheetFragment that connects it to Hilt. On attach it wraps the host context
 * once and runs field injection once, so later getContext and inflater calls see the wrapper. The
 * component manager is created lazily under a lock and exposed through generatedComponent, which
 * inject casts to the fragment's entry point. The default ViewModel factory is routed through
 * Hilt's fragment factory.
 */
package com.telvilia.mobile.commonui.fragment.aichatbottomsheet;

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

public abstract class Hilt_AIChatBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
   private ContextWrapper contextWrapper;
   private volatile FragmentComponentManager fragmentComponentManager;
   private boolean usesGetContextFix = false;
   private final Object componentManagerLock = new Object();
   /**
    * Guards inject so that running both onAttach overloads does not inject twice.
    */
   private boolean injected = false;

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeContext();
      this.inject();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper attachedContext = this.contextWrapper;
      boolean enabled;
      // enabled is false only when a wrapper already exists and its activity differs from the one
      // now being attached.
      if (attachedContext != null && FragmentComponentManager.findActivity(attachedContext) != activity) {
         enabled = false;
      } else {
         enabled = true;
      }

      Preconditions.d(enabled, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContext();
      this.inject();
   }

   private void initializeContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Both fields are set only on the first call, so a later call keeps the first wrapper
         // even if the base context has changed.
         this.usesGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public Context getContext() {
      // Returns null after detach unless the flag read during initialization says otherwise; in
      // that case the stored wrapper is returned even after detach.
      if (super.getContext() == null && !this.usesGetContextFix) {
         return null;
      } else {
         this.initializeContext();
         return this.contextWrapper;
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater with a wrapped context lets views inflated by this fragment reach its
      // component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked locking; the volatile field makes the manager built inside the lock visible
      // to other threads without taking the lock again.
      if (this.fragmentComponentManager == null) {
         synchronized(this.componentManagerLock) {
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
         this.injected = true;
         ((AIChatBottomSheetFragment_GeneratedInjector)this.generatedComponent()).injectAIChatBottomSheetFragment((AIChatBottomSheetFragment) UnsafeCasts.unsafeCast(this));
      }

   }
}
