/*
 * Base class for MiniSdpDialogFragment, a bottom sheet dialog fragment, that wires it into Hilt.
 * On attach it first creates a component-aware context wrapper, then injects the fragment's
 * members exactly once. The same wrapper is returned from getContext and used to clone the layout
 * inflater. The view model factory is wrapped so Hilt can supply view models. The component
 * manager is created lazily and can be reached safely from several threads.
 */
package com.telvilia.mobile.domain.advertising.minisdp.view;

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

public abstract class Hilt_MiniSdpDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder  {
  /**
   * Declared volatile so that a manager published by one thread is fully visible to other threads
   * reading it outside the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper contextWrapper;

  private boolean contextFixEnabled;

  private boolean injected;

  /**
   * Builds the wrapper and reads the flag only once. Later calls keep the first wrapper, so a
   * different base context after the first attach is not picked up.
   */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check avoids locking on every call, and the inner check
    // stops two threads from each creating a manager.
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to return a different component
   * manager if necessary.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    // The flag is set before injecting so that the two onAttach overloads, which can both run for
    // one attach, inject only once. The component is cast to the fragment's injector interface and
    // this to MiniSdpDialogFragment, so the concrete instance must be one.
    if (!injected) {
      injected = true;
      ((MiniSdpDialogFragment_GeneratedInjector) generatedComponent()).injectMiniSdpDialogFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // When the base fragment has no context yet and the flag is false, this returns null instead
    // of building a wrapper around a missing context.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    // Super runs first so that the base context exists before initContext wraps it. Injection
    // follows, so members are set only after the wrapper is in place.
    super.onAttach(context);
    initContext();
    injectIfNeeded();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that view models requested from this fragment can be created
    // with Hilt-provided dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater parentLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the parent inflater with a component-aware context, so views inflated for this
    // fragment can reach its Hilt component.
    return parentLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(parentLayoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails with the given message if a wrapper already exists for a different activity, which
    // happens when the same fragment instance is attached again to another host.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }
}
