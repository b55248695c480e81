/*
 * Base activity that runs Hilt field injection for StreamerDetailActivity. A context-available
 * listener registered in the constructor calls inject(). inject() casts the component of a lazily
 * created ActivityComponentManager to StreamerDetailActivity_GeneratedInjector and injects this
 * instance. onCreate, after the superclass, keeps a SavedStateHandleHolder from the same manager,
 * and onDestroy calls a() on it if it exists.
 */
package com.telvilia.mobile.domain.livestream.streamer;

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

public abstract class Hilt_StreamerDetailActivity extends BaseFragmentActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set to true ahead of the injector call and never cleared, so injection happens at most once
   * even when inject() is called again.
   */
  private boolean injected = false;

  Hilt_StreamerDetailActivity() {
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
    // Left null if onCreate never reached initSavedStateHandle, so the holder is checked before
    // a() is called.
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
    // Double-checked locking: the volatile read avoids the lock after creation, and the second
    // check under componentLock stops two threads from building separate managers.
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
    // Runs after super.onCreate. componentManager() creates the manager at this point if inject()
    // has not already.
    initSavedStateHandle();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((StreamerDetailActivity_GeneratedInjector) generatedComponent()).injectStreamerDetailActivity((StreamerDetailActivity) UnsafeCasts.a(this));
    }
  }
}
