/*
 * Keeps the member login state in the member info cache: it writes tokens, IDs and account flags
 * after a login, wipes them on logout, and refreshes the session key and update token from
 * responses or cookies. setLoginInfoToLocal always calls removeLoginInfoFromLocal first, so no
 * field from an earlier login survives into the new one, and both methods end by handing off to
 * the easy-login helper. The session key and update token are read or written only while
 * Member.deprecateLegacyAuthToken is false. The easy-login helper is held lazily and created on
 * first use.
 */
package com.telvilia.mobile.platform.member.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.i18n.region.RegionCode
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.biz.core.easylogin.util.EasyLoginHelper
import com.telvilia.mobile.platform.member.cache.MemberInfoCacheInternal
import com.telvilia.mobile.platform.member.cache.OAuthToken
import com.telvilia.mobile.platform.member.dto.MemberLoginVO
import com.telvilia.mobile.platform.member.dto.OauthInfo
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.init.configuration.IMemberApiUrl
import com.telvilia.mobile.platform.member.init.configuration.IRemoveLocalActionProvider
import com.telvilia.mobile.platform.member.init.configuration.TimeProvider
import com.telvilia.mobile.platform.member.schema.EasyLoginTokenGenerateImpression
import com.telvilia.mobile.platform.member.schema.MobileTrackRefreshTokenOrigin
import io.reactivex.rxjava3.core.Completable

internal class MemberLoginHelperImpl(
    private val memberInfoCache: MemberInfoCacheInternal,
    private val cookieManagerHelper: CookieManagerHelper,
    private val removeLocalActionProvider: IRemoveLocalActionProvider?,
    private val memberApiUrl: IMemberApiUrl?,
    private val easyLoginHelper: Lazy<EasyLoginHelper>,
    private val timeProvider: TimeProvider,
    private val regionBehaviorProvider: RegionBehaviorProvider?,
) : MemberLoginHelperInternal {

    /**
     * Returns true only for an exact match with the fixed constant, so a null key gives false.
     */
    private fun isDummySessionKey(sessionKey: String?): Boolean {
        val dummySessionKey =
            "HrwCIDkML9mfLCN1OnQvXklBCE67NBthFZ0_Q7JEyaRef29K3hS0HAD8Roc0LwGnwdO7DbtARmgKThaDzTNxRA"
        return dummySessionKey == sessionKey
    }

    /**
     * Clears session cookies even when the login flag is already false, which
     * removeLoginInfoFromLocal alone skips.
     */
    override fun doForceLogout(context: Context, showToast: Boolean) {
        removeLoginInfoFromLocal()
        cookieManagerHelper.clearSessionCookies()
        // The toast is posted to the main looper so this method can be called from any thread.
        if (showToast) Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, R.string.member_msg_logout, Toast.LENGTH_SHORT).show()
        }
    }

    override fun getUserID(): String? {
        return memberInfoCache.userID
    }

    override fun isContainIDInCache(): Boolean {
        val userID = memberInfoCache.userID
        // Null and empty IDs both count as absent.
        return !(userID == null || userID.isEmpty())
    }

    override fun isLogin(): Boolean {
        return memberInfoCache.isCoupangLogin
    }

    override fun isMigrateLoginStatusfromLS(): Boolean {
        return memberInfoCache.isMigrateLoginStatusFromLS
    }

    override fun removeLoginInfoFromLocal() {
        if (Member.isTrackMissingAuthToken()) {
            Member.unusedChecking("removeLoginInfoFromLocal called")
        }
        // The easy-login helper and the optional provider action run before any cache field is
        // reset, so they still see the old login state.
        easyLoginHelper.value.removeLoginInfoFromLocal()
        removeLocalActionProvider?.action()
        // This reads the login flag before it is set to false further down; moving the check below
        // that line would stop cookies from ever being cleared here.
        if (memberInfoCache.isCoupangLogin) {
            cookieManagerHelper.clearSessionCookies()
            cookieManagerHelper.clearAllCookies()
        }
        // The logged-out value of the token fields is the empty string, not null.
        memberInfoCache.token = OAuthToken("", "", "")
        memberInfoCache.refreshToken = ""
        memberInfoCache.accessToken = ""
        memberInfoCache.accessTokenSecret = ""
        if (!Member.deprecateLegacyAuthToken) {
            memberInfoCache.sessionKey = ""
            memberInfoCache.setUpdateToken("")
        }
        // Unlike the current update token, the previous one is cleared whether or not the legacy
        // token is deprecated.
        memberInfoCache.setPreviousUpdateToken("")
        memberInfoCache.setMemberSrl("")
        memberInfoCache.isUserAdult = false
        memberInfoCache.isCoupangLogin = false
        memberInfoCache.initMainDealList = true
        memberInfoCache.setAccountType(null)
        memberInfoCache.setApprovalStatus(null)
        memberInfoCache.setIsDuplicatedInfo(false)
    }

    override fun setLoginInfoToLocal(
        loginData: MemberLoginVO?,
        version: MemberLoginHelper.EasyLoginVersion?,
        pair: Pair<EasyLoginTokenGenerateImpression.EnrollmentSource, EasyLoginTokenGenerateImpression.PageName>?,
    ) {
        removeLoginInfoFromLocal()
        if (Member.isTrackMissingAuthToken() && loginData == null) {
            Member.unusedChecking("setLoginInfoToLocal-loginData is null")
        }
        // With null data, the cache is left in the cleared, logged-out state by the call above.
        if (loginData == null) return

        // oauthInfo is preferred. When it equals OauthInfo.getEmpty(), the top-level fields are used
        // instead, with "" for missing tokens.
        if (loginData.oauthInfo != OauthInfo.getEmpty()) {
            memberInfoCache.token = OAuthToken(
                loginData.oauthInfo.accessToken,
                loginData.oauthInfo.nonce,
                loginData.oauthInfo.refreshToken,
            )
        } else {
            memberInfoCache.token = OAuthToken(
                loginData.authorizationToken ?: "",
                loginData.nonce,
                loginData.oauth2refreshToken ?: "",
            )
            // The token is still stored with "" in this case; the call is only a report.
            if (loginData.authorizationToken.isNullOrEmpty()) {
                Member.unusedChecking("OAuth token is not returned")
            }
        }

        Member.logInteractor?.log(
            MobileTrackRefreshTokenOrigin.Builder()
                .addExtra("refreshTokenSuffix", loginData.refreshToken.orEmpty().takeLast(5))
                .build(),
        )

        val regionCode = regionBehaviorProvider?.getRegionBehavior()?.selectedRegion?.regionCode
        // True only for region KR with a phone number not starting with "+82"; a null phone counts
        // as not matching, so it gives true, and a null region gives false. This value is written
        // back into loginData, which the easy-login helper receives below.
        loginData.internationalUser = regionCode == RegionCode.KR &&
            loginData.phoneNumber?.startsWith("+82") != true
        memberInfoCache.refreshToken = loginData.refreshToken ?: ""
        memberInfoCache.accessToken = loginData.accessToken
        memberInfoCache.accessTokenSecret = loginData.accessTokenSecret

        if (!Member.deprecateLegacyAuthToken) {
            memberInfoCache.sessionKey = loginData.sessionKey
            memberInfoCache.setUpdateToken(loginData.updateToken)
        }
        memberInfoCache.userID = loginData.id
        memberInfoCache.setMemberSrl(loginData.memberSrl)
        memberInfoCache.isCoupangLogin = true
        memberInfoCache.setApprovalStatus(loginData.approvalStatus)
        memberInfoCache.setAccountType(loginData.accountType)
        // Read before the next line overwrites the timestamp, so it is true only when no earlier
        // login time was stored; removeLoginInfoFromLocal does not reset the timestamp.
        memberInfoCache.isFalseAdvertisingUser = memberInfoCache.getRecentLoginTimeStamp() == 0L
        memberInfoCache.setRecentLoginTimeStamp(timeProvider.currentTimeInMillis)
        memberInfoCache.setInternationalUser(loginData.internationalUser)
        // A null isAutoLogin keeps the previously stored auto-login value.
        loginData.isAutoLogin?.let {
            memberInfoCache.isCoupangAutoLogin = it
        }

        easyLoginHelper.value.setLoginInfoToLocal(loginData, version, pair)
    }

    override fun setMigrateLoginStatusfromLSSuccess(isMigrateSuccess: Boolean) {
        memberInfoCache.isMigrateLoginStatusFromLS = isMigrateSuccess
    }

    /**
     * Ignored when the legacy token is deprecated or when no user is logged in.
     */
    override fun updateSessionKey(context: Context, newKey: String?, newToken: String?) {
        if (Member.deprecateLegacyAuthToken) {
            Member.unusedChecking("sessionKey or updateToken is updated")
            return
        }
        if (!memberInfoCache.isCoupangLogin) return
        val prevSessionKey = memberInfoCache.sessionKey
        // The dummy key never replaces an existing non-empty key, but it is stored when no key is
        // present yet.
        if (!prevSessionKey.isNullOrEmpty() && isDummySessionKey(newKey)) return
        if (prevSessionKey != newKey) {
            memberInfoCache.sessionKey = newKey
        }
        val prevUpdateToken = memberInfoCache.getUpdateToken()
        val prevPrevUpdateToken = memberInfoCache.getPreviousUpdateToken()
        // The new token is ignored if it equals either of the last two, so a replayed older token
        // does not rotate the pair. With current B and previous A, newToken A changes nothing;
        // newToken C gives previous B and current C.
        if (prevUpdateToken != newToken && prevPrevUpdateToken != newToken) {
            memberInfoCache.setPreviousUpdateToken(prevUpdateToken)
            memberInfoCache.setUpdateToken(newToken)
        }
    }

    override fun updateSessionKeyByCookie(context: Context) {
        // A null memberApiUrl passes a null domain to the cookie lookup.
        val cookie = cookieManagerHelper.getCookie(memberApiUrl?.cookieDomain)
        // The update runs only when both cookies are present; otherwise the cached values stay
        // unchanged.
        if (cookie.containsKey("CSID") && cookie.containsKey("CUPT")) {
            updateSessionKey(context, cookie["CSID"], cookie["CUPT"])
        }
    }

    override fun deleteRefreshToken(): Completable {
        return easyLoginHelper.value.deleteRefreshToken()
    }

    companion object
}
