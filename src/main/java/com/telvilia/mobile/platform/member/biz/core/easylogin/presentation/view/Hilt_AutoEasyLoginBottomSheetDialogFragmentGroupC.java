/*
 * Generated base that gives the group C bottom sheet fragment its dependency injection. On attach,
 * it wraps the host context, creates the fragment component manager if needed, casts the component
 * to the group C entry point and injects the fragment at most once per instance. getContext and
 * the layout inflater return wrapped contexts tied to this fragment's component, and the default
 * ViewModel factory is routed through Hilt's fragment factory.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_AutoEasyLoginBottomSheetDialogFragmentGroupC extends BaseAutoEasyLoginBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach and reused afterwards. getContext returns it in place of the
   * framework context.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read from the context fix flag when the wrapper is built. While it is false, getContext
   * returns null once the fragment's own context is gone. While it is true, getContext keeps
   * returning the wrapper.
   */
  private boolean contextFixApplied = false;

  /**
   * Being volatile, together with the lock, lets the double-checked creation in componentManager
   * publish a single manager to all threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call injectFragment, and the framework may run both for one attach.
   * This flag keeps the injection to one run.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Protected so that a subclass can supply its own manager. It runs at most once, inside the
   * lock.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The second null check inside the lock stops two threads that both saw null from each
    // creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void initContextWrapper() {
    // The wrapper is built only on the first attach. Later attaches keep it, which is why
    // onAttach(Activity) checks that the activity has not changed.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // For example, after detach super.getContext() is null. With the flag false the result is
    // null; with it true the existing wrapper is returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is given the framework's default factory to build on.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when the fragment is attached again to a different activity, because the wrapper and
    // the component were built for the first one.
    Preconditions.d(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a context that wraps the inflater's own context together
    // with this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void injectFragment() {
    if (!injected) {
      // The flag is set before injecting, so a call that re-enters during injection does not
      // inject a second time.
      injected = true;
      ((AutoEasyLoginBottomSheetDialogFragmentGroupC_GeneratedInjector) generatedComponent()).injectAutoEasyLoginBottomSheetDialogFragmentGroupC(UnsafeCasts.<AutoEasyLoginBottomSheetDialogFragmentGroupC>unsafeCast(this));
    }
  }
}
