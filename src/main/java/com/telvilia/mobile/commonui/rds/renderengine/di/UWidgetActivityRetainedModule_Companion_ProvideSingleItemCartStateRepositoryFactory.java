/*
 * A Dagger factory for the single-item cart state repository in the activity-retained scope. It
 * needs no dependencies: get() and createInstance both call the module companion's builder and
 * pass the result through Preconditions.d. InstanceHolder keeps one shared factory instance.
 */
package com.telvilia.mobile.commonui.rds.renderengine.di;

import com.telvilia.mobile.commonui.rds.mvvm.data.repository.SingleItemCartStateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
public final class UWidgetActivityRetainedModule_Companion_ProvideSingleItemCartStateRepositoryFactory implements Factory<SingleItemCartStateRepository> {

	private static final class InstanceHolder {

		/**
		 * Loaded only when InstanceHolder is first used, so the factory is created at that point.
		 */
		static final UWidgetActivityRetainedModule_Companion_ProvideSingleItemCartStateRepositoryFactory INSTANCE = new UWidgetActivityRetainedModule_Companion_ProvideSingleItemCartStateRepositoryFactory();
	}

	public static SingleItemCartStateRepository createInstance() {
		return (SingleItemCartStateRepository) Preconditions.d(UWidgetActivityRetainedModule.Companion.provideSingleItemCartStateRepository());
	}

	@Override
	public SingleItemCartStateRepository get() {
		return createInstance();
	}
}
