/*
 * Adds Hilt member injection and a lifecycle-scoped saved-state holder to
 * TravelListSearchInputActivity. A context-available listener registered in the constructor runs
 * inject() once during the framework's onCreate, using a lazily built ActivityComponentManager.
 * Once super.onCreate returns, the same manager provides the SavedStateHandleHolder, which is
 * cleared in onDestroy. The default view-model factory is wrapped for Hilt view models.
 */
package com.telvilia.mobile.domain.travel.input.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.domain.travel.tdp.view.TravelSimpleContentsActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TravelListSearchInputActivity extends TravelSimpleContentsActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so threads that skip the lock in componentManager still see a fully built manager.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentLock = new Object();

  /**
   * Keeps inject() one-shot if the context listener fires again.
   */
  private boolean injected = false;

  Hilt_TravelListSearchInputActivity() {
    addContextListener();
  }

  @NonNull
  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check avoids the lock after creation, and the inner one
    // under componentLock prevents two managers from racing callers.
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  @NonNull
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  @CallSuper
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * If the holder reports itself invalid, it receives the activity's default view-model creation
   * extras.
   */
  private void initSavedStateHandle() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @CallSuper
  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Hilt_TravelListSearchSubInputActivity overrides this with its own injector and flag.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TravelListSearchInputActivity_GeneratedInjector) generatedComponent()).injectTravelListSearchInputActivity((TravelListSearchInputActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // inject() has already run inside super.onCreate via the context listener by the time the
    // holder is fetched.
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  /**
   * Set in onCreate; the null check in onDestroy covers an onCreate that never reached it.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  @CallSuper
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
