/*
 * Wires Hilt injection into the lifecycle of the stream result fragment, on top of the generic
 * BaseMvpFragment. Each attach path runs super.onAttach, then initializeContext to wrap the host
 * context, then inject. inject fetches the component from a FragmentComponentManager that is
 * created lazily under a lock. getContext and the inflater return the wrapped context, and
 * ViewModels are built through Hilt's factory. One wrapper and one injection serve the whole life
 * of the instance, so a later attach to a different activity fails the precondition check.
 */
package com.telvilia.mobile.domain.livestream.search.result;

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

public abstract class Hilt_LiveStreamResultFragment<V extends MvpView, P extends MvpPresenter<V>>
        extends BaseMvpFragment<V, P>
        implements GeneratedComponentManagerHolder {
  /**
   * Created once and reused. getContext hands it out, and onAttach(Activity) compares its activity
   * against the new one.
   */
  private ContextWrapper contextWrapper;

  /**
   * Taken from FragmentGetContextFix at wrap time; when false, getContext returns null if the host
   * context is null.
   */
  private boolean contextFixEnabled;
  /**
   * Volatile so the lock-free read in componentManager cannot see a partly constructed manager.
   */
  private volatile FragmentComponentManager fragmentComponentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Ensures injection happens once, whichever onAttach overload runs first.
   */
  private boolean injected;

  public Hilt_LiveStreamResultFragment() {
    super();

    contextFixEnabled = false;
    injected = false;
  }

  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override public final FragmentComponentManager componentManager() {
    // Double-checked locking: no lock after the first creation, and the inner check stops a second
    // creation under a race.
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

  /**
   * Subclasses may override this; componentManager calls it at most once per instance.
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
    // With no host context this returns null rather than the stale wrapper, unless the flag was
    // set.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    // Also builds the wrapper when getContext is called before onAttach reaches initializeContext.
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so nested or repeated calls skip it. The component is
      // cast to the injector, and this is passed as LiveStreamResultFragment.
      injected = true;
      ((LiveStreamResultFragment_GeneratedInjector) generatedComponent()).injectLiveStreamResultFragment(UnsafeCasts.<LiveStreamResultFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    // Order matters: the context must be attached before it can be wrapped, and injection runs
    // after the wrapper exists.
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses a component-aware wrapper, so views inflated for this fragment see
    // it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initializeContext so it reflects an earlier attach; null on the first one.
    final ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeContext();
    inject();
  }
}
