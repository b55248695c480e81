/*
 * Base activity that gives AdActivity Hilt injection. The constructor registers a
 * context-available listener that injects members once, while onCreate and onDestroy prepare and
 * release a saved-state holder. Injection and the holder both go through componentManager(), which
 * builds the manager on first use.
 */
package com.telvilia.mobile.domain.advertising.offsite;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AdActivity extends FragmentActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile, together with the lock, makes the double-checked creation in componentManager() hand
   * a fully built manager to every thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards injectMembers so that repeated context-available callbacks inject only once.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_AdActivity() {
    super();
    // Registered in the constructor so the listener is already in place when the activity's
    // context becomes available.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectMembers();
      }
    });
  }

  private void initSavedStateHolder() {
    // Runs only after super.onCreate, so this field stays null if onCreate never got this far;
    // onDestroy checks for that.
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
    return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the unlocked first check skips the lock once the manager exists, and
    // the second check inside the lock stops two threads from each creating one.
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
   * Creates the {@link ActivityComponentManager} to manage the {@link dagger.hilt.android.components.ActivityComponent} lifecycle.
   * <p>Subclasses can override this method to provide custom behavior.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectMembers() {
    if (!injected) {
      // Set before injecting, so a re-entrant or later call cannot inject a second time.
      injected = true;
      ((AdActivity_GeneratedInjector) generatedComponent()).injectAdActivity((AdActivity) UnsafeCasts.a(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when onCreate did not reach initSavedStateHolder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
