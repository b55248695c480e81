/*
 * Gives the title bar fragment its dependency-injection setup: it lazily builds one
 * FragmentComponentManager, wraps the host context so that context lookups and inflated views
 * reach the fragment's component, and injects the fragment's fields once on first attach. Both
 * onAttach overloads funnel into initializeComponentContext and then injectOnce, so whichever the
 * framework calls, the wrapper exists before injection runs. getContext and
 * getDefaultViewModelProviderFactory return the wrapped context and the component-aware factory
 * instead of the plain ones.
 */
package com.telvilia.mobile.commonui.gnb.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.fragment.BaseMultiFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TitleBarFragment extends BaseMultiFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Created once on the first attach and reused after that; the Activity overload of onAttach
   * checks it against the new activity.
   */
  private ContextWrapper componentContext;

  private boolean contextFixEnabled;

  /**
   * Volatile so that the unlocked first check in componentManager sees a fully built manager
   * written by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_TitleBarFragment() {
    this.contextFixEnabled = false;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read only once, together with the wrapper, and getContext consults it once the
      // fragment has no base context.
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while the manager is still null, so later
    // calls just read the volatile field.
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
   * Override point for supplying a different manager; componentManager calls it at most once per
   * fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // When the fragment has no base context and the flag is false, null is returned, just as for a
    // plain detached fragment, instead of a cached wrapper.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectOnce() {
    if (!injected) {
      // Set before the injector call, so a repeated attach or a re-entrant call cannot inject the
      // fields a second time.
      injected = true;
      ((TitleBarFragment_GeneratedInjector) generatedComponent()).injectTitleBarFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a wrapped context, so views inflated through it see the
    // fragment's component rather than only the activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Passes on the first attach; on a later attach the existing wrapper must belong to the same
    // activity, otherwise checkState throws.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeComponentContext();
    injectOnce();
  }
}
