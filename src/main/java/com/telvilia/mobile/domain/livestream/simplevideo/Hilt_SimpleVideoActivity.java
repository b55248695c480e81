/*
 * Base activity that runs Hilt field injection for SimpleVideoActivity on top of
 * BaseBlockUIActivity. A context-available listener added in the constructor calls inject().
 * inject() casts the component of a lazily built ActivityComponentManager to
 * SimpleVideoActivity_GeneratedInjector and injects this instance. onCreate stores a
 * SavedStateHandleHolder from that manager, and onDestroy calls a() on it if it was stored.
 */
package com.telvilia.mobile.domain.livestream.simplevideo;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.domain.livestream.blockui.BaseBlockUIActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SimpleVideoActivity extends BaseBlockUIActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before calling the injector and never cleared, so repeated inject() calls, from the
   * listener or elsewhere, inject only once.
   */
  private boolean injected = false;

  Hilt_SimpleVideoActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandle() {
    savedStateHandleHolder = componentManager().b();
    if (savedStateHandleHolder.c()) {
      savedStateHandleHolder.d(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when onCreate did not reach initSavedStateHandle, hence the check before a().
    SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The volatile field lets readers skip the lock once it is set. The re-check inside
    // componentLock keeps concurrent first calls from creating two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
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
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Follows super.onCreate. If no manager exists yet, componentManager() builds it here.
    initSavedStateHandle();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((SimpleVideoActivity_GeneratedInjector) generatedComponent()).injectSimpleVideoActivity((SimpleVideoActivity) UnsafeCasts.a(this));
    }
  }
}
