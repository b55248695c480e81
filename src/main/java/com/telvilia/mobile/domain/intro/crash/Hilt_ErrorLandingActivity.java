/*
 * Serves as the base of ErrorLandingActivity. It injects that activity's fields once its context
 * is available and lazily creates one component manager per activity. It also supplies a view
 * model factory that wraps the default one, and it sets up the saved-state handle holder in
 * onCreate and clears it in onDestroy.
 */
package com.telvilia.mobile.domain.intro.crash;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.foundation.mvp.BaseEdgeToEdgeAppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ErrorLandingActivity extends BaseEdgeToEdgeAppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, together with the lock, so the double-checked creation below yields one manager even
   * under concurrent calls.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards injectActivity so fields are injected only once even if the context listener fires
   * again.
   */
  private boolean injected = false;

  Hilt_ErrorLandingActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so view models can be created through the activity component's
    // factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point injection has happened through the context
    // listener.
    initSavedStateHandle();
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Takes the saved state holder and, if it is invalid, hands it the default view model creation extras.
   */
  private void initSavedStateHandle() {
    this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @CallSuper
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check covers a destroy that happens before initSavedStateHandle ran.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  protected void injectActivity() {
    if (!injected) {
      // The flag is set before injecting, so a call made during injection does not inject a second
      // time.
      injected = true;
      ((ErrorLandingActivity_GeneratedInjector) generatedComponent()).injectErrorLandingActivity(UnsafeCasts.<ErrorLandingActivity>unsafeCast(this));
    }
  }
}
