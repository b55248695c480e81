/*
 * Gives the collection list page fragment a wrapped context and injects its fields when it
 * attaches. onAttach builds one ContextWrapper from the base context and records whether
 * FragmentGetContextFix applies to that context. It then injects through the fragment component,
 * cast to the list-page fragment injector. getContext() answers with that wrapper rather than the
 * raw host context, and the layout inflater is cloned onto a context from
 * FragmentComponentManager. componentManager() lazily creates a single FragmentComponentManager
 * for the fragment.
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

public abstract class Hilt_SellerCollectionListPageMvvmFragment extends BaseMvvmFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Set together with contextWrapper, so a true value means the wrapper already exists;
   * getContext() uses it to decide whether to answer after the base context is gone.
   */
  private boolean contextFixApplied;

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
      // Must run after super.onAttach because it reads super.getContext(); once set, the wrapper
      // is not rebuilt on a later attach.
      contextWrapper = FragmentComponentManager.b(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.a(super.getContext());
    }
  }

  protected void injectFragmentMembers() {
    // Both onAttach overrides reach this during one attach, because super.onAttach(context) calls
    // onAttach(Activity) when a host activity exists; the flag stops the second injection.
    if (!injected) {
      injected = true;
      ((SellerCollectionListPageMvvmFragment_GeneratedInjector) generatedComponent()).injectSellerCollectionListPageMvvmFragment(UnsafeCasts.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Example: after detach super.getContext() is null; with the fix flag false this returns null,
    // and with it true the earlier wrapper is returned unchanged.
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
    // Views inflated through this clone get the context from FragmentComponentManager.c instead of
    // the plain inflater's context.
    return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The condition holds on the first attach, when no wrapper exists yet, or when
    // FragmentComponentManager.d(wrapper) returns this same activity; otherwise it fails with the
    // given message.
    Preconditions.d(wrapper == null || FragmentComponentManager.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragmentMembers();
  }
}
