/*
 * Performs Hilt member injection for FullScreenVideoActivity and ties its activity component and
 * saved-state handle to the lifecycle. The constructor registers a context-available listener, so
 * injection runs as soon as a context is attached, before the subclass's onCreate body. The
 * component manager is created lazily on first use. onCreate then prepares the SavedStateHandle
 * holder, and onDestroy clears it.
 */
package com.telvilia.mobile.commonui.video;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.activity.BaseFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_FullScreenVideoActivity extends BaseFragmentActivity
    implements GeneratedComponentManagerHolder {
  /**
   * The volatile field and the lock give double-checked lazy creation in componentManager(), which
   * is the only place that reads the field directly.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_FullScreenVideoActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandle() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // Only an invalid holder receives the default ViewModel creation extras; a valid holder is
    // left as it is.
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
    // Wraps the superclass factory so ViewModels requested from this activity can be built by
    // Hilt, and falls back to the wrapped factory otherwise.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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

  protected void inject() {
    // The flag makes injection run once even if the context listener fires again. The cast relies
    // on the activity component implementing FullScreenVideoActivity_GeneratedInjector.
    if (!injected) {
      injected = true;
      ((FullScreenVideoActivity_GeneratedInjector) generatedComponent())
          .injectFullScreenVideoActivity(UnsafeCasts.unsafeCast(this));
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
    // The holder is null if onCreate never reached initSavedStateHandle, so the null check guards
    // the clear.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
