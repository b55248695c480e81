/*
 * Adds dependency injection to a full-screen bottom sheet: componentManager builds the component
 * lazily, and attach builds a context wrapper tied to this fragment and injects the fields once.
 * getContext, the inflater and the default ViewModel factory are routed through that setup.
 * Injected fields stay unset until onAttach has made its super call.
 */
package com.telvilia.mobile.domain.search.presentation.view.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.fragment.fullscreenbottomsheet.FullScreenBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SimilarProductFullScreenBottomSheetFragment extends FullScreenBottomSheetFragment implements GeneratedComponentManagerHolder {
  /**
   * Built from the framework context on first need and not reset anywhere in this class, so later
   * calls reuse one instance.
   */
  private ContextWrapper contextWrapper;

  private boolean contextFixApplied = false;

  private volatile FragmentComponentManager componentManager;

  /**
   * Taken only while the component manager is first built.
   */
  private final Object componentLock = new Object();

  private boolean injected = false;

  private void ensureContextWrapper() {
    if(contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked: the second test inside the lock keeps two threads from creating separate
    // managers.
    if(componentManager == null) {
      synchronized(componentLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    if(!injected) {
      // The flag is set before the call, so a re-entrant call is a no-op and a failed injection is
      // not retried.
      injected = true;
      ((SimilarProductFullScreenBottomSheetFragment_GeneratedInjector) generatedComponent()).injectSimilarProductFullScreenBottomSheetFragment((SimilarProductFullScreenBottomSheetFragment)UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null is returned only when the framework context is gone and the flag is false.
    if(super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Each call wraps the inflater anew instead of reusing contextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper_ = contextWrapper;
    // A re-attach to a different activity than the existing wrapper's fails before any injection.
    Preconditions.checkState(contextWrapper_ == null || FragmentComponentManager.findActivity(contextWrapper_) == activity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }
}
