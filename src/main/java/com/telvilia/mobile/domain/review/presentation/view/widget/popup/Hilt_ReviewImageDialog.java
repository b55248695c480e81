/*
 * Wires Hilt member injection and a wrapped context into a DialogFragment's attach lifecycle. The
 * first attach builds the context wrapper and injects this instance once through
 * ReviewImageDialog_GeneratedInjector, which it reaches via a lazily created
 * FragmentComponentManager. getContext and the inflater then return the wrapper, and ViewModels
 * use Hilt's fragment factory over the default one.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.popup;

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

public abstract class Hilt_ReviewImageDialog extends DialogFragment implements GeneratedComponentManagerHolder {
  private boolean contextFixApplied;
  
  private ContextWrapper contextWrapper;
  
  /**
   * Volatile, so a thread that passes the unlocked null check sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;
  
  private final Object lock;
  
  private boolean injected;
  
  /**
   * Package-private, so only classes in this package can subclass it.
   */
  Hilt_ReviewImageDialog() {
    this.contextFixApplied = false;
    this.lock = new Object();
    this.injected = false;
  }
  
  private void prepareContext() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }
  
  public final FragmentComponentManager componentManager() {
    // Takes the lock only while the manager is missing and checks again inside it, so only one
    // manager is created.
    if (this.componentManager == null)
      synchronized (this.lock) {
        if (this.componentManager == null)
          this.componentManager = createComponentManager(); 
      }  
    return this.componentManager;
  }
  
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
  
  protected void injectIfNeeded() {
    if (!this.injected) {
      // Marked before the call, so the second attach pass skips it; if injection throws, it won't
      // be retried.
      this.injected = true;
      ((ReviewImageDialog_GeneratedInjector)generatedComponent()).injectReviewImageDialog((ReviewImageDialog)UnsafeCasts.unsafeCast(this));
    } 
  }
  
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
  
  public Context getContext() {
    // With no host context this returns null, unless the flag read while building the wrapper is
    // true; in that case the earlier wrapper is returned.
    if (super.getContext() == null && !this.contextFixApplied)
      return null; 
    prepareContext();
    return this.contextWrapper;
  }
  
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  public void onAttach(Context paramContext) {
    // When an activity hosts the fragment, this super call runs onAttach(Activity) first, which
    // already prepares the context and injects; the two calls below then do nothing.
    super.onAttach(paramContext);
    prepareContext();
    injectIfNeeded();
  }
  
  public LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(paramBundle);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  
  public void onAttach(Activity paramActivity) {
    super.onAttach(paramActivity);
    boolean bool;
    ContextWrapper contextWrapper = this.contextWrapper;
    // Allows a first attach or a reattach to the same activity; otherwise checkState fails with
    // the message below.
    if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == paramActivity) {
      bool = true;
    } else {
      bool = false;
    } 
    Preconditions.checkState(bool, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    prepareContext();
    injectIfNeeded();
  }
}
