/*
 * Decides which splash promotion nudge, if any, to show at app start. invoke first builds a
 * request URL from local state (push permission, channel, daily view count, lingo variant, account
 * and session flags, and the ids of nudges still within their display window), then fetches the
 * nudge with it. It records the display in SplashNudgeRepository and maps the response's display
 * type or first web view or redirect entity to a SplashNudgeResponse. A LoginPrompt result is then
 * upgraded to a biometric or easy login response when such an account exists. Display counts and
 * the stored displayed-nudge set change only after a response arrives and passes the second deny
 * check.
 */
package com.telvilia.mobile.domain.home.domain.usecase.splash

import com.telvilia.mobile.common.domain.member.EasyLoginRegistrationUserIntendedSuppressRepository
import com.telvilia.mobile.common.dto.RedirectEntity
import com.telvilia.mobile.common.dto.WebViewEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.common.session.AppSessionProvider
import com.telvilia.mobile.common.startup.ApplicationStartDataSource
import com.telvilia.mobile.common.util.uri.appendQueryParam
import com.telvilia.mobile.domain.home.common.data.repository.NudgeSnoozeRepository
import com.telvilia.mobile.domain.home.common.domain.repository.HomeLingoRepository
import com.telvilia.mobile.domain.home.common.splash.PromotionNudgeClientStateReadOnlyRepository
import com.telvilia.mobile.domain.home.common.splash.SplashNudgeResponse
import com.telvilia.mobile.domain.home.common.splash.SplashNudgeResponse.BiometricLogin
import com.telvilia.mobile.domain.home.common.splash.SplashNudgeResponse.EasyLogin
import com.telvilia.mobile.domain.home.common.splash.SplashNudgeResponse.EasyLoginPrompt
import com.telvilia.mobile.domain.home.common.splash.SplashNudgeResponse.LoginPrompt
import com.telvilia.mobile.domain.home.common.splash.SplashNudgeResponse.MoveToScheme
import com.telvilia.mobile.domain.home.common.splash.SplashNudgeResponse.Not
import com.telvilia.mobile.domain.home.common.splash.SplashNudgeResponse.SavingEasyLoginNudge
import com.telvilia.mobile.domain.home.common.splash.SplashNudgeResponse.Show
import com.telvilia.mobile.domain.home.common.splash.SplashNudgeResponse.ShowCommonListBottomSheet
import com.telvilia.mobile.domain.home.common.splash.SplashNudgeResponse.ShowPopupNudge
import com.telvilia.mobile.domain.home.common.splash.SplashNudgeResponse.ShowRdsBottomSheet
import com.telvilia.mobile.domain.home.common.splash.usecase.RequestPromotionNudgeUseCase
import com.telvilia.mobile.domain.home.common.splash.usecase.RequestPromotionNudgeUseCase.OnUsed.DENY
import com.telvilia.mobile.domain.home.common.splash.usecase.RequestPromotionNudgeUseCase.Param
import com.telvilia.mobile.domain.home.data.repository.SplashNudgeRepository
import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference
import com.telvilia.mobile.domain.home.data.sharedpref.HomeUrlProvider
import com.telvilia.mobile.domain.home.monitoring.logger.NudgeCacheLogger
import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.DisplayedNudge
import com.telvilia.mobile.domain.home.util.EpochSecondProvider
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.platform.member.biometric.data.BiometricAccountRepository
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricAccount
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository
import io.reactivex.rxjava3.core.Single
import java.util.Calendar

/**
 * Listed among the displayed nudge ids while the user's easy login registration suppression is
 * still running.
 */
private const val USER_INTENDED_NUDGE_ID = "saving-easy-login-nudge"

/**
 * Joins a fixed requestCode parameter with '&' rather than '?'; it is applied only to web view
 * entity schemes in invoke.
 */
private fun appendRequestCode(scheme: String): String = "$scheme&requestCode=1025"

/**
 * Holds no mutable state of its own; every counter, displayed-nudge record and flag it reads or
 * writes lives in the injected repositories and providers.
 */
class RequestPromotionNudgeUseCaseImpl constructor(
    private val splashNudgeRepository: SplashNudgeRepository,
    private val homeUrlProvider: HomeUrlProvider,
    private val pushBehavior: PushBehavior,
    private val linkParser: LinkParser,
    private val promotionNudgeClientStateReadOnlyRepository: PromotionNudgeClientStateReadOnlyRepository,
    private val multiAccountsRepository: MultiAccountsRepository,
    private val biometricAccountRepository: BiometricAccountRepository,
    private val homeLingoRepository: HomeLingoRepository,
    private val applicationStartDataSource: ApplicationStartDataSource,
    private val memberManager: MemberManager,
    private val appSessionProvider: AppSessionProvider,
    private val nudgeCacheLogger: NudgeCacheLogger,
    private val homeSharedPreference: HomeSharedPreference,
    private val epochSecondProvider: EpochSecondProvider,
    private val nudgeSnoozeRepository: NudgeSnoozeRepository,
    private val userIntendedNudgeSuppressRepository: EasyLoginRegistrationUserIntendedSuppressRepository,
) : RequestPromotionNudgeUseCase {

    /**
     * Returns Not without any network call when the URL can't be built or the use case is denied.
     * makeQueryPromotionUrl runs synchronously here, before subscription, including its
     * blockingGet calls.
     */
    override operator fun invoke(param: Param): Single<SplashNudgeResponse> {
        val url = makeQueryPromotionUrl(param) ?: return Single.just(Not())
        if (shouldDeny(param)) return Single.just(Not())
        return splashNudgeRepository
            .getSplashNudge(url)
            .map { dealListVO ->
                ComponentLogFacade.logLoadSchema(dealListVO.firstVisitLogging)

                // Checked again once the response arrives: if the repository reports used by now
                // and the caller asked to DENY, nothing is marked or recorded and Not is returned.
                if (shouldDeny(param)) return@map Not()

                // These side effects run before a branch is chosen, so the use is marked, lingo
                // segments are stored and the displayed-nudge set is updated even when the
                // entity-list check below returns Not.
                splashNudgeRepository.markUse(dealListVO.nudgingMeta?.appLifeExposeTimeMillis)
                homeLingoRepository.lingoPopupSegments = dealListVO.lingoNudgeSegments

                updateDisplayedNudges(dealListVO)

                val webViewEntity = findWebViewEntityFor(dealListVO)
                val redirectEntity = findRedirectEntityFor(dealListVO)
                val bannerInfo = dealListVO.nudgingMeta?.bannerInfo
                // Prompt and saving easy login display types win over every entity-based branch
                // and need no non-empty entityList; they also skip exposure logs and display
                // counts.
                resolveLoginPromptResponse(dealListVO)?.let { return@map it }
                resolveSavingEasyLoginNudge(dealListVO)?.let { return@map it }

                when {
                    // With a null or empty entityList nothing is shown, whatever the display type.
                    dealListVO.entityList?.isNotEmpty() != true -> Not()
                    // A web view entity outranks a redirect entity, and both outrank every display
                    // type; neither of these two branches calls recordDisplayCounts.
                    webViewEntity != null -> {
                        ComponentLogFacade.sendExposureLogs(dealListVO.nudgingMeta?.logging)
                        MoveToScheme(appendRequestCode(webViewEntity.scheme), bannerInfo)
                    }

                    redirectEntity != null -> {
                        ComponentLogFacade.sendExposureLogs(redirectEntity.logging)
                        MoveToScheme(redirectEntity.scheme, bannerInfo)
                    }

                    // The center popup records counts but sends no exposure log here, unlike the
                    // two sheet types.
                    dealListVO.nudgingMeta?.displayType == DISPLAY_TYPE_CENTER_POPUP -> {
                        recordDisplayCounts(dealListVO.nudgingMeta.isGlobalCapExcludeTarget)
                        ShowPopupNudge(dealListVO, bannerInfo)
                    }

                    dealListVO.nudgingMeta?.displayType == DISPLAY_TYPE_RDS_BOTTOM_SHEET -> {
                        ComponentLogFacade.sendExposureLogs(dealListVO.nudgingMeta?.logging)
                        recordDisplayCounts(dealListVO.nudgingMeta.isGlobalCapExcludeTarget)
                        ShowRdsBottomSheet(
                            dealListVO = dealListVO,
                            bottomSheetContainer = dealListVO.nudgingMeta.bottomSheetContainer,
                            closeSnackbar = dealListVO.nudgingMeta.closeSnackbar,
                        )
                    }

                    dealListVO.nudgingMeta?.displayType == DISPLAY_TYPE_PAGING_CAROUSEL_SHEET -> {
                        ComponentLogFacade.sendExposureLogs(dealListVO.nudgingMeta?.logging)
                        recordDisplayCounts(dealListVO.nudgingMeta.isGlobalCapExcludeTarget)
                        ShowCommonListBottomSheet(
                            dealListVO = dealListVO,
                            nudgingMeta = dealListVO.nudgingMeta,
                        )
                    }

                    else -> {
                        // Any other display type falls through to a plain Show and still records
                        // counts.
                        recordDisplayCounts(dealListVO.nudgingMeta.isGlobalCapExcludeTarget)
                        Show(dealListVO, bannerInfo)
                    }
                }
            }
            .flatMap {
                // Only LoginPrompt is refined. A failing biometric or account lookup falls back to
                // a default BiometricAccount() or an empty list instead of erroring the stream,
                // and biometric login is preferred when both kinds of account exist. Example:
                // biometric not enabled and two easy login accounts gives EasyLogin; neither gives
                // the original LoginPrompt.
                when (it) {
                    is LoginPrompt -> Single.zip(
                        biometricAccountRepository.account
                            .onErrorReturnItem(BiometricAccount()),
                        multiAccountsRepository.getAccounts2()
                            .Q()
                            .onErrorReturnItem(emptyList()),
                    ) { biometricAccount, easyLoginAccounts ->
                        when {
                            biometricAccount.isEnabled -> BiometricLogin
                            easyLoginAccounts.isNotEmpty() -> EasyLogin
                            else -> it
                        }
                    }

                    else -> Single.just(it)
                }
            }
    }

    /**
     * An empty member serial gives true. Otherwise the expiry stored under a per-member key, in
     * epoch seconds, must be non-zero and later than now. Example: expiry 1000 and now 900 gives
     * true; expiry 0, or now 1000, gives false.
     */
    fun shouldShowWowFreeNotice(): Boolean {
        val memberSrl = memberManager.memberInfoCache.memberSrl
        if (memberSrl.isEmpty()) return true
        val key = "wow_free_one_month_notice_popup_$memberSrl"
        val expirationTime = homeSharedPreference.getNoticePopupExpiration(key)
        return expirationTime != 0L && expirationTime > epochSecondProvider.getEpochSecond()
    }

    /**
     * Maps the saving easy login display type to a SavingEasyLoginNudge carrying the nudge id,
     * version and image style (each null when absent) plus the fixed placement name. Any other
     * type gives null, so invoke moves on to the entity branches.
     */
    fun resolveSavingEasyLoginNudge(dealListVO: DealListVO): SplashNudgeResponse? {
        return if (dealListVO.nudgingMeta?.displayType == DISPLAY_TYPE_SAVING_EASY_LOGIN_NUDGE) {
            SavingEasyLoginNudge(
                id = dealListVO.nudgingMeta?.id,
                exposeVersion = dealListVO.nudgingMeta?.savingEasyLoginNudge?.version,
                placementName = PLACEMENT_NAME,
                imageStyle = dealListVO.nudgingMeta?.savingEasyLoginNudge?.imageStyle,
            )
        } else {
            null
        }
    }

    /**
     * The easy login prompt is matched before the plain login prompt; only LoginPrompt is later
     * upgraded in invoke's flatMap, while EasyLoginPrompt is returned as is.
     */
    private fun resolveLoginPromptResponse(dealListVO: DealListVO): SplashNudgeResponse? {
        return when {
            dealListVO.nudgingMeta?.displayType == DISPLAY_TYPE_EASY_LOGIN_PROMPT -> {
                EasyLoginPrompt
            }

            dealListVO.nudgingMeta?.displayType == DISPLAY_TYPE_LOGIN_PROMPT -> {
                LoginPrompt
            }

            else -> null
        }
    }

    /**
     * A nudge shown once per app session expires as soon as the session id differs, whatever its
     * duration. Otherwise it expires once now is strictly after the display time plus
     * exposeDuration days. For example, a nudge shown on the 3rd at 10:00 with duration 2 still
     * counts as displayed until the 5th at 10:00.
     */
    private fun isNudgeExpired(nudge: DisplayedNudge, now: Calendar): Boolean {
        if (nudge.exposeEveryAppSession && nudge.displayedSessionId != appSessionProvider.getSessionId()) {
            return true
        }

        val expose = Calendar.getInstance().apply { timeInMillis = nudge.displayedTimeInMillis }
        expose.add(Calendar.DAY_OF_MONTH, nudge.exposeDuration)
        return now.after(expose)
    }

    /**
     * Builds the query in a fixed order, then hands the result and the comma-joined ids of
     * unexpired displayed nudges to RequestUrisVO.formatUri. It blocks on the biometric lookups,
     * so that wait falls on whichever thread calls invoke.
     */
    fun makeQueryPromotionUrl(param: Param): String? {
        val appSchemeChannel = param.appSchemeChannel

        val promotionUrl = homeUrlProvider.targetPromotionNudgingUrl
            .let {
                linkParser.appendQueryParameter(
                    it,
                    QUERY_KEY_PUSH_ALLOWS,
                    pushBehavior.isNotificationEnabled().toString(),
                )
            }
            .let {
                // channel is added only when the caller passed a non-empty value.
                if (!appSchemeChannel.isNullOrEmpty()) {
                    linkParser.appendQueryParameter(
                        it,
                        "channel",
                        appSchemeChannel,
                    )
                } else {
                    it
                }
            }
            .let {
                // Sends today's count, which recordDisplayCounts raises only for nudges not
                // excluded from the global cap.
                linkParser.appendQueryParameter(
                    it,
                    QUERY_KEY_VIEW_COUNT_WITHIN_TIME_PERIOD,
                    splashNudgeRepository.getTodayDisplayNudgesViewCount().toString()
                )
            }
            .let {
                linkParser.appendQueryParameter(
                    it,
                    QUERY_KEY_LINGO_POPUP_VARIANT,
                    homeLingoRepository.getLingoPopupVariant()
                )
            }

        // Expired entries are only left out of the request here; the stored list itself is
        // rewritten only by updateDisplayedNudges.
        val displayNudges = splashNudgeRepository.getDisplayNudges()
        val previouslyDisplayedNudgeIdsList = ArrayList<String>()
        val now = Calendar.getInstance()
        displayNudges?.forEach {
            if (!isNudgeExpired(it, now)) {
                previouslyDisplayedNudgeIdsList.add(it.id)
            }
        }

        // 사용자가 이지로그인 등록 넛지를 억제한 기간에는 이미 노출된 넛지로 취급
        if (CommonABTest.isEasyLoginSharedSuppressed()) {
            val suppressedUntil = userIntendedNudgeSuppressRepository.getSuppressedTime()
            // The bound is inclusive, so at exactly the stored time the nudge still counts as
            // displayed; the contains check keeps the id from being listed twice.
            if (now.timeInMillis <= suppressedUntil &&
                !previouslyDisplayedNudgeIdsList.contains(USER_INTENDED_NUDGE_ID)
            ) {
                previouslyDisplayedNudgeIdsList.add(USER_INTENDED_NUDGE_ID)
            }
        }

        nudgeCacheLogger.logNudgeCache(
            "requestPromotionNudge",
            displayNudges,
            null,
            mapOf("displayIds" to previouslyDisplayedNudgeIdsList),
        )

        val clientStateValues = promotionNudgeClientStateReadOnlyRepository.getValues()

        // clientState is appended even when there are no values.
        return promotionUrl.appendQueryParam(
            QUERY_KEY_CLIENT_STATE,
            clientStateValues.joinToString(","),
        )
            .let {
                // hasEasyLoginAccount is sent only when client state values exist and no enabled
                // biometric account is found; a biometric lookup error counts as whatever a
                // default BiometricAccount reports.
                if (clientStateValues.isEmpty()) {
                    it
                } else {
                    val hasBiometricAccount = biometricAccountRepository.account
                        .onErrorReturnItem(BiometricAccount())
                        .map { it.isEnabled }
                        .blockingGet()

                    if (hasBiometricAccount) {
                        it
                    } else {
                        // 이지로그인 등록 여부 전송용 분기
                        applyEasyLoginParam(it)
                    }
                }
            }
            .let {
                // canSaveAccount is true only with a non-empty refresh token. hasSavedAccount is
                // true when an easy login account or an enabled biometric account exists; for
                // example, one easy login account and no biometric gives true. The biometric
                // account is fetched again here, separately from the branch above.
                val canSaveAccount = memberManager.getMemberInfoCache().refreshToken
                    .isNotEmpty()

                val hasEasyLoginAccount = multiAccountsRepository
                    .getAccounts2()
                    .x0(emptyList())
                    .m0 { it.isNotEmpty() }
                    .P()
                    .a() ?: false

                val hasBiometricAccount = biometricAccountRepository.account
                    .onErrorReturnItem(BiometricAccount())
                    .map { it.isEnabled }
                    .blockingGet()

                val hasSavedAccount = hasEasyLoginAccount || hasBiometricAccount

                val dailyStartCountInLoginStatus = applicationStartDataSource
                    .getDailyStartCountInLoginStatus()

                // This only logs; the parameters below are appended whether or not the refresh
                // token is empty.
                if (!canSaveAccount) {
                    UnusedChecking.logCheckingUnused(
                        "ECFS-121424",
                        "refresh token is empty",
                    )
                }

                it
                    .let { uri ->
                        uri.appendQueryParam(
                            QUERY_KEY_CAN_SAVE_ACCOUNT,
                            canSaveAccount.toString(),
                        )
                    }
                    .let { uri ->
                        uri.appendQueryParam(
                            QUERY_KEY_HAS_SAVED_ACCOUNT,
                            hasSavedAccount.toString(),
                        )
                    }
                    .let { uri ->
                        uri.appendQueryParam(
                            QUERY_DAILY_APP_LAUNCH_COUNT_IN_LOGIN,
                            dailyStartCountInLoginStatus.toString(),
                        )
                    }
            }
            .let {
                // Adds the result of shouldShowWowFreeNotice, keeping the previous URL if
                // appending yields null.
                it.appendQueryParam(
                    QUERY_KEY_NEED_SHOW_NUDGE_IN_WOW_FREE_SESSION,
                    shouldShowWowFreeNotice().toString(),
                ) ?: it
            }
            .let { url ->
                // 이번 세션에서 보지 않기(스누즈) 활성화 여부 전달
                if (CommonABTest.isNudgeSnoozeEnabled() && nudgeSnoozeRepository.isSnoozeEnabled()) {
                    // snoozeNudge is sent only when both the A/B flag and the stored snooze state
                    // are on; otherwise the parameter is left out rather than sent as false.
                    url.appendQueryParam("snoozeNudge", "true")
                } else {
                    url
                }
            }
            .let {
                // Example: displayed ids a and b are passed as "a,b".
                RequestUrisVO.formatUri(it, previouslyDisplayedNudgeIdsList.joinToString(","))
            }
    }

    /**
     * Rewrites the stored displayed-nudge set after a response; a null nudgingMeta only logs and
     * leaves storage untouched. Stored entries are kept only when DisplayedNudge equality matches
     * one built from the response's targetNudges. The current nudge is then added with the present
     * time, its duration and the session id.
     */
    private fun updateDisplayedNudges(dealListVO: DealListVO) {
        val nudgingMeta = dealListVO.nudgingMeta
        if (nudgingMeta == null) {
            nudgeCacheLogger.logNudgeCache(
                "nudgingMetaNull",
                null,
                null,
            )
            return
        }
        // The current nudge id is filtered out so retainAll cannot keep an older entry matched by
        // that id; that nudge is re-added with a fresh timestamp below.
        val targetNudges = (dealListVO.targetNudges ?: emptyList())
            .asSequence()
            .filterNot { StringUtil.isEqual(it, nudgingMeta.id) }
            .map { DisplayedNudge(it, 0, 0L) }
            .toSet()

        val previousDisplayedNudges = splashNudgeRepository.getDisplayNudges()
        val displayedNudges = previousDisplayedNudges?.toMutableSet() ?: mutableSetOf()
        displayedNudges.retainAll(targetNudges)
        displayedNudges.add(
            DisplayedNudge(
                nudgingMeta.id ?: "",
                nudgingMeta.exposeDuration,
                Calendar.getInstance().timeInMillis,
                nudgingMeta.exposeEveryAppSession,
                appSessionProvider.getSessionId(),
            ),
        )
        nudgeCacheLogger.logNudgeCache(
            "updateDisplayedNudge",
            previousDisplayedNudges,
            displayedNudges.toList(),
        )
        splashNudgeRepository.setDisplayedNudges(displayedNudges.toList())
    }

    /**
     * Appends hasEasyLoginAccount from the multi-account lookup. It is called only from
     * makeQueryPromotionUrl, when client state values exist and there is no enabled biometric
     * account.
     */
    private fun applyEasyLoginParam(uri: String): String {
        val hasEasyLoginAccount = multiAccountsRepository
            .getAccounts2()
            .x0(emptyList())
            .m0 { it.isNotEmpty() }
            .P()
            .a()
        return uri.appendQueryParam(
            QUERY_KEY_HAS_EASY_LOGIN_ACCOUNT,
            hasEasyLoginAccount.toString(),
        )
    }

    /**
     * Only an explicit false raises today's global count; null and true leave it unchanged. The
     * lingo popup count rises on every call unless the variant is "A".
     */
    private fun recordDisplayCounts(isGlobalCapExcludeTarget: Boolean?) {
        if (isGlobalCapExcludeTarget == false) {
            splashNudgeRepository.increaseTodayDisplayNudgesViewCount()
        }
        if (homeLingoRepository.getLingoPopupVariant() != "A") {
            homeLingoRepository.setLingoPopupCount(homeLingoRepository.getLingoPopupCount() + 1)
        }
    }

    /**
     * Returns the first WebViewEntity in entity order, or null for a null DealListVO, a null list
     * or no match.
     */
    private fun findWebViewEntityFor(dealListVO: DealListVO?): WebViewEntity? {
        return dealListVO
            ?.entityList
            ?.firstOrNull { it is WebViewEntity }
            ?.let { it as WebViewEntity }
    }

    /**
     * Does the same lookup for RedirectEntity; when a list holds both kinds, invoke prefers the
     * web view.
     */
    private fun findRedirectEntityFor(dealListVO: DealListVO?): RedirectEntity? {
        return dealListVO
            ?.entityList
            ?.firstOrNull { it is RedirectEntity }
            ?.let { it as RedirectEntity }
    }

    /**
     * Denies only when the repository reports already used and the caller asked for DENY; every
     * call logs the outcome.
     */
    private fun shouldDeny(param: Param): Boolean {
        val onUsed = splashNudgeRepository.isUsed() && param.onUsed == DENY
        UnusedChecking.logCheckingUnused(
            "ECFS-56348",
            "RequestPromotionNudgeUseCaseImpl/shouldDeny/$onUsed",
        )
        return onUsed
    }

    /**
     * Display types are compared exactly, case included, against nudgingMeta.displayType; the
     * query keys name the parameters added to the promotion URL.
     */
    companion object {
        private const val DISPLAY_TYPE_EASY_LOGIN_PROMPT = "EASY_LOGIN_PROMPT"
        private const val DISPLAY_TYPE_LOGIN_PROMPT = "LOGIN_PROMPT"
        private const val DISPLAY_TYPE_SAVING_EASY_LOGIN_NUDGE = "SAVING_EASY_LOGIN_NUDGE"
        private const val DISPLAY_TYPE_CENTER_POPUP = "CENTER_POPUP"
        private const val DISPLAY_TYPE_RDS_BOTTOM_SHEET = "RDS_BOTTOM_SHEET"
        private const val DISPLAY_TYPE_PAGING_CAROUSEL_SHEET = "PAGING_CAROUSEL_SHEET"
        private const val PLACEMENT_NAME = "gw_easy_login_enrollment_popup"
        private const val QUERY_KEY_PUSH_ALLOWS = "pushAllows"
        private const val QUERY_KEY_VIEW_COUNT_WITHIN_TIME_PERIOD = "viewCountWithinTimePeriod"
        private const val QUERY_KEY_LINGO_POPUP_VARIANT = "lingoPopupVariant"
        private const val QUERY_KEY_CLIENT_STATE = "clientState"
        private const val QUERY_KEY_HAS_EASY_LOGIN_ACCOUNT = "hasEasyLoginAccount"
        private const val QUERY_KEY_CAN_SAVE_ACCOUNT = "canSaveAccount"
        private const val QUERY_KEY_HAS_SAVED_ACCOUNT = "hasSavedAccount"
        private const val QUERY_DAILY_APP_LAUNCH_COUNT_IN_LOGIN = "dailyAppLaunchCountInLogin"
        private const val QUERY_KEY_NEED_SHOW_NUDGE_IN_WOW_FREE_SESSION = "needShowNudgeInWowFreeSession"
    }
}
