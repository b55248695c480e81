/*
 * Hilt base class for the feedback bottom sheet. On attach it wraps the sheet's context for the
 * fragment component and injects the sheet's members once. A lazily built FragmentComponentManager
 * supplies the component. getContext, layout inflation and the default ViewModel factory all go
 * through Hilt, whatever kind of host the sheet has.
 */
package com.telvilia.mobile.domain.mycoupang.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FeedbackBottomSheetDialog extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach and never reset, so a later attach reuses the same wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * When true, getContext keeps returning the cached wrapper after the base context is gone; when
   * false, it returns null.
   */
  private boolean contextFix = false;

  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards injection so it happens at most once per instance, even though both onAttach overloads
   * call injectFragment.
   */
  private boolean injected = false;

  @Override
  @CallSuper
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field is read without the lock, and the second check
    // inside the lock stops two threads from each creating a manager.
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  @NonNull
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // The condition holds on the first attach, when there is no wrapper yet, or when the cached
    // wrapper's activity is the one attaching now.
    Preconditions.d(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectFragment();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectFragment();
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Unlike a host-checking base, the flag always comes from FragmentGetContextFix, read once
      // when the wrapper is built.
      contextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the default factory unconditionally, with no check on the
    // host.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated from the returned inflater get a wrapper tied to this sheet rather than the
    // host's plain context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Nullable
  @Override
  public Context getContext() {
    // Once detached, this returns null when contextFix is false and the cached wrapper when it is
    // true.
    if (super.getContext() == null && !contextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  protected void injectFragment() {
    // A second onAttach returns here, so the injector runs once per instance.
    if (injected) {
      return;
    }
    injected = true;
    ((FeedbackBottomSheetDialog_GeneratedInjector) this.generatedComponent()).injectFeedbackBottomSheetDialog(UnsafeCasts.unsafeCast(this));
  }
}
