/*
 * Keeps the signed-in member's session data for the member module. Flags, enum values and
 * timestamps go to a key-value preference store. Identity fields and auth tokens go through a
 * member data accessor. Saved multi-account data has its own accessor, and an optional database
 * store can hold a backup copy of the OAuth token. Composite token reads and writes all share one
 * lazily created read-write lock, so a token is never assembled while another thread is replacing
 * it in this process. Several paths change behaviour according to runtime switches on Member, so
 * the same call can read, clear or write different stores depending on those switches.
 */
package com.telvilia.mobile.platform.member.cache

import android.content.Context
import com.telvilia.mobile.foundation.cache.SharedPref
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.util.toAccount
import com.telvilia.mobile.platform.member.dto.AccountType
import com.telvilia.mobile.platform.member.dto.ApprovalStatus
import com.telvilia.mobile.platform.member.dto.LoginApproach
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.schema.MemberSavingOauthTokenFail
import com.telvilia.mobile.platform.member.util.Credential
import com.telvilia.mobile.platform.member.util.getCurrentProcessName
import com.telvilia.mobile.platform.member.util.logException
import java.util.Calendar
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * The sharedPref parameter defaults to a MemberSharedPreference built from the context. When
 * dbDataAccess is null, every database backup step below is skipped through safe calls, and token
 * reads fall back to in-memory defaults.
 */
internal class MemberInfoCacheImpl(
    private val context: Context,
    private val accessor: MemberDataAccess,
    private val multiAccountsDataAccessor: MultiAccountsDataAccess,
    private val sharedPref: SharedPref = MemberSharedPreference(context),
    private val dbDataAccess: MemberDBDataAccess? = null
) : MemberInfoCacheInternal {

    override fun getAccessor(): MemberDataAccess = accessor

    companion object {
        /**
         * These strings are the keys under which values are persisted. Changing a value cuts the
         * app off from data already stored under the old key.
         */
        const val ACCESS_TOKEN = "ACCESS_TOKEN"
        const val ACCESS_TOKEN_SECRET = "ACCESS_TOKEN_SECRET"
        const val MEMBER_SRL = "MEMBER_SRL"

        const val REFRESH_TOKEN = "REFRESH_TOKEN"
        const val OAUTH_REFRESH_TOKEN = "OAUTH_REFRESH_TOKEN"
        const val AUTHORIZATION_TOKEN = "AUTHORIZATION_TOKEN"
        const val SESSION_KEY = "SESSION_KEY"
        const val UPDATE_TOKEN = "UPDATE_TOKEN"
        const val NONCE = "NONCE"
        const val PREVIOUS_UPDATE_TOKEN = "PREVIOUS_UPDATE_TOKEN"

        const val MIGRATE_LOGIN_FROM_LS = "MIGRATE_LOGIN_FROM_LS"

        // 사업자/개인 여부를 판단하여 저장해두고 있어야 함.
        const val ACCOUNT_TYPE = "ACCOUNT_TYPE"
        const val APPROVAL_STATUS = "APPROVAL_STATUS"

        const val USER_ADULT_ONLY = "USER_ADULT_ONLY"

        const val USER_ID = "USER_ID"
        const val USER_NAME = "USER_NAME"
        const val USER_EMAIL = "USER_EMAIL"
        const val USER_PHONE_NUMBER = "USER_PHONE_NUMBER"

        // 메인 데이터 1번 다받았는지 여부
        const val INIT_MAIN_DEAL_LIST = "INIT_MAIN_DEAL_LIST"
        const val NEW_ICON_TIME = "NEW_ICON_TIME"

        const val RECENT_LOGINT_IMESTAMP = "RECENT_LOGINT_IMESTAMP"

        const val LAST_ACCESS_TOKEN_ISSUE_TIME = "LAST_ACCESS_TOKEN_ISSUE_TIME"

        const val KEY_IS_FALSE_ADVERTISING = "key_is_false_advertising"

        const val LOGIN_APPROACH = "LOGIN_APPROACH"

        const val INTRENATIONAL_USER = "internationUser"

        const val COUPANG_LOGIN = "COUPANG_LOGIN"

        // 자동로그인 설정 default TRUE
        const val COUPANG_AUTO_LOGIN = "COUPANG_AUTO_LOGIN"

        const val IS_AUTO_EASY_LOGIN = "IS_AUTO_EASY_LOGIN"
        const val ENABLE_EASY_LOGIN = "ENABLE_EASY_LOGIN"
        const val MULTI_ACCOUNTS = "MULTI_ACCOUNTS"
        const val BIOMETRIC_LOGIN = "BIOMETRIC_LOGIN"
        const val AUTO_MULTI_EASY_LOGIN_INFO = "auto_multi_easy_login_info"
        const val READ_SMS_PERMISSION = "READ_SMS_PERMISSION"
        const val CHECKSUM = "CHECKSUM"

        const val ENCRYPTED_PREFERENCE_FALLBACK_FILE_NAME = "COUPANG_ENCRYPTED_PREF_uuid_encrypted"
        const val ENCRYPTED_PREFERENCE_UUID_KEY_MANAGER_KEY = "device_uuid"
        const val ENCRYPTED_PREFERENCE_UUID_KEY_MANAGER_FILE_NAME = "uuid_key_manager"
        const val ENCRYPTED_PREFERENCE_FALLBACK_STATE_KEY = "fallback_used_COUPANG_ENCRYPTED_PREF"
        const val ENCRYPTED_PREFERENCE_FALLBACK_STATE_FILE_NAME = "encrypted_pref_fallback_state"

        const val KEY_MARKET_SWITCH_SHOW_DUPLICATION_INFO = "is_show_duplication_info"
    }

    /**
     * When nothing is stored, the lookup gets null, so the result is null rather than an
     * exception.
     */
    override fun getAccountType(): AccountType? = AccountType.valueOrNullOf(sharedPref.getString(ACCOUNT_TYPE, null))

    override fun getIsDuplicateInfo(): Boolean {
        return sharedPref.getBoolean(KEY_MARKET_SWITCH_SHOW_DUPLICATION_INFO, false)
    }

    /**
     * Kotlin's default lazy is synchronized, so threads racing on first use still share one lock.
     * The lock is a plain in-process ReentrantReadWriteLock, so it does not coordinate writers in
     * other processes.
     */
    private val lazyLock = lazy { createLock() }

    /**
     * A new token is assembled on every access through this class's getAuthorizationToken,
     * getNonce and getOauth2refreshToken. Reading it therefore runs their clearing rules and can
     * wipe stored values as a side effect.
     */
    private val buildOAuthToken: OAuthToken
        get() = OAuthToken(authorizationToken, nonce, oauth2refreshToken)

    override fun getMemberSrl(): String = accessor.memberSrl

    override fun getAccessToken(): String? = accessor.accessToken
    override fun setAccessToken(accessToken: String?) {
        accessor.setAccessToken(accessToken)
    }

    override fun getAccessTokenSecret(): String? = accessor.accessTokenSecret
    override fun setAccessTokenSecret(accessTokenSecret: String?) {
        accessor.setAccessTokenSecret(accessTokenSecret)
    }

    override fun getInternationalUser(): Boolean? = sharedPref.getBoolean(INTRENATIONAL_USER, false)

    /**
     * While legacy tokens are deprecated, this getter returns an empty string and the matching
     * setter ignores its input. Whatever value was stored before stays untouched.
     */
    override fun getSessionKey(): String? {
        if (Member.deprecateLegacyAuthToken) {
            return ""
        }
        return accessor.sessionKey
    }
    override fun setSessionKey(sessionKey: String?) {
        if (Member.deprecateLegacyAuthToken) {
            return
        }
        accessor.sessionKey = sessionKey
    }

    /**
     * Follows the same deprecation rule as the session key: an empty string on read and no write
     * on set.
     */
    override fun getUpdateToken(): String? {
        if (Member.deprecateLegacyAuthToken) {
            return ""
        }
        return accessor.updateToken
    }
    override fun setUpdateToken(updateTokenValue: String?) {
        if (Member.deprecateLegacyAuthToken) {
            return
        }
        accessor.setUpdateToken(updateTokenValue)
    }

    // 쿠팡 로그인 상태가 아니면 저장된 토큰을 비운다.
    override fun getRefreshToken(): String = if (accessor.refreshToken.isEmpty()) {
        ""
    } else if (Member.fixAuthorizationTokenIsMissingIssues()) {
        accessor.refreshToken
    } else if (isCoupangLogin) {
        accessor.refreshToken
    } else {
        // Reading can erase the token. With a stored value "abc", the fix switch off and the login
        // flag false, the store is overwritten with "" and "" is returned, so later calls stop at
        // the first branch. An empty stored value returns "" before any switch is checked.
        accessor.refreshToken = ""
        ""
    }

    /**
     * The checks run in a fixed order. An empty value short-circuits first. The fix switch then
     * keeps the value whatever the login flag says. Only when both fail is the stored value
     * cleared.
     */
    override fun getOauth2refreshToken(): String = if (accessor.oauth2refreshToken.isEmpty()) {
        ""
    } else if (Member.fixAuthorizationTokenIsMissingIssues()) {
        accessor.oauth2refreshToken
    } else if (isCoupangLogin) {
        accessor.oauth2refreshToken
    } else {
        accessor.oauth2refreshToken = ""
        ""
    }

    /**
     * Follows the same read-then-maybe-clear rule as the refresh token. Because buildOAuthToken
     * calls this getter, a token read can also clear it.
     */
    override fun getAuthorizationToken(): String = if (accessor.authorizationToken.isEmpty()) {
        ""
    } else if (Member.fixAuthorizationTokenIsMissingIssues()) {
        accessor.authorizationToken
    } else if (isCoupangLogin) {
        accessor.authorizationToken
    } else {
        accessor.authorizationToken = ""
        ""
    }

    /**
     * Follows the same rule again. The nonce is cleared together with the other token parts
     * whenever the login flag is false and the fix switch is off.
     */
    override fun getNonce(): String = if (accessor.nonce.isEmpty()) {
        ""
    } else if (Member.fixAuthorizationTokenIsMissingIssues()) {
        accessor.nonce

    } else if (isCoupangLogin) {
        accessor.nonce
    } else {
        accessor.nonce = ""
        ""
    }

    /**
     * Returns the value left by the previous call, then writes CHECKSUM. If the accessor yields
     * null, as when nothing has been written yet, the result is "CHECKSUM_NOT_SET". A caller can
     * compare the result with CHECKSUM to see whether the last write survived.
     */
    override fun getPlaceholderToVerifyStorageIntegrity(): String {
        val expect = accessor.placeholder
        accessor.placeholder = CHECKSUM
        return expect ?: "CHECKSUM_NOT_SET"
    }

    override fun getToken(): OAuthToken {
        return getLock().read {
            when {
                // With backup enabled, the preference token is kept if its accessToken is
                // non-empty or the user is not logged in. Otherwise the database copy is tried,
                // and failing that, a token of three empty strings. For example, a logged-in user
                // with an empty preference token gets the database token, but nothing is written
                // back here.
                Member.applyBackupStorageForAuthToken() -> return@read buildOAuthToken.takeIf {
                    it.accessToken.isNotEmpty() || !isCoupangLogin
                } ?: dbDataAccess?.getOAuthToken() ?: OAuthToken("", "", "")
                else -> buildOAuthToken
            }
        }
    }

    /**
     * A null user id is turned into an empty string, so callers never see null despite the
     * nullable type.
     */
    override fun getUserID(): String? {
        return accessor.getuserId() ?: ""
    }

    override fun setUserID(userID: String?) {
        accessor.setUserId(userID)
    }

    override fun getName(): String? {
        return accessor.name
    }

    override fun setName(name: String?) {
        accessor.name = name
    }

    override fun getEmail(): String? {
        return accessor.email
    }
    override fun setEmail(email: String?) {
        accessor.email = email
    }

    /**
     * Defaults to false when unset. The token getters read this flag to decide whether stored
     * tokens survive a read.
     */
    override fun isCoupangLogin(): Boolean = sharedPref.getBoolean(COUPANG_LOGIN, false)

    override fun getPhoneNumber(): String? = accessor.phoneNumber
    override fun setPhoneNumber(phoneNumber: String?) {
        accessor.phoneNumber = phoneNumber
    }

    override fun getEnableEasyLogin(): Boolean? {
        return sharedPref.getBoolean(ENABLE_EASY_LOGIN, false)
    }
    override fun setEnableEasyLogin(value: Boolean?) {
        // A null argument is stored as false, so the getter never returns null.
        sharedPref.setBoolean(ENABLE_EASY_LOGIN, value ?: false)
    }
    override fun isAutoEasyLogin(): Boolean {
        return sharedPref.getBoolean(IS_AUTO_EASY_LOGIN, false)
    }
    override fun getMultiAccounts(): String? {
        return multiAccountsDataAccessor.getAccounts()
    }
    override fun setMultiAccounts(accounts: String?) {
        multiAccountsDataAccessor.setAccounts(accounts)
    }
    override fun getBiometricAccounts(): String? {
        return accessor.biometricAccount
    }
    override fun setBiometricAccounts(accounts: String?) {
        accessor.biometricAccount = accounts
    }

    override fun getAutoMultiEasyLoginInfo(): String? {
        return sharedPref.getString(AUTO_MULTI_EASY_LOGIN_INFO, null)
    }
    override fun setAutoMultiEasyLoginInfo(multiEasyLoginInfo: String?) {
        sharedPref.setString(AUTO_MULTI_EASY_LOGIN_INFO, multiEasyLoginInfo)
    }

    /**
     * Unlike most flags here, this one defaults to true when unset.
     */
    override fun getSMSPermission(): Boolean = sharedPref.getBoolean(READ_SMS_PERMISSION, true)

    /**
     * Also defaults to true when unset.
     */
    override fun isCoupangAutoLogin(): Boolean = sharedPref.getBoolean(COUPANG_AUTO_LOGIN, true)

    /**
     * Derived from toAccount() rather than a stored flag, and the comparison always yields a
     * non-null Boolean. setBizAccount ignores its argument, so this value cannot be set directly.
     */
    override fun isBizAccount(): Boolean? = this.toAccount().accountType == AccountType.CORPORATE

    override fun isMigrateLoginStatusFromLS(): Boolean = sharedPref.getBoolean(MIGRATE_LOGIN_FROM_LS, false)

    override fun isUserAdult(): Boolean = sharedPref.getBoolean(USER_ADULT_ONLY, false)

    override fun getInitMainDealList(): Boolean = sharedPref.getBoolean(INIT_MAIN_DEAL_LIST, false)

    /**
     * On the first call, no timestamp is stored (0). The method then stores now plus 30 days and
     * returns true. Later calls return true until the current time passes the stored expiry, and
     * false after that. For example, first seen on day 0, the icon shows until day 30.
     */
    override fun isNewIconVisible(): Boolean {
        var time = sharedPref.getLong(NEW_ICON_TIME, 0)
        val expireDate = Calendar.getInstance()

        if (time == 0L) {
            expireDate.add(Calendar.DAY_OF_MONTH, 30)
            time = expireDate.timeInMillis
            sharedPref.setLong(NEW_ICON_TIME, time)
        } else {
            if (expireDate.timeInMillis > time) {
                return false
            }
        }

        return true
    }

    override fun setRecentLoginTimeStamp(recentLoginTimeStamp: Long) {
        sharedPref.setLong(RECENT_LOGINT_IMESTAMP, recentLoginTimeStamp)
    }

    override fun getRecentLoginTimeStamp(): Long {
        return sharedPref.getLong(RECENT_LOGINT_IMESTAMP, 0)
    }

    override fun getLastAccessTokenIssueTime(): Long {
        return sharedPref.getLong(LAST_ACCESS_TOKEN_ISSUE_TIME, 0)
    }

    override fun setLastAccessTokenIssueTime(LastAccessTokenIssueTime: Long) {
        sharedPref.setLong(LAST_ACCESS_TOKEN_ISSUE_TIME, LastAccessTokenIssueTime)
    }

    // SP 토큰이 비어 있으면 DB에 백업된 토큰을 SP에 다시 기록한다.
    override fun getBackupOAuthToken(): OAuthToken {
        // Takes the write lock because it may write the preference store. The current token is
        // returned unchanged if it has an access token, if backup is disabled, or if the user is
        // not logged in.
        return getLock().write {
            val currentToken = buildOAuthToken
            if (currentToken.accessToken.isNotEmpty() || !Member.applyBackupStorageForAuthToken() || !isCoupangLogin) {
                return@write currentToken
            }
            // Only a database token with a non-empty accessToken is used. That token is returned
            // even if copying it back fails. When the database is absent or its token is empty,
            // the current token is returned.
            dbDataAccess?.getOAuthToken()?.takeIf { it.accessToken.isNotEmpty() }?.also { dbToken ->
                if (Member.isTrackMissingAuthToken()) {
                    Member.logInteractor?.log(
                        MemberSavingOauthTokenFail.Builder("writeDBTokenToSP called")
                            .addExtra("access token", Credential(dbToken.accessToken).maskValue().toString())
                            .addExtra("nonce", Credential(dbToken.nonce).maskValue().toString())
                            .addExtra("process", getCurrentProcessName().toString())
                            .build()
                    )
                }
                try {
                    // The copy-back happens synchronously, and a failure or exception is only
                    // logged. An exception does not escape, and the database token is still
                    // returned.
                    if (!accessor.setOAuthTokenSync(dbToken)) {
                        Member.logInteractor?.log(MemberSavingOauthTokenFail.Builder("writeDBTokenToSP failed").build())
                    }
                } catch (e: Exception) {
                    e.logException("writeDBTokenToSP")
                }
            } ?: currentToken
        }
    }

    override fun isFalseAdvertisingUser(): Boolean = sharedPref.getBoolean(KEY_IS_FALSE_ADVERTISING, false)

    override fun getLoginApproach(): LoginApproach? = LoginApproach.valueOrNullOf(sharedPref.getString(LOGIN_APPROACH, null))

    override fun setLoginApproach(loginApproach: LoginApproach?) {
        // The enum name is stored. A null approach stores null, so getLoginApproach then returns
        // null.
        sharedPref.setString(LOGIN_APPROACH, loginApproach?.name)
    }

    override fun getPreviousUpdateToken(): String? = accessor.previousUpdateToken

    override fun getApprovalStatus(): ApprovalStatus? = ApprovalStatus.valueOrNullOf(sharedPref.getString(APPROVAL_STATUS, null))

    override fun setOauth2refreshToken(oauth2refreshToken: String) {
        accessor.oauth2refreshToken = oauth2refreshToken

    }

    /**
     * Written with commitBoolean, as is the false-advertising flag, while most other flags here
     * use setBoolean.
     */
    override fun setIsDuplicatedInfo(isDuplicatedInfo: Boolean) {
        sharedPref.commitBoolean(KEY_MARKET_SWITCH_SHOW_DUPLICATION_INFO, isDuplicatedInfo)
    }

    /**
     * The call intentionally does nothing; isBizAccount derives its value from toAccount().
     */
    override fun setBizAccount(isBizAccount: Boolean?) {
        // 저장하지 않음
    }

    override fun setAutoEasyLogin(isAutoEasyLogin: Boolean) {
        sharedPref.setBoolean(IS_AUTO_EASY_LOGIN, isAutoEasyLogin)
    }

    override fun setAuthorizationToken(authorizationToken: String) {
        accessor.authorizationToken = authorizationToken
    }

    override fun setInternationalUser(internationalUser: Boolean?) {
        sharedPref.setBoolean(INTRENATIONAL_USER, internationalUser ?: false)
    }

    override fun setRefreshToken(refreshToken: String) {
        accessor.refreshToken = refreshToken
    }

    override fun setMemberSrl(memberSrl: String) {
        accessor.setMemberSrl(memberSrl)
    }

    override fun setCoupangLogin(coupangLogin: Boolean) {
        sharedPref.setBoolean(COUPANG_LOGIN, coupangLogin)
    }

    override fun setUserAdult(isAdult: Boolean) {
        sharedPref.setBoolean(USER_ADULT_ONLY, isAdult)
    }

    override fun setCoupangAutoLogin(enableAutoLogin: Boolean) {
        sharedPref.setBoolean(COUPANG_AUTO_LOGIN, enableAutoLogin)
    }

    override fun setMultiAccountsSync(accounts: String?): Boolean {
        return multiAccountsDataAccessor.setAccountsSync(accounts)
    }


    override fun setSMSPermission(isRequestSMSPermission: Boolean) {
        sharedPref.setBoolean(READ_SMS_PERMISSION, isRequestSMSPermission)
    }

    // 처음 메인딜을 다받았는지 안받았는지
    override fun setInitMainDealList(isNeedFresh: Boolean) {
        // The stored flag takes the argument as given, even though the parameter is named
        // isNeedFresh.
        sharedPref.setBoolean(INIT_MAIN_DEAL_LIST, isNeedFresh)
    }

    override fun setNonce(nonce: String) {
        accessor.nonce = nonce
    }

    override fun setMigrateLoginStatusFromLS(migrateFlag: Boolean) {
        sharedPref.setBoolean(MIGRATE_LOGIN_FROM_LS, migrateFlag)
    }

    override fun setFalseAdvertisingUser(isFalseAdvertisingUser: Boolean) {
        sharedPref.commitBoolean(KEY_IS_FALSE_ADVERTISING, isFalseAdvertisingUser)
    }

    override fun setPreviousUpdateToken(previousUpdateToken: String?) {
        accessor.setPreviousUpdateToken(previousUpdateToken)
    }

    override fun setAccountType(rol: AccountType?) {
        // Clearing uses commitString with null, while storing a non-null value uses setString with
        // the enum name.
        if (rol == null) {
            sharedPref.commitString(ACCOUNT_TYPE, null)
            return
        }
        sharedPref.setString(ACCOUNT_TYPE, rol.name)
    }

    override fun setApprovalStatus(status: ApprovalStatus?) {
        // Uses the same clear-versus-store split as setAccountType.
        if (status == null) {
            sharedPref.commitString(APPROVAL_STATUS, null)
            return
        }
        sharedPref.setString(APPROVAL_STATUS, status.name)
    }

    override fun getMemberSharedPreference(): SharedPref {
        return sharedPref
    }

    override fun replaceAccessTokenAtomic(newAccessToken: String, onTokenChanged: (oldToken: OAuthToken, updateToken: OAuthToken) -> Unit) {
        // The whole read-compare-write runs under the write lock, so no reader sees a
        // half-replaced token. A return inside the lambda exits this method, and the inline write
        // still releases the lock.
        getLock().write {
            val currentToken = buildOAuthToken
            // Nothing is replaced when no access token is stored or when the new one matches the
            // current one. In those cases the callback is not invoked.
            if (currentToken.accessToken.isEmpty()) return

            if (currentToken.accessToken == newAccessToken) return
            // Only the accessToken changes. The nonce and refresh token from the current token are
            // carried over.
            val afterToken = currentToken.copy(accessToken = newAccessToken)
            if (Member.isTrackMissingAuthToken()) {
                Member.logInteractor?.log(
                    MemberSavingOauthTokenFail.Builder("replaceAccessTokenAtomic called")
                        .addExtra("new access token", Credential(afterToken.accessToken).maskValue().toString())
                        .addExtra("new nonce", Credential(afterToken.nonce).maskValue().toString())
                        .addExtra("old access token", Credential(currentToken.accessToken).maskValue().toString())
                        .addExtra("old nonce", Credential(currentToken.nonce).maskValue().toString())
                        .addExtra("process", getCurrentProcessName().toString())
                        .addExtra("backupEnable", Member.applyBackupStorageForAuthToken().toString())
                        .build()
                )

                // Exceptions in this branch are logged and swallowed. When backup is enabled, the
                // database copy is written as well, and its result is not checked.
                try {
                    val result = accessor.setOAuthTokenSync(afterToken)
                    if (Member.applyBackupStorageForAuthToken()) {
                        dbDataAccess?.setOAuthTokenSync(afterToken)
                    }
                    if (result) {
                        // The callback runs only after the accessor reports a successful
                        // synchronous write. It runs while the write lock is still held, so a
                        // reader on another thread blocks until it returns. Reads on this thread
                        // are allowed because the lock is reentrant.
                        onTokenChanged.invoke(currentToken, afterToken)
                    } else {
                        Member.logInteractor?.log(MemberSavingOauthTokenFail.Builder("replaceAccessTokenAtomic failed").build())
                    }
                } catch (e: Exception) {
                    e.logException("replaceAccessTokenAtomic")
                }
            } else {
                // When tracking is off, only the accessor is written and exceptions propagate to
                // the caller. The lock is still released.
                if (accessor.setOAuthTokenSync(afterToken)) onTokenChanged.invoke(currentToken, afterToken)
                else Member.logInteractor?.log(MemberSavingOauthTokenFail.Builder("replaceAccessTokenAtomic failed").build())
            }

        }
    }

    override fun setTokenAtomic(newToken: OAuthToken, onTokenChanged: (oldToken: OAuthToken, updateToken: OAuthToken) -> Unit) {
        getLock().write {
            val currentToken = buildOAuthToken
            // Tokens are compared with ==. An identical token causes no write and no callback.
            if (currentToken == newToken) return
            if (Member.isTrackMissingAuthToken()) {
                Member.logInteractor?.log(
                    MemberSavingOauthTokenFail.Builder("setTokenAtomic called")
                        .addExtra("new access token", Credential(newToken.accessToken).maskValue().toString())
                        .addExtra("new nonce", Credential(newToken.nonce).maskValue().toString())
                        .addExtra("old access token", Credential(currentToken.accessToken).maskValue().toString())
                        .addExtra("old nonce", Credential(currentToken.nonce).maskValue().toString())
                        .addExtra("process", getCurrentProcessName().toString())
                        .addExtra("backupEnable", Member.applyBackupStorageForAuthToken().toString())
                        .build()
                )

                // Mirrors replaceAccessTokenAtomic except that the whole token is replaced. The
                // accessor write decides whether the callback fires. The database write is
                // unchecked and happens only with backup enabled.
                try {
                    val result = accessor.setOAuthTokenSync(newToken)
                    if (Member.applyBackupStorageForAuthToken()) {
                        dbDataAccess?.setOAuthTokenSync(newToken)
                    }
                    if (result) {
                        onTokenChanged.invoke(currentToken, newToken)
                    } else {
                        Member.logInteractor?.log(MemberSavingOauthTokenFail.Builder("setTokenAtomic failed").build())
                    }
                } catch (e: Exception) {
                    e.logException("setTokenAtomic")
                }
            } else {
                // When tracking is off, the database is not written and any exception reaches the
                // caller.
                if (accessor.setOAuthTokenSync(newToken)) onTokenChanged.invoke(currentToken, newToken)
                else Member.logInteractor?.log(MemberSavingOauthTokenFail.Builder("setTokenAtomic failed").build())
            }
        }
    }

    /**
     * No equality check and no callback: the token is always written under the write lock.
     */
    override fun setToken(token: OAuthToken) {
        getLock().write {
            if (Member.isTrackMissingAuthToken()) {
                Member.logInteractor?.log(
                    MemberSavingOauthTokenFail.Builder("setToken called")
                        .addExtra("access token", Credential(token.accessToken).maskValue().toString())
                        .addExtra("nonce", Credential(token.nonce).maskValue().toString())
                        .addExtra("process", getCurrentProcessName().toString())
                        .addExtra("backupEnable", Member.applyBackupStorageForAuthToken().toString())
                        .build()
                )
                try {
                    // This switch picks a synchronous write with a checked result over the
                    // asynchronous setOAuthToken. Both write the database copy when backup is
                    // enabled.
                    if (Member.migrateSPApplyToCommit()) {
                        val result = accessor.setOAuthTokenSync(token)
                        if (Member.applyBackupStorageForAuthToken()) {
                            dbDataAccess?.setOAuthTokenSync(token)
                        }
                        if (!result) Member.logInteractor?.log(MemberSavingOauthTokenFail.Builder("setToken failed (migrate to commit)").build())
                    } else {
                        accessor.setOAuthToken(token)
                        if (Member.applyBackupStorageForAuthToken()) {
                            dbDataAccess?.setOAuthToken(token)
                        }
                    }
                } catch (e: Exception) {
                    e.logException("setToken-hasMigrateToSyncWay:${Member.migrateSPApplyToCommit()}")
                }
            } else {
                // When tracking is off, only the asynchronous accessor write happens. There is no
                // database backup, and exceptions propagate.
                accessor.setOAuthToken(token)
            }
        }
    }


    private fun createLock(): ReentrantReadWriteLock = ReentrantReadWriteLock()
    /**
     * Every token path goes through this accessor so that all of them share the single lazily
     * created lock.
     */
    private fun getLock(): ReentrantReadWriteLock {
        return lazyLock.value
    }
}
