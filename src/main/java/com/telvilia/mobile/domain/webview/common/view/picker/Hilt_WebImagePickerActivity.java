/*
 * Base for WebImagePickerActivity that wires in Hilt injection. A listener added in the
 * constructor calls injectOnce once a context exists, and injectOnce casts the activity component
 * to WebImagePickerActivity_GeneratedInjector to set the activity's fields. After super.onCreate,
 * the saved-state holder is taken from the same component manager, and onDestroy clears it. Every
 * path reaches the component through componentManager, which builds it on first use.
 */
package com.telvilia.mobile.domain.webview.common.view.picker;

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

public abstract class Hilt_WebImagePickerActivity extends BaseAppCompatActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Read without the lock on the fast path. Volatile makes the instance assigned inside the
   * synchronized block visible to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set to true before injection starts, so each activity instance is injected at most once even
   * if the listener fires again.
   */
  private boolean injected = false;

  Hilt_WebImagePickerActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Inject as soon as a context is available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  /**
   * Create (if necessary) and return this activity's {@link ActivityComponentManager}.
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

  /*
   * Creates the component manager for this activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /*
   * Injects this activity at most once.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      WebImagePickerActivity_GeneratedInjector injector = (WebImagePickerActivity_GeneratedInjector) generatedComponent();
      WebImagePickerActivity activity = UnsafeCasts.<WebImagePickerActivity>unsafeCast(this);
      injector.injectWebImagePickerActivity(activity);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Runs after super.onCreate, by which point the context listener has already done the
    // injection.
    _initSavedStateHandleInternal();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder handleHolder = savedStateHandleHolder;
    // The null check covers a destroy for which _initSavedStateHandleInternal never assigned the
    // holder.
    if (handleHolder != null) {
      handleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void _initSavedStateHandleInternal() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }
}
