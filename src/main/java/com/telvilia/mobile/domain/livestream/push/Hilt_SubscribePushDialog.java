/*
 * Base class that wires SubscribePushDialog into Hilt's fragment component. On attach it wraps the
 * host context and then injects members once, through the generated injector taken from a lazily
 * created component manager. getContext and the layout inflater return wrapped contexts, so
 * lookups and inflated views inside the dialog use the same component. The default ViewModel
 * factory also goes through Hilt.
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

public abstract class Hilt_SubscribePushDialog extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Created on first need from the fragment's base context and reused afterwards. It stays null
   * until onAttach or getContext builds it.
   */
  private ContextWrapper contextWrapper;
  /**
   * Set together with the wrapper, and consulted by getContext when the fragment has no base
   * context.
   */
  private boolean contextFixEnabled = false;
  /**
   * Volatile, so a manager assigned inside the lock is visible fully constructed to threads that
   * read it without locking.
   */
  private volatile FragmentComponentManager componentManagerInstance;
  private final Object componentManagerLock = new Object();
  /**
   * Guards injectMembers. Both onAttach overloads may run for one attachment, and without this
   * flag the dialog would be injected twice.
   */
  private boolean injected = false;
  /**
   * Package-private, so only classes in this package can subclass it.
   */
  Hilt_SubscribePushDialog() {
  }
  private void initContextWrapper() {
    // The null check lets repeat calls from getContext and both onAttach overloads keep the first
    // wrapper.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: later calls skip the lock, and the inner check keeps two racing
    // first callers from creating two managers.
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
      ((SubscribePushDialog_GeneratedInjector) this.generatedComponent()).injectSubscribePushDialog((SubscribePushDialog) UnsafeCasts.unsafeCast(this));
    }
  }
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
  @Override
  public Context getContext() {
    // With no base context and the flag false, null is returned instead of wrapping a missing
    // context.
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
    // The cloned inflater carries a wrapped context, so views it inflates reach this dialog's Hilt
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The condition holds when no wrapper exists yet, or when the existing wrapper belongs to the
    // activity now given. Retaining the fragment across activities would break it.
    Preconditions.d(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectMembers();
  }
}
