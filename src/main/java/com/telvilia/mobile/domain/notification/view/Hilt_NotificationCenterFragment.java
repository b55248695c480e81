/*
 * Supplies dependency injection for NotificationCenterFragment and gives it a context that routes
 * to its fragment component. On attach, the host context is wrapped through
 * FragmentComponentManager; then inject() casts the lazily built component to
 * NotificationCenterFragment_GeneratedInjector and fills the fragment's fields once. getContext
 * returns the wrapped context, and onGetLayoutInflater returns an inflater cloned onto such a
 * wrapper. The default ViewModel factory is wrapped so that ViewModels come from the component.
 */
package com.telvilia.mobile.domain.notification.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.fragment.BaseMvvmFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NotificationCenterFragment extends BaseMvvmFragment implements
    GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean contextFixEnabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initContext() {
    // The wrapper and the flag are built only once, on the first attach or getContext call that
    // finds the wrapper null. Later calls reuse them even if super.getContext() has changed since.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      NotificationCenterFragment_GeneratedInjector component = ((NotificationCenterFragment_GeneratedInjector) generatedComponent());
      NotificationCenterFragment_GeneratedInjector unsafeInjector = ((NotificationCenterFragment_GeneratedInjector) component);
      unsafeInjector.injectNotificationCenterFragment((NotificationCenterFragment) UnsafeCasts.<NotificationCenterFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // When the fragment has no context and the flag is off, this returns null, as a plain fragment
    // would. Otherwise it returns the cached wrapper, building it on first need.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // The condition holds on a first attach, when no wrapper exists yet, or when the activity
    // matches the one behind the existing wrapper. For example, a fragment kept across activity
    // recreation and attached to the new activity makes it false.
    Preconditions.d(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
