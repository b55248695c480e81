/*
 * Base activity that adds Hilt injection and saved-state support to PasskeyActivity. The
 * constructor registers a context-available listener that injects the activity once, through a
 * lazily created ActivityComponentManager. onCreate then takes the SavedStateHandleHolder from
 * that same manager, and onDestroy clears it. Default view-model creation goes through Hilt's
 * activity factory, which wraps the superclass factory.
 */
package com.telvilia.mobile.platform.member.passkey.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_PasskeyActivity extends FragmentActivity implements GeneratedComponentManagerHolder {
  /**
   * Declared volatile so that the double-checked creation in componentManager() hands other
   * threads a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards injectActivity, so a second context-available callback does not inject the activity
   * twice.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_PasskeyActivity() {
    super();

    _initHiltInternal();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run after super.onCreate. It reads the holder from the component manager and, when the
    // holder reports invalid, fills it with the default view-model creation extras.
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /**
   * Generated entry point. Do not call.
   */
  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            // Injection is tied to the context-available callback, which the activity dispatches
            // while it is being created, rather than to the constructor.
            injectActivity();
          }
        }
    );
  }

  private void initSavedStateHandle() {
    this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (this.savedStateHandleHolder.isInvalid()) {
      this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  /**
   * Generated component manager holder. Do not call.
   */
  @Override
  public final ActivityComponentManager componentManager() {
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
   * Creates the ActivityComponentManager. Subclasses can override to create custom instances.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // The flag is set before the injector call, so a re-entrant call made during injection
      // returns immediately.
      injected = true;
      ((PasskeyActivity_GeneratedInjector) generatedComponent()).injectPasskeyActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
