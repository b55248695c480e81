/*
 * Injects the redesigned product list activity through Hilt and manages its saved-state holder.
 * The constructor registers a context-available listener, so injection runs as soon as the
 * activity has a context, ahead of subclass code in onCreate. The component manager is built
 * lazily and cached. After super.onCreate the holder gets creation extras when it needs them, and
 * onDestroy clears it.
 */
package com.telvilia.mobile.domain.plp.presentation.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.activity.ContributionBasicActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ProductListRedesignActivity extends ContributionBasicActivity implements GeneratedComponentManagerHolder {

	private volatile ActivityComponentManager componentManagerField;
	private final Object componentLock = new Object();
	private boolean injected = false;

	Hilt_ProductListRedesignActivity() {
		super();
		// Registering in the constructor, before any lifecycle callback, puts the listener in
		// place before ComponentActivity dispatches context availability during onCreate.
		this.registerContextListener();
	}

	private void registerContextListener() {
		this.addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				injectActivity();
			}
		});
	}

	protected ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	@Override
	public final Object generatedComponent() {
		return this.componentManager().generatedComponent();
	}

	@Override
	public final ActivityComponentManager componentManager() {
		// Same double-checked pattern as a lazy singleton: the volatile field lets the unlocked
		// read skip the lock once the manager is built.
		if (componentManagerField == null) {
			synchronized (componentLock) {
				if (componentManagerField == null) {
					componentManagerField = createComponentManager();
				}
			}
		}
		return componentManagerField;
	}

	protected void injectActivity() {
		// Keeps injection to one time per instance even if the listener fires again; the flag is
		// set first, so a failed injection is not retried.
		if (!injected) {
			injected = true;
			ProductListRedesignActivity_GeneratedInjector generatedInjector =
					(ProductListRedesignActivity_GeneratedInjector) this.generatedComponent();
			ProductListRedesignActivity uncheckedActivity =
					UnsafeCasts.unsafeCast(this);
			generatedInjector.injectProductListRedesignActivity(uncheckedActivity);
		}
	}

	private SavedStateHandleHolder savedStateHandleHolder;

	private void initSavedStateHandle() {
		savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
		// Only an invalid holder receives getDefaultViewModelCreationExtras; a valid one keeps the
		// extras it already has.
		if (savedStateHandleHolder.isInvalid()) {
			savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initSavedStateHandle();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null when onCreate never reached initSavedStateHandle, in which case there is nothing to
		// clear.
		if (savedStateHandleHolder != null) {
			savedStateHandleHolder.clear();
		}
	}
}
