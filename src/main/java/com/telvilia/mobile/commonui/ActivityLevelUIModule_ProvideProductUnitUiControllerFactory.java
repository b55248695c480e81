/*
 * Dagger factory for the ProductUnitUiController that ActivityLevelUIModule builds from a Context.
 * get reads the context from contextProvider and passes it, together with module, to the static
 * provideProductUnitUiController, which sends the module's result through Preconditions.d before
 * returning it.
 */
package com.telvilia.mobile.commonui;

import android.content.Context;

import com.telvilia.mobile.commonui.module.ProductUnitUiController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata records, by name, the ActivityContext qualifier and the ActivityScoped scope that
 * apply to this binding.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class ActivityLevelUIModule_ProvideProductUnitUiControllerFactory implements Factory<ProductUnitUiController> {
	private ActivityLevelUIModule module;
	private Provider<Context> contextProvider;

	public static ProductUnitUiController provideProductUnitUiController(ActivityLevelUIModule module, Context context) {
    	return Preconditions.d(module.provideProductUnitUiController(context));
	}

	@Override
	public ProductUnitUiController get() {
		return provideProductUnitUiController(module, contextProvider.get());
	}

}
