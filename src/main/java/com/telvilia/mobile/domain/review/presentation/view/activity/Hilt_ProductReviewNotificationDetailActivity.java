/*
 * Owns the injection component of ProductReviewNotificationDetailActivity and the view-model
 * wiring that depends on it. The constructor registers a context listener that calls
 * injectActivity(), which gets the injector from generatedComponent(); that call builds the
 * ActivityComponentManager lazily on first use. onCreate later fetches the saved-state holder from
 * the same manager, and onDestroy releases it.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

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

public abstract class Hilt_ProductReviewNotificationDetailActivity extends CommonBasicActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked read in componentManager() sees a fully constructed manager published
   * by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  Hilt_ProductReviewNotificationDetailActivity() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private void initSavedStateHandle() {
    // A fresh holder still needs the creation extras of this activity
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

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate runs first, so injection from the context listener comes before the holder is
    // fetched; componentManager() would build the manager on demand in either order.
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder is still null if onDestroy runs without initSavedStateHandle having finished, for
    // example after super.onCreate threw.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The outer check avoids locking once the manager exists; the inner one stops two threads that
    // both saw null from each building a manager.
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

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ProductReviewNotificationDetailActivity_GeneratedInjector injector = ((ProductReviewNotificationDetailActivity_GeneratedInjector) generatedComponent());
      ProductReviewNotificationDetailActivity activity = UnsafeCasts.unsafeCast(this);
      injector.injectProductReviewNotificationDetailActivity(activity);
    }
  }
}
