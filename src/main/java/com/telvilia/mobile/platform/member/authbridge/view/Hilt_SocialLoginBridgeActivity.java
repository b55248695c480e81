/*
 * Base class that wires dependency injection into SocialLoginBridgeActivity on top of
 * FragmentActivity. The constructor registers a listener that injects the activity once, when its
 * context becomes available. The component manager is created on first use and shared by injection
 * and generatedComponent. onCreate prepares the SavedStateHandle holder after the superclass runs,
 * and onDestroy clears it.
 */
package com.telvilia.mobile.platform.member.authbridge.view;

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

/**
 * The class is public, but its constructor is package-private, so only classes in this package can
 * extend it.
 */
public abstract class Hilt_SocialLoginBridgeActivity extends FragmentActivity implements
    GeneratedComponentManagerHolder {
  /**
   * Marked volatile so that a manager created under the lock is fully visible to threads that read
   * it without locking.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards injectActivity so the entry point is called at most once per activity.
   */
  private boolean injected = false;

  Hilt_SocialLoginBridgeActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so the listener is present before any context becomes
    // available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private void initSavedStateHandle() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // Default creation extras are set only when the holder reports invalid. Otherwise its current
    // state is kept.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that ViewModels are built through Hilt's activity factory
    // with the original as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked null check makes later calls cheap. The locked recheck keeps concurrent first
    // callers from creating separate managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager( this );
  }

  protected void injectActivity() {
    if (!injected) {
      // The flag flips before the injector runs, so a reentrant call during injection is ignored.
      // unsafeCast hands this over as SocialLoginBridgeActivity without a checked cast.
      injected = true;
      ((SocialLoginBridgeActivity_GeneratedInjector) generatedComponent()).injectSocialLoginBridgeActivity(UnsafeCasts.unsafeCast (this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder is null if onCreate never reached initSavedStateHandle.
    if((savedStateHandleHolder) != null) {
      (savedStateHandleHolder).clear();
    }
  }
}
