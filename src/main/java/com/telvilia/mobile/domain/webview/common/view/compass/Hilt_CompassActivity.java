/*
 * Base for CompassActivity that injects its dependencies through Hilt. The constructor registers a
 * context-available listener that calls injectOnce, which casts the activity component to
 * CompassActivity_GeneratedInjector and fills the activity's fields. onCreate then binds the
 * saved-state holder that the view model factory uses, and onDestroy clears it. Every step reaches
 * the component through componentManager, which creates it once under a lock.
 */
package com.telvilia.mobile.domain.webview.common.view.compass;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.activity.BaseAppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CompassActivity extends BaseAppCompatActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so the double-checked read in componentManager sees a fully built manager without
   * taking the lock on every call.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards injectOnce. It is set before the injector runs, so a second callback or a re-entrant
   * call finds it true and returns.
   */
  private boolean injected = false;

  Hilt_CompassActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Inject as soon as a context is available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // The listener fires during the activity's creation, so the injected fields are ready for
        // onCreate code that follows the subclass's super call.
        injectOnce();
      }
    });
  }

  /**
   * Create (if necessary) and return this activity's {@link ActivityComponentManager}.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /*
   * Creates the component manager for this activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /*
   * Injects this activity at most once.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      CompassActivity_GeneratedInjector injector = (CompassActivity_GeneratedInjector) generatedComponent();
      CompassActivity activity = UnsafeCasts.<CompassActivity>unsafeCast(this);
      injector.injectCompassActivity(activity);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    _initSavedStateHandleInternal();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder handleHolder = savedStateHandleHolder;
    if (handleHolder != null) {
      handleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory is passed in as the delegate for the factory returned here.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void _initSavedStateHandleInternal() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // The activity's default creation extras are given to the holder only when it reports itself
    // invalid; otherwise the extras it already has stay.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }
}
