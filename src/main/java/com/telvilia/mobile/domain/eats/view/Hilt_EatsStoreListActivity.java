/*
 * Package-private base activity that injects EatsStoreListActivity through Hilt and prepares its
 * ViewModel support. A listener added in the constructor triggers a single injection when a
 * context first arrives. The component manager is created on first demand. The saved-state holder
 * is set up after super.onCreate and cleared in onDestroy.
 */
package com.telvilia.mobile.domain.eats.view;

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

abstract class Hilt_EatsStoreListActivity extends CommonBasicActivity implements
        GeneratedComponentManagerHolder {
  /**
   * Lazily created under componentManagerLock with a second null check, so concurrent first calls
   * still build only one manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call; further inject calls become no-ops.
   */
  private boolean injected = false;

  Hilt_EatsStoreListActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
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
    if (!injected) {
      injected = true;
      ((EatsStoreListActivity_GeneratedInjector) generatedComponent()).injectEatsStoreListActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandle() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // Creation extras are supplied only when the holder reports itself invalid.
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
    // Skipped when the holder was never obtained in onCreate.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-aware factory layered over the one CommonBasicActivity would return.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
