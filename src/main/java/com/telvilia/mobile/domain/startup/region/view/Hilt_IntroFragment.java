/*
 * Hilt base class that connects the intro MVP fragment to a FragmentComponent. Attaching wraps the
 * host context in a component-aware ContextWrapper and then injects fields through
 * IntroFragment_GeneratedInjector. getContext, the layout inflater and the default ViewModel
 * factory all go through that wrapper or through Hilt's factory. The component manager is created
 * lazily, and every generatedComponent lookup goes through it.
 */
package com.telvilia.mobile.domain.startup.region.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_IntroFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpFragment<V, P> implements GeneratedComponentManagerHolder {
  /**
   * Holds the result of isFragmentGetContextFixDisabled; it is only assigned together with
   * contextWrapper, so whenever it is true the wrapper already exists.
   */
  private boolean getContextFixEnabled = false;

  private ContextWrapper contextWrapper;

  private boolean componentInjected;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * {@inheritDoc}
   */
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to change the creation process.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Both fields are taken from the super context the first time only; a later attach to
      // another context keeps this first wrapper.
      contextWrapper = FragmentComponentManager.createContextWrapper((super.getContext()), this);
      getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Once the fragment is detached the super context is null: with the flag false this returns
    // null, and with it true the wrapper from the earlier attach is still returned.
    if (super.getContext() == null && !getContextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects the fragment's members only once.
   */
  protected void inject() {
    // Raising the flag before the call means an injection that throws is not retried on a later
    // attach.
    if (!componentInjected) {
      componentInjected = true;
      ((IntroFragment_GeneratedInjector) generatedComponent()).injectIntroFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone see the fragment-bound wrapper, so they can reach the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // The condition passed with this message holds when no wrapper exists yet or when the
    // wrapper's activity is the activity now being attached.
    Preconditions.d(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
