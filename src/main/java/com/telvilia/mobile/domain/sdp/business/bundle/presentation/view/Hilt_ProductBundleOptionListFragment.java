/*
 * Hilt base class that connects ProductBundleOptionListFragment to a fragment-scoped Dagger
 * component. On attach it wraps the host context and then injects the fragment once through
 * ProductBundleOptionListFragment_GeneratedInjector. getContext hands out that same wrapper, and
 * the layout inflater is cloned with a wrapper, so views and view models can reach the component.
 * The component manager is created lazily and shared by generatedComponent and inject.
 */
package com.telvilia.mobile.domain.sdp.business.bundle.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailBaseModel;
import com.telvilia.mobile.domain.sdp.presentation.view.ProductDetailBaseMvvmFragment;
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.ProductDetailBaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProductBundleOptionListFragment<M extends ProductDetailBaseModel, VM extends ProductDetailBaseViewModel<M>> extends ProductDetailBaseMvvmFragment<M, VM> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Set from the Hilt flag when the wrapper is first built; while it is false, getContext returns
   * null once the base context is gone.
   */
  private boolean contextFixApplied = false;

  /**
   * volatile so that the double-checked locking in componentManager publishes a fully built
   * manager to other threads.
   */
  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object lock;

  /**
   * Keeps members from being injected twice when both onAttach overloads run on the same instance.
   */
  private boolean injected = false;

  public Hilt_ProductBundleOptionListFragment() {
    this.lock = new Object();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // If contextFixApplied is true, a fragment whose base context is null still gets the cached
    // wrapper back.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      synchronized (lock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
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
    ContextWrapper wrappedActivity = contextWrapper;
    // Fails on a second attach to a different activity, since the kept wrapper, and so the
    // component, would still point at the old one.
    Preconditions.d(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a nested call made during injection does nothing.
      injected = true;
      ((ProductBundleOptionListFragment_GeneratedInjector) this.generatedComponent()).injectProductBundleOptionListFragment((ProductBundleOptionListFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a wrapped context so that views inflated here can resolve this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
