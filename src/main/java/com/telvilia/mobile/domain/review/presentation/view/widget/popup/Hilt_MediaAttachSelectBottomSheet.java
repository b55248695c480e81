/*
 * Ties Hilt member injection and a wrapped context into the attach lifecycle of this bottom sheet
 * fragment. The first attach builds the context wrapper, then injects this instance once through
 * MediaAttachSelectBottomSheet_GeneratedInjector, which it reaches from a lazily created
 * FragmentComponentManager. After that, getContext and the layout inflater hand out the wrapper
 * instead of the host context, and ViewModels use Hilt's fragment factory.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.fragment.commonbottomsheet.CommonBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MediaAttachSelectBottomSheet extends CommonBottomSheetFragment implements GeneratedComponentManagerHolder {
  private boolean contextFixApplied = false;
  
  private ContextWrapper contextWrapper;
  
  /**
   * Volatile, so a thread that passes the unlocked null check sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;
  
  private final Object lock = new Object();
  
  private boolean injected = false;
  
  private void prepareContext() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }
  
  /**
   * Double-checked locking, so at most one manager is created per fragment.
   */
  public final FragmentComponentManager componentManager() {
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
      // Set before injecting, so repeat calls do nothing and a failed injection is not retried.
      this.injected = true;
      ((MediaAttachSelectBottomSheet_GeneratedInjector)generatedComponent()).injectMediaAttachSelectBottomSheet((MediaAttachSelectBottomSheet)UnsafeCasts.unsafeCast(this));
    } 
  }
  
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
  
  public Context getContext() {
    // After detach super.getContext() is null; the flag stored while building the wrapper then
    // decides between null and the wrapper built earlier.
    if (super.getContext() == null && !this.contextFixApplied)
      return null; 
    prepareContext();
    return this.contextWrapper;
  }
  
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  public void onAttach(Context paramContext) {
    // The androidx Fragment passes this call on to onAttach(Activity) when an activity hosts it,
    // so the next two calls usually find their work already done.
    super.onAttach(paramContext);
    prepareContext();
    injectIfNeeded();
  }
  
  public LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(paramBundle);
    // Views inflated through this clone get the Hilt wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  
  public void onAttach(Activity paramActivity) {
    super.onAttach(paramActivity);
    boolean bool;
    ContextWrapper contextWrapper = this.contextWrapper;
    // Passes when no wrapper exists yet or the wrapper belongs to the same activity; attaching
    // again to another activity fails the check.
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
