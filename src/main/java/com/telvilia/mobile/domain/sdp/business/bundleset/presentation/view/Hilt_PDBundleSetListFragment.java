/*
 * Base for PDBundleSetListFragment that wires it into Hilt. The component manager is built lazily,
 * once, under a lock. Both onAttach overloads build a context wrapper from the host context and
 * then inject the fragment once through the entry point interface. getContext, onGetLayoutInflater
 * and the view model factory all hand out wrapped versions, so lookups reach the fragment's
 * component.
 */
package com.telvilia.mobile.domain.sdp.business.bundleset.presentation.view;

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

public abstract class Hilt_PDBundleSetListFragment<V extends MvpView, P extends MvpPresenter<V>>
    extends BaseMvpFragment<V, P> implements GeneratedComponentManagerHolder {
  /**
   * Made once by ensureContext from the first host context, then returned by every later
   * getContext call.
   */
  private ContextWrapper contextWrapper;

  /**
   * Limits injection to one run when both onAttach overloads fire for one attach.
   */
  private boolean componentInjected;

  /**
   * Volatile so the unlocked null check in componentManager sees a fully built manager that
   * another thread published.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean disableGetLayoutInflaterInject = false;

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock, since another thread may have built the manager between
        // the first check and taking the lock.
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetLayoutInflaterInject = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach the host context is null, so while the flag is false this returns null instead
    // of wrapping nothing.
    if (super.getContext() == null && !disableGetLayoutInflaterInject) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectFragment() {
    if (!componentInjected) {
      componentInjected = true;
      ((PDBundleSetListFragment_GeneratedInjector) this.generatedComponent()).injectPDBundleSetListFragment(((PDBundleSetListFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public void onAttach(Context context) {
    // Super runs first so the host context exists when ensureContext wraps it.
    super.onAttach(context);
    ensureContext();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes when no wrapper exists yet or when the wrapper's activity is the one now attaching.
    Preconditions.d(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloned onto a wrapped context so views this fragment inflates resolve against its component.
    return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }
}
