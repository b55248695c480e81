/*
 * Support base for the gateway fragment: it wraps the host context, builds one component manager
 * lazily and injects the fragment's fields on attach. Each onAttach overload calls
 * initComponentContext before inject, because getContext and the component both rely on that
 * wrapper. Only the component manager is guarded for use across threads, through a volatile field
 * and a lock.
 */
package com.telvilia.mobile.domain.travel.gateway.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.domain.travel.foundation.TravelMvpPresenter;
import com.telvilia.mobile.domain.travel.tlp.view.TravelListContentsFragment;
import com.telvilia.mobile.foundation.mvp.MvpView;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TravelGatewayPageFragment<V extends MvpView, P extends TravelMvpPresenter<V>> extends TravelListContentsFragment<V, P>  implements GeneratedComponentManagerHolder {
  /**
   * Wrapper around the host context, created once and then reused by getContext.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager cachedComponentManager;

  private boolean contextFixEnabled = false;

  private final Object lock = new Object();

  private boolean injected = false;

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host context and the flag false, callers get null instead of a wrapper around null.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check stops two threads from each creating one.
    if (cachedComponentManager == null) {
      synchronized (lock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Creates a new component manager for this fragment. Subclasses can override this
   * method to provide their own customized subclasses of {@link FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // Both onAttach overloads call inject, so this flag turns the second call into a no-op.
    if (!injected) {
      injected = true;
      ((TravelGatewayPageFragment_GeneratedInjector) generatedComponent()).injectTravelGatewayPageFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a component-aware wrapper, so views inflated for this fragment get
    // the same injection context as the fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // The condition passes on the first attach, when no wrapper exists yet, or when the wrapper
    // still leads to the activity being attached; the message covers a fragment re-attached to a
    // different activity.
    Preconditions.d(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }
}
