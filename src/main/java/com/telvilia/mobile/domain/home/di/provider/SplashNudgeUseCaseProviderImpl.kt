/*
 * Assembles the splash-nudge use cases around one repository. That repository combines a remote
 * data source, built from the network client and the API error logger, with the injected local
 * data source. The repository is built eagerly when the provider is constructed, while each use
 * case is created lazily on its first read and then cached. Every use case receives that same
 * repository plus the subset of constructor dependencies it needs, so none of them builds its own
 * nudge data layer.
 */
package com.telvilia.mobile.domain.home.di.provider

import com.telvilia.mobile.common.domain.member.EasyLoginRegistrationUserIntendedSuppressRepository
import com.telvilia.mobile.common.logger.internal.ApiErrorLogger
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.common.session.AppSessionProvider
import com.telvilia.mobile.common.startup.ApplicationStartDataSource
import com.telvilia.mobile.domain.home.common.data.repository.NudgeSnoozeRepository
import com.telvilia.mobile.domain.home.common.domain.repository.HomeLingoRepository
import com.telvilia.mobile.domain.home.common.splash.PromotionNudgeClientStateReadOnlyRepository
import com.telvilia.mobile.domain.home.common.splash.usecase.RequestPromotionNudgeUseCase
import com.telvilia.mobile.domain.home.data.datasource.SplashNudgeRemoteDataSourceImpl
import com.telvilia.mobile.domain.home.data.repository.SplashNudgeRepositoryImpl
import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference
import com.telvilia.mobile.domain.home.data.sharedpref.HomeUrlProvider
import com.telvilia.mobile.domain.home.domain.usecase.splash.GetRefreshTimeExpiredUseCase
import com.telvilia.mobile.domain.home.domain.usecase.splash.GetRefreshTimeExpiredUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.splash.RemoveDisplayedNudgeUseCase
import com.telvilia.mobile.domain.home.domain.usecase.splash.RemoveDisplayedNudgeUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.splash.RequestFirstReviewNudgeUseCase
import com.telvilia.mobile.domain.home.domain.usecase.splash.RequestFirstReviewNudgeUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.splash.RequestPromotionNudgeUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.splash.RequestReviewNudgeUseCase
import com.telvilia.mobile.domain.home.domain.usecase.splash.RequestReviewNudgeUseCaseImpl
import com.telvilia.mobile.domain.home.monitoring.logger.HomeSectionLogger
import com.telvilia.mobile.domain.home.monitoring.logger.NudgeCacheLogger
import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.SplashNudgeLocalDataSource
import com.telvilia.mobile.domain.home.util.EpochSecondProvider
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior
import com.telvilia.mobile.platform.member.biometric.data.BiometricAccountRepository
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository

/**
 * These are plain constructor parameters, not properties. The ones needed after construction stay
 * reachable only because the lazy initializers below capture them.
 */
class SplashNudgeUseCaseProviderImpl(
    localDataSource: SplashNudgeLocalDataSource,
    homeUrlProvider: HomeUrlProvider,
    network: CoupangNetwork,
    pushBehavior: PushBehavior,
    apiErrorLogger: ApiErrorLogger,
    homeSectionLogger: HomeSectionLogger,
    linkParser: LinkParser,
    startTypeReadOnlyRepository: PromotionNudgeClientStateReadOnlyRepository,
    multiAccountsRepository: MultiAccountsRepository,
    biometricAccountsRepository: BiometricAccountRepository,
    homeLingoRepository: HomeLingoRepository,
    applicationStartDataSource: ApplicationStartDataSource,
    memberManager: MemberManager,
    appSessionProvider: AppSessionProvider,
    nudgeCacheLogger: NudgeCacheLogger,
    homeSharedPref: HomeSharedPreference,
    epochSecondProvider: EpochSecondProvider,
    nudgeSnoozeRepository: NudgeSnoozeRepository,
    userIntendedNudgeSuppressRepository: EasyLoginRegistrationUserIntendedSuppressRepository,
): SplashNudgeUseCaseProvider {

    /**
     * This is built eagerly, unlike the use cases, so it exists before any use case is first read.
     * Each use case below is handed this one instance rather than a repository of its own.
     */
    private val splashNudgeRepository: SplashNudgeRepositoryImpl =
        SplashNudgeRepositoryImpl(SplashNudgeRemoteDataSourceImpl(network, apiErrorLogger), localDataSource)

    /**
     * The promotion use case takes sixteen positional arguments, including most of the constructor
     * dependencies, so their order here must follow the implementation's parameter list. Kotlin's
     * default lazy mode synchronizes the first read, so concurrent callers still get one shared
     * instance.
     */
    override val requestPromotionNudgeUseCase: RequestPromotionNudgeUseCase by lazy {
        RequestPromotionNudgeUseCaseImpl(
            splashNudgeRepository,
            homeUrlProvider,
            pushBehavior,
            linkParser,
            startTypeReadOnlyRepository,
            multiAccountsRepository,
            biometricAccountsRepository,
            homeLingoRepository,
            applicationStartDataSource,
            memberManager,
            appSessionProvider,
            nudgeCacheLogger,
            homeSharedPref,
            epochSecondProvider,
            nudgeSnoozeRepository,
            userIntendedNudgeSuppressRepository,
        )
    }

    /**
     * The first-review and review use cases both get only the shared repository and the URL
     * provider.
     */
    override val requestFirstReviewNudgeUseCase: RequestFirstReviewNudgeUseCase by lazy {
        RequestFirstReviewNudgeUseCaseImpl(splashNudgeRepository, homeUrlProvider)
    }

    override val requestReviewNudgeUseCase: RequestReviewNudgeUseCase by lazy {
        RequestReviewNudgeUseCaseImpl(splashNudgeRepository, homeUrlProvider)
    }

    /**
     * This gets the same nudge cache logger instance as the promotion use case, so both log
     * through one logger object.
     */
    override val removeDisplayedNudgeUseCase: RemoveDisplayedNudgeUseCase by lazy {
        RemoveDisplayedNudgeUseCaseImpl(splashNudgeRepository, nudgeCacheLogger)
    }

    override val getRefreshTimeExpiredUseCase: GetRefreshTimeExpiredUseCase by lazy {
        GetRefreshTimeExpiredUseCaseImpl(splashNudgeRepository)
    }
}
