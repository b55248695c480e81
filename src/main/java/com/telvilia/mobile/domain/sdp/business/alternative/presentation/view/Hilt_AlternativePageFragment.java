/*
 * Base class that connects AlternativePageFragment to Hilt. On attach it wraps the host context,
 * injects the fragment, and clones the layout inflater with a Hilt-aware wrapper. A lazily created
 * component manager supplies the generated component. Both onAttach overloads run the setup, and
 * the injected flag turns the second run into a no-op.
 */
package com.telvilia.mobile.domain.sdp.business.alternative.presentation.view;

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

public abstract class Hilt_AlternativePageFragment extends BaseMvvmFragment implements GeneratedComponentManagerHolder {

  /**
   * Created on the first attach and never replaced, so getContext keeps returning the same
   * wrapper.
   */
  private ContextWrapper contextWrapper;

  /**
   * Holds whether FragmentGetContextFix is disabled. When it is false, a detached fragment's
   * getContext returns null as a plain fragment's would. When it is true, getContext keeps
   * returning the earlier wrapper after detach.
   */
  private boolean contextFixed = false;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Only the first call has any effect, so contextFixed is read once, together with creating the
   * wrapper.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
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

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * AndroidX Fragment.onAttach(Context) calls onAttach(Activity) internally, so both overrides
   * reach this method during one attach, and the flag makes the second call return immediately.
   */
  protected void injectFragment() {
    if (injected) {
      return;
    }
    injected = true;
    ((AlternativePageFragment_GeneratedInjector) generatedComponent()).injectAlternativePageFragment(UnsafeCasts.unsafeCast(this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // If the fragment is detached and the fix is enabled, this returns null before trying to build
    // a wrapper from a null context.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a context that can reach fragment-level Hilt bindings.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = Hilt_AlternativePageFragment.this.contextWrapper;
    // The condition holds on the first attach, when no wrapper exists yet, or on a re-attach to
    // the same activity. Attaching to a different activity fails it, and the message reports a
    // retained fragment.
    Preconditions.d(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }
}
