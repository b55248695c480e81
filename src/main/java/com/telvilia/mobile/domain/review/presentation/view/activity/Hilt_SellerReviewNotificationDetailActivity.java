/*
 * Gives SellerReviewNotificationDetailActivity its dependency component, one-time injection and a
 * saved-state handle. componentManager() lazily builds one ActivityComponentManager, which
 * generatedComponent() and injectActivity use. Injection is triggered by a context-available
 * listener registered in the constructor. onCreate binds the SavedStateHandleHolder after the
 * superclass runs, onDestroy clears it, and DefaultViewModelFactories wraps the default view-model
 * factory.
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

public abstract class Hilt_SellerReviewNotificationDetailActivity extends CommonBasicActivity
    implements GeneratedComponentManagerHolder {

  /**
   * Read without the lock on the fast path, so it is volatile to publish the manager safely across
   * threads.
   */
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_SellerReviewNotificationDetailActivity() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_SellerReviewNotificationDetailActivity.this.injectActivity();
      }
    });
  }

  /**
   * Must run after super.onCreate. A holder reported invalid has its extras set from
   * getDefaultViewModelCreationExtras().
   */
  private void initSavedStateHandle() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Wraps the superclass factory through DefaultViewModelFactories.getActivityFactory rather than
   * replacing it.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when onCreate never reached initSavedStateHandle, in which case there is nothing to
    // clear.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first null check avoids locking once the manager is set. The second check, under
    // componentManagerLock, keeps two threads from each creating a manager.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (injected) {
      return;
    }
    injected = true;
    ((SellerReviewNotificationDetailActivity_GeneratedInjector) generatedComponent()).injectSellerReviewNotificationDetailActivity((SellerReviewNotificationDetailActivity) UnsafeCasts.unsafeCast(this));
  }
}
