/*
 * Base MVP fragment that runs Hilt field injection for ProgramListFragment, passing its view and
 * presenter type parameters to BaseMvpFragment. Each onAttach overload wraps the host context once
 * into componentContext and calls inject(). inject() casts the lazily created
 * FragmentComponentManager's component to ProgramListFragment_GeneratedInjector. getContext hands
 * out the wrapper, and the invalidated flag, captured with it, decides whether it is still
 * returned once the host context is gone.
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

public abstract class Hilt_ProgramListFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpFragment<V, P> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private boolean invalidated = false;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public Context getContext() {
    // Example: once detached, super.getContext() is null. With invalidated false the method
    // returns null. With it true, it returns the wrapper built at attach, because
    // initializeComponentContext skips the rebuild.
    if (super.getContext() == null && !invalidated) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    // Builds the wrapper and reads the flag only on the first call. Later calls keep them even if
    // the host context changes.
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
    // A second attach must map its stored wrapper, through FragmentComponentManager.d, to this
    // same activity, or the check fails with the message given.
    Preconditions.d(componentContext == null || FragmentComponentManager.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both overloads can run for a single attach. The injected flag keeps injection to one call.
    initializeComponentContext();
    inject();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ProgramListFragment_GeneratedInjector) generatedComponent()).injectProgramListFragment((ProgramListFragment) UnsafeCasts.a(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation through this fragment then uses the context from FragmentComponentManager.c
    // instead of the original inflater's context.
    return localInflater.cloneInContext(FragmentComponentManager.c(localInflater, this));
  }
}
