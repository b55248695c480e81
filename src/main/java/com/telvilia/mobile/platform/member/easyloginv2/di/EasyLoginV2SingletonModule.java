/*
 * Wires the easy-login v2 stack into the app-wide Hilt singleton component by binding each
 * interface to its implementation class. Every binding is scoped @Singleton, so the repository,
 * remote data source, key and alias generators and the four use cases each exist once per
 * component and are shared by everything that injects them. The network API has no implementation
 * class to bind. Its instance comes from the nested Companion, which asks MemberNetwork to build a
 * service for the EasyLoginV2Api interface.
 */
package com.telvilia.mobile.platform.member.easyloginv2.di;

import com.telvilia.mobile.platform.member.easyloginv2.data.EasyLoginV2Api;
import com.telvilia.mobile.platform.member.easyloginv2.data.EasyLoginV2RemoteDataSource;
import com.telvilia.mobile.platform.member.easyloginv2.data.EasyLoginV2RemoteDataSourceImpl;
import com.telvilia.mobile.platform.member.easyloginv2.data.EasyLoginV2Repository;
import com.telvilia.mobile.platform.member.easyloginv2.data.EasyLoginV2RepositoryImpl;
import com.telvilia.mobile.platform.member.easyloginv2.domain.usecase.AutoEasyLoginV2UseCase;
import com.telvilia.mobile.platform.member.easyloginv2.domain.usecase.AutoEasyLoginV2UseCaseImpl;
import com.telvilia.mobile.platform.member.easyloginv2.domain.usecase.EasyLoginV2UseCase;
import com.telvilia.mobile.platform.member.easyloginv2.domain.usecase.EasyLoginV2UseCaseImpl;
import com.telvilia.mobile.platform.member.easyloginv2.domain.usecase.MigrateEasyLoginUseCase;
import com.telvilia.mobile.platform.member.easyloginv2.domain.usecase.MigrateEasyLoginUseCaseImpl;
import com.telvilia.mobile.platform.member.easyloginv2.domain.usecase.RegisterEasyLoginV2UseCase;
import com.telvilia.mobile.platform.member.easyloginv2.domain.usecase.RegisterEasyLoginV2UseCaseImpl;
import com.telvilia.mobile.platform.member.easyloginv2.key.EasyLoginV2KeyAliasGenerator;
import com.telvilia.mobile.platform.member.easyloginv2.key.EasyLoginV2KeyAliasGeneratorImpl;
import com.telvilia.mobile.platform.member.easyloginv2.key.EasyLoginV2KeyGenerator;
import com.telvilia.mobile.platform.member.easyloginv2.key.EasyLoginV2KeyGeneratorImpl;
import com.telvilia.mobile.platform.member.network.MemberNetwork;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn(SingletonComponent.class)
public interface EasyLoginV2SingletonModule {

    @NotNull
    @Singleton
    @Binds
    EasyLoginV2Repository bindEasyLoginV2Repository(@NotNull EasyLoginV2RepositoryImpl easyLoginV2Repository);

    @NotNull
    @Singleton
    @Binds
    EasyLoginV2RemoteDataSource bindEasyLoginV2RemoteDataSource(@NotNull EasyLoginV2RemoteDataSourceImpl remoteDataSource);

    @NotNull
    @Singleton
    @Binds
    EasyLoginV2KeyGenerator bindEasyLoginV2KeyGenerator(@NotNull EasyLoginV2KeyGeneratorImpl easyLoginV2KeyGenerator);

    @NotNull
    @Singleton
    @Binds
    EasyLoginV2KeyAliasGenerator bindEasyLoginV2KeyAliasGenerator(@NotNull EasyLoginV2KeyAliasGeneratorImpl easyLoginV2KeyAliasGenerator);

    @NotNull
    @Singleton
    @Binds
    RegisterEasyLoginV2UseCase bindRegisterEasyLoginV2UseCase(@NotNull RegisterEasyLoginV2UseCaseImpl useCase);

    /**
     * The auto and plain easy-login use cases are bound separately, so each keeps its own
     * singleton even though both use the same Params and Result types.
     */
    @NotNull
    @Singleton
    @Binds
    AutoEasyLoginV2UseCase bindAutoEasyLoginV2UseCase(@NotNull AutoEasyLoginV2UseCaseImpl useCase);

    @NotNull
    @Singleton
    @Binds
    EasyLoginV2UseCase bindEasyLoginV2UseCase(@NotNull EasyLoginV2UseCaseImpl useCase);

    @NotNull
    @Singleton
    @Binds
    MigrateEasyLoginUseCase bindMigrateEasyLoginUseCase(@NotNull MigrateEasyLoginUseCaseImpl migrateUseCase);

    final class Companion {

        private Companion() {
        }

        /**
         * Creates the API object by passing the EasyLoginV2Api interface to MemberNetwork's
         * createService and returns whatever that call yields.
         */
        @NotNull
        public final EasyLoginV2Api provideEasyLoginV2Api() {
            return MemberNetwork.Companion.createService(EasyLoginV2Api.class);
        }
    }

    /**
     * Shared holder through which callers reach provideEasyLoginV2Api, since the Companion
     * constructor is private and interface fields are implicitly static and final.
     */
    @NotNull
    Companion Companion = new Companion();
}
