/*
 * Hooks dependency injection into the lifecycle of TravelMvpBasedCommonActivity. The constructor
 * registers a context-available listener, and that listener runs injectActivity once.
 * componentManager lazily builds a single ActivityComponentManager. That manager serves injection,
 * generatedComponent and the SavedStateHandleHolder that onCreate fetches and onDestroy clears.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.activity.CommonBasicActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TravelMvpBasedCommonActivity
    extends CommonBasicActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Written only under componentLock; volatile so that the unlocked null check in componentManager
   * sees a manager created on another thread.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentLock = new Object();

  /**
   * Keeps injectActivity to one pass even if the listener fires again.
   */
  private boolean injected = false;

  Hilt_TravelMvpBasedCommonActivity() {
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

    // Runs after super.onCreate; only a holder that reports itself invalid is given this
    // activity's default creation extras.
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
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
    // The second check inside the lock stops two threads that both saw null from each creating a
    // manager.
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
      injected = true;
      // The component is cast to this activity's injector interface, whose single method fills the
      // @Inject fields such as cartCountObserver.
      TravelMvpBasedCommonActivity_GeneratedInjector injector =
          ((TravelMvpBasedCommonActivity_GeneratedInjector) generatedComponent());
      injector.injectTravelMvpBasedCommonActivity(UnsafeCasts.<TravelMvpBasedCommonActivity>unsafeCast(this));
    }
  }
}
