/*
 * Base class for the cart limit explanation activity that connects it to its Hilt activity
 * component. The constructor registers a context-available listener, so field injection runs once
 * when the context becomes available during creation. onCreate then gets a saved-state holder from
 * the same lazily built component manager and keeps it for onDestroy. ViewModel creation goes
 * through the overridden default factory.
 */
package com.telvilia.mobile.domain.cart.business.limit.presentation.view;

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

public abstract class Hilt_CartLimitExplanationActivity extends BaseMvvmActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked null check in componentManager sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards injectOnce so the activity is injected at most once, even if the listener fires again
   * or a subclass calls injectOnce itself.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_CartLimitExplanationActivity() {
    super();
    addContextAvailableListener();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder is only set in onCreate, so it stays null if the activity is destroyed before
    // onCreate has run.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  /**
   * Lazily creates the component manager, guarded by a lock so it is created only once.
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

  /**
   * Creates an instance of ActivityComponentManager instance. Override if needed inject custom
   * instances instead of the default ActivityComponentManager.
   */
  protected ActivityComponentManager createComponentManager() {
    // Creating the manager from this activity ties the component to this activity instance.
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initSavedStateHandle() {
    // Runs after super.onCreate, when injection through the context listener has already gone
    // through the same component manager.
    savedStateHandleHolder = componentManager().b();
    if (savedStateHandleHolder.c()) {
      savedStateHandleHolder.d(getDefaultViewModelCreationExtras());
    }
  }

  private void addContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // This runs during activity creation, before the subclass's own onCreate code, so injected
        // fields are ready when that code runs.
        Hilt_CartLimitExplanationActivity.this.injectOnce();
      }
    });
  }

  protected void injectOnce() {
    if (!injected) {
      // The flag is set before the inject call, so a re-entrant call during injection does not
      // inject a second time.
      injected = true;
      ((CartLimitExplanationActivity_GeneratedInjector)generatedComponent()).injectCartLimitExplanationActivity(UnsafeCasts.<CartLimitExplanationActivity>a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
  }
}
