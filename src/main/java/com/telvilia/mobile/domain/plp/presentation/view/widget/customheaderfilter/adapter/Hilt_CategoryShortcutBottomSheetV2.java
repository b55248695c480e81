/*
 * Base DialogFragment wiring CategoryShortcutBottomSheetV2 into Hilt's fragment component.
 * Attaching wraps the host context and then injects the fragment once through
 * CategoryShortcutBottomSheetV2_GeneratedInjector, obtained by casting the component. Context and
 * layout inflaters are handed out as wrappers bound to this fragment, and ViewModels default to
 * Hilt's fragment factory.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.customheaderfilter.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CategoryShortcutBottomSheetV2 extends DialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean contextFixApplied;

  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;


  Hilt_CategoryShortcutBottomSheetV2() {
    super();
    this.contextFixApplied = false;
  }

  /**
   * Creates the context wrapper at most once and records contextFixApplied from
   * FragmentGetContextFix at that time.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }


  /**
   * The volatile field checked before and inside componentLock guarantees a single
   * FragmentComponentManager, even when called from several threads.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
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

  /**
   * Guarded by injected, which is set first, so later attach callbacks skip injection.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      CategoryShortcutBottomSheetV2_GeneratedInjector injector = ((CategoryShortcutBottomSheetV2_GeneratedInjector) generatedComponent());
      CategoryShortcutBottomSheetV2 bottomSheet = UnsafeCasts.unsafeCast(this);
      injector.injectCategoryShortcutBottomSheetV2(bottomSheet);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * With a null base context this gives null unless contextFixApplied is true; in every other case
   * it yields the lazily built, cached wrapper.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * The cached wrapper must belong to this same activity; reattaching to a different one fails the
   * precondition instead of reusing a stale wrapper.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
