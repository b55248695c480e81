/*
 * Base activity that links LiveHomeActivity to a Hilt activity component. The constructor
 * registers a context-available listener that calls inject(). That method takes the component from
 * componentManager(), which is created lazily under double-checked locking, and injects only once.
 * onCreate obtains a SavedStateHandleHolder from the same manager and passes it the default
 * creation extras when c() is true. onDestroy calls a() on that holder.
 */
package com.telvilia.mobile.domain.livestream.livehome;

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

public abstract class Hilt_LiveHomeActivity extends BaseBlockUIActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first check in componentManager sees a manager fully published by the
   * thread that created it.
   */
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps injection to one run even if the context-available listener fires more than once.
   */
  private boolean injected = false;

  Hilt_LiveHomeActivity() {
    // Registered here, before any lifecycle callback, so injection is set off by the first
    // context-available event and not by subclass code.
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

  @Override
  public final ActivityComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Creates a new component manager.
   *
   * @see #componentManager()
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a nested call to inject during injection returns without
      // injecting twice.
      injected = true;
      ((LiveHomeActivity_GeneratedInjector) generatedComponent()).injectLiveHomeActivity(UnsafeCasts.a(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.a(
        this, super.getDefaultViewModelProviderFactory());
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandle() {
    // The holder comes from the same component manager as the injected component, so it is tied to
    // this activity's component.
    savedStateHandleHolder = componentManager().b();
    // The creation extras are handed to the holder only when c() is true; otherwise the holder is
    // left as the manager returned it.
    if (savedStateHandleHolder.c()) {
      savedStateHandleHolder.d(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so by this point the listener has had its chance to inject and
    // the manager already exists.
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null if initSavedStateHandle never ran; a() is then skipped, not called on a null holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
