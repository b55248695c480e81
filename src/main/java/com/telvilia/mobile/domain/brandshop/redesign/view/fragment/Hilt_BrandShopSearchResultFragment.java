/*
 * Adds Hilt field injection to BrandShopSearchResultFragment on top of BaseMvpFragment. When the
 * fragment attaches, it builds one context wrapper around the host and then injects itself once
 * through the component that a lazily created FragmentComponentManager provides. getContext
 * returns that wrapper and the layout inflater is cloned with a wrapped context, while the default
 * ViewModel factory is handed to Hilt's DefaultViewModelFactories. A re-attach reuses the first
 * wrapper and skips injection, and it fails if the new activity differs.
 */
package com.telvilia.mobile.domain.brandshop.redesign.view.fragment;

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

public abstract class Hilt_BrandShopSearchResultFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpFragment<V, P> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;
  /**
   * Holds the value of isFragmentGetContextFixDisabled from the first wrap. When it is true,
   * getContext keeps returning the wrapper even after super.getContext() has become null.
   */
  private boolean usesContextFix = false;
  private volatile FragmentComponentManager componentManagerCache;
  /**
   * A private lock object, so no code outside this class can hold the lock that componentManager
   * takes.
   */
  private final Object componentLock = new Object();
  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Lazily creates the component manager, guarded by double-checked locking.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          // Runs at most once per instance, because both checks around it see a non-null cache
          // from then on.
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  /**
   * Creates the fragment component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: once the fragment is detached, with the flag false, super.getContext() is null and
    // this returns null; with the flag true, it skips this return.
    if (super.getContext() == null && !usesContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectFragment() {
    if (!injected) {
      injected = true;
      // Fails with a ClassCastException if the component does not implement this fragment's
      // injector interface.
      BrandShopSearchResultFragment_GeneratedInjector injector = ((BrandShopSearchResultFragment_GeneratedInjector) generatedComponent());
      BrandShopSearchResultFragment brandShopSearchResultFragment = UnsafeCasts.unsafeCast(this);
      injector.injectBrandShopSearchResultFragment(brandShopSearchResultFragment);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initContextWrapper, so the check below sees only a wrapper left by an earlier
    // attach.
    ContextWrapper wrappedActivity = contextWrapper;
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }
}
