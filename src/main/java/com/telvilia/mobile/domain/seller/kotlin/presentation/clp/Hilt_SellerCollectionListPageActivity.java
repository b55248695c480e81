/*
 * Supplies injection and saved-state handling for the collection list page activity on top of
 * ContributionMvvmActivity. The constructor registers a context-available listener whose inject()
 * call, guarded by the injected flag, casts the component from componentManager() to the list-page
 * injector interface and fills the subclass once. componentManager() builds one
 * ActivityComponentManager lazily under componentManagerLock. onCreate reads the
 * SavedStateHandleHolder from that manager after super.onCreate, and onDestroy calls a() on it
 * only if onCreate stored one.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.clp;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.activity.ContributionMvvmActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SellerCollectionListPageActivity extends ContributionMvvmActivity implements GeneratedComponentManagerHolder {
  /**
   * Written only inside the synchronized block in componentManager(); volatile makes the finished
   * reference visible to threads that skip the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_SellerCollectionListPageActivity() {
    super();
    registerOnContextAvailableListener();
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = componentManager().b();
    if (savedStateHandleHolder.c())
{
      savedStateHandleHolder.d(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so base-class setup is done before the holder is requested from
    // the component manager.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Null when onDestroy comes without initSavedStateHandleHolder having stored a holder, so a()
    // is then skipped.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  private void registerOnContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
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

  /**
   * Protected so a subclass can supply its own manager; componentManager() calls it at most once
   * per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // A second call, such as a repeated context notification, finds the flag set and does nothing.
    if (!injected) {
      injected = true;
      ((SellerCollectionListPageActivity_GeneratedInjector) generatedComponent()).injectSellerCollectionListPageActivity(UnsafeCasts.a(this));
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
}
