/*
 * Gives a cart pagination fragment Hilt dependency injection. On attach it wraps the host context,
 * then injects the fragment once through the component held by a lazily created
 * FragmentComponentManager. getContext and onGetLayoutInflater hand out wrapped contexts so that
 * views and lookups see the fragment's component. ViewModels are created through Hilt's default
 * factory. Both onAttach overloads build the wrapper before calling inject.
 */
package com.telvilia.mobile.domain.cart.presentation.view;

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

abstract class Hilt_CartPaginationFragment extends BaseMvvmFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked creation in componentManager lets other threads see a
   * fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject during one attach, and this flag turns the second call
   * into a no-op.
   */
  private boolean injected = false;

  private ContextWrapper contextWrapper;

  /**
   * Read from FragmentGetContextFix when the wrapper is first built; while it is false, getContext
   * returns null once the fragment has no base context.
   */
  private boolean contextFixApplied = false;

  private void ensureContextWrapper() {
    // The wrapper is built only once and kept across later attaches, which is why
    // onAttach(Activity) checks that the activity has not changed.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking, so the lock is only taken until the manager exists.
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
   * Creates the component manager. This method can be overridden to change the behavior of the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the fragment's dependencies once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CartPaginationFragment_GeneratedInjector) generatedComponent()).injectCartPaginationFragment(UnsafeCasts.<CartPaginationFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // If the flag is true and the fragment is detached, this falls through and returns the
    // previously built wrapper instead of null.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's own context, so views inflated for this fragment resolve injections
    // against the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Throws if the fragment is attached to an activity other than the one its existing wrapper
    // came from, since the wrapper is never rebuilt.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
