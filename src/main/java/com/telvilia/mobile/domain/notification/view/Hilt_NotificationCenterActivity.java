/*
 * Supplies dependency injection and saved-state wiring for NotificationCenterActivity. The
 * constructor registers a listener so that inject() runs once the activity's context becomes
 * available, and inject() casts the component to NotificationCenterActivity_GeneratedInjector to
 * fill the activity's fields. The component manager is built lazily with double-checked locking
 * and backs both generatedComponent() and the saved-state holder, which is set up in onCreate and
 * handed back in onDestroy. The default ViewModel factory is wrapped so that ViewModels are made
 * through the component.
 */
package com.telvilia.mobile.domain.notification.view;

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

public abstract class Hilt_NotificationCenterActivity extends CommonBasicActivity implements
    GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_NotificationCenterActivity() {
    super();
    // Registering in the constructor makes injection part of the activity's creation, so the
    // subclass never has to call inject() itself.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandles() {
    // The holder is kept in a field so onDestroy can hand the same one back. It stays null if
    // onCreate never ran, which is the case the null check in onDestroy covers.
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
    super.onCreate(savedInstanceState);
    initSavedStateHandles();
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

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so repeated context-available callbacks inject
      // only once, and a later call does nothing even if the first injection threw.
      injected = true;
      NotificationCenterActivity_GeneratedInjector component = ((NotificationCenterActivity_GeneratedInjector) generatedComponent());
      NotificationCenterActivity_GeneratedInjector unsafeInjector = ((NotificationCenterActivity_GeneratedInjector) component);
      unsafeInjector.injectNotificationCenterActivity((NotificationCenterActivity) UnsafeCasts.<NotificationCenterActivity>unsafeCast(this));
    }
  }
}
