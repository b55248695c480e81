/*
 * Hilt base class for CategoryHomeActivity. It creates its ActivityComponentManager lazily and
 * injects the activity once, when the context-available callback fires. It also takes the
 * SavedStateHandleHolder from the manager in onCreate and releases it in onDestroy. Injection
 * works by casting generatedComponent to CategoryHomeActivity_GeneratedInjector.
 */
package com.telvilia.mobile.domain.category.view.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.react.BaseReactFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CategoryHomeActivity extends BaseReactFragmentActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards inject so that the activity is injected at most once, even if the context callback
   * fires again.
   */
  private boolean injected = false;

  Hilt_CategoryHomeActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
      addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) { Hilt_CategoryHomeActivity.this.inject(); }
        });
  }

  private void initSavedStateHandles() {
    // The holder comes from the component manager, and extras are set only when the holder's c()
    // returns true.
    this.savedStateHandleHolder = componentManager().b();
    if (this.savedStateHandleHolder.c())
      this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras()); 
  }

  @Override
  public final Object generatedComponent() { return componentManager().generatedComponent(); }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory()); }

  @Override
  public final ActivityComponentManager componentManager() {
    // Uses double-checked locking: the volatile field lets the fast path skip the lock, and the
    // second null check under componentLock stops two threads from each creating a manager.
    if (this.componentManager == null)
      synchronized (this.componentLock) {
        if (this.componentManager == null)
          this.componentManager = createComponentManager(); 
      }  
    return this.componentManager;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must follow super.onCreate; componentManager() creates the manager here if inject has not
    // already done so.
    initSavedStateHandles();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
    // The holder stays null if initSavedStateHandles never ran, so it is checked before a() is
    // called.
    if (savedStateHandleHolder != null)
      savedStateHandleHolder.a(); 
  }

  /**
   * Overridable hook for supplying a different manager; componentManager() calls it at most once
   * per activity.
   */
  protected ActivityComponentManager createComponentManager() { return new ActivityComponentManager(this); }

  protected void inject() {
    if (!this.injected) {
      this.injected = true;
      ((CategoryHomeActivity_GeneratedInjector)generatedComponent()).injectCategoryHomeActivity((CategoryHomeActivity) UnsafeCasts.unsafeCast(this));
    } 
  }
}
