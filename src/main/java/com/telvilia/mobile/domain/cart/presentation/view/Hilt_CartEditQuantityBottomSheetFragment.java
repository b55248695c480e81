/*
 * Makes CartEditQuantityBottomSheetFragment, a package-private bottom sheet dialog fragment,
 * injectable by Hilt. Attaching through either onAttach overload creates a context wrapper bound
 * to the fragment component and then runs a single injection through the fragment's entry point.
 * The same wrapper is returned by getContext and used to clone the layout inflater. The component
 * manager behind it is built lazily under double-checked locking.
 */
package com.telvilia.mobile.domain.cart.presentation.view;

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

abstract class Hilt_CartEditQuantityBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Set alongside the wrapper in ensureContextWrapper. When false, getContext returns null
   * whenever the host context is missing.
   */
  private boolean getContextFixDisabled = false;

  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked check serves every call after the first. The locked re-check makes sure only
    // one manager is ever stored, even under concurrent first calls.
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Creates the wrapper and reads the fix flag only on the first call after attach, and later
   * calls reuse both.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the fix active, a fragment that has no host context reports null instead of a wrapper
    // around a null base.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Guards against re-attaching to another activity: a wrapper already built must resolve to the
    // same activity being attached now.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectCartEditQuantityBottomSheetFragment2();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectCartEditQuantityBottomSheetFragment2();
  }

  /**
   * The flag is flipped before the component call, so a re-attach, or an exception during
   * injection, never causes a second injection.
   */
  protected void injectCartEditQuantityBottomSheetFragment2() {
    if (!injected) {
      injected = true;
      ((CartEditQuantityBottomSheetFragment_GeneratedInjector) this.generatedComponent()).injectCartEditQuantityBottomSheetFragment(UnsafeCasts.<CartEditQuantityBottomSheetFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a clone of the inflater whose context is the fragment wrapper, so inflated views can
    // resolve this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt view models resolve their dependencies, and passes any other view model on to the
    // inherited factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
