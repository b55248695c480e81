/*
 * Most calls go straight to the static Member object, so login, logout, token, session key and
 * phone verification behave as Member defines them. Its own logic is a false-ad-risk flag kept in
 * the member info cache, gated by an AB test and login state, and a startup step that reads the
 * keystore exception AB flag and passes it to Member.initialize.
 */
package com.telvilia.mobile.common.module

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.startup.StartupAsyncTaskManager
import com.telvilia.mobile.platform.member.cache.MemberInfoCache
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.service.LoginStatusCallback
import com.telvilia.mobile.platform.member.service.authentication.callback.AcceptPolicyCallback
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class MemberManagerImpl : MemberManager {

    override fun addLoginStatusObserver(loginStatusCallback: LoginStatusCallback) {
        Member.addLoginStatusObserver(loginStatusCallback)
    }

    override fun removeLoginStatusObserver(loginStatusCallback: LoginStatusCallback) {
        Member.removeLoginStatusObserver(loginStatusCallback)
    }

    override fun isEnableEasyLogin(): Boolean {
        return Member.hasEasyLoginBridge()
    }

    override fun isLogin(): Boolean {
        return Member.isLogin()
    }

    override fun logoutWithObservable(executionSource: String?): Observable<*> {
        return Member.logoutWithObservable(executionSource)
    }

    override fun notifyLogout() {
        Member.notifyLogout()
    }

    override fun notifyOnWithdraw() {
        Member.notifyOnWithdraw()
    }

    override fun getApplicationContext(): Context {
        return Member.getApplication()
    }

    override fun getMemberInfoCache(): MemberInfoCache {
        return Member.getMemberInfoCache()
    }

    override fun getJoinUrl(): String {
        return Member.getSignUpUrl()
    }

    override fun logout() {
        Member.logout()
    }

    /**
     * Clears the cached flag without checking the AB test or login state, unlike markFalseAdRisk
     * and isFalseAdRiskUser.
     */
    override fun consumeFalseAdRiskFlag() {
        getMemberInfoCache().isFalseAdvertisingUser = false
    }

    override fun markFalseAdRisk() {
        // Sets the flag only when the false-ad-risk AB test is enabled and a user is logged in;
        // otherwise the call does nothing.
        if (CommonABTestMap.isFalseAdRiskAbEnabled() && isLogin()) {
            getMemberInfoCache().setFalseAdvertisingUser(true)
        }
    }

    override fun processGenerateTokenStep() {
        Member.processGenerateTokenStep()
    }

    override fun acceptPolicy(url: String, callback: AcceptPolicyCallback?) {
        Member.acceptPolicy(url, callback)
    }

    /**
     * Migration here consists only of clearing member data through Member.clearMemberData.
     */
    override fun memberDataMigrate() {
        Member.clearMemberData()
    }

    override fun migrateToken() {
        Member.migrateToken()
    }

    override fun checkPhoneNumberVerification(): Single<PhoneNumberVerificationResponse> {
        return Member.checkPhoneNumberVerification()
    }

    override fun getLoginIntent(context: Context, param: LoginParam?): Intent {
        return Member.getLoginIntent(context, param)
    }

    override fun isFalseAdRiskUser(): Boolean {
        // All three checks must pass, so with the AB test off or the user logged out this returns
        // false even if the cached flag is still true, for example a flag set before logout.
        return CommonABTestMap.isFalseAdRiskAbEnabled() && isLogin() && getMemberInfoCache().isFalseAdvertisingUser()
    }

    override fun updateSessionKey(context: Context, newSessionKey: String?, hashedSwid: String?) {
        Member.updateSessionKey(context, newSessionKey, hashedSwid)
    }

    override fun updateAuthorizationToken(context: Context, authToken: String?, loginStatus: Boolean, userLoginId: String?) {
        Member.updateAuthorizationToken(context, authToken, loginStatus, userLoginId)
    }

    override fun updateSessionKeyByCookie(context: Context) {
        Member.updateSessionKeyByCookie(context)
    }

    override fun removeLoginInfo() {
        Member.removeLoginInfo()
    }

    /**
     * Sets Member's initialized state directly, without running initialize.
     */
    override fun setMemberInit(init: Boolean) {
        Member.setInitialized(init)
    }

    override fun initApplicationContext(applicationContext: Context, appCode: Member.AppCode) {

        // The keystore exception AB flag is read first because Member.initialize takes it as its
        // third argument.
        val isKeystoreExceptionFeatureEnabled = StartupAsyncTaskManager.isKeystoreExceptionAbEnabled(applicationContext)

        Member.initialize(applicationContext,
                appCode,
                isKeystoreExceptionFeatureEnabled)
    }

    override fun openPhoneNumberVerification(context: Context, requestCode: Int) {
        Member.openPhoneNumberVerification(context, requestCode)
    }

    /**
     * Both overloads pass the same request code to Member and differ only in the caller object
     * given.
     */
    override fun openPhoneNumberVerification(fragment: Fragment, requestCode: Int) {
        Member.openPhoneNumberVerification(fragment, requestCode)
    }

    /**
     * Both overloads pass the nullable loginParam and loginExtraData to Member unchanged.
     */
    override fun login(context: Context, loginParam: LoginParam?, loginExtraData: Int?) {
        Member.login(context, loginParam, loginExtraData)
    }

    override fun login(fragment: Fragment, loginParam: LoginParam?, loginExtraData: Int?) {
        Member.login(fragment, loginParam, loginExtraData)
    }
}
