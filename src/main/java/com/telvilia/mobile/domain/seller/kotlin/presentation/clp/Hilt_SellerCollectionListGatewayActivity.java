/*
 * Supplies dependency injection and saved-state handling for the gateway activity on top of
 * AppCompatActivity. The constructor registers a context listener that calls inject(). inject()
 * casts the component from componentManager() to the gateway injector interface and fills the
 * subclass's fields once. onCreate then takes a SavedStateHandleHolder from that same
 * ActivityComponentManager, so injection, saved state and generatedComponent() all share one
 * manager per activity.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.clp;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SellerCollectionListGatewayActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Created at most once by componentManager(); volatile so a thread that skips the lock still
   * sees the finished reference.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_SellerCollectionListGatewayActivity() {
    super();
    // Registered in the constructor so the listener exists before the activity's context becomes
    // available, and injection cannot be missed.
    registerOnContextAvailableListener();
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void registerOnContextAvailableListener() {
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
    return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // This second check under the lock stops two threads that both saw null from each creating
        // a manager.
        if (componentManager == null) {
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
    // The flag turns repeat calls into no-ops, so subclass fields are assigned only once per
    // instance.
    if (!injected) {
      injected = true;
      ((SellerCollectionListGatewayActivity_GeneratedInjector) generatedComponent()).injectSellerCollectionListGatewayActivity(UnsafeCasts.a(this));
    }
  }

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
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // The holder is null if onDestroy is reached before initSavedStateHandleHolder stored it, and
    // the guard skips a() then.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
