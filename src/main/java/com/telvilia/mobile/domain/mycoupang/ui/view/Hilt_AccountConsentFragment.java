/*
 * Hilt base class for the account-consent bottom sheet. On attach it wraps the fragment's context
 * with the component context and injects the fragment through the fragment component. It lazily
 * builds one FragmentComponentManager, routes getContext and layout inflation through the wrapped
 * context, and supplies Hilt's ViewModel factory. Injection and the Hilt factory apply only under
 * a Hilt host; under any other host the sheet behaves as a plain BottomSheetDialogFragment.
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
import dagger.hilt.android.internal.migration.InjectedByHilt;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AccountConsentFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder, InjectedByHilt {
  /**
   * Created on the first attach and never reset, so every later attach reuses the same wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * Controls getContext once the base context is gone. When true, getContext keeps returning the
   * cached wrapper; when false, it returns null.
   */
  private boolean contextFix = false;

  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stays false when injection is skipped because the host is not a Hilt host.
   */
  private boolean injected = false;

  @Override
  @CallSuper
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field. The lock is taken only while the manager is
    // still null, and the inner check stops two threads from each creating a manager.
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
    // The condition holds on the first attach, when no wrapper exists yet, or when the cached
    // wrapper belongs to the activity now attaching. A fragment re-attached to a different
    // activity fails it, because the wrapper is never rebuilt.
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
      // A non-Hilt host forces contextFix to true, so getContext keeps returning the wrapper after
      // detach. Under a Hilt host, the value comes from FragmentGetContextFix.
      if (isHiltHost(getHostObject())) {
        contextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      } else {
        contextFix = true;
      }
    }
  }

  private Object getHostObject() {
    return getHost();
  }

  // A host counts only if it is a Hilt component holder that was itself injected by Hilt.
  private boolean isHiltHost(Object host) {
    return host instanceof GeneratedComponentManager
        && (!(host instanceof InjectedByHilt) || ((InjectedByHilt) host).wasInjectedByHilt());
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Without a Hilt host, the plain default factory is returned and no Hilt ViewModel factory is
    // involved.
    if (!isHiltHost(getHostObject())) {
      return super.getDefaultViewModelProviderFactory();
    }
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated from the returned inflater see a wrapper bound to this fragment rather than
    // the bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Nullable
  @Override
  public Context getContext() {
    // After detach, super.getContext is null. With contextFix false this returns null, like a
    // plain fragment; with contextFix true it returns the cached wrapper.
    if (super.getContext() == null && !contextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  protected void injectFragment() {
    // Under a non-Hilt host, injection is skipped and injected stays false, so wasInjectedByHilt
    // reports false.
    if (!isHiltHost(getHostObject())) {
      return;
    }
    if (!injected) {
      // The flag is set before the component call, so an attach that happens again during
      // injection does not inject a second time.
      injected = true;
      ((AccountConsentFragment_GeneratedInjector) this.generatedComponent()).injectAccountConsentFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public boolean wasInjectedByHilt() {
    // True only once injectFragment has actually run the injector for this fragment.
    return injected;
  }
}
