/*
 * Base fragment that connects NoticeDetailFragment to a Hilt FragmentComponentManager. On attach
 * it builds a context wrapper from the host context, then injects fields once through
 * NoticeDetailFragment_GeneratedInjector. After that, getContext() and the layout inflater hand
 * out this wrapper-based context instead of the raw one. The component manager is created lazily
 * and is shared by generatedComponent() and inject().
 */
package com.telvilia.mobile.domain.livestream.detail;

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

public abstract class Hilt_NoticeDetailFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpFragment<V, P> implements GeneratedComponentManagerHolder {
  /**
   * Built once in ensureContextWrapper() and kept afterwards; nothing in this class resets it on
   * detach.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read from FragmentGetContextFix.a at the moment the wrapper is built, and stays false until
   * then.
   */
  private boolean fixEnabled = false;

  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Only the first call, made while the wrapper is null, does any work; later calls keep the
   * existing wrapper and flag.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.b(super.getContext(), this);

      fixEnabled = FragmentGetContextFix.a(super.getContext());
    }
  }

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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: before attach, super.getContext() is null and fixEnabled is still false, so null is
    // returned. Once a wrapper exists and the flag is true, the stored wrapper is returned even if
    // the base context has become null.
    if (super.getContext() == null && !fixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.b(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Both onAttach overloads call inject(), and one attach can pass through both of them, so this
    // flag limits injection to a single pass.
    if (!injected) {
      injected = true;
      ((NoticeDetailFragment_GeneratedInjector) generatedComponent()).injectNoticeDetailFragment(UnsafeCasts.a(this));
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
    android.view.LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a clone of the parent inflater bound to the context that
    // FragmentComponentManager.c returns.
    return parentInflater.cloneInContext(FragmentComponentManager.c(parentInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition holds on the first attach, when no wrapper exists yet, or when d applied to
    // the existing wrapper gives this same activity.
    Preconditions.d(contextWrapper == null || FragmentComponentManager.d(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

}
