/*
 * Injects dependencies into the review detail fragment, which extends BaseMvvmFragment. On attach,
 * initContext wraps the host context once through FragmentComponentManager. inject then asks the
 * lazily created component manager for its component and passes this fragment to
 * ReviewDetailFragment_GeneratedInjector. Once wrapped, that context is what getContext and
 * onGetLayoutInflater expose, and ViewModels are created through the factory from
 * DefaultViewModelFactories.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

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

public abstract class Hilt_ReviewDetailFragment extends BaseMvvmFragment implements GeneratedComponentManagerHolder {
  /**
   * Host context wrapper, created on first need and reused; being non-null also records a previous
   * attach.
   */
  private ContextWrapper componentContext;

  private boolean contextFixed = false;

  /**
   * volatile makes the double-checked read in componentManager see a fully built manager.
   */
  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Only the first call has effect, so the flag keeps the value read at first attach.
   */
  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: creation is serialised on componentLock, and once the field is set,
    // reads skip the lock.
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  /**
   * Subclasses may override this; it is invoked at most once per fragment through
   * componentManager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // Setting the flag first means the other onAttach overload skips injection.
    if (!injected) {
      injected = true;
      (
              (ReviewDetailFragment_GeneratedInjector)generatedComponent()).injectReviewDetailFragment(
                      UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no super context, as after detach, this yields null unless the first-attach flag is
    // true; then the cached wrapper is returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to DefaultViewModelFactories, passing the superclass factory it wraps.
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
    // Gives inflated views the component-aware wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment that was already attached must not be reattached to a different activity.
    ContextWrapper wrappedContext = componentContext;
    // Example: first attached to activity A, later attached to B. The old wrapper resolves to A,
    // so checkState throws IllegalStateException.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
