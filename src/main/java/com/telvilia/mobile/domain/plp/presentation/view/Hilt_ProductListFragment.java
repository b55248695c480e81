/*
 * Wires the product list fragment into Hilt injection. On attach it wraps the host context, builds
 * a fragment component manager on first use and injects the fragment through the entry point that
 * component exposes. getContext and the layout inflater then hand out contexts tied to this
 * fragment, and ViewModel creation goes through Hilt's fragment factory. The wrapper, the injected
 * flag and the manager are per-instance state that is filled on first attach and kept afterwards,
 * so attach must happen before any injected member is read.
 */
package com.telvilia.mobile.domain.plp.presentation.view;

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

abstract class Hilt_ProductListFragment extends BaseMvvmFragment implements GeneratedComponentManagerHolder {

	private ContextWrapper contextWrapper;
	/**
	 * Starts false and is assigned only when the wrapper is first built, from
	 * FragmentGetContextFix.isFragmentGetContextFixDisabled on the host context.
	 */
	private boolean contextFixEnabled = false;
	/**
	 * Volatile so that a thread which sees a non-null value without taking the lock also sees a
	 * fully built manager.
	 */
	private volatile FragmentComponentManager componentManagerField;
	private final Object componentLock = new Object();
	private boolean injected = false;

	private void initContextWrapper() {
		if (this.contextWrapper == null) {
			this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final FragmentComponentManager componentManager() {
		// Double-checked locking. The unlocked read skips the lock once the manager exists, and
		// the second check inside the lock stops two racing threads from each building one.
		if (componentManagerField == null) {
			synchronized (componentLock) {
				if (componentManagerField == null) {
					componentManagerField = createComponentManager();
				}
			}
		}
		return componentManagerField;
	}

	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	protected void injectFragment() {
		// The flag is set before the injector call, so a repeat or re-entrant call does nothing
		// and an injection that throws is not retried.
		if (!injected) {
			injected = true;
			((ProductListFragment_GeneratedInjector) this.generatedComponent()).injectProductListFragment(
					UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public final Object generatedComponent() {
		return this.componentManager().generatedComponent();
	}

	@Override
	public Context getContext() {
		// With no host and the flag still false, this returns null as a detached fragment would;
		// once the wrapper exists with the flag true, the cached wrapper is returned even after
		// detach.
		if (super.getContext() == null && !contextFixEnabled) {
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
		// androidx Fragment.onAttach(Context) calls onAttach(Activity) when the host has an
		// activity, so the check and injection there usually run first and these two calls then
		// return at once.
		initContextWrapper();
		injectFragment();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
		return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws IllegalStateException when a wrapper already exists for a different activity, as
		// happens when a retained fragment is re-attached to a new host.
		Preconditions.checkState(
				contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		injectFragment();
	}
}
