/*
 * Base class for SellerStoreCategoryFragment that connects it to Hilt's fragment component. Both
 * onAttach overloads wrap the host context and then inject members once. getContext and the layout
 * inflater then hand out wrapped contexts, so views and lookups made through them go through the
 * component. The component manager is created lazily under a lock, and the ViewModel factory is
 * wrapped by Hilt's DefaultViewModelFactories.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.store.category;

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

public abstract class Hilt_SellerStoreCategoryFragment extends BaseMvvmFragment implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach and reused afterwards; getContext returns this wrapper instead of
   * the raw host context.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
   * returning the wrapper even after the fragment's own context becomes null.
   */
  private boolean contextFixed;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null; with contextFixed false this returns
    // null, and with it true the wrapper built at attach is returned unchanged.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  private void initializeComponentContext() {
    // Only the first call builds the wrapper and reads the flag; later calls leave both as they
    // are.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    // Both onAttach overloads call this, and both can run for one attach, so the flag keeps
    // injection to a single pass.
    if (!injected) {
      injected = true;
      ((SellerStoreCategoryFragment_GeneratedInjector) generatedComponent()).injectSellerStoreCategoryFragment(UnsafeCasts.<SellerStoreCategoryFragment>unsafeCast(this));
    }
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
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context means views inflated by this fragment see the
    // component-aware context, not the plain activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if the fragment is attached again to a different activity than the one its existing
    // wrapper was built around; the first attach, with no wrapper yet, always passes.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
