/*
 * Base of ContainerActivity that wires dependency injection into it. The constructor registers a
 * context-available listener, so injectActivity runs once when the context is ready and casts the
 * lazily created activity component to ContainerActivity_GeneratedInjector. onCreate sets up the
 * saved-state handle holder and onDestroy clears it, and the default ViewModel factory is wrapped
 * so ViewModels can come from the component.
 */
package com.telvilia.mobile.domain.fbi.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.activity.ContributionBasicActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ContainerActivity extends ContributionBasicActivity
    implements GeneratedComponentManagerHolder {
  /**
   * volatile together with componentLock gives double-checked lazy creation: one manager per
   * activity even when componentManager is called from several threads.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentLock = new Object();

  /**
   * Makes injectActivity run its body once, however many times the context callback fires.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_ContainerActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // Extras are set only when the holder reports itself invalid; a valid holder keeps what it
    // has.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the activity is destroyed before onCreate reached initSavedStateHandleHolder, so
    // there is nothing to clear.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /**
   * Called at most once, from componentManager while holding componentLock.
   */
  protected ActivityComponentManager createActivityComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createActivityComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((ContainerActivity_GeneratedInjector) generatedComponent()).injectContainerActivity((ContainerActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
