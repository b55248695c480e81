/*
 * Base class that connects AlternativePageActivity to Hilt. The constructor registers a
 * context-available listener, and injection runs from that listener during super.onCreate, so
 * fields are set before the subclass's own onCreate code runs. A component manager, created lazily
 * once, supplies both the generated component and the saved-state holder used for view models.
 * onCreate gets that holder after the superclass call, and onDestroy uses it only if it was set.
 */
package com.telvilia.mobile.domain.sdp.business.alternative.presentation.view;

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

public abstract class Hilt_AlternativePageActivity extends CommonBasicActivity implements GeneratedComponentManagerHolder {

  /**
   * This field stays null until onCreate, which is why onDestroy checks it for null.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * The field is volatile so that a thread reading it outside the lock sees a fully constructed
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Prevents a second context-available callback from injecting again and overwriting fields.
   */
  private boolean injected = false;

  /**
   * The listener must be registered here, before onCreate dispatches context availability, or
   * injection would never run.
   */
  Hilt_AlternativePageActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectActivity();
          }
        }
    );
  }

  /**
   * Runs after super.onCreate, by which point injection has already obtained the component.
   */
  private void initSavedStateHandle() {
    savedStateHandleHolder = Hilt_AlternativePageActivity.this.componentManager().b();
    if (savedStateHandleHolder.c()) {
      savedStateHandleHolder.d(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return Hilt_AlternativePageActivity.this.componentManager().generatedComponent();
  }

  /**
   * Wraps the platform default factory so that Hilt view models can be created, while other view
   * models fall back to the default.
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
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the first caller creates the manager inside the lock, and later
    // callers see the non-null field and skip the lock.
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

  /**
   * The cast works because the generated component implements
   * AlternativePageActivity_GeneratedInjector.
   */
  protected void injectActivity() {
    if (injected) {
      return;
    }
    injected = true;
    ((AlternativePageActivity_GeneratedInjector) generatedComponent()).injectAlternativePageActivity(UnsafeCasts.unsafeCast(this));
  }
}
