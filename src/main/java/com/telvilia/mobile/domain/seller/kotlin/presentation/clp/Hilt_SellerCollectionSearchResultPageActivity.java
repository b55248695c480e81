/*
 * Supplies injection and saved-state handling for the collection search result page activity on
 * top of ContributionMvvmActivity. The constructor hooks inject() to the context-available event.
 * inject() fetches the component through the lazily built ActivityComponentManager, casts it to
 * the search-result injector interface and fills the subclass's fields once. onCreate later pulls
 * a SavedStateHandleHolder from that same manager, and onDestroy calls a() on the holder only when
 * one was stored.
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

public abstract class Hilt_SellerCollectionSearchResultPageActivity extends ContributionMvvmActivity implements GeneratedComponentManagerHolder {
  /**
   * Holds the single manager shared by inject(), generatedComponent() and
   * initSavedStateHandleHolder().
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_SellerCollectionSearchResultPageActivity() {
    super();
    // Registering during construction places the listener before the activity's context becomes
    // available.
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
    // Placed after super.onCreate so the parent activity finishes creating before the holder is
    // read from the component manager.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // The guard covers a destroy that comes before onCreate assigned the holder.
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
          // Rechecked inside the lock, so two threads racing past the first check still create
          // only one manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // Injection is one-shot per instance; later calls leave already assigned fields untouched.
    if (!injected) {
      injected = true;
      ((SellerCollectionSearchResultPageActivity_GeneratedInjector) generatedComponent()).injectSellerCollectionSearchResultPageActivity(UnsafeCasts.a(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The activity files pass through DefaultViewModelFactories.a, while the fragment files use b.
    return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
  }
}
