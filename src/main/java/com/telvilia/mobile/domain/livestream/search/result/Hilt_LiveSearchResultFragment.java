/*
 * Brings Hilt injection into the lifecycle of the search result fragment, on top of BaseFragment.
 * onAttach first wraps the host context in a component-aware ContextWrapper, then injects the
 * members once through a lazily created FragmentComponentManager. That wrapper is what getContext
 * returns and what inflated views see. ViewModels come from Hilt's factory. Because the wrapper
 * and the injected flag are never reset, reattaching to another activity is rejected.
 */
package com.telvilia.mobile.domain.livestream.search.result;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.fragment.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LiveSearchResultFragment extends BaseFragment
        implements GeneratedComponentManagerHolder {
  /**
   * Set once by initializeContext; getContext returns it in place of the raw host context.
   */
  private ContextWrapper contextWrapper;

  /**
   * Taken from FragmentGetContextFix together with the wrapper; it decides whether getContext
   * returns null when the host context is missing.
   */
  private boolean contextFixEnabled;
  /**
   * Volatile for the unlocked first read in componentManager.
   */
  private volatile FragmentComponentManager fragmentComponentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Keeps inject to a single run even though it is reached from both onAttach overloads.
   */
  private boolean injected;

  public Hilt_LiveSearchResultFragment() {
    super();

    contextFixEnabled = false;
    injected = false;
  }

  private void initializeContext() {
    // Only the first call wraps the context, and onAttach(Activity) relies on that to spot a
    // different activity.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override public final FragmentComponentManager componentManager() {
    // Checked twice, outside and inside the lock, so that at most one manager is ever created and
    // the common path takes no lock.
    if (fragmentComponentManager == null) {
      final Object lock;
      lock = componentManagerLock;
      synchronized (lock) {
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

  protected void inject() {
    if (!injected) {
      // Marked before injecting so repeat attaches do nothing. The component is cast to the
      // matching injector and is given this fragment as LiveSearchResultFragment.
      injected = true;
      ((LiveSearchResultFragment_GeneratedInjector) generatedComponent()).injectLiveSearchResultFragment(UnsafeCasts.<LiveSearchResultFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null when there is no host context, unless the flag read earlier from
    // FragmentGetContextFix is set.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    // Covers calls that arrive before onAttach has built the wrapper, such as calls made during
    // super.onAttach.
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base factory so ViewModels requested here can take Hilt-provided dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // The superclass attaches first so that a host context exists to wrap; injection follows once
    // the wrapper is ready.
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapper tied to the fragment component instead of the plain
    // inflater context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrapper = contextWrapper;
    // Allows the first attach, when there is no wrapper yet, or a reattach to the same activity;
    // anything else fails.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeContext();
    inject();
  }
}
