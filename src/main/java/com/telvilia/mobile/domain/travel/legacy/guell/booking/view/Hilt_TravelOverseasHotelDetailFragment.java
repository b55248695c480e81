/*
 * Connects TravelOverseasHotelDetailFragment to Hilt. On attach it wraps the host context with
 * FragmentComponentManager and injects the fragment once, and getContext returns that wrapper
 * instead of the raw context. The component manager is created lazily and shared under a lock, and
 * layout inflaters are cloned into a wrapped context so that views inflated by this fragment can
 * reach the fragment's component. Attaching again to a different activity fails the state check.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TravelOverseasHotelDetailFragment<V extends MvpView, P extends MvpPresenter<V>> extends TravelMvpBasedBookingFragment<V, P> implements GeneratedComponentManagerHolder {
  private ContextWrapper baseContext;

  /**
   * Builds the wrapper only once, after the fragment has a context; contextFixed records the
   * library flag at that moment and decides what getContext returns later.
   */
  private void _initHiltInternal() {
      if (baseContext == null) {
        baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
  }

  private boolean contextFixed = false;

  @Override
  public final Object generatedComponent() {
      return componentManager().generatedComponent();
  }

  private volatile FragmentComponentManager componentManagerCache;

  private final Object lock = new Object();

  @Override
  public Context getContext() {
      // With no host context and the flag unset this returns null, as a detached fragment would;
      // otherwise the wrapper is built if needed and returned.
      if (super.getContext() == null && !contextFixed) {
        return null;
      }
      _initHiltInternal();
      return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
      // Super runs first so super.getContext() is no longer null when the wrapper is built, and
      // the component is available before inject reads it.
      super.onAttach(context);
      _initHiltInternal();
      inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater localInflater =  super.onGetLayoutInflater(savedInstanceState);
      return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  /**
   * Gets the component manager for use in {@link #generatedComponent()}.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check inside the lock stops two threads from each creating a manager.
    if (componentManagerCache == null) {
      synchronized (lock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  /**
   * Creates the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private boolean injected = false;

  protected void inject() {
    // Both onAttach overloads call this, and the flag makes sure the fields are injected only the
    // first time.
    if (!injected) {
      injected = true;
      ((TravelOverseasHotelDetailFragment_GeneratedInjector) (
          (GeneratedComponentManagerHolder) this).generatedComponent())
      .injectTravelOverseasHotelDetailFragment(UnsafeCasts.<TravelOverseasHotelDetailFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
      super.onAttach(activity);
      // On a first attach baseContext is still null and the check passes; a later attach must
      // resolve to the same activity or an exception is thrown with the given message.
      Preconditions.checkState(
          baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      _initHiltInternal();
      inject();
  }

}
