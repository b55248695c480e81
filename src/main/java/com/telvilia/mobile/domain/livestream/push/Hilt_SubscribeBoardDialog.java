/*
 * Base class that wires SubscribeBoardDialog into Hilt's fragment component. On attach it wraps
 * the host context and then injects members once, through the generated injector obtained from a
 * lazily created component manager. getContext and the layout inflater hand out wrapped contexts,
 * so lookups and views inside the dialog resolve against the same component. The default ViewModel
 * factory is routed through Hilt as well.
 */
package com.telvilia.mobile.domain.livestream.push;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SubscribeBoardDialog extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Built on first need from the fragment's base context and then reused. It stays null until
   * onAttach or getContext creates it.
   */
  private ContextWrapper contextWrapper;
  /**
   * Captured together with the wrapper, and read by getContext when the fragment has no base
   * context.
   */
  private boolean contextFixEnabled = false;
  /**
   * Volatile, so a manager published inside the lock is seen fully built by threads that skip the
   * lock.
   */
  private volatile FragmentComponentManager componentManagerInstance;
  private final Object componentManagerLock = new Object();
  /**
   * Guards injectMembers. Both onAttach overloads can run for one attachment, and without this
   * flag injection would happen twice.
   */
  private boolean injected = false;
  /**
   * Package-private, so only classes in this package can extend it.
   */
  Hilt_SubscribeBoardDialog() {
  }
  private void initContextWrapper() {
    // The null check makes repeat calls from getContext and from both onAttach overloads reuse the
    // first wrapper.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unsynchronized read keeps later calls lock-free. The second
    // check inside the lock stops two racing first callers from building two managers.
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
  @SuppressWarnings("CatchAndPrintStackTrace")
  protected void injectMembers() {
    if (!injected) {
      injected = true;
      ((SubscribeBoardDialog_GeneratedInjector) this.generatedComponent()).injectSubscribeBoardDialog((SubscribeBoardDialog) UnsafeCasts.unsafeCast(this));
    }
  }
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
  @Override
  public Context getContext() {
    // With no base context and the flag false, callers get null instead of a wrapper built around
    // nothing.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectMembers();
  }
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into a wrapped context lets views inflated by this dialog see its Hilt
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The condition holds when no wrapper exists yet, or when the existing wrapper's activity is
    // the one now given. A fragment kept across activities would break it.
    Preconditions.d(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectMembers();
  }
}
