/*
 * Base class that joins SdpBlockFragment to Hilt. It creates one fragment component manager on
 * first use, wraps the host context so lookups go through that component, and injects members when
 * the fragment attaches. Both onAttach overloads call ensureContext and then injectFragment, and
 * the injected flag keeps a second call from injecting again.
 */
package com.telvilia.mobile.domain.sdp.business.blockPage.presentation.view;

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

public abstract class Hilt_SdpBlockFragment extends BaseMvvmFragment implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  private boolean injected = false;

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets other threads see a manager once it is
    // written, and the second null test under the lock stops two threads from each creating one.
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  private ContextWrapper wrappedContext;

  private boolean contextFixApplied = false;

  private void ensureContext() {
    if (wrappedContext == null) {
      wrappedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read from the host context once, together with building the wrapper, and is
      // not updated after that.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host context and the flag false, callers get null even if a wrapper from an earlier
    // attach still exists; otherwise the cached wrapper is returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContext();
    return wrappedContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory receives the default factory as its fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectFragment() {
    // Members are injected only once per instance.
    if (!injected) {
      // The flag is set before the call, so a re-entrant attach during injection does not inject
      // twice.
      injected = true;
      ((SdpBlockFragment_GeneratedInjector) generatedComponent()).injectSdpBlockFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated from the clone see a context tied to this fragment's component, not the plain
    // inflater context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment that was already attached must come back to the same activity.
    ContextWrapper wrappedContext = this.wrappedContext;
    // On the first attach no wrapper exists and the check passes; later, the wrapper's activity
    // must be this one or checkState fails with the message below.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContext();
    injectFragment();
  }
}
