/*
 * Base for CompassFragment that injects it through Hilt when it attaches. Both onAttach overloads
 * build a context wrapper around the host context and then call injectOnce, which casts the lazily
 * created fragment component to CompassFragment_GeneratedInjector. getContext and
 * onGetLayoutInflater hand out wrappers instead of the raw context, so code and views that use
 * them see the fragment's component. componentManager, contextWrapper and injected are the shared
 * state, and the wrapper is built before getContext returns it.
 */
package com.telvilia.mobile.domain.webview.common.view.compass;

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

public abstract class Hilt_CompassFragment extends BaseMvvmFragment implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Creates the wrapped component context once, on first use.
   */
  private void initializeComponentContext() {
    // Built only on the first attach. Later attaches reuse it, which is why onAttach(Activity)
    // checks that the same activity is behind it.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Stores the result of isFragmentGetContextFixDisabled for the context at that moment. It is
      // set only together with the wrapper, so a true value means the wrapper exists.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Create (if necessary) and return this fragment's {@link FragmentComponentManager}.
   */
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

  /*
   * If the result is not overridden, it will make the generated component manager as a default.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /*
   * Injects this fragment at most once.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      CompassFragment_GeneratedInjector injector = (CompassFragment_GeneratedInjector) generatedComponent();
      CompassFragment fragment = UnsafeCasts.<CompassFragment>unsafeCast(this);
      injector.injectCompassFragment(fragment);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private ContextWrapper contextWrapper;

  private boolean contextFixApplied;

  @Override
  public Context getContext() {
    // While detached, super.getContext() is null. If the flag is false this returns null; if it is
    // true, the wrapper from the earlier attach is returned instead.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone keeps the inflater's settings but uses a wrapper built from the inflater and this
    // fragment, so inflated views see the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,
        this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The wrapper is built first, then injection runs. A repeated attach skips both, because
    // contextWrapper and injected are already set.
    injectOnce();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The fragment must stay attached to the same activity context.
    Preconditions.d(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    injectOnce();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
