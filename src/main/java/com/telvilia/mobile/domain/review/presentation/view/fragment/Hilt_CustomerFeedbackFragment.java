/*
 * Connects a CustomerFeedbackFragment to its fragment-scoped dependency component at attach time.
 * It lazily creates and caches a FragmentComponentManager, casts its component to
 * CustomerFeedbackFragment_GeneratedInjector, and injects the fragment once per instance. The host
 * context is wrapped once and served from getContext, and inflated layouts get their own wrapper.
 * Hilt's view model factory is put in front of the base one.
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

public abstract class Hilt_CustomerFeedbackFragment extends BaseMvvmFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean injected = false;

  /**
   * Read outside the lock in componentManager, so it must stay volatile for the double-checked
   * pattern to publish a complete object.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Remains false until initContext runs, and after that holds the library flag's value.
   */
  private boolean contextInjected = false;

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Fast path with no locking once the manager exists, while the locked recheck ensures a single
    // instance even when first calls race.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Protected so a subclass can supply another manager, and componentManager calls it at most once
   * per instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before the injection call, so the onAttach(Context) path and the onAttach(Activity)
      // path together inject only once.
      injected = true;
      ((CustomerFeedbackFragment_GeneratedInjector) generatedComponent()).injectCustomerFeedbackFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Worked case: before any attach, super.getContext() is null and contextInjected is false, so
    // the result is null.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is kept as the fallback for view models Hilt does not build.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // initContext runs after super.onAttach so the real host context is available to wrap.
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  // Rejects reattaching to a different activity than the one already wrapped
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Compares the new activity with the one inside the earlier wrapper, read before initContext
    // can create a wrapper.
    Preconditions.d(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
