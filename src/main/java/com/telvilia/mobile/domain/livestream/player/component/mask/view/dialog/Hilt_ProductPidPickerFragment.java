/*
 * Gives the product PID picker bottom sheet its Hilt dependency injection through the fragment
 * component. On attach, the attach context is wrapped in a component-aware wrapper, and a lazily
 * created component manager injects the fragment's fields once. getContext and the layout inflater
 * both hand out that wrapper, so code and inflated views reach the same component. The view model
 * factory is routed through Hilt as well.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProductPidPickerFragment extends BottomSheetDialogFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Built by initContext from the attach context and never cleared here, so a later attach reuses
   * it.
   */
  private ContextWrapper contextWrapper;
  private boolean contextFixed;
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Guards injectFragment so that attaching through both onAttach overloads injects the fields
   * only once.
   */
  private boolean injected = false;
  @CallSuper
  @Override
  public void onAttach(@NonNull Activity activity) {
    // Runs first so that super.getContext() is set before initContext builds the wrapper from it.
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The condition holds on a first attach, when no wrapper exists yet, or when the existing
    // wrapper leads back to this same activity.
    Preconditions.d(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectFragment();
  }

  @Override
  public Context getContext() {
    // Before attach the base context is null, and unless contextFixed is set, null is returned
    // instead of building a wrapper around nothing.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContext();
    injectFragment();
  }

  @CallSuper
  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get the component-aware context rather than the bare
    // activity context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectFragment() {
    if (!injected) {
      // The flag is set before the injector call, so re-entering during injection cannot inject a
      // second time.
      injected = true;
      ((ProductPidPickerFragment_GeneratedInjector) generatedComponent()).injectProductPidPickerFragment((ProductPidPickerFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: once the volatile field is set, reads skip the lock, and the second
    // check inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable so a subclass can supply a different manager, and componentManager calls it at
   * most once.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one, which stays the fallback for view models Hilt does not
    // supply.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
