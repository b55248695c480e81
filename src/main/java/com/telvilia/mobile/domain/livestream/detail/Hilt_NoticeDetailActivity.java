/*
 * Base activity that connects NoticeDetailActivity to a Hilt ActivityComponentManager. The
 * constructor registers a context listener that calls inject() once, casting the component to
 * NoticeDetailActivity_GeneratedInjector. onCreate then fetches the SavedStateHandleHolder, and
 * onDestroy calls a() on it. The component manager is created lazily on first use and is shared by
 * generatedComponent(), initSavedStateHandle() and inject().
 */
package com.telvilia.mobile.domain.livestream.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.activity.BaseFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NoticeDetailActivity extends BaseFragmentActivity implements GeneratedComponentManagerHolder  {
  /**
   * This field is volatile so that a manager written under the lock is fully visible to threads
   * that read it without locking.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * The listener is registered in the constructor, so it exists before the first context becomes
   * available and injection happens ahead of the subclass's own onCreate code.
   */
  Hilt_NoticeDetailActivity() {
    super();
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * This must run after super.onCreate. The default creation extras are passed to d only when c()
   * returns true.
   */
  private void initSavedStateHandle() {
    savedStateHandleHolder = componentManager().b();
    if (savedStateHandleHolder.c()) {
      savedStateHandleHolder.d(getDefaultViewModelCreationExtras());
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.a(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * Double-checked locking: the unlocked check skips the lock once the manager is set, and the
   * second check inside the lock stops two threads from each creating a manager.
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
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder is null when onCreate never reached initSavedStateHandle(), and this guard skips
    // a() in that case.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  protected void inject() {
    // The flag is set before the injector runs, so any later call to inject() returns at once
    // instead of injecting the fields again.
    if (!injected) {
      injected = true;
      ((NoticeDetailActivity_GeneratedInjector) generatedComponent()).injectNoticeDetailActivity(UnsafeCasts.a(this));
    }
  }

}
