/*
 * Serves as the Hilt base for a bottom-sheet fragment. On attach it builds a context wrapper tied
 * to this fragment, then injects the fragment's fields once through a fragment component manager
 * created lazily under a lock. Injection, the context fix flag and the Hilt view-model factory
 * depend on the host: they apply only when the host holds a component and was itself injected. A
 * plain host therefore leaves fields unset and gets the parent factory. getContext and
 * onGetLayoutInflater hand out wrapped contexts so lookups from views and code reach this
 * fragment's component.
 */
package com.telvilia.mobile.domain.loyalty.webview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.migration.InjectedByHilt;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoyaltyPopupWebFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder, InjectedByHilt {
  /**
   * Built once on first use; volatile so that the double-checked lock in componentManager
   * publishes a fully constructed manager to other threads.
   */
  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injector runs so a second onAttach overload does not inject again;
   * wasInjectedByHilt also reports it.
   */
  private boolean injected = false;

  public Hilt_LoyaltyPopupWebFragment() {
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
    // locked re-check stops two threads from each creating one.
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
    // Without a suitable host, injection is skipped entirely and injected stays false, so
    // wasInjectedByHilt answers false to any child fragment checking this one.
    if (!isHiltInjectable(getHostForInjection())) {
      return;
    }
    if (!injected) {
      injected = true;
      // generatedComponent creates the component on its first call; the cast requires that
      // component to implement this fragment's injector interface.
      LoyaltyPopupWebFragment_GeneratedInjector injector = ((LoyaltyPopupWebFragment_GeneratedInjector) generatedComponent());
      injector.injectLoyaltyPopupWebFragment((LoyaltyPopupWebFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  private Object getHostForInjection() {
    return getHost();
  }

  private boolean isHiltInjectable(Object candidate) {
    // True only for a component holder that either is not an InjectedByHilt or reports it was
    // injected; a null or plain host gives false.
    return candidate instanceof GeneratedComponentManager && (!(candidate instanceof InjectedByHilt) || ((InjectedByHilt)candidate).wasInjectedByHilt());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private ContextWrapper contextWrapper;

  private boolean isContextFixed = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      // Called only while contextWrapper is null, so the wrapper is built from the first context
      // seen and kept for the life of this instance.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      if (isHiltInjectable(getHostForInjection())) {
        isContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      } else {
      	// With a non-Hilt host the flag is forced true, so getContext keeps returning the cached
      	// wrapper even once super.getContext is null.
      	isContextFixed = true;
      }
    }
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach, because the flag is still false, and after detach when
    // the flag stayed false; otherwise it returns the cached wrapper.
    if (super.getContext() == null && !isContextFixed){
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    if (!isHiltInjectable(getHostForInjection())) {
      return super.getDefaultViewModelProviderFactory();
    }
    // The Hilt factory wraps the parent factory, which it receives as a fallback.
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built before injection so it already exists when the injected fields are set.
    initContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapped around the parent inflater, tying them to this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public boolean wasInjectedByHilt() {
    return injected;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper from any earlier attach is read before initContextWrapper, which never replaces
    // an existing one. A wrapper left over from a different activity is therefore checked here
    // instead of being reused silently.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.d(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }
}
