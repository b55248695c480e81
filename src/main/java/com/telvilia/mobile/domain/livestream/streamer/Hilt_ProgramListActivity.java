/*
 * Base activity that runs Hilt field injection for ProgramListActivity. Its constructor adds a
 * context-available listener that calls inject(). inject() casts the component of a lazily created
 * ActivityComponentManager to ProgramListActivity_GeneratedInjector and injects this instance.
 * After super.onCreate it takes a SavedStateHandleHolder from that manager, and onDestroy calls
 * a() on the holder when one was taken.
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

public abstract class Hilt_ProgramListActivity extends BaseFragmentActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Flipped to true before the injector runs and never reset, so any second inject() returns
   * without injecting.
   */
  private boolean injected = false;

  Hilt_ProgramListActivity() {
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
    // Still null if onCreate stopped before initSavedStateHandle, so a() is called only on a
    // stored holder.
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
    // Double-checked locking on the volatile field: the lock is taken only while the manager is
    // missing, and the inner check keeps it to one instance.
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
    // Placed after super.onCreate. componentManager() creates the manager here when inject() has
    // not created it first.
    initSavedStateHandle();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ProgramListActivity_GeneratedInjector) generatedComponent()).injectProgramListActivity((ProgramListActivity) UnsafeCasts.a(this));
    }
  }
}
