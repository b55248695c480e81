/*
 * Base activity that wires LoginActivity into Hilt. The constructor registers a context-available
 * listener, so inject runs inside the super.onCreate chain, before initSavedStateHandle. inject
 * casts the component from the lazily built ActivityComponentManager to
 * LoginActivity_GeneratedInjector and injects only once. onCreate fetches the
 * SavedStateHandleHolder, onDestroy clears it, and the default view-model factory is wrapped so
 * Hilt view models can be created.
 */
package com.telvilia.mobile.platform.member.biz.core.login.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.platform.member.view.MemberBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_LoginActivity extends MemberBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so the double-checked locking in componentManager publishes a fully built manager
   * across threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards inject, so a repeated context callback does not inject twice.
   */
  private boolean injected = false;

  Hilt_LoginActivity() {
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
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

    @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Protected so a subclass can supply another manager; componentManager calls it only while its
   * field is null.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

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

  private void initSavedStateHandle() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // Only an invalid holder receives this activity's default creation extras; a valid one keeps
    // what it has.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  protected void inject() {
    if (!injected) {
      // Flag set before injecting, so a re-entrant call during injection returns at once.
      injected = true;
      LoginActivity_GeneratedInjector injector = ((LoginActivity_GeneratedInjector) generatedComponent());

      // The cast relies on this object being a LoginActivity.
      LoginActivity loginActivity = UnsafeCasts.unsafeCast(this);

      injector.injectLoginActivity(loginActivity);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stays null if onCreate never reached initSavedStateHandle, so the null check avoids a crash.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
