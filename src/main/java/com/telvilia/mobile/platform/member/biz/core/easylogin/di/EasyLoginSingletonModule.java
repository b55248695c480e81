/*
 * Wires the easy-login feature into the application-wide Hilt component. Each abstract method maps
 * an interface that callers inject to the implementation class the component should build. The
 * nested Companion supplies objects taken from the Member and MemberNetwork entry points rather
 * than built through constructors. Because every binding is marked Singleton, the component builds
 * one implementation per application component and hands that same object to each consumer of the
 * interface. The separate factory classes reach the Companion methods through the COMPANION
 * constant and add a null check on each result.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.di;

import com.telvilia.mobile.platform.member.biometric.domain.usecase.CheckEasyLoginSavableUseCase;
import com.telvilia.mobile.platform.member.biometric.domain.usecase.CheckEasyLoginSavableUseCaseImpl;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.AutoEasyLoginEnableRepository;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.AutoEasyLoginEnableRepositoryImpl;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.EasyAuthRepository;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.EasyAuthRepositoryImpl;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.EasyLoginAckRefreshTokenAPI;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.EasyLoginBannerApi;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.EasyLoginBannerRepository;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.EasyLoginBannerRepositoryImpl;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.ImproveAutoEasyLoginFailureRepository;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.ImproveAutoEasyLoginFailureRepositoryImpl;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepositoryImpl;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource.AutoEasyLoginDataSource;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource.AutoEasyLoginDataSourceImpl;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource.EasyAuthDataSource;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource.EasyAuthDataSourceImpl;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource.EasyLoginAckRefreshTokenDataSource;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource.EasyLoginAckRefreshTokenDataSourceImpl;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource.EasyLoginBannerDataSource;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource.EasyLoginBannerDataSourceImpl;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource.MultiAccountsLocalDataSource;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource.MultiAccountsLocalDataSourceImpl;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.AutoEasyLoginHandler;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.AutoEasyLoginHandlerImpl;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.AutoEasyLoginMultiAccountsHandler;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.AutoEasyLoginMultiAccountsHandlerImpl;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.AutoEasyLoginV2Handler;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.AutoEasyLoginV2HandlerImpl;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.DeleteAccountUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.DeleteAccountUseCaseImpl;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.EasyLoginBannerUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.EasyLoginBannerUseCaseImpl;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.EasyLoginCheckBannerUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.EasyLoginCheckBannerUseCaseImpl;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAccountsUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAccountsUseCaseImpl;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAutoEasyLoginEnableUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAutoEasyLoginEnableUseCaseImpl;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.HandleAutoEasyLoginFailureUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.HandleAutoEasyLoginFailureUseCaseImpl;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.SaveAccountUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.SaveAccountUseCaseImpl;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.UpdateAutoEasyLoginUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.UpdateAutoEasyLoginUseCaseImpl;
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger;
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLoggerImpl;
import com.telvilia.mobile.platform.member.cache.MemberInfoCache;
import com.telvilia.mobile.platform.member.init.Member;
import com.telvilia.mobile.platform.member.init.configuration.TimeProvider;
import com.telvilia.mobile.platform.member.network.MemberNetwork;
import com.telvilia.mobile.platform.member.service.MemberService;
import com.telvilia.mobile.platform.member.util.MemberLoginHelper;
import com.google.gson.Gson;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

/**
 * Installing in SingletonComponent makes every binding here live as long as the application
 * component and lets narrower components inject them too.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface EasyLoginSingletonModule {
    /**
     * Interface fields are implicitly static and final. Factories can therefore call
     * EasyLoginSingletonModule.COMPANION.someProvider() without creating anything, and always
     * reach the one Companion object.
     */
    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    /**
     * The same rule holds for every binding below: the parameter type must itself be buildable by
     * the component, or the build fails, and the return type is what consumers ask for. With
     * Singleton, this data source is created once and shared by every class that injects
     * AutoEasyLoginDataSource.
     */
    @Binds
    @Singleton
    @NotNull
    AutoEasyLoginDataSource bindAutoEasyLoginDataSource(@NotNull AutoEasyLoginDataSourceImpl autoEasyLoginDataSource);

    /**
     * Declaration order has no effect. The component resolves each implementation's constructor
     * dependencies from the whole graph, so a repository may depend on a data source declared
     * anywhere in this interface.
     */
    @Binds
    @Singleton
    @NotNull
    AutoEasyLoginEnableRepository bindAutoEasyLoginEnableRepository(@NotNull AutoEasyLoginEnableRepositoryImpl autoEasyLoginEnableRepositoryImpl);

    /**
     * Banner checking, banner use case, banner repository and banner data source are four separate
     * bindings. Each can be swapped independently by changing only its implementation parameter.
     */
    @Binds
    @Singleton
    @NotNull
    EasyLoginCheckBannerUseCase bindEasyLoginCheckBannerUseCase(@NotNull EasyLoginCheckBannerUseCaseImpl easyLoginCheckBannerUseCaseImpl);

    @Binds
    @Singleton
    @NotNull
    EasyLoginBannerRepository bindEasyLoginBannerRepository(@NotNull EasyLoginBannerRepositoryImpl easyLoginBannerRepository);

    /**
     * Only one logger instance exists per application component, so any state it holds is shared
     * by every easy-login class that injects it.
     */
    @Binds
    @Singleton
    @NotNull
    EasyLoginLogger bindEasyLoginLogger(@NotNull EasyLoginLoggerImpl easyLoginLogger);

    @Binds
    @Singleton
    @NotNull
    EasyLoginBannerUseCase bindEasyLoginBannerUseCase(@NotNull EasyLoginBannerUseCaseImpl easyLoginBannerUseCase);

    @Binds
    @Singleton
    @NotNull
    EasyLoginBannerDataSource bindEasyLoginBannerDataSource(@NotNull EasyLoginBannerDataSourceImpl easyLoginBannerDataSource);

    /**
     * The data source and repository for easy auth are bound separately, so each consumer sees one
     * shared object of each interface.
     */
    @Binds
    @Singleton
    @NotNull
    EasyAuthDataSource bindEasyAuthDataSource(@NotNull EasyAuthDataSourceImpl easyAuthDataSource);

    @Binds
    @Singleton
    @NotNull
    EasyAuthRepository bindEasyAuthRepository(@NotNull EasyAuthRepositoryImpl easyAuthRepositoryImpl);

    /**
     * The handlers bound here and below are application-wide single instances, not one per screen.
     */
    @Binds
    @Singleton
    @NotNull
    AutoEasyLoginHandler bindAutoEasyLoginHandler(@NotNull AutoEasyLoginHandlerImpl autoEasyLoginHandlerImpl);

    /**
     * The method name says GetAutoEasyLoginUseCase but the bound type is
     * GetAutoEasyLoginEnableUseCase. The component looks bindings up only by return type, never by
     * method name.
     */
    @Binds
    @Singleton
    @NotNull
    GetAutoEasyLoginEnableUseCase bindGetAutoEasyLoginUseCase(@NotNull GetAutoEasyLoginEnableUseCaseImpl getAutoEasyLoginUseCase);

    @Binds
    @Singleton
    @NotNull
    ImproveAutoEasyLoginFailureRepository bindImproveAutoEasyLoginFailureRepository(@NotNull ImproveAutoEasyLoginFailureRepositoryImpl impl);

    /**
     * The method name leaves out Easy, and the binding still serves
     * HandleAutoEasyLoginFailureUseCase, because names play no part in lookup.
     */
    @Binds
    @Singleton
    @NotNull
    HandleAutoEasyLoginFailureUseCase bindHandleAutoLoginFailureUseCase(@NotNull HandleAutoEasyLoginFailureUseCaseImpl impl);

    /**
     * The binding is registered under MultiAccountsLocalDataSource, the return type, even though
     * the method name says MultiAccountsDataSource.
     */
    @Binds
    @Singleton
    @NotNull
    MultiAccountsLocalDataSource bindMultiAccountsDataSource(@NotNull MultiAccountsLocalDataSourceImpl impl);

    @Binds
    @Singleton
    @NotNull
    MultiAccountsRepository bindMultiAccountsRepository(@NotNull MultiAccountsRepositoryImpl impl);

    /**
     * The bindsX methods use a different prefix from the bindX ones. Renaming any of them changes
     * nothing for consumers.
     */
    @Binds
    @Singleton
    @NotNull
    DeleteAccountUseCase bindsDeleteAccountUseCase(@NotNull DeleteAccountUseCaseImpl useCase);

    @Binds
    @Singleton
    @NotNull
    GetAccountsUseCase bindsGetAccountsUseCase(@NotNull GetAccountsUseCaseImpl getAccountsUseCaseImpl);

    @Binds
    @Singleton
    @NotNull
    SaveAccountUseCase bindsSaveAccountUseCase(@NotNull SaveAccountUseCaseImpl useCase);

    /**
     * The interface and implementation come from the biometric package. A second binding of
     * CheckEasyLoginSavableUseCase in another module of the same component would be reported as a
     * duplicate at build time.
     */
    @Binds
    @Singleton
    @NotNull
    CheckEasyLoginSavableUseCase bindsCheckEasyLoginSavableUseCase(@NotNull CheckEasyLoginSavableUseCaseImpl useCase);

    @Binds
    @Singleton
    @NotNull
    UpdateAutoEasyLoginUseCase bindUpdateAutoEasyLoginUseCase(@NotNull UpdateAutoEasyLoginUseCaseImpl autoEasyLoginUseCase);

    @Binds
    @Singleton
    @NotNull
    AutoEasyLoginMultiAccountsHandler bindAutoEasyLoginMultiAccountsHandler(@NotNull AutoEasyLoginMultiAccountsHandlerImpl impl);

    /**
     * The ack-refresh-token data source is bound here, while its API object comes from the
     * Companion provider below.
     */
    @Binds
    @Singleton
    @NotNull
    EasyLoginAckRefreshTokenDataSource bindEasyLoginAckRefreshTokenDataSource(@NotNull EasyLoginAckRefreshTokenDataSourceImpl impl);

    @Binds
    @Singleton
    @NotNull
    AutoEasyLoginV2Handler bindAutoEasyLoginV2Handler(@NotNull AutoEasyLoginV2HandlerImpl impl);

    /**
     * Holds the provider logic for objects obtained from existing global entry points instead of
     * constructors. The private constructor keeps INSTANCE as the only object.
     */
    final class Companion {
        static final Companion INSTANCE = new Companion();

        /**
         * Asks MemberNetwork for an implementation of the API interface. Its factory carries
         * Singleton scope metadata, so the component keeps the first result.
         */
        public final EasyLoginAckRefreshTokenAPI provideEasyLoginAckRefreshTokenAPI() {
            return MemberNetwork.Companion.getService(EasyLoginAckRefreshTokenAPI.class);
        }

        /**
         * Works the same way as the ack API provider, with the banner API interface as the
         * requested service type.
         */
        public final EasyLoginBannerApi provideEasyLoginBannerApi() {
            return MemberNetwork.Companion.getService(EasyLoginBannerApi.class);
        }

        /**
         * Returns the Gson that Member exposes, so easy-login classes parse JSON with the same
         * object the Member code hands out.
         */
        public final Gson providesGson() {
            return Member.INSTANCE.getGson();
        }

        /**
         * Uses a static accessor on Member, unlike the other providers, which go through
         * Member.INSTANCE.
         */
        public final MemberInfoCache providesMemberCacheInfo() {
            return Member.getMemberInfoCache();
        }

        public final MemberLoginHelper providesMemberLoginHelper() {
            return Member.INSTANCE.getMemberLoginHelper();
        }

        /**
         * Each call reads Member again, because this provider's factory is unscoped.
         */
        public final MemberService providesMemberService() {
            return Member.INSTANCE.getMemberServiceInstance();
        }

        /**
         * The value comes from Member's getTimeProviderOrDefault, so a missing provider yields
         * whatever that method falls back to, not null.
         */
        public final TimeProvider providesTimeProvider() {
            return Member.INSTANCE.getTimeProviderOrDefault();
        }

        private Companion() {}
    }
}
