/*
 * Makes CartActivity injectable by Hilt. The constructor registers a context-available listener,
 * and when the context arrives the listener injects the activity once through its activity
 * component. The component manager is created lazily and also supplies the saved-state holder that
 * onCreate restores and onDestroy clears.
 */
package com.telvilia.mobile.domain.cart.presentation.view;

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

abstract class Hilt_CartActivity extends BaseMvvmActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Registering in the constructor puts the listener in place before AndroidX reports the context
   * during creation, so injection is never missed.
   */
  Hilt_CartActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_CartActivity.this.injectCartActivity2();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Fast path: check without locking.
    if (this.componentManager == null) {
      synchronized (componentManagerLock) {
        // Double-checked locking. This avoids the lock for later accesses.
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  /**
   * The injected flag makes this idempotent, so a repeated context callback cannot overwrite
   * fields. The flag is set before the call, so a failed injection is not retried.
   */
  protected void injectCartActivity2() {
    if (!injected) {
      injected = true;
      ((CartActivity_GeneratedInjector) generatedComponent()).injectCartActivity(UnsafeCasts.<CartActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory so Hilt view models get their dependencies, while other view
    // models still go to the inherited factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    restoreSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder is still null if onCreate never reached restoreSavedStateHandle, and this check
    // keeps onDestroy from failing in that case.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /**
   * Takes the holder from the component manager. If the holder reports itself invalid, it is
   * seeded with this activity's default ViewModel creation extras.
   */
  private void restoreSavedStateHandle() {
    this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }
}
