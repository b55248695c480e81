/*
 * Base class the detail activity extends so that Hilt can inject it. The constructor registers a
 * listener that injects fields once a context is available, during the activity's creation and
 * before onCreate's subclass code continues. The component manager is created lazily on first use
 * and shared by injection and generatedComponent. onCreate and onDestroy bracket the saved-state
 * handle holder, and the ViewModel factory is wrapped for Hilt.
 */
package com.telvilia.mobile.domain.travel.ddp.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_CoupangDetailActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile together with the lock gives double-checked creation, so at most one manager is built
   * and every thread sees it fully constructed.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards injectActivity so a repeated context-available event does not inject the fields twice.
   */
  private boolean injected = false;

  Hilt_CoupangDetailActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal(){
    addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          injectActivity();
        }
      });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((CoupangDetailActivity_GeneratedInjector) generatedComponent()).injectCoupangDetailActivity(UnsafeCasts.<CoupangDetailActivity>unsafeCast(this));
    }
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Runs only from onCreate after super.onCreate, so savedStateHandleHolder stays null if creation
   * never got this far.
   */
  private void initSavedStateHandles() {
    savedStateHandleHolder = componentManager().b();
    if (savedStateHandleHolder.c()) {
      savedStateHandleHolder.d(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    initSavedStateHandles();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when onCreate never reached initSavedStateHandles, in which case the holder call is
    // skipped.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
