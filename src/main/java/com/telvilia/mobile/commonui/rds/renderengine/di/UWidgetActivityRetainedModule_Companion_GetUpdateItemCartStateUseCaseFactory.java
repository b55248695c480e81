/*
 * A Dagger factory for the cart state update use case in the activity-retained scope. get() takes
 * a SingleItemCartStateRepository from repositoryProvider and passes it to createInstance.
 * createInstance calls the module companion's builder and passes the result through
 * Preconditions.d before casting it.
 */
package com.telvilia.mobile.commonui.rds.renderengine.di;

import com.telvilia.mobile.commonui.rds.mvvm.data.repository.SingleItemCartStateRepository;
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.UpdateItemCartStateUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
public final class UWidgetActivityRetainedModule_Companion_GetUpdateItemCartStateUseCaseFactory implements Factory<UpdateItemCartStateUseCase> {

	/**
	 * Yields the repository; get() casts it to SingleItemCartStateRepository.
	 */
	private Provider repositoryProvider;

	public static UpdateItemCartStateUseCase createInstance(SingleItemCartStateRepository singleItemCartStateRepository) {
		return (UpdateItemCartStateUseCase) Preconditions.d(UWidgetActivityRetainedModule.Companion.getUpdateItemCartStateUseCase(singleItemCartStateRepository));
	}

	@Override
	public UpdateItemCartStateUseCase get() {
		return createInstance((SingleItemCartStateRepository) this.repositoryProvider.get());
	}
}
