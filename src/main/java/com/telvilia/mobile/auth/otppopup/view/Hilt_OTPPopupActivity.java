/*
 * Hilt base activity that ties dependency injection to the OTPPopupActivity lifecycle. The
 * constructor registers a context-available listener, so inject() runs during super.onCreate,
 * before restoreSavedStateHandle. inject() gets the component from the lazily built
 * ActivityComponentManager and fills the activity's fields. onCreate then takes the saved-state
 * holder from that same manager. getDefaultViewModelProviderFactory sends view model creation
 * through Hilt, and onDestroy clears the holder.
 */
package com.telvilia.mobile.auth.otppopup.view;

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

public abstract class Hilt_OTPPopupActivity extends BaseMvvmActivity implements GeneratedComponentManagerHolder {
  /**
   * Built on first use by componentManager(). It is volatile so the double-checked lock hands
   * other threads a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Makes inject() run at most once, even if the context listener fires again.
   */
  private boolean injected = false;

  Hilt_OTPPopupActivity() {
    super();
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

  private void restoreSavedStateHandle() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // An invalid holder gets the activity's default view-model creation extras, so saved-state
    // handles can still be built from them.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Check, lock, check again: only the first caller pays for the lock, and two threads racing
    // here still create only one manager.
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
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, so view models known to Hilt come from its component and all
    // others fall back to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag is set before injecting, so a call re-entered during injection does not inject
    // twice.
    if (!injected) {
      injected = true;
      ((OTPPopupActivity_GeneratedInjector) generatedComponent()).injectOTPPopupActivity(UnsafeCasts.<OTPPopupActivity>unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    restoreSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder is null if onCreate never reached restoreSavedStateHandle; this check stops
    // clear() from throwing a NullPointerException.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
