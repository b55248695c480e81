/*
 * Hilt base for the review base activity. It lazily creates one activity component manager,
 * injects the activity once its context becomes available, and supplies Hilt's view-model factory
 * and saved-state handles, which it clears on destroy. Injection is triggered from the listener
 * registered in the constructor, which fires during super.onCreate, so the @Inject fields are
 * already set when subclass onCreate code runs.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.activity.BaseAppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_BaseReviewActivity extends BaseAppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked creation in componentManager publishes a fully built
   * manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Lets inject run its body at most once per instance.
   */
  private boolean injected = false;

  Hilt_BaseReviewActivity() {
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

  private void initSavedStateHandles() {
    // Needs the component manager, so it runs after super.onCreate; the holder receives the
    // default creation extras only when it reports itself invalid.
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
) {
    // Wraps the superclass factory so that Hilt-annotated view models get their dependencies,
    // while other view models fall back to the wrapped factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two threads from each building a manager.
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
   * Creates the ActivityComponentManager. This method can be overridden to return a different component manager than the
   * default.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    initSavedStateHandles();
  }

  @CallSuper
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null if the activity was destroyed before onCreate reached initSavedStateHandles.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  protected void inject() {
    // The flag is set before injecting, so a repeat call returns without touching the fields
    // again.
    if (!injected) {
      injected = true;
      ((BaseReviewActivity_GeneratedInjector) generatedComponent()).injectBaseReviewActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
