/*
 * Gathers the settings, callbacks and feature switches that the member module reads, and keeps a
 * Gson instance ready for parsing positioned banners. Each setting is a constructor parameter with
 * a default, so a caller passes only what it needs. Every setting is a `var`, so it can also be
 * replaced after construction. Most switches are stored as functions rather than plain values. The
 * current answer is therefore read each time a switch is invoked, not fixed when the object is
 * built.
 */
package com.telvilia.mobile.platform.member.init.configuration.dto

import android.content.Context
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.platform.member.init.configuration.ILargeImageLogger
import com.telvilia.mobile.platform.member.init.configuration.ILinkParser
import com.telvilia.mobile.platform.member.init.configuration.ILogInteractor
import com.telvilia.mobile.platform.member.init.configuration.IMemberApiUrl
import com.telvilia.mobile.platform.member.init.configuration.IReferrerStoreAction
import com.telvilia.mobile.platform.member.init.configuration.IRemoveLocalActionProvider
import com.telvilia.mobile.platform.member.init.configuration.IUserInfo
import com.telvilia.mobile.platform.member.init.configuration.NetworkProvider
import com.telvilia.mobile.platform.member.init.configuration.SsoAuthProvider
import com.telvilia.mobile.platform.member.init.configuration.TimeProvider
import com.telvilia.mobile.platform.member.positionedbanner.PositionedBanner
import com.telvilia.mobile.platform.member.positionedbanner.PositionedBannerJsonDeserializer
import com.telvilia.mobile.platform.member.webview.webviewjs.SocialLoginProvider
import com.telvilia.mobile.platform.rds.theme.Theme
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Public properties can be set by code outside the module, while `internal` ones can be changed
 * only inside it. The defaults keep an unset configuration inert: interfaces fall back to no-op
 * objects, Boolean switches return false, and group or variant functions return "A".
 * `autoEasyLoginMultiV1` ignores its argument by default and returns the pair ("", "A").
 * `contextConfigurationUpdater` returns the context it receives unchanged. `handleScheme` returns
 * false by default, so no scheme is handled. The header providers return an empty map, but their
 * type still allows null. Only `application` has no default and must be supplied.
 */
class MemberConfiguration(
    val application: Context,
    var url: IMemberApiUrl = IMemberApiUrl.NoOpImpl.INSTANCE,
    var logInteractor: ILogInteractor = ILogInteractor.NoOpImpl,
    var requestHeaderProvider: () -> Map<String, Any>? = { mapOf() },
    var userInfo: IUserInfo? = null,
    var referrerStoreAction: IReferrerStoreAction = IReferrerStoreAction.NoOpImpl,
    var webviewHeaderProvider: () -> Map<String, Any>? = { mapOf() },
    var i18N: I18N? = null,
    var handleScheme: (Context, String?) -> Boolean = { _: Context, _: String? -> false },
    var networkProvider: NetworkProvider? = null,
    var removeLocalActionProvider: IRemoveLocalActionProvider? = null,
    var sendSystemPushSettingsToServer: (() -> Unit)? = null,
    var timeProvider: TimeProvider? = null,
    internal var unusedChecking: (endPoint: String, customHeader: Map<String, Any?>) -> Unit = { _: String, _: Map<String, Any?> -> },
    internal var deprecateLegacyAuthToken: () -> Boolean = { false },
    internal var shouldShowCcmBanner: () -> Boolean = { false },
    internal var shouldPreventKeyboardShowUpOnLanding: () -> Boolean = { false },
    internal var isAuthFallbackOff: () -> Boolean = { false },
    internal var hideBizSignUp: Boolean = false,
    internal var hideOtpLoginTab: () -> Boolean = { false },
    internal var passwordSetUserPopup: Boolean = false,
    internal var channel: String = "",
    internal var passKeyRegisterUrl: String = "",
    internal var isParityPasskey: () -> Boolean = { false },
    internal var enabledSocialLoginProviders: List<SocialLoginProvider> = emptyList(),
    internal var logoutWhenAuthTokenIsEmpty: () -> Boolean = { false },
    internal var linkParser: ILinkParser = ILinkParser.NoOpImpl,
    internal var isSimplifySignUpSecureWeb: () -> Boolean = { false },
    internal var isTrackMissingAuthToken: () -> Boolean = { false },
    internal var loginWithInternational: () -> Boolean = { false },
    internal var applyConvertToLocalizedContext: () -> Boolean = { false },
    internal var applyBackupStorageForAuthToken: () -> Boolean = { false },
    internal var showSsoDialog: () -> Boolean = { false },
    internal var enableSsoV3: () -> Boolean = { false },
    internal var ssoAuthProvider: SsoAuthProvider? = null,
    internal var theme: Theme? = null,
    internal var enableEasyLoginByServer: () -> Boolean = { false },
    internal var enhanceEasyLoginApiTracking: () -> Boolean = { false },
    internal var fixEasyLoginInvalidParameter: () -> Boolean = { false },
    internal var easyLoignLogging: () -> Boolean = { false },
    internal var autoEasyLogin: () -> String = { "A" },
    internal var autoEasyLoginSingleV2: () -> String = { "A" },
    internal var multipleAccountGroup: () -> String = { "A" },
    internal var easyLoginExperimentGroup: () -> String = { "A" },
    internal var parityVariant: () -> String = { "A" },
    internal var autoEasyLoginMultiV1: (rc: Boolean) -> Pair<String, String> = { _: Boolean -> "" to "A" },
    internal var migrateSPApplyToCommit: () -> Boolean = { false },
    internal var fixAuthorizationTokenIsMissingIssues: () -> Boolean = { false },
    internal var autoLoginManagementTarget: () -> Boolean = { false },
    internal var largeImageLogger: ILargeImageLogger = ILargeImageLogger.NoopLargeImageLogger.INSTANCE,
    internal var isLargeImageLoggerEnabled: () -> Boolean = { false },
    internal var tcValidateCrmPromotion: () -> Boolean = { false },
    internal var contextConfigurationUpdater: (Context) -> Context = { it },
    internal var enableAccountMarketSwitch: () -> Boolean = { false },
    internal var improveAutoEasyLoginFailureForV4: () -> Boolean = { false },
    internal var enablePasskeyLogin: () -> Boolean = { false },
    internal var improveAutoEasyLoginFailureForRCV2: () -> Boolean = { false },
    internal var improveAutoEasyLoginFailureForRCV2Cgroup: () -> Boolean = { false },
    internal var isEnableWebSecurityCheck: () -> Boolean = { false },
    internal var isDebugOrQA: Boolean = false,
    internal var addEasyLoginAnnounce: () -> Boolean = { false },
    internal var shouldFallbackToWebViewLogin: () -> Boolean = { false },
    internal var isTrackMigrate: () -> Boolean = { false },
    internal var enableEasyLoginMigration: () -> Boolean = { false },
    internal var tcEasyLoginMigration: () -> Boolean = { false },
    internal var tcEasyLoginMigrationOnSchemeLanding: () -> Boolean = { false },
    internal var isRemovingMemberSrlFromMemberDomainApis: () -> Boolean = { false },
    internal var isRemovingMemberSrlFromAuthDomainApis: () -> Boolean = { false },
    internal var fixLogsOnLineSignInOrUp: () -> Boolean = { false },
    internal var passkeyServiceType: String = "",
    internal var tcPasskey: () -> Boolean = { false },
    internal var isEnableLineOAMlpUrl: () -> Boolean = { false },
    internal var tcFixWebviewCrashInLoginSKD: () -> Boolean = { false },
    internal var tcEnhanceCrmBanner: () -> Boolean = { false }
) : VO {
    // Built once per instance, when the object is constructed and after the constructor parameters
    // are assigned. Because the property is a `var`, code in this module can swap in a different
    // Gson. A replacement built without the banner adapter would parse `PositionedBanner` with
    // Gson's default reflection instead of the custom deserializer.
    internal var gson: Gson =
        GsonBuilder()
        .registerPositionedBannerAdapter()
        .create()

    // Kept private so the builder extension is visible only inside this class and is not added to
    // `GsonBuilder` elsewhere.
    private companion object {
        // Uses `apply` to return the same builder it was called on, so the call can sit in the
        // chain between `GsonBuilder()` and `create()`.
        fun GsonBuilder.registerPositionedBannerAdapter() =
            this.apply {
                // `registerTypeAdapter` matches the exact type `PositionedBanner`, so subclasses
                // are not routed to this deserializer. The deserializer is passed without a
                // constructor call, so a single instance is shared by every configuration built.
                registerTypeAdapter(PositionedBanner::class.java, PositionedBannerJsonDeserializer)
            }
    }
}
