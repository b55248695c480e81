/*
 * Tells Dagger that wherever a ViewModel-scoped graph asks for CartActivityRepository, it should
 * supply CartActivityRepositoryImpl instead.
 */
package com.telvilia.mobile.domain.cart.di.module;

import com.telvilia.mobile.domain.cart.common.repository.CartActivityRepository;
import com.telvilia.mobile.domain.cart.data.repository.CartActivityRepositoryImpl;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn(ViewModelComponent.class)
public interface CartViewModelModule {

    @Binds
    @NotNull
    CartActivityRepository bindCartActivityRepository(@NotNull CartActivityRepositoryImpl repositoryImpl);
}
