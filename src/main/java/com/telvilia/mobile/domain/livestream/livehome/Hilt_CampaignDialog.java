/*
 * Base DialogFragment that gives CampaignDialog a Hilt fragment component and injects it on
 * attach. Each onAttach overload first builds a context wrapper once, then calls inject(), which
 * takes the component from componentManager() and casts it to CampaignDialog_GeneratedInjector.
 * The component manager is created lazily under double-checked locking and kept in a volatile
 * field. getContext returns the wrapper instead of the base context, and onGetLayoutInflater
 * clones the inflater into a context obtained from FragmentComponentManager. Because of that, code
 * in CampaignDialog that runs after attach sees the wrapper.
 */
package com.telvilia.mobile.domain.livestream.livehome;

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

public abstract class Hilt_CampaignDialog extends DialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Set only when the wrapper is built. While it is false, getContext returns null whenever the
   * base context is null.
   */
  private boolean contextFixEnabled = false;

  /**
   * Volatile so that the unlocked first read in componentManager sees a fully built manager
   * published by another thread.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Either onAttach overload may call inject; this flag makes every call after the first do
   * nothing.
   */
  private boolean injected = false;

  Hilt_CampaignDialog() {
  }

  private void ensureContextWrapper() {
    // Builds the wrapper and reads the flag only on the first call. Later calls keep both, even if
    // the base context has changed since.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.b(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check skips the lock once the manager exists. The inner check, made under the
    // lock, stops two threads that both saw null from each creating a manager.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Creates a new component manager.
   *
   * @see #componentManager()
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Injects this dialog through the generated component, only once.
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a call back into inject during injection returns at once.
      injected = true;
      ((CampaignDialog_GeneratedInjector) generatedComponent()).injectCampaignDialog(UnsafeCasts.a(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With the flag on, the wrapper is returned even after the base context has gone. With it off,
    // a detached dialog yields null.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.b(
        this, super.getDefaultViewModelProviderFactory());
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
    // Cloning keeps the framework inflater's settings but binds inflation for this dialog to the
    // context from FragmentComponentManager.c.
    return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before ensureContextWrapper runs, so on a first attach it is null and the condition
    // holds. On a later attach, the condition requires FragmentComponentManager.d of the existing
    // wrapper to be this same activity.
    ContextWrapper wrappedActivity = contextWrapper;
    Preconditions.d(
        wrappedActivity == null || FragmentComponentManager.d(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
