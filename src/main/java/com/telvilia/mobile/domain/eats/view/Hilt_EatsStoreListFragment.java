/*
 * Gives the store-list fragment Hilt injection and a component-aware context. On attach it wraps
 * the host context in a ContextWrapper and then injects fields once through
 * EatsStoreListFragment_GeneratedInjector. getContext and onGetLayoutInflater hand out wrapped
 * contexts, so views this fragment inflates can reach the fragment component. The component
 * manager is created lazily under a lock.
 */
package com.telvilia.mobile.domain.eats.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_EatsStoreListFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpFragment<V, P> implements
        GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Guards inject so a second onAttach does not inject the fields again.
   */
  private boolean injected;

  private boolean contextFixEnabled = false;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  @Override
  public Context getContext() {
    // Returns null only when the fragment has no base context and contextFixEnabled is false;
    // otherwise it returns the wrapper, building it first if needed.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  private void initContextWrapper() {
    // Built once per instance, and the flag is read from the same base context at that moment.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on a volatile field, so the manager is created at most once.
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

  protected void inject() {
    if (!injected) {
      injected = true;
      ((EatsStoreListFragment_GeneratedInjector) generatedComponent()).injectEatsStoreListFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A repeat attach is allowed only to the activity the existing wrapper was built on; a
    // different activity fails the check, because the wrapper and component are kept.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a wrapped context so inflation inside this fragment resolves
    // through the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so ViewModels requested from this fragment are created through
    // Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
