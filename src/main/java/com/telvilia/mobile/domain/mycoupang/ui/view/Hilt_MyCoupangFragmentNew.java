/*
 * Hilt layer between EcommerceWebviewFragment and the fragment it serves. On attach it wraps the
 * fragment's context and injects the fragment once by overriding the superclass's injectIfNeeded
 * hook. It keeps no component manager of its own and reaches the component by casting itself to
 * GeneratedComponentManagerHolder.
 */
package com.telvilia.mobile.domain.mycoupang.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebviewFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MyCoupangFragmentNew extends EcommerceWebviewFragment {
  /**
   * Created on the first attach and reused afterwards, because initContext builds it only while it
   * is null.
   */
  private ContextWrapper componentContext;

  /**
   * When true, getContext keeps returning the wrapper after the base context is gone; when false,
   * it returns null.
   */
  private boolean contextFix = false;

  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  Hilt_MyCoupangFragmentNew() {
    super();
  }

  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // The condition passes on the first attach, when there is no wrapper yet, or when the cached
    // wrapper belongs to the activity now attaching.
    Preconditions.d(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectIfNeeded();
  }

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read once, together with creating the wrapper, and does not change on later
      // attaches.
      contextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapper tied to this fragment, so inflated views see that
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Nullable
  @Override
  public Context getContext() {
    // Once detached, this returns null if contextFix is false and the cached wrapper otherwise.
    if (super.getContext() == null && !contextFix) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  protected void injectIfNeeded() {
    if (injected) {
      return;
    }
    // The flag is set before the injector runs, so the superclass hook and both attach paths
    // together inject only once.
    injected = true;
    // The cast throws ClassCastException unless this object implements
    // GeneratedComponentManagerHolder, which this class does not declare itself.
    MyCoupangFragmentNew_GeneratedInjector injector = (MyCoupangFragmentNew_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
    injector.injectMyCoupangFragmentNew(UnsafeCasts.unsafeCast(this));
  }
}
