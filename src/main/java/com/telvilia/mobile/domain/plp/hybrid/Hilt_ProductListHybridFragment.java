/*
 * Serves as the Hilt base class for the product-list hybrid fragment. On attach it wraps the host
 * context in a component-aware ContextWrapper and injects the fragment's fields once. getContext
 * and onGetLayoutInflater route through that wrapper, so views and lookups made from the fragment
 * resolve its component. The component manager is created lazily under a lock and reached through
 * generatedComponent().
 */
package com.telvilia.mobile.domain.plp.hybrid;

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

public abstract class Hilt_ProductListHybridFragment extends BaseMvvmFragment implements GeneratedComponentManagerHolder {
  /**
   * Created once, on the first attach or context request, and reused afterwards.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read by getContext to decide whether a detached fragment reports a null context.
   */
  private boolean getContextFixEnabled = false;

  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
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

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ProductListHybridFragment_GeneratedInjector) generatedComponent()).injectProductListHybridFragment(((ProductListHybridFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host context and the flag false, getContext returns null instead of building a
    // wrapper around nothing.
    if (super.getContext() == null && !getContextFixEnabled) {
      return null;
    }
    // Lazily builds the wrapper so a context asked for before onAttach still resolves through the
    // component.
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
    // The wrapper is built before inject() so the injected objects and later getContext calls
    // share the same context.
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a wrapper so views inflated by this fragment get a context tied to
    // its component, not the bare activity context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // If a wrapper exists, it must still point at the activity now attaching; a retained fragment
    // moved to a new activity would fail this check.
    Preconditions.d(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  /**
   * Set on the first inject() call so both onAttach overloads together inject only once.
   */
  private boolean injected = false;

}
