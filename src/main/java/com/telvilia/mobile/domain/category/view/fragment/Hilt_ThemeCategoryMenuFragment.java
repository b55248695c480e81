/*
 * Base for ThemeCategoryMenuFragment that ties it to Hilt. On attach it wraps the host context and
 * then has the fragment component inject the fragment, once. componentManager lazily builds one
 * FragmentComponentManager under componentLock, generatedComponent reads the component from it,
 * and injectFragment casts that component to ThemeCategoryMenuFragment_GeneratedInjector.
 * getContext and onGetLayoutInflater hand out FragmentComponentManager context wrappers, and the
 * default ViewModel factory is wrapped through DefaultViewModelFactories.
 */
package com.telvilia.mobile.domain.category.view.fragment;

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

public abstract class Hilt_ThemeCategoryMenuFragment extends BaseMvvmFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;
  /**
   * Written only under componentLock; volatile so a check made outside the lock sees a fully set
   * value.
   */
  private volatile FragmentComponentManager cachedComponentManager;
  private boolean contextFixDisabled = false;
  private final Object componentLock = new Object();
  private boolean injected = false;

  /**
   * Builds the wrapper only the first time, from the base Fragment's context, and at that moment
   * records whether the context fix is disabled.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), Hilt_ThemeCategoryMenuFragment.this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked creation: the volatile read lets later calls skip the lock, and the second
    // check inside it stops two threads from each building a manager.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Injects the fragment once.
  protected void injectFragment() {
    if (!injected) {
      // The flag is set before injecting, so a second onAttach from either overload does not
      // inject again.
      injected = true;

      ThemeCategoryMenuFragment_GeneratedInjector injector = ((ThemeCategoryMenuFragment_GeneratedInjector) generatedComponent());

      injector.injectThemeCategoryMenuFragment(((ThemeCategoryMenuFragment) UnsafeCasts.unsafeCast(Hilt_ThemeCategoryMenuFragment.this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null while the base Fragment has no context, unless contextFixDisabled is true; in
    // that case it goes on to the wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // The wrapper exists before injection starts, so getContext already returns it while members
    // are injected.
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapper so views inflated for this fragment get the wrapped
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The checked condition holds on the first attach, when there is no wrapper yet, or when the
    // existing wrapper belongs to this same activity.
    Preconditions.d(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }
}
