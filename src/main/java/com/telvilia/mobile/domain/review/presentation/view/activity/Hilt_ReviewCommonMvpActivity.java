/*
 * Holds the injection component for ReviewCommonMvpActivity and the view-model wiring built on it.
 * A context listener from the constructor calls injectActivity(), which reads the injector from
 * generatedComponent() and creates the ActivityComponentManager on first use. onCreate then takes
 * the saved-state holder from that manager, and onDestroy hands it back. Types further down, such
 * as the alarm-history activity, override injectActivity() to inject their own type.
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

abstract class Hilt_ReviewCommonMvpActivity extends CommonBasicActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  Hilt_ReviewCommonMvpActivity() {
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

  /**
   * Wraps the superclass factory so view models known to the injection graph receive their
   * dependencies, with the superclass factory as the fallback for the rest.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked: the lock is taken only while the field is still null, and the second check
    // inside stops two racing threads from creating two managers.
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
   * Called under the lock when componentManager() first finds no manager; overriding it supplies a
   * different manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      // Calls generatedComponent() directly because this class itself implements
      // GeneratedComponentManagerHolder.
      ReviewCommonMvpActivity_GeneratedInjector injector = ((ReviewCommonMvpActivity_GeneratedInjector) generatedComponent());
      ReviewCommonMvpActivity activity = UnsafeCasts.unsafeCast(this);
      injector.injectReviewCommonMvpActivity(activity);
    }
  }
}
