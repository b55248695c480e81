/*
 * Hooks dependency injection into the lifecycle of MapFragmentActivity on top of BaseActivity. The
 * constructor registers a context-available listener that injects the activity's fields once.
 * componentManager lazily creates one ActivityComponentManager. That manager supplies the
 * injection component and the SavedStateHandleHolder, which is set up after super.onCreate and
 * cleared in onDestroy.
 */
package com.telvilia.mobile.domain.travel.legacy.map;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MapFragmentActivity
    extends BaseActivity
    implements GeneratedComponentManagerHolder {
  /**
   * volatile so the unlocked read in componentManager sees a manager written by another thread
   * under componentLock.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentLock = new Object();

  /**
   * Keeps injectActivity to a single pass even if the listener fires again.
   */
  private boolean injected = false;

  Hilt_MapFragmentActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    // Register a new context available listener to inject this Activity on first onCreate
    addOnContextAvailableListener(new OnContextAvailableListener () {
        @Override
        public void onContextAvailable(Context context) {
          injectActivity();
        }
      });
  }

  private void initSavedStateHandle() {

    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // Only an invalid holder is given this activity's default creation extras; a valid one is kept
    // as is.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  private SavedStateHandleHolder savedStateHandleHolder;
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Falls back to the superclass factory for view models that are not injectable.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null if onCreate never reached initSavedStateHandle, so teardown skips the clear.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Checked outside the lock and again inside it, so the manager is created at most once.
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  /**
   * Creates a new component manager that should be returned by
   * {@link #componentManager()}.
   *
   * <p>Subclasses may override this method to provide another manager
   * implementation.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // Set before the cast and injection, so a later call returns at once.
      injected = true;
      ((MapFragmentActivity_GeneratedInjector) generatedComponent()).injectMapFragmentActivity(UnsafeCasts.<MapFragmentActivity>unsafeCast(this));
    }
  }
}
