/*
 * Base class for SellerStoreSearchFragment that injects the fragment through a Hilt fragment
 * component. Attaching wraps the host context, then fetches the component from a lazily created
 * FragmentComponentManager and calls its injector method, at most once per instance. getContext
 * and onGetLayoutInflater expose context wrappers tied to this fragment, and ViewModels are
 * created through Hilt's factory.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.store.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.fragment.BaseMvvmFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SellerStoreSearchFragment extends BaseMvvmFragment implements GeneratedComponentManagerHolder {
  /**
   * Created on first call to componentManager(); volatile so double-checked locking never
   * publishes a partly built manager to another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Limits injection to one run, as both onAttach overloads reach injectFragment.
   */
  private boolean injected = false;

  /**
   * Wrapper around the first host context; once built it is kept, and getContext returns it
   * instead of the raw context.
   */
  private ContextWrapper componentContext;

  /**
   * Takes the value of isFragmentGetContextFixDisabled; when true, getContext keeps returning the
   * stored wrapper after super.getContext() becomes null.
   */
  private boolean contextFixApplied = false;

  private void initComponentContext() {
    if (componentContext == null) {
      // Calls super.getContext(), not the overridden getContext() that calls back into this
      // method, which avoids recursion.
      componentContext = FragmentComponentManager.createContextWrapper((super.getContext()), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check avoids locking once the manager exists; the inner check stops a second
    // thread from building another.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With the flag false, a fragment without a host context returns null as a plain Fragment
    // would; with it true, the stored componentContext is returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed as the delegate for Hilt's factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The fragment has a host by now, so the wrapper is built from a real context before injection
    // looks up the component.
    initComponentContext();
    injectFragment();
  }

  protected void injectFragment() {
    if (!injected) {
      // Set ahead of the injector call: a nested call during injection is ignored and a throwing
      // injection is not attempted again.
      injected = true;
      ((SellerStoreSearchFragment_GeneratedInjector) generatedComponent()).injectSellerStoreSearchFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper bound to this fragment, so views inflated from it can reach this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContextTemp = componentContext;
    // On the first attach componentContextTemp is null; later, the activity behind the kept
    // wrapper is compared with the new activity, since the wrapper is not replaced.
    Preconditions.d(componentContextTemp == null || FragmentComponentManager.findActivity(componentContextTemp) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectFragment();
  }
}
