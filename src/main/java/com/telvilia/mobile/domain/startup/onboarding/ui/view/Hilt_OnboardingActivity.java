/*
 * Gives the onboarding activity its dependency injection. The constructor registers a listener
 * that injects the activity once a context becomes available. The injector comes from an
 * ActivityComponentManager, which is created lazily and only once. onCreate then binds the
 * saved-state handle holder and onDestroy clears it. ViewModels are created through a factory that
 * wraps the activity's default one.
 */
package com.telvilia.mobile.domain.startup.onboarding.ui.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.activity.BaseMvvmActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OnboardingActivity extends BaseMvvmActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a manager published by one thread is fully visible to the others in the
   * double-checked lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards against injecting twice. Once set it is never reset, so injection happens at most once
   * per activity instance.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Called only from componentManager and at most once per activity. Subclasses may override it to
   * supply a different manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initSavedStateHandles() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // Extras are set only when the holder reports itself invalid, so a holder that is already
    // valid keeps what it has.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNecessary();
      }
    });
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // The flag is set before the injection call, so a nested call made during injection returns
      // without injecting again.
      injected = true;
      ((OnboardingActivity_GeneratedInjector) generatedComponent()).injectOnboardingActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first check skips the lock once the manager exists. The second check, inside the lock,
    // stops two threads that both saw null from each creating a manager.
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
    // Delegate creation of default ViewModelFactory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  Hilt_OnboardingActivity() {
    super();
    // Registered in the constructor so the listener is in place before the context arrives, and
    // injection therefore runs before onCreate's own work.
    registerContextListener();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, and this is the only place savedStateHandleHolder is assigned.
    initSavedStateHandles();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder is still null if the activity is destroyed before onCreate reached
    // initSavedStateHandles, hence the check.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
