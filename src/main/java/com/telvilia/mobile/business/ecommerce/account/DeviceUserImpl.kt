/*
 * Supplies account, token and device values to BaseDeviceUser, mostly by reading
 * memberManager.memberInfoCache on each call. Account type and approval status come from
 * Member.getMemberInfoCache() instead. During auto login, a missing value there is filled with a
 * default and written back to that cache. Most constructor arguments are only passed to the base
 * class; context, the push behavior provider and memberManager are also kept as fields.
 */
package com.telvilia.mobile.business.ecommerce.account

import android.content.Context
import com.telvilia.mobile.common.account.BaseDeviceUser
import com.telvilia.mobile.common.account.PcidProvider
import com.telvilia.mobile.common.account.UuidProvider
import com.telvilia.mobile.common.data.sharedpref.AdvertisingSharedPreference
import com.telvilia.mobile.common.data.sharedpref.AppInfoSharedPreference
import com.telvilia.mobile.common.data.sharedpref.DefaultPreference
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.util.DeviceInfoProvider
import com.telvilia.mobile.common.util.NetworkInfoProvider
import com.telvilia.mobile.common.util.PackageProvider
import com.telvilia.mobile.domain.cart.data.sharedpref.CartSharedPref
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior
import com.telvilia.mobile.domain.travel.ddp.preference.DdpSharedPref
import com.telvilia.mobile.logger.IdentifierProvider
import com.telvilia.mobile.platform.member.cache.OAuthToken
import com.telvilia.mobile.platform.member.dto.AccountType
import com.telvilia.mobile.platform.member.dto.ApprovalStatus
import com.telvilia.mobile.platform.member.init.Member
import javax.inject.Provider

class DeviceUserImpl(
    private val context: Context,
    private val pushBehaviorProvider: Provider<PushBehavior>,
    uuidProvider: UuidProvider,
    pcidProvider: PcidProvider,
    networkInfoProvider: NetworkInfoProvider,
    deviceInfoProvider: DeviceInfoProvider,
    defaultPreference: DefaultPreference,
    packageProvider: PackageProvider,
    appInfoSharedPreference: AppInfoSharedPreference,
    advertisingSharedPreference: AdvertisingSharedPreference,
    private val memberManager: MemberManager,
): BaseDeviceUser(
    uuidProvider,
    pcidProvider,
    networkInfoProvider,
    deviceInfoProvider,
    defaultPreference,
    packageProvider,
    advertisingSharedPreference,
    appInfoSharedPreference,
    memberManager
) {
    /**
     * Token getters read the cache at call time, so they reflect any update made after
     * construction.
     */
    override fun getAccessToken(): String = memberManager.memberInfoCache.accessToken

    override fun getAccessTokenSecret(): String = memberManager.memberInfoCache.accessTokenSecret

    override fun getAccountType(): AccountType? {
        val accountType = Member.getMemberInfoCache().accountType
        // Example: with auto login on and no cached account type, PERSONAL is stored and returned,
        // so later calls read it from the cache. With auto login off, a null type is returned as
        // is.
        return if (isCoupangAutoLogin && accountType == null) {
            Member.getMemberInfoCache().accountType = AccountType.PERSONAL
            AccountType.PERSONAL
        } else {
            accountType
        }
    }

    override fun getApprovalStatus(): ApprovalStatus? {
        val approvalStatus = Member.getMemberInfoCache().approvalStatus
        // Same rule as getAccountType: a missing status during auto login becomes PASS and is
        // saved to the cache.
        return if (isCoupangAutoLogin && approvalStatus == null) {
            Member.getMemberInfoCache().approvalStatus = ApprovalStatus.PASS
            ApprovalStatus.PASS
        } else {
            approvalStatus
        }
    }

    override fun getAuthorizationToken(): String = memberManager.memberInfoCache.authorizationToken

    override fun getBackupOAuthToken(): OAuthToken = memberManager.memberInfoCache.backupOAuthToken

    /**
     * No identifier proxy is supplied; callers always get null.
     */
    override fun getDeviceIdProxy(): IdentifierProvider? {
        return null
    }

    override fun getMemberSrl(): String? = memberManager.memberInfoCache.memberSrl

    override fun getNonce(): String? = memberManager.memberInfoCache.nonce

    override fun getOauthToken(): OAuthToken = memberManager.memberInfoCache.token

    override fun getRefreshToken(): String = memberManager.memberInfoCache.refreshToken

    override fun getSessionKey(): String = memberManager.memberInfoCache.sessionKey

    /**
     * The sid comes from CartSharedPref, not from the member cache.
     */
    override fun getSid(): String = CartSharedPref.getSid()

    override fun getStoragePlaceHolder(): String = memberManager.memberInfoCache.placeholderToVerifyStorageIntegrity

    override fun getUpdateToken(): String = memberManager.memberInfoCache.updateToken

    override fun getWiseLogKey(): String = ""

    /**
     * A null flag in the cache counts as not a business account.
     */
    override fun isBizAccount(): Boolean = memberManager.memberInfoCache.isBizAccount ?: false

    override fun isCoupangAutoLogin(): Boolean = memberManager.memberInfoCache.isCoupangAutoLogin

    override fun isCoupangLogin(): Boolean = memberManager.memberInfoCache.isCoupangLogin

    override fun isUserAdult(): Boolean = memberManager.memberInfoCache.isUserAdult

    override fun removeLoginInfoFromLocal() {
        // Removing the login data is left entirely to memberManager.
        memberManager.removeLoginInfo()
    }

    protected override fun getAuthScheme(): String {
        // The provider is resolved on each call, so the current PushBehavior supplies its GCM
        // register id as the scheme.
        return pushBehaviorProvider.get().getGCMRegisterId()
    }

    override fun getLoginType(): String {
        // The login type is read from DdpSharedPref's image resolution value, not from member
        // data.
        return DdpSharedPref.getDetailContentImageResolution()
    }
}
