/*
 * Adds Hilt member injection to TravelListSearchInputFragment, an MVP fragment generic over view
 * and presenter types. Attaching wraps the host context with FragmentComponentManager and injects
 * members once through a lazily created component. getContext and onGetLayoutInflater return
 * wrapped contexts, so inflated views can reach the fragment's component. The view-model factory
 * is wrapped for Hilt view models. The deprecated onAttach(Activity) additionally rejects a
 * re-attach to a different activity.
 */
package com.telvilia.mobile.domain.travel.input.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.domain.travel.tdp.view.TravelMvpContentsFragment;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TravelListSearchInputFragment<V extends MvpView, P extends MvpPresenter<V>>
    extends TravelMvpContentsFragment<V, P>
    implements GeneratedComponentManagerHolder {
  /**
   * Created from the first attached context and reused afterward; onAttach(Activity) checks its
   * activity against the new host.
   */
  private ContextWrapper contextWrapper;

  /**
   * Consulted by getContext when the fragment is detached.
   */
  private boolean contextFixEnabled = false;

  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @NonNull
  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile field and the second check under componentLock yield a single manager even with
    // concurrent first calls.
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  @NonNull
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void ensureContextWrapper() {
    // Only the first call creates the wrapper and reads the flag; both stay fixed after that.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so inject() calls from both onAttach overloads in one attach inject
      // only once.
      injected = true;
      ((TravelListSearchInputFragment_GeneratedInjector) generatedComponent()).injectTravelListSearchInputFragment((TravelListSearchInputFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    // androidx's onAttach(Context) also invokes onAttach(Activity) for an activity host, so this
    // work may already be done; the guards turn repeats into no-ops.
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // A detached fragment has a null super.getContext(); unless contextFixEnabled is true, null is
    // returned rather than the stored wrapper.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // A new wrapper around the fragment is made on every call, so views inflated through the clone
    // see the fragment's component manager.
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  @Deprecated
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Throws when a wrapper exists for another activity, as with a retained fragment reattached to
    // a recreated activity.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
