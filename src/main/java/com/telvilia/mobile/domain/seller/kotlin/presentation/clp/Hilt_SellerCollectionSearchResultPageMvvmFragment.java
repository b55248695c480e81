/*
 * Gives the collection search result page fragment a wrapped context and injects its fields on
 * attach. ensureContextWrapper builds the ContextWrapper from the attached base context once and
 * records the FragmentGetContextFix result for that context. injectFragmentMembers then casts the
 * lazily created fragment component to the search-result fragment injector. Both onAttach
 * overloads run the same two steps, and getContext() returns the wrapper, or null when there is no
 * base context and the fix flag is false.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.clp;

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

public abstract class Hilt_SellerCollectionSearchResultPageMvvmFragment extends BaseMvvmFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Assigned only next to contextWrapper, so it can only be true once a wrapper exists.
   */
  private boolean contextFixApplied;

  /**
   * Written once under componentManagerLock; volatile so readers outside the lock see the
   * completed manager.
   */
  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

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

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // super.getContext() is non-null here only after super.onAttach has run, which is why both
      // onAttach overrides call this afterwards.
      contextWrapper = FragmentComponentManager.b(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.a(super.getContext());
    }
  }

  protected void injectFragmentMembers() {
    // Guards the double call that happens when super.onAttach(context) dispatches into
    // onAttach(Activity) during the same attach.
    if (!injected) {
      injected = true;
      ((SellerCollectionSearchResultPageMvvmFragment_GeneratedInjector) generatedComponent()).injectSellerCollectionSearchResultPageMvvmFragment(UnsafeCasts.a(this));
    }
  }

  @Override
  public Context getContext() {
    // When the base context is gone but the fix flag is true, this falls through and returns the
    // wrapper built at the earlier attach.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFragmentMembers();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning keeps the original inflater unchanged while inflation through the copy uses the
    // context from FragmentComponentManager.c.
    return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes when no wrapper exists yet or when FragmentComponentManager.d(wrapper) yields the
    // activity being attached; a different activity on a later attach fails with the message.
    Preconditions.d(wrapper == null || FragmentComponentManager.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragmentMembers();
  }
}
