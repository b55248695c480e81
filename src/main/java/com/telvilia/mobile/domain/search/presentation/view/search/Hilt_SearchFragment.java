/*
 * Base for SearchFragment that connects it to the Hilt fragment component. On attach it builds a
 * context wrapper, then injects the fragment once through SearchFragment_GeneratedInjector, taken
 * from a component manager created lazily under a lock. getContext, the layout inflater and the
 * default ViewModel factory are routed through that component.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;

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

abstract class Hilt_SearchFragment extends BaseMvvmFragment implements GeneratedComponentManagerHolder {
  /**
   * Guards injectFragment so injection runs at most once, even when both onAttach overloads fire.
   */
  private boolean injected = false;

  private ContextWrapper contextWrapper;

  /**
   * volatile so the double-checked locking in componentManager() publishes a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Set from FragmentGetContextFix; when true, getContext still returns the wrapper after the base
   * context has become null.
   */
  private boolean usesContextFix = false;

  private final Object componentManagerLock = new Object();

  /**
   * Builds the wrapper only once; onAttach(Activity) depends on the first wrapper surviving to
   * detect attachment to a different activity.
   */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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

  /**
   * Creates the component manager. This can be overridden to return a different component manager
   * than the default.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    if (!injected) {
      injected = true;
      // SearchFragment_GeneratedInjector is the @GeneratedEntryPoint for the target fragment.
      ((SearchFragment_GeneratedInjector) generatedComponent())
          .injectSearchFragment((SearchFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Without the context fix, a fragment with no base context returns null, as the base fragment
    // does.
    if (super.getContext() == null && !usesContextFix) {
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
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a component-aware context, so views inflated for this fragment can reach
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrappedContext = contextWrapper;
    // Rejects reattachment to another activity: a wrapper left from an earlier attach must belong
    // to this same activity.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectFragment();
  }
}
