/*
 * Wires a fragment into Hilt's fragment component. Both onAttach overloads build a context wrapper
 * once and then run field injection once, through a component manager created lazily under a lock.
 * getContext returns the wrapped context, and onGetLayoutInflater builds on it too, so views this
 * fragment inflates see the fragment's component. Before the first attach, getContext returns
 * null, because the wrapper does not exist yet and the flag is still false.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.similarproduct;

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

abstract class Hilt_SimilarProductFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built once in initContextWrapper from the host context and kept afterwards. onAttach checks
   * its activity against the activity of any later attach.
   */
  private ContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFix when the wrapper is built. While it is false, getContext
   * returns null whenever the host context is gone.
   */
  private boolean contextFixApplied = false;

  /**
   * Volatile so that a thread doing the unlocked read in componentManager sees a fully built
   * manager created by another thread.
   */
  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards injectFragment so that fields are injected at most once, even though onAttach can run
   * more than once.
   */
  private boolean injected = false;

  private void initContextWrapper() {
    // The null check keeps the first wrapper and the first flag value, so repeat calls from
    // onAttach and getContext change nothing.
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // The first check skips the lock once a manager exists. The second check, inside the lock,
    // stops two racing threads from each creating one.
    if (this.fragmentComponentManager == null) {
      Object object = this.componentManagerLock;
      synchronized (object) {
        if (this.fragmentComponentManager == null)
          this.fragmentComponentManager = createComponentManager(); 
      } 
    } 
    return this.fragmentComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void injectFragment() {
    if (!this.injected) {
      // The flag is set before the injector call, so a later onAttach finds it true and skips
      // injection.
      this.injected = true;
      ((SimilarProductFragment_GeneratedInjector)generatedComponent()).injectSimilarProductFragment(UnsafeCasts.<SimilarProductFragment>unsafeCast(this));
    } 
  }

  public Context getContext() {
    // After detach the host context is null, and null comes back unless the flag recorded true.
    // Otherwise the existing wrapper, or one built now, is returned.
    if (super.getContext() == null && !this.contextFixApplied)
      return null; 
    initContextWrapper();
    return (Context)this.contextWrapper;
  }

  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The platform's own default factory is passed in as the delegate to Hilt's fragment factory
    // lookup.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void onAttach(Activity paramActivity) {
    super.onAttach(paramActivity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // bool ends true unless a wrapper already exists and resolves to a different activity than the
    // one attaching now. For example, a fragment reattached to a recreated activity gives false.
    boolean bool = true;
    if (contextWrapper != null && FragmentComponentManager.findActivity((Context)contextWrapper) != paramActivity) {
      bool = false;
    } else {
      bool = true;
    } 
    Preconditions.d(bool, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The wrapper is only built after the check, so a first attach always passes it.
    initContextWrapper();
    injectFragment();
  }

  public void onAttach(Context paramContext) {
    super.onAttach(paramContext);
    initContextWrapper();
    injectFragment();
  }

  public LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(paramBundle);
    // The inflater is cloned around a wrapper built from itself, so views inflated for this
    // fragment carry the fragment's component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
