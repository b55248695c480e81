/*
 * Connects RplusCategoryMenuActivity to the dependency graph. The constructor registers a
 * context-available listener, so member injection runs as soon as the activity's context exists,
 * ahead of the rest of onCreate. A lazily created ActivityComponentManager supplies both the
 * component and a SavedStateHandleHolder. onCreate prepares the holder and onDestroy clears it,
 * and the default ViewModel factory is routed through DefaultViewModelFactories.
 */
package com.telvilia.mobile.domain.category.presentation.view.rlux;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.activity.BaseMvvmActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RplusCategoryMenuActivity extends BaseMvvmActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_RplusCategoryMenuActivity() {
    super();
    // Registering in the constructor puts the listener in place before the activity's context
    // becomes available, so the injection trigger cannot be missed.
    addContextListener();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking; the volatile field makes the created manager visible to every
    // thread, and the lock prevents a second manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private void initSavedStateHandle() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // Default creation extras are supplied only when the holder reports itself invalid, so a
    // holder that already has extras keeps them.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
    // The holder stays null if onCreate never reached initSavedStateHandle, so this guard avoids a
    // NullPointerException during teardown.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected void inject() {
    // Guards against injecting twice if the context listener fires again.
    if (!injected) {
      injected = true;
      ((RplusCategoryMenuActivity_GeneratedInjector) generatedComponent()).injectRplusCategoryMenuActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
