/*
 * Lazily builds one component manager per fragment instance, wraps the fragment's context, and
 * injects the BundleAttributeListFragment subclass on attach. Both onAttach overloads run
 * ensureContextWrapper before injectMembers, so the wrapper exists before injection. getContext,
 * the layout inflater and the default ViewModel factory then draw on that wrapper or component.
 * The injected flag limits injection to once per instance.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view;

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

/**
 * Base class for {@link BundleAttributeListFragment} that sets up its Hilt component and injects its members.
 */
public abstract class Hilt_BundleAttributeListFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper wrappedContext;

  private volatile FragmentComponentManager componentManager;

  /**
   * When this is false and the fragment has no base context, getContext returns null instead of
   * building a wrapper.
   */
  private boolean contextFixed;

  private final Object componentLock = new Object();

  // Guards against injecting more than once when both onAttach overloads run.
  private boolean injected = false;

  Hilt_BundleAttributeListFragment() {
    contextFixed = false;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first check skips locking once the manager exists; the second, inside the lock, stops
    // two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void ensureContextWrapper() {
    if (wrappedContext == null) {
      wrappedContext = FragmentComponentManager.b(super.getContext(), this);
      contextFixed = FragmentGetContextFix.a(super.getContext());
    }
  }

  protected void injectMembers() {
    if (!injected) {
      // The flag is set before the injector call, so if that call throws, later attaches do not
      // retry injection.
      injected = true;
      ((BundleAttributeListFragment_GeneratedInjector) generatedComponent()).injectBundleAttributeListFragment(UnsafeCasts.<BundleAttributeListFragment>a(this));
    }
  }

  @Override
  public Context getContext() {
    // Example: before the first attach, super.getContext() is null and contextFixed is false, so
    // null is returned; after detaching with contextFixed true, the earlier wrapper comes back
    // unchanged, since ensureContextWrapper does nothing once it is set.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return wrappedContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before ensureContextWrapper, so the check compares against a wrapper left by an earlier
    // attach rather than one about to be made.
    ContextWrapper wrappedContext = this.wrappedContext;
    Preconditions.d(
        wrappedContext == null || FragmentComponentManager.d(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    ensureContextWrapper();
    injectMembers();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectMembers();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.b(
        this, super.getDefaultViewModelProviderFactory());
  }
}
