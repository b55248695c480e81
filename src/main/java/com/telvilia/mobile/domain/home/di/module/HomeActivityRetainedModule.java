/*
 * Tells the dependency graph which concrete class to use for each of six home-screen repository
 * and data-source interfaces. Each abstract @Binds method takes the implementation as its only
 * parameter and returns the interface, so a request for the interface yields the injected
 * implementation without any method body. The module is installed into ActivityRetainedComponent,
 * and each binding is ActivityRetainedScoped, so one instance is shared for the life of that
 * component, which spans configuration changes of an activity.
 */
package com.telvilia.mobile.domain.home.di.module;

import com.telvilia.mobile.common.account.UserCertificateDataSource;
import com.telvilia.mobile.common.account.UserCertificateDataSourceImpl;
import com.telvilia.mobile.common.account.UserCertificateRepository;
import com.telvilia.mobile.common.account.UserCertificateRepositoryImpl;
import com.telvilia.mobile.domain.home.common.data.repository.HomeAutoEasyLoginRepository;
import com.telvilia.mobile.domain.home.data.datasource.HomeListRequestInfoDataSource;
import com.telvilia.mobile.domain.home.data.datasource.HomeListRequestInfoDataSourceImpl;
import com.telvilia.mobile.domain.home.data.repository.HomeAutoEasyLoginRepositoryImpl;
import com.telvilia.mobile.domain.home.data.repository.HomeListStateEventRepository;
import com.telvilia.mobile.domain.home.data.repository.HomeListStateEventRepositoryImpl;
import com.telvilia.mobile.domain.home.data.repository.ShowLoginCrossMarketAccountNudgeRepository;
import com.telvilia.mobile.domain.home.data.repository.ShowLoginCrossMarketAccountNudgeRepositoryImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.scopes.ActivityRetainedScoped;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
public interface HomeActivityRetainedModule {
    // The return type is the key other classes ask for, and the parameter type must be assignable
    // to it, or the graph fails to build.
    @Binds
    @ActivityRetainedScoped
    @NotNull
    public abstract UserCertificateRepository bindUserCertificateRepository(@NotNull UserCertificateRepositoryImpl userCertificateRepositoryImpl);

    @Binds
    @ActivityRetainedScoped
    @NotNull
    public abstract UserCertificateDataSource bindUserCertificateDataSource(@NotNull UserCertificateDataSourceImpl userCertificateDataSourceImpl);

    @Binds
    @ActivityRetainedScoped
    @NotNull
    public abstract HomeAutoEasyLoginRepository bindHomeAutoEasyLoginRepository(@NotNull HomeAutoEasyLoginRepositoryImpl homeAutoEasyLoginRepositoryImpl);

    // The final on this parameter has no effect on the binding, since @Binds only reads the
    // parameter and return types.
    @Binds
    @ActivityRetainedScoped
    @NotNull
    public abstract HomeListStateEventRepository bindHomeListStateEventRepository(@NotNull final HomeListStateEventRepositoryImpl homeListStateEventRepositoryImpl);

    @Binds
    @ActivityRetainedScoped
    @NotNull
    public abstract HomeListRequestInfoDataSource bindHomeListRequestInfoDataSource(@NotNull final HomeListRequestInfoDataSourceImpl homeListRequestInfoDataSourceImpl);

    // As with the other bindings here, a second request within the same retained component gets
    // the same ShowLoginCrossMarketAccountNudgeRepositoryImpl object.
    @Binds
    @ActivityRetainedScoped
    @NotNull
    public abstract ShowLoginCrossMarketAccountNudgeRepository bindShowLoginCrossMarketAccountNudgeRepository(@NotNull final ShowLoginCrossMarketAccountNudgeRepositoryImpl showLoginCrossMarketAccountNudgeRepositoryImpl);
}
