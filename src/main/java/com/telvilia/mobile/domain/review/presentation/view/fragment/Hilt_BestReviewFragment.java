/*
 * Hooks a BestReviewFragment into its fragment-scoped dependency component as the fragment
 * attaches. On the first attach it wraps the host context, builds the component manager on demand,
 * and asks the component, cast to BestReviewFragment_GeneratedInjector, to fill the fragment's
 * fields at most once per instance. getContext and the layout inflater both hand out wrappers
 * around the real context, so code inside the fragment reaches the fragment's component. The
 * attach callbacks and getContext share the cached wrapper and the injected and contextInjected
 * flags.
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

public abstract class Hilt_BestReviewFragment extends BaseMvvmFragment implements GeneratedComponentManagerHolder {
  /**
   * Created on first need and then kept; later getContext calls reuse it rather than wrapping
   * again.
   */
  private ContextWrapper contextWrapper;

  private boolean injected = false;

  /**
   * Declared volatile so a thread that reads it as non-null also sees a fully built manager, which
   * the unlocked first check in componentManager relies on.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  private boolean contextInjected = false;

  /**
   * Both calls read super.getContext(), so this belongs after the superclass attach has run.
   */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Records the library flag once, and getContext uses it to decide whether the wrapper
      // outlives detach.
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer read skips the lock once the manager exists, and the inner
    // read stops two threads that both saw null from each building one.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the component call, so the second onAttach overload reached in the
      // same attach, or any later reattach, does nothing.
      injected = true;
      ((BestReviewFragment_GeneratedInjector) generatedComponent()).injectBestReviewFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Worked case: after detach, super.getContext() is null, so with contextInjected false this
    // returns null, and with it true it returns the wrapper built during the earlier attach.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to Hilt's helper, which falls back to it for view models Hilt
    // does not create itself.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first so that super.getContext() is set when initContext wraps it.
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater rather than reusing contextWrapper, so views inflated here get a context
    // tied to this fragment's component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  // Rejects reattaching to a different activity than the one already wrapped
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initContext: on the first attach it is null and the check passes, and on a later
    // attach it holds the earlier host, which must be the same activity.
    ContextWrapper wrappedActivity = contextWrapper;
    Preconditions.d(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
