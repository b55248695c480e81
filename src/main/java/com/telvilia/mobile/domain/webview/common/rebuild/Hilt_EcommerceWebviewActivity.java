/*
 * Base activity that injects its EcommerceWebviewActivity subclass through Hilt. The constructor
 * registers a context-available listener. The first callback gets the component from the lazily
 * built activity component manager, casts it to the activity entry point and injects once, and the
 * injected flag stops later callbacks from injecting again. After super.onCreate, it fetches a
 * saved-state holder from the component manager, and onDestroy calls a() on that holder if one was
 * stored. The default view-model factory is wrapped by Hilt's activity factory.
 */
package com.telvilia.mobile.domain.webview.common.rebuild;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.activity.ContributionActivity;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EcommerceWebviewActivity<VIEW extends MvpView, PRESENTER extends MvpPresenter<VIEW>> extends ContributionActivity<VIEW, PRESENTER> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked lock in componentManager() hands other threads a fully
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_EcommerceWebviewActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
              injectIfNeeded();
      }
    });
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandle() {
    // Called from onCreate after super.onCreate. The holder's d() gets the default view-model
    // creation extras only when its c() returns true.
    savedStateHandleHolder = componentManager().b();
    if (savedStateHandleHolder.c()) {
      savedStateHandleHolder.d(getDefaultViewModelCreationExtras());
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
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check covers an activity that is destroyed before initSavedStateHandle stored a
    // holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked read skips the lock once a manager exists, and the locked re-check stops two
    // threads from each creating one.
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
   * Overridable hook. The default builds a manager bound to this activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectIfNeeded() {
    // The flag is set before injecting, so a repeated context callback does not inject a second
    // time.
    if (!injected) {
      injected = true;
      ((EcommerceWebviewActivity_GeneratedInjector) this.generatedComponent()).injectEcommerceWebviewActivity(UnsafeCasts.<EcommerceWebviewActivity>a(this));
    }
  }
}
