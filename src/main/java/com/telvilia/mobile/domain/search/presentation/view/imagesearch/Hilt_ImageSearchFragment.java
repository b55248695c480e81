/*
 * Hilt base for the image search fragment: on attach it wraps the host context in a
 * component-aware wrapper and injects the fragment's fields at most once. getContext returns that
 * wrapper, and onGetLayoutInflater builds one the same way. Callers and inflated views therefore
 * get a context tied to this fragment rather than the bare host context.
 */
package com.telvilia.mobile.domain.search.presentation.view.imagesearch;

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

public abstract class Hilt_ImageSearchFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Read only once, when the wrapper is built; while it is false, getContext returns null after
   * the base context is gone.
   */
  private boolean disableGetContextFix = false;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ImageSearchFragment() {
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Builds the wrapper only on the first call; later attaches reuse it, since the field is never
   * cleared.
   */
  private void initializeComponentContext() {
    if(this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if(this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((ImageSearchFragment_GeneratedInjector) generatedComponent()).injectImageSearchFragment((ImageSearchFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Example: after detach, super.getContext() is null, so with the flag false the result is null;
   * with it true, the wrapper cached from the earlier attach is returned.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Sets up the wrapper, then injects; the injected flag turns the call from the other onAttach
   * overload into a no-op.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectFragment();
  }

  /**
   * Views inflated through this fragment get a fragment-bound wrapper as their context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes only if no wrapper is cached yet or the cached wrapper belongs to this same activity.
    Preconditions.d(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectFragment();
  }
}
