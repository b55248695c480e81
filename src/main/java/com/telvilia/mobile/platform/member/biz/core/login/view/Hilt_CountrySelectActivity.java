/*
 * Base activity that wires CountrySelectActivity into Hilt. The constructor registers a
 * context-available listener, so inject runs inside the super.onCreate chain, before
 * initSavedStateHandle. inject takes the component from the lazily created
 * ActivityComponentManager, casts it to the generated injector and injects only once. onCreate
 * then fetches the SavedStateHandleHolder and onDestroy clears it. The default view-model factory
 * is wrapped so Hilt view models get their dependencies.
 */
package com.telvilia.mobile.platform.member.biz.core.login.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.platform.member.view.MemberBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_CountrySelectActivity extends MemberBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so the double-checked locking in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards inject, so a second context callback does not inject again.
   */
  private boolean injected = false;

  Hilt_CountrySelectActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

    @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Protected so a subclass can supply another manager; componentManager calls it once, when its
   * field is still null.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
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

  private void initSavedStateHandle() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // Only an invalid holder gets this activity's default creation extras; a valid one is left
    // unchanged.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a re-entrant call during injection returns at once.
      injected = true;
      CountrySelectActivity_GeneratedInjector injector = ((CountrySelectActivity_GeneratedInjector) generatedComponent());

      // The cast relies on this object being a CountrySelectActivity, which is the subclass shown.
      CountrySelectActivity countrySelectActivity = UnsafeCasts.unsafeCast(this);

      injector.injectCountrySelectActivity(countrySelectActivity);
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
    // Stays null if onCreate never reached initSavedStateHandle, so the check avoids a
    // NullPointerException.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
