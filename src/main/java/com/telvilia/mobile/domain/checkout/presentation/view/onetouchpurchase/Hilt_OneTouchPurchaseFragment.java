/*
 * Base fragment that wires Hilt injection into OneTouchPurchaseFragment. On attach it builds one
 * context wrapper around the host context and then injects members at most once through the
 * fragment component. getContext and the layout inflater both hand out wrapped contexts, so
 * inflated views and lookups go through Hilt. The component manager is built lazily under a lock
 * and reused for the fragment's lifetime.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.onetouchpurchase;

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

public abstract class Hilt_OneTouchPurchaseFragment extends BaseMvvmFragment implements GeneratedComponentManagerHolder {

  private ContextWrapper contextWrapper;

  private boolean contextFixEnabled;

  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentLock;

  private boolean injected;

  Hilt_OneTouchPurchaseFragment() {
    super();
    this.contextFixEnabled = false;
    this.componentLock = new Object();
    this.injected = false;
  }

  private void ensureContextWrapper() {
    // Built only on the first attach; later attaches reuse this wrapper, which is why
    // onAttach(Activity) checks that it still belongs to the same activity.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((OneTouchPurchaseFragment_GeneratedInjector) this.generatedComponent()).injectOneTouchPurchaseFragment(UnsafeCasts.<OneTouchPurchaseFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;

  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // Fragment's onAttach(Context) also calls onAttach(Activity) when the host is an activity, so
    // both steps may already have run; their guards turn repeats into no-ops.
    super.onAttach(context);
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapper so views inflated by this fragment get the Hilt-aware
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The condition holds on a first attach (no wrapper yet) or when the earlier wrapper's
    // activity is this same activity.
    Preconditions.d(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public Context getContext() {
    // contextFixEnabled is only set inside ensureContextWrapper. So when it is true, the wrapper
    // already exists and is returned even after the base context is gone; otherwise a detached
    // fragment yields null.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }
}
