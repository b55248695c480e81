/*
 * Base activity that wires Hilt injection into UpperFunnelActivity. Construction registers a
 * context-available listener that calls inject, which gets the activity component from a lazily
 * built ActivityComponentManager and injects the subclass once. onCreate then binds the manager's
 * SavedStateHandleHolder, giving it the default view model creation extras when it reports itself
 * invalid, and onDestroy clears it. The default view model factory is routed through Hilt's
 * activity factory.
 */
package com.telvilia.mobile.domain.search.presentation.view.upperfunnel;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.foundation.mvp.BaseEdgeToEdgeAppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UpperFunnelActivity extends BaseEdgeToEdgeAppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Built on first use with double-checked locking; volatile makes the finished instance visible
   * to every thread that reads it.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_UpperFunnelActivity() {
    super();
    _initHiltInternal();
  }

  Hilt_UpperFunnelActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Defers injection until the activity has a context, since the component cannot be built before
   * then.
   */
  private void _initHiltInternal() {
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

  private SavedStateHandleHolder savedStateHandleHolder;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /**
   * Runs after super.onCreate; extras are set only when the holder reports itself invalid.
   */
  private void initSavedStateHandle() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The injected flag makes later calls no-ops; the cast works because the activity component
   * implements UpperFunnelActivity_GeneratedInjector.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      UpperFunnelActivity_GeneratedInjector injector = (UpperFunnelActivity_GeneratedInjector) generatedComponent();
      injector.injectUpperFunnelActivity(UnsafeCasts.<UpperFunnelActivity>unsafeCast(this));
    }
  }
}
