/*
 * Within the ViewModel component, maps five pickup interfaces onto their Impl classes: a remote
 * data source, a repository and three use cases. @ViewModelScoped on each binding means a
 * ViewModel reuses one instance of each for its whole lifetime. Swapping an implementation only
 * requires changing the parameter type of the matching method.
 */
package com.telvilia.mobile.domain.checkout.di.module;

import com.telvilia.mobile.domain.checkout.data.datasource.pickup.PickupInfoRemoteDataSource;
import com.telvilia.mobile.domain.checkout.data.datasource.pickup.PickupInfoRemoteDataSourceImpl;
import com.telvilia.mobile.domain.checkout.data.repository.pickup.PickupInfoRepository;
import com.telvilia.mobile.domain.checkout.data.repository.pickup.PickupInfoRepositoryImpl;
import com.telvilia.mobile.domain.checkout.domain.usecase.pickup.CheckButtonEnableUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.pickup.CheckButtonEnableUseCaseImpl;
import com.telvilia.mobile.domain.checkout.domain.usecase.pickup.PickupLandingUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.pickup.PickupLandingUseCaseImpl;
import com.telvilia.mobile.domain.checkout.domain.usecase.pickup.SavePickupInfoUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.pickup.SavePickupInfoUseCaseImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.scopes.ViewModelScoped;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({ViewModelComponent.class})
public interface PickupInfoModule {
    // The method names here are shorter than the bound types, as with bindButtonEnableUseCase for
    // CheckButtonEnableUseCase. Dagger keys bindings on the return type, so renaming a method
    // changes nothing for consumers.
    @Binds
    @ViewModelScoped
    @NotNull
    CheckButtonEnableUseCase bindButtonEnableUseCase(@NotNull CheckButtonEnableUseCaseImpl checkButtonEnableUseCaseImpl);

    // The data source is bound under PickupInfoRemoteDataSource, so injection points ask for the
    // interface and never for PickupInfoRemoteDataSourceImpl directly.
    @Binds
    @ViewModelScoped
    @NotNull
    PickupInfoRemoteDataSource bindPickupDataSource(@NotNull PickupInfoRemoteDataSourceImpl pickupInfoRemoteDataSourceImpl);

    @Binds
    @ViewModelScoped
    @NotNull
    PickupLandingUseCase bindPickupLandingUseCase(@NotNull PickupLandingUseCaseImpl pickupLandingUseCaseImpl);

    // Repository binding scoped to the ViewModel. Classes in that scope that request
    // PickupInfoRepository share one PickupInfoRepositoryImpl.
    @Binds
    @ViewModelScoped
    @NotNull
    PickupInfoRepository bindPickupRepository(@NotNull PickupInfoRepositoryImpl pickupInfoRepositoryImpl);

    // SavePickupInfoUseCase resolves to its Impl under the same scope as the rest of the module.
    @Binds
    @ViewModelScoped
    @NotNull
    SavePickupInfoUseCase bindSavePickupUseCase(@NotNull SavePickupInfoUseCaseImpl savePickupInfoUseCaseImpl);
}
