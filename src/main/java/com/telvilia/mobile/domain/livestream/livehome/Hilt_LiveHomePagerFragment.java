/*
 * Generic base fragment, typed by an MvpView and its MvpPresenter, that links
 * LiveHomePagerFragment to a Hilt fragment component on top of BaseMvpFragment. On attach it first
 * creates a context wrapper once, then injects once through
 * LiveHomePagerFragment_GeneratedInjector. It gets the component from a FragmentComponentManager
 * that is created lazily under double-checked locking. getContext and onGetLayoutInflater then
 * expose the wrapper, or a context derived from the inflater, in place of the raw host context.
 * The view-model factory is wrapped by DefaultViewModelFactories around the one from the
 * superclass.
 */
package com.telvilia.mobile.domain.livestream.livehome;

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

public abstract class Hilt_LiveHomePagerFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpFragment<V, P> implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach, or until getContext is called with the flag on. After that it is
   * reused for the life of this fragment instance.
   */
  private ContextWrapper contextWrapper;

  /**
   * Stays false until ensureContextWrapper runs. Before the first attach, getContext therefore
   * returns null whenever the base context is null.
   */
  private boolean contextFixEnabled = false;

  /**
   * Volatile so that readers outside the lock never see a half-published manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void ensureContextWrapper() {
    // Wrapper and flag are set together and only once, so a later attach with another context
    // keeps the first wrapper.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.b(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first null check avoids locking on every call. The second check, under the lock, makes
    // sure concurrent first calls create only one manager.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Creates a new component manager.
   *
   * @see #componentManager()
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Injects this fragment through the generated component, only once.
  protected void inject() {
    if (!injected) {
      // Raised before the injector call, so calls from both onAttach overloads, or a re-entrant
      // call, inject at most once.
      injected = true;
      ((LiveHomePagerFragment_GeneratedInjector) generatedComponent()).injectLiveHomePagerFragment(UnsafeCasts.a(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null is returned only when the base context is missing and the flag is off. In every other
    // case the wrapper is built if needed and returned.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in so DefaultViewModelFactories can build on it, not
    // replace it outright.
    return DefaultViewModelFactories.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Layouts this fragment inflates are bound to the context from FragmentComponentManager.c, not
    // to the framework inflater's own context.
    return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before ensureContextWrapper, so a first attach passes the condition. A re-attach
    // passes only if FragmentComponentManager.d of the old wrapper is this activity.
    ContextWrapper wrappedActivity = contextWrapper;
    Preconditions.d(
        wrappedActivity == null || FragmentComponentManager.d(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // Runs after the wrapper exists, because inject reaches the component through componentManager
    // while the fragment is attached.
    inject();
  }
}
