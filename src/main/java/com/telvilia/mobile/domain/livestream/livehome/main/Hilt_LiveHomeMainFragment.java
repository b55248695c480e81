/*
 * Base class for LiveHomeMainFragment that injects dependencies on attach. A wrapped host context
 * is created once and reused, and the component manager is built lazily behind a lock. getContext
 * and the layout inflater expose the wrapper instead of the raw context. An injected flag keeps
 * the two onAttach overloads from filling the fields twice.
 */
package com.telvilia.mobile.domain.livestream.livehome.main;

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

public abstract class Hilt_LiveHomeMainFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpFragment<V, P> implements GeneratedComponentManagerHolder {
  /**
   * Wraps the host context; created by the first initializeContext call and kept for the
   * fragment's lifetime.
   */
  private ContextWrapper contextWrapper;

  /**
   * Lets getContext keep returning the wrapper after the base context becomes null.
   */
  private boolean contextFixed = false;

  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initializeContext() {
    // A later attach does not rebuild the wrapper or refresh the flag; both keep their values from
    // the first call.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.b(super.getContext(), this);
      contextFixed = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first null check skips locking on the common path; the second, inside the lock, ensures
    // only one manager is ever stored.
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null only when the base context is missing and the recorded flag is false; if the flag is
    // true, the wrapper from the first attach is returned even while detached.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.b(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Flipped before the call so a second attach path, or a nested call, finds it set and
      // returns.
      injected = true;
      ((LiveHomeMainFragment_GeneratedInjector) generatedComponent()).injectLiveHomeMainFragment((LiveHomeMainFragment) UnsafeCasts.a(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Wrapping comes before injection; because inject() runs only once, this overload and the
    // Activity one together still inject a single time.
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext leaves the parent's inflater as it was and returns a copy bound to the
    // context FragmentComponentManager supplies.
    return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initializeContext, so it is null on the first attach and otherwise holds the
    // wrapper from an earlier one.
    ContextWrapper wrappedContext = contextWrapper;
    // Passes when no wrapper exists yet; with an existing wrapper, FragmentComponentManager.d of
    // it must equal the activity now attaching.
    Preconditions.d(wrappedContext == null || FragmentComponentManager.d(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
