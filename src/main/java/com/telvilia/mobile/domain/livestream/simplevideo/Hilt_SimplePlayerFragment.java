/*
 * Base fragment that runs Hilt field injection for SimplePlayerFragment and routes its context and
 * inflater through Hilt. Either onAttach overload wraps the host context once into
 * componentContext, then calls inject(). inject() casts the lazily created
 * FragmentComponentManager's component to SimplePlayerFragment_GeneratedInjector. getContext
 * returns the wrapper, and the invalidated flag, read together with the wrapper, decides whether
 * it still answers after the host context is gone.
 */
package com.telvilia.mobile.domain.livestream.simplevideo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SimplePlayerFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private boolean invalidated = false;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_SimplePlayerFragment() {}

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null. If invalidated is false the result is
    // null. If it is true, the wrapper made at attach is returned, since
    // initializeComponentContext then does nothing.
    if (super.getContext() == null && !invalidated) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    // Only the first call builds the wrapper and reads the flag. Later calls keep both, even if
    // the host context changed.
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
    // same activity; otherwise the check fails with the message shown.
    Preconditions.d(componentContext == null || FragmentComponentManager.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both overloads may run for one attach. The injected flag limits injection to a single call.
    initializeComponentContext();
    inject();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((SimplePlayerFragment_GeneratedInjector) generatedComponent()).injectSimplePlayerFragment((SimplePlayerFragment) UnsafeCasts.a(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this fragment use the context from FragmentComponentManager.c instead
    // of the superclass inflater's own context.
    return localInflater.cloneInContext(FragmentComponentManager.c(localInflater, this));
  }
}
