/*
 * Hilt base for CheckoutWebPageNewFragment: either onAttach overload builds a component-aware
 * Context wrapper once and injects the fragment once. getContext and the layout inflater hand that
 * wrapper out, and the Activity overload rejects reattachment to a different activity.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.webview.webviewrebuild;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebviewFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CheckoutWebPageNewFragment extends EcommerceWebviewFragment {
  private ContextWrapper componentContext;

  private boolean contextFixApplied = false;

  private boolean injected3 = false;

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read only when the wrapper is first built, and getContext later uses it to
      // decide whether to return null once the fragment has no base context.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no base context and the flag false, this returns null; otherwise it returns the wrapper
    // cached by initContext, even when the base context has since gone.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    } else {
      initContext();
      return componentContext;
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected3) {
      injected3 = true;
      ((CheckoutWebPageNewFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCheckoutWebPageNewFragment(UnsafeCasts.<CheckoutWebPageNewFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater onto a component wrapper makes views inflated by this fragment receive
    // the fragment's Hilt context instead of the plain one.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }
}
