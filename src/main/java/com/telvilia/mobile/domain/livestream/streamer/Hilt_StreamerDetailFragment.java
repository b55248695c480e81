/*
 * Base MVP fragment that runs Hilt field injection for StreamerDetailFragment and passes its view
 * and presenter types on to BaseMvpFragment. On either onAttach overload it wraps the host context
 * once into componentContext, then inject() casts the lazily created FragmentComponentManager's
 * component to StreamerDetailFragment_GeneratedInjector. getContext returns the wrapper, and the
 * invalidated flag read with it decides whether that still happens after the host context is gone.
 */
package com.telvilia.mobile.domain.livestream.streamer;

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

public abstract class Hilt_StreamerDetailFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpFragment<V, P> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private boolean invalidated = false;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null. If invalidated is false the caller gets
    // null. If it is true, it gets the wrapper from attach, as initializeComponentContext then
    // leaves it untouched.
    if (super.getContext() == null && !invalidated) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    // Only the first call creates the wrapper and reads the flag. Later calls keep them even if
    // the host context differs.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.b(super.getContext(), this);
      invalidated = FragmentGetContextFix.a(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // On a repeat attach, the stored wrapper must map, through FragmentComponentManager.d, to this
    // same activity, or the check fails with the message shown.
    Preconditions.d(componentContext == null || FragmentComponentManager.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Both overloads may run for one attach. The injected flag keeps the injector to one call.
    inject();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((StreamerDetailFragment_GeneratedInjector) generatedComponent()).injectStreamerDetailFragment((StreamerDetailFragment) UnsafeCasts.a(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this fragment get the context from FragmentComponentManager.c rather
    // than the superclass inflater's own context.
    return localInflater.cloneInContext(FragmentComponentManager.c(localInflater, this));
  }
}
