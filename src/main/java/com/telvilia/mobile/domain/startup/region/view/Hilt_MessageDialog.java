/*
 * Hilt base class for the message dialog, built on RdsFixDialogFragment. Attaching creates a
 * component-aware ContextWrapper from the host context and then injects fields through
 * MessageDialog_GeneratedInjector. getContext, inflation and the default ViewModel factory then
 * use that wrapper or Hilt's factory. A single component manager is created on first use and
 * serves every component lookup.
 */
package com.telvilia.mobile.domain.startup.region.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.RdsFixDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MessageDialog extends RdsFixDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Receives the value of isFragmentGetContextFixDisabled, and is only written alongside
   * contextWrapper, so true means the wrapper already exists.
   */
  private boolean getContextFixEnabled = false;

  private ContextWrapper contextWrapper;

  private boolean componentInjected;

  /**
   * Marked volatile so the locked lazy creation in componentManager is seen complete by other
   * threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * {@inheritDoc}
   */
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to change the creation process.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Executes only while contextWrapper is null; after that, both fields stay as first computed
      // even if the dialog is attached elsewhere.
      contextWrapper = FragmentComponentManager.createContextWrapper((super.getContext()), this);
      getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // When the host context is gone and the flag is false, null is returned; when the flag is
    // true, the wrapper built during attach is returned instead.
    if (super.getContext() == null && !getContextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects the fragment's members only once.
   */
  protected void inject() {
    if (!componentInjected) {
      // Setting the flag first prevents a second injection attempt, including after an injection
      // that threw.
      componentInjected = true;
      ((MessageDialog_GeneratedInjector) generatedComponent()).injectMessageDialog(UnsafeCasts.unsafeCast(this));
    }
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
    // Cloning the inflater with the wrapper lets inflated views reach the dialog's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Passed with this message is a condition that is true for a first attach or for a reattach to
    // the activity already behind the wrapper.
    Preconditions.d(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
