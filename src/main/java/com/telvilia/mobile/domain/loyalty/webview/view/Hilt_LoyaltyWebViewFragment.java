/*
 * Serves as the Hilt base for the loyalty web-view fragment. On attach it wraps the host context
 * for this fragment and injects the fragment's fields once through a fragment component manager
 * created lazily under a lock. Injection, the context fix flag and the Hilt view-model factory are
 * applied without checking the host. getContext and onGetLayoutInflater return wrapped contexts so
 * code and inflated views reach the same component.
 */
package com.telvilia.mobile.domain.loyalty.webview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.fragment.BaseMvvmFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_LoyaltyWebViewFragment extends BaseMvvmFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked lock in componentManager publishes a fully constructed
   * manager.
   */
  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injector runs, so calls from both onAttach overloads inject only once.
   */
  private boolean injected = false;

  Hilt_LoyaltyWebViewFragment() {
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked read skips the lock once the manager exists; the locked re-check keeps two
    // threads from building separate managers.
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    if (!injected) {
      injected = true;
      // The cast requires the component returned by generatedComponent to implement this
      // fragment's injector interface.
      LoyaltyWebViewFragment_GeneratedInjector injector = ((LoyaltyWebViewFragment_GeneratedInjector) generatedComponent());
      injector.injectLoyaltyWebViewFragment((LoyaltyWebViewFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private ContextWrapper contextWrapper;

  private boolean isContextFixed = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is fixed when the wrapper is first built and is not recomputed on later attaches.
      isContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach this returns null. After detach it returns null only if the fix flag
    // is false; otherwise it returns the cached wrapper.
    if (super.getContext() == null && !isContextFixed){
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built before injection, so it exists by the time the fields are set.
    initContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context wrapped for this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initContextWrapper, which keeps any existing wrapper, so an attach to a
    // different activity is checked against the old wrapper instead of reusing it unnoticed.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.d(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }
}
