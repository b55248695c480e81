/*
 * Base fragment that plugs BpvaPlayerFragment into Hilt injection. On attach it wraps the host
 * context, lazily builds a FragmentComponentManager and, only once, casts that manager's component
 * to BpvaPlayerFragment_GeneratedInjector to inject the subclass. getContext and the layout
 * inflater hand out the wrapped context, so lookups from views resolve through the fragment's
 * component. The default ViewModel factory is also routed through Hilt's fragment factory.
 */
package com.telvilia.mobile.domain.livestream.player.view.bpva;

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

public abstract class Hilt_BpvaPlayerFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean contextFixApplied = false;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean componentInjected = false;

  Hilt_BpvaPlayerFragment() {}

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach the flag is still false and no wrapper exists, so this returns null
    // rather than wrapping a null context. After detach the old wrapper is returned only if the
    // flag was true.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager is set, and the
    // inner check stops two threads from each creating one.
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

  protected void inject() {
    if (!componentInjected) {
      // Set before injecting, so a second onAttach call (the Context overload can also reach the
      // Activity one) finds it true and skips injection.
      componentInjected = true;
      ((BpvaPlayerFragment_GeneratedInjector) generatedComponent()).injectBpvaPlayerFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrapper = contextWrapper;
    // Checks that any wrapper from an earlier attach wraps this same activity, because
    // initContextWrapper never rebuilds an existing wrapper for a new host.
    Preconditions.d(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
