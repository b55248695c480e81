/*
 * Base fragment that wires CountrySelectFragment into Hilt. On attach it builds a context wrapper
 * tied to the fragment's component and then injects once. getContext and the layout inflater hand
 * out that wrapper instead of the host's plain context, so anything built from them can reach
 * fragment-level bindings. The component manager is created lazily under double-checked locking,
 * and the default view-model factory is wrapped for Hilt view models.
 */
package com.telvilia.mobile.platform.member.biz.core.login.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_CountrySelectFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Records, when the wrapper is built, whether the getContext fix is disabled for the host.
   */
  private boolean contextFixed = false;

  /**
   * volatile so the double-checked locking in componentManager publishes a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Builds the wrapper once; later calls keep the first wrapper and the first contextFixed value.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {

    // Before the first attach, and whenever contextFixed is false, a fragment with no host context
    // returns null; with contextFixed true the wrapper built earlier is returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;

    // Passes on a first attach, when there is no wrapper yet; a later attach must come from the
    // same activity, because the wrapper would still point at the old one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // Both onAttach overloads may run on one attach; initContextWrapper and inject are guarded, so
    // the work happens once.
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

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

  /**
   * injected is set before injecting, so repeated attach callbacks inject once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      CountrySelectFragment_GeneratedInjector injector = ((CountrySelectFragment_GeneratedInjector) generatedComponent());

      CountrySelectFragment countrySelectFragment = UnsafeCasts.unsafeCast(this);

      injector.injectCountrySelectFragment(countrySelectFragment);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

    @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a component-aware wrapper, so views inflated for this fragment can
    // be injected with fragment bindings.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
