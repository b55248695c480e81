/*
 * A Hilt layer for LiveDefaultPopupFragment on top of DefaultTemplatePopupFragment. It keeps its
 * own context wrapper and injection flag, overrides inject to inject LiveDefaultPopupFragment
 * members once, and re-wraps the context and inflater. It reaches the component by casting itself
 * to GeneratedComponentManagerHolder rather than holding its own component manager.
 */
package com.telvilia.mobile.domain.livestream.widget.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LiveDefaultPopupFragment extends DefaultTemplatePopupFragment {
   /**
    * Separate from any wrapper held by superclasses. getContext returns this one.
    */
   private ContextWrapper contextWrapper3;
   private boolean contextFixed2;
   /**
    * A once-only flag for this class's inject, independent of any flag in a superclass.
    */
   private boolean injected;

   public Hilt_LiveDefaultPopupFragment() {
      this.contextFixed2 = false;
      this.injected = false;
   }

   /**
    * Builds contextWrapper3 only when it is still null, so the first host context seen is the one
    * that gets wrapped.
    */
   private void initContext() {
      if (this.contextWrapper3 == null) {
         this.contextWrapper3 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixed2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public Context getContext() {
      if (super.getContext() == null && !this.contextFixed2) {
         return null;
      } else {
         this.initContext();
         return this.contextWrapper3;
      }
   }

   @Override
   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((LiveDefaultPopupFragment_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectLiveDefaultPopupFragment((LiveDefaultPopupFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public void onAttach(Context context) {
      // super.onAttach runs before the wrapper is built so that super.getContext() is available to
      // wrap.
      super.onAttach(context);
      this.initContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater from the superclass chain is cloned again around this class's wrapper.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper3;
      boolean sameActivity;
      // Compares the activity behind the existing wrapper with the one being attached. A null
      // wrapper is treated as a match.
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
