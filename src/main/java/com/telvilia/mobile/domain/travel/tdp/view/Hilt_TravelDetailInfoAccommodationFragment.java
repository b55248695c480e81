/*
 * Hilt injection layer for a TravelMvpContentsFragment subclass, forwarding V and P unchanged. On
 * attach it wraps the host context and injects this instance a single time through the
 * TravelDetailInfoAccommodationFragment injector, using a component from a manager built on first
 * use. Contexts from getContext and onGetLayoutInflater are wrapped around this fragment, and view
 * models use Hilt's fragment factory.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TravelDetailInfoAccommodationFragment<V extends MvpView, P extends MvpPresenter<V>> extends TravelMvpContentsFragment<V, P> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Set only alongside contextWrapper, so true means a wrapper already exists.
   */
  private boolean contextFixed = false;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  // Set once the fragment has been injected
  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // No host context with contextFixed false yields null; contextFixed true implies a built
    // wrapper, which is returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory, built over the superclass factory, serves this fragment's ViewModelProvider
    // lookups.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Fast path check to avoid locking.
    if (componentManager == null) {
      // Avoid locking until we need to.
      synchronized (componentManagerLock) {
        // Double check whether componentManager has been set in case we lost the above check.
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
  public void onAttach(Context context) {
    super.onAttach(context);
    // The framework's onAttach(Context) calls onAttach(Activity) when an activity hosts the
    // fragment, so these steps already ran there and are no-ops now.
    initContextWrapper();
    injectFragment();
  }

  protected void injectFragment() {
    // Flag is set before the injector call, so a throwing injection is never retried.
    if (!injected) {
      injected = true;
      ((TravelDetailInfoAccommodationFragment_GeneratedInjector) generatedComponent()).injectTravelDetailInfoAccommodationFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  // Clone the inflater so it uses the wrapped context.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater anew per call and returns a clone, so the superclass inflater keeps its
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Taken before initContextWrapper so the check sees the wrapper from an earlier attach, or
    // null on the first.
    ContextWrapper wrapper = contextWrapper;
    // Passes on a first attach or same-activity repeat; reattaching to a different activity fails
    // it.
    Preconditions.d(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }
}
