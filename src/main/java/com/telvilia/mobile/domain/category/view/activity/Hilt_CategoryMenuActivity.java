/*
 * Base for CategoryMenuActivity that ties it to Hilt's activity component and performs field
 * injection. The constructor registers a listener that injects once a context is available.
 * androidx ComponentActivity signals this at the start of onCreate, so injected fields are ready
 * before subclass code that follows super.onCreate. The component manager is created lazily, once,
 * and is used by generatedComponent, the saved-state holder and the ViewModel setup. onCreate
 * prepares the SavedStateHandle holder and onDestroy clears it.
 */
package com.telvilia.mobile.domain.category.view.activity;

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

abstract class Hilt_CategoryMenuActivity extends CommonBasicActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile together with the lock below gives double-checked creation: at most one manager per
   * activity, even if first calls race.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards injectComponent so fields are injected at most once per instance, even if the context
   * listener fires again.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_CategoryMenuActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectComponent();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt-bound ViewModels are built from the component, while
    // others still come from the wrapped factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initSavedStateHandle() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // An invalid holder has no creation extras yet; supplying the activity's defaults lets it
    // build SavedStateHandle instances for ViewModels.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null if the activity is destroyed before initSavedStateHandle assigned it.
    if (savedStateHandleHolder != null)  {
      savedStateHandleHolder.clear();
    }
  }

  protected void injectComponent() {
    // The unsafe cast is needed because the injector method takes CategoryMenuActivity, not this
    // abstract base type.
    if (!injected) {
      injected = true;
      ((CategoryMenuActivity_GeneratedInjector) generatedComponent()).injectCategoryMenuActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
