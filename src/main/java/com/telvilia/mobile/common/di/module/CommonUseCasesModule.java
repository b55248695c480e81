/*
 * Maps two use-case interfaces to their implementations inside the Hilt ViewModelComponent. With
 * @Binds, a request for an interface is answered by the matching Impl, and neither method has a
 * body.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.common.domain.PreBuildGsonTypeAdapterUseCase;
import com.telvilia.mobile.common.domain.PreBuildGsonTypeAdapterUseCaseImpl;
import com.telvilia.mobile.common.domain.findingvechicle.HasSharedFilterDataUseCase;
import com.telvilia.mobile.common.domain.findingvechicle.HasSharedFilterDataUseCaseImpl;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.scopes.ViewModelScoped;

import org.jetbrains.annotations.NotNull;

/**
 * Installing in ViewModelComponent limits these bindings to graphs that belong to a ViewModel.
 */
@Module
@InstallIn({ViewModelComponent.class})
public interface CommonUseCasesModule {
    // With @ViewModelScoped, one HasSharedFilterDataUseCaseImpl is shared within a single
    // ViewModel's component. Dagger must be able to provide the Impl parameter itself.
    @NotNull
    @ViewModelScoped
    @Binds
    HasSharedFilterDataUseCase bindHasSharedFilterDataUseCase(
            @NotNull HasSharedFilterDataUseCaseImpl useCaseImpl
    );


    // This works the same way for PreBuildGsonTypeAdapterUseCase: each ViewModel component gets
    // one PreBuildGsonTypeAdapterUseCaseImpl for it.
    @NotNull
    @ViewModelScoped
    @Binds
    PreBuildGsonTypeAdapterUseCase preBuildGsonTypeAdapterUseCase(
            @NotNull PreBuildGsonTypeAdapterUseCaseImpl useCaseImpl
    );
}
