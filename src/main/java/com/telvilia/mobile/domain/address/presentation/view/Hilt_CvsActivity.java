/*
 * Hilt base class for CvsActivity, built on CommonBasicActivity with no view or presenter type
 * parameters. Injection is triggered from a context-available listener registered in the
 * constructor. That listener calls inject(), which casts the component to
 * CvsActivity_GeneratedInjector and injects this activity. The component manager is created lazily
 * and shared by generatedComponent and initSavedStateHandle; the holder it supplies is set up in
 * onCreate and cleared in onDestroy.
 */
package com.telvilia.mobile.domain.address.presentation.view;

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

public abstract class Hilt_CvsActivity extends CommonBasicActivity implements GeneratedComponentManagerHolder {
  /**
   * Written under componentManagerLock and read without it, so volatile is needed for readers to
   * see the completed object.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Set before the component call, so re-entry or a repeated callback finds it already true and
   * skips injection.
   */
  private boolean injected = false;

  Hilt_CvsActivity() {
    super();
    setupContextListener();
  }

  private void setupContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandle() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // Extras are only supplied when the holder reports it is invalid; a valid holder keeps what it
    // already has.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to Hilt's activity factory, passing the superclass default as the fallback.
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
    // Null if creation stopped before initSavedStateHandle ran, so the clear call is guarded.
    if(savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      CvsActivity_GeneratedInjector _component = (CvsActivity_GeneratedInjector) generatedComponent();
      _component.injectCvsActivity(UnsafeCasts.<CvsActivity>unsafeCast(this));
    }
  }
}
