/*
 * Hilt base for the image search activity: it owns the activity's dependency component and injects
 * the activity's fields at most once. The constructor registers a context-available listener, so
 * injection runs once the activity has a context. The component manager is built lazily and shared
 * by generatedComponent, by injection, and by the saved-state holder that onCreate sets up and
 * onDestroy uses again.
 */
package com.telvilia.mobile.domain.search.presentation.view.imagesearch;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.activity.BaseAppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ImageSearchActivity extends BaseAppCompatActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so the unlocked check in componentManager sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stops a second call from injecting the fields again.
   */
  private boolean injected = false;

  Hilt_ImageSearchActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  /**
   * Fetches the holder from the component manager and, only when c() returns true, passes it the
   * activity's default view-model creation extras.
   */
  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = componentManager().b();
    if (savedStateHandleHolder.c()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Double-checked locking: the second null check inside the lock stops two threads that both saw
   * null from creating two managers.
   */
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
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The field stays null if onCreate never reached initSavedStateHandleHolder, and the call is
    // skipped in that case.
    SavedStateHandleHolder holder = this.savedStateHandleHolder;
    if (holder != null) {
      holder.a();
    }
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((ImageSearchActivity_GeneratedInjector) generatedComponent()).injectImageSearchActivity((ImageSearchActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
