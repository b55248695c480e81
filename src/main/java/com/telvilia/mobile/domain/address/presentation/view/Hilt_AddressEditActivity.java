/*
 * Base class for AddressEditActivity that lets Hilt inject it. The constructor registers a
 * context-available listener that calls inject(), so fields are filled during the activity's
 * onCreate. inject() gets the component from the lazily built ActivityComponentManager and passes
 * this activity to injectAddressEditActivity. After super.onCreate, the SavedStateHandleHolder is
 * fetched, and onDestroy clears it.
 */
package com.telvilia.mobile.domain.address.presentation.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.activity.CommonActivity;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AddressEditActivity<VIEW extends MvpView, PRESENTER extends MvpPresenter<VIEW>> extends CommonActivity<VIEW, PRESENTER> implements GeneratedComponentManagerHolder {
  /**
   * volatile so the double-checked locking in componentManager() publishes a fully constructed
   * manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Ensures a second onContextAvailable callback does not run injection again.
   */
  private boolean injected = false;

  Hilt_AddressEditActivity() {
    super();
    setupContextListener();
  }

  private void setupContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandle() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // An invalid holder has no creation extras yet, so it receives the activity's default
    // ViewModel creation extras.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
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
  public final ActivityComponentManager componentManager() {
    // The first check avoids locking once the manager exists; the second, inside the lock, stops
    // two threads from each creating one.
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
    // Wraps the default factory so ViewModels that Hilt injects can be created for this activity.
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
    // Stays null if onCreate never reached initSavedStateHandle, in which case clearing is
    // skipped.
    if(savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      AddressEditActivity_GeneratedInjector _component = (AddressEditActivity_GeneratedInjector) generatedComponent();
      _component.injectAddressEditActivity(UnsafeCasts.<AddressEditActivity>unsafeCast(this));
    }
  }
}
