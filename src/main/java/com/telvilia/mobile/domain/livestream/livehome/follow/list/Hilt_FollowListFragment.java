/*
 * Base class for FollowListFragment that ties dependency injection to attachment. Either onAttach
 * overload wraps the host context once and then injects the fragment through a lazily created
 * component manager. getContext and the layout inflater hand out the wrapped context instead of
 * the raw one. Injection is guarded, so it runs only once per fragment instance.
 */
package com.telvilia.mobile.domain.livestream.livehome.follow.list;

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

public abstract class Hilt_FollowListFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpFragment<V, P> implements GeneratedComponentManagerHolder {
  /**
   * Built once from the host context on first use and reused afterwards; getContext returns this
   * wrapper rather than the base context.
   */
  private ContextWrapper contextWrapper;

  /**
   * Recorded when the wrapper is built and consulted by getContext when the base context is gone.
   */
  private boolean contextFixed = false;

  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentLock = new Object();

  /**
   * Guards inject() so that both onAttach overloads, or repeated attaches, inject only once.
   */
  private boolean injected = false;

  private void initializeContext() {
    // Only the first call builds the wrapper and records the flag; later calls, including after a
    // new attach, keep both earlier values.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.b(super.getContext(), this);
      contextFixed = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read avoids the lock once set, and the re-check under
    // the lock prevents two managers being created.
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
    // With no base context and the flag false, this returns null. With the flag true it returns
    // the wrapper even after detachment, because the wrapper built at attach is kept and never
    // reset.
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
      // Set before the cast and call, so if both attach overloads reach here, the fragment is
      // still injected only once.
      injected = true;
      ((FollowListFragment_GeneratedInjector) generatedComponent()).injectFollowListFragment((FollowListFragment) UnsafeCasts.a(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The context is wrapped before injection; inject() ignores calls after the first, so running
    // this and the Activity overload together injects only once.
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a clone of the parent's inflater bound to the context FragmentComponentManager
    // supplies, leaving the original inflater unchanged.
    return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before initializeContext runs, so the check below sees only a wrapper left from an
    // earlier attach, never one made during this call.
    ContextWrapper wrappedContext = contextWrapper;
    // On the first attach no wrapper exists yet and the condition holds; otherwise
    // FragmentComponentManager.d of the earlier wrapper must be this same activity.
    Preconditions.d(wrappedContext == null || FragmentComponentManager.d(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
