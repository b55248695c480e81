/*
 * Adds Hilt injection to the accommodation adult/child selection dialog fragment. Each onAttach
 * overload wraps the fragment's context in a Hilt-aware wrapper and injects fields once.
 * getContext and the layout inflater hand out that wrapped context, so views and lookups can reach
 * the fragment's component. The component manager is created lazily with double-checked locking,
 * and the view-model factory is swapped for Hilt's fragment factory.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

abstract class Hilt_AdultChildSelectDialogAccommodationFragment<V extends com.telvilia.mobile.foundation.mvp.MvpView, P extends com.telvilia.mobile.foundation.mvp.MvpPresenter<V>> extends com.telvilia.mobile.domain.travel.tdp.view.MvpDialogFragment<V, P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  /**
   * The Fragment context injected by Hilt via
   * {@link dagger.hilt.android.internal.managers.FragmentComponentManager}.
   */
  private ContextWrapper contextWrapper;

  /**
   * Assigned in initContext from FragmentGetContextFix. When it is false, getContext returns null
   * while the fragment has no host context.
   */
  private boolean contextFixEnabled = false;

  /**
   * volatile so the double-checked locking in componentManager lets other threads see only a fully
   * built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  /**
   * The wrapper is created once and reused on later attaches, which is why the Activity overload
   * checks that the activity has not changed.
   */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
          contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when the fragment is attached again to a different activity than the one the existing
    // wrapper points at.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public android.content.Context getContext() {
    // Returns null like a detached fragment only when the fix flag is off. Otherwise it returns
    // the wrapper, creating it first if needed.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with the wrapper lets views inflated by this fragment reach its Hilt
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the generated component used to inject this class.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check skips the lock once the manager exists. The inner check stops two threads
    // that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the {@link FragmentComponentManager} holding the Hilt component for this Fragment.
   * Override this method if you need to use a custom version of {@link
   * FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Inject this Fragment once.
   */
  protected void inject() {
    // Both onAttach overloads call inject, so this flag limits injection to one run per instance.
    if (!injected) {
      injected = true;
      ((AdultChildSelectDialogAccommodationFragment_GeneratedInjector) this.generatedComponent()).injectAdultChildSelectDialogAccommodationFragment(((AdultChildSelectDialogAccommodationFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one, so view models that need injection can be created
    // alongside plain ones.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
