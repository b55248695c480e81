/*
 * Hilt base for LiveMarketingCampaignDialog on top of BottomSheetDialogFragment. Attaching through
 * either onAttach overload first builds a wrapped context, then injects this fragment once through
 * the generated component that a lazily created FragmentComponentManager supplies. The wrapped
 * context is what getContext and the cloned layout inflater return, and the default ViewModel
 * factory is routed through Hilt.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LiveMarketingCampaignDialog extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {

  /**
   * Built on first need by ensureContextWrapper and then reused; stays null before that.
   */
  private ContextWrapper contextWrapper;

  /**
   * If true, getContext still hands out the wrapper after the fragment's own context has become
   * null.
   */
  private boolean contextFixEnabled = false;

  private final Object componentLock = new Object();

  /**
   * Double-checked creation: the unlocked read is the fast path, volatile guarantees a fully built
   * manager is seen, and the locked re-check prevents a second manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  /**
   * Set before the injector runs so the second onAttach overload does not inject again.
   */
  private boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // The generated component must implement this injector interface, otherwise this cast fails
      // at run time.
      LiveMarketingCampaignDialog_GeneratedInjector injector = ((LiveMarketingCampaignDialog_GeneratedInjector) generatedComponent());
      injector.injectLiveMarketingCampaignDialog(UnsafeCasts.<LiveMarketingCampaignDialog>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when detached and the flag is false; otherwise the wrapper is created if
    // missing and returned.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes when there is no wrapper yet or the wrapper resolves to this activity; the wrapper is
    // never rebuilt, so a different host would otherwise inherit the first one's context.
    Preconditions.d(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
