/*
 * Base class that connects an MvpDialogFragment to Hilt for FindingVehicleByModelDialogFragment.
 * On attach it builds a context wrapper tied to this fragment's component. It then injects members
 * once through FindingVehicleByModelDialogFragment_GeneratedInjector, taken from a lazily created
 * FragmentComponentManager. getContext and the layout inflater hand out that wrapper, and the
 * default ViewModel factory is wrapped for Hilt. Both onAttach overloads run initContext before
 * injectMembers.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.foundation.mvp.MvpDialogFragment;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FindingVehicleByModelDialogFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpDialogFragment<V, P> implements GeneratedComponentManagerHolder {
  /**
   * Null until initContext first runs, then kept. onAttach(Activity) checks its activity against
   * this wrapper to detect reattachment to a different activity.
   */
  private ContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFix when the wrapper is created. While false, getContext returns
   * null once the base context is gone.
   */
  private boolean contextFixApplied = false;

  /**
   * Volatile, so a manager assigned under componentLock is seen by other threads without locking.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Keeps injectMembers to one run per instance, even when both onAttach overloads fire for the
   * same attach.
   */
  private boolean injectionDone = false;

  private void initContext() {
    if (contextWrapper == null) {
        contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixEnabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer test skips the lock once the manager exists, and the inner
    // test stops two racing callers from each building one.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Hook called at most once, by componentManager; an override changes which manager, and so which
   * component, serves this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectMembers() {
    if (!injectionDone) {
      injectionDone = true;
      // The cast holds because the fragment component for this class implements the injector
      // interface.
      FindingVehicleByModelDialogFragment_GeneratedInjector injector = (FindingVehicleByModelDialogFragment_GeneratedInjector) generatedComponent();
      injector.injectFindingVehicleByModelDialogFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // The base context is null before attach and after detach. With the fix flag false, this
    // returns null rather than a wrapper around an old context.
    if (super.getContext() == null && !contextFixApplied) {
       return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the delegate, so ViewModels can come from the Hilt
    // graph.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectMembers();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a component-aware wrapper lets views inflated by this fragment reach its
    // component through their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails with the given message if the fragment was already attached to another activity, as
    // with a retained instance after recreation.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectMembers();
  }
}
