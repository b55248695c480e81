/*
 * Collects launch options for the member web view screen through chained setters and writes them
 * into an Intent aimed at MemberWebviewActivity when configureIntent runs. Each setter stores a
 * value in a private field and returns the same instance, so calls can come in any order before
 * the intent is built. Most values are written under fixed extra keys even when unset. The popup
 * description, the phone verification flag and the extra intent flags are applied only when
 * present, and the receiving activity must read the same keys.
 */
package com.telvilia.mobile.platform.member.webview

import android.content.Intent
import android.os.Bundle
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder
import com.telvilia.mobile.platform.member.biz.core.auth.model.dto.RdsPopupDialogVO
import com.telvilia.mobile.platform.member.dto.AuthConfigurationInUnifiedFlowVO
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.platform.member.webview.view.MemberWebviewActivity
import com.telvilia.mobile.platform.member.webview.webviewjs.SocialLoginSuccessVO
import com.telvilia.mobile.platform.member.widget.titlebar.MemberTitleBarType
import com.google.gson.Gson
import javax.inject.Provider

class MemberWebviewActivityIntentBuilderImpl : ActivityIntentBuilder<MemberWebviewActivityIntentBuilder>(), MemberWebviewActivityIntentBuilder {

    private var url: String? = null
    private var titleBarType: MemberTitleBarType? = null
    private var title: String? = null
    private var isShowTitleBarCloseBtn: Boolean = false
    private var socialLoginSuccess: SocialLoginSuccessVO? = null

    /**
     * Held as an object here but sent as a Gson JSON string, so the reader must parse it back into
     * RdsPopupDialogVO.
     */
    private var rdsPopupDialog: RdsPopupDialogVO? = null

    // 휴대전화 인증 여부
    private var checkPhoneNumberVerification: Boolean? = null

    // login params
    private var loginParams: Bundle? = null

    /**
     * Not an extra: when non-null it is added to the intent's flags in configureIntent.
     */
    private var flags4: Int? = null

    /**
     * Because it is nullable, putExtra resolves to the Serializable overload, and an unset value
     * is written as a null extra rather than as an int.
     */
    private var signupFirst: Int? = null

    private var isBottomSheetWindowStyle = false

    private var isTransparentBg: Boolean = false

    private var isFromLineOANudge:Boolean = false

    private var signInSignUp: AuthConfigurationInUnifiedFlowVO? = null

    private var improveAutoLoginFailure: String? = null

    private var autoPreInputted: String? = null

    private var autoTargetAcc: String? = null

    private var autoErrorCase: String? = null

    private var autoErrorCodeString: String? = null

    private var currentLanguage: String? = null

    override fun getTargetClass(): Class<*> = MemberWebviewActivity::class.java

    /**
     * Fields that are still null are written as null extras under their keys. The boolean options
     * always carry a value, false unless a setter changed it.
     */
    override fun configureIntent(intent: Intent) {
        intent.putExtra("url", url)
        intent.putExtra("titlebar_type", titleBarType)
        intent.putExtra("title_bar_text", title)
        intent.putExtra("is_show_titlebar_close_btn", isShowTitleBarCloseBtn)
        intent.putExtra("social_login_success", socialLoginSuccess)
        // Serialized only when set, so the rds_popup_dialog key is absent when no popup was given.
        rdsPopupDialog?.let {
            val gson = Gson()
            intent.putExtra("rds_popup_dialog", gson.toJson(it))
        }
        // Written only when loginParam received a non-null argument; otherwise the key is absent.
        checkPhoneNumberVerification?.let {
            intent.putExtra("checkPhoneNumberVerification", it)
        }
        intent.putExtra("login_params", loginParams)
        // addFlags ORs into the intent's existing flags, so flags already set on the intent are
        // kept.
        flags4?.let(intent::addFlags)

        intent.putExtra("signup_first", signupFirst)
        intent.putExtra("is_bottom_sheet_window_style", isBottomSheetWindowStyle)
        intent.putExtra("isTransparentBg", isTransparentBg)
        intent.putExtra("isFromLineOANudge", isFromLineOANudge)
        intent.putExtra("sign_in_sign_up", signInSignUp)
        // These string extras stay null unless their setters ran.
        intent.putExtra("improveAutoLoginFailure", improveAutoLoginFailure)
        intent.putExtra("autoPreInputted", autoPreInputted)
        intent.putExtra("autoTargetAcc", autoTargetAcc)
        intent.putExtra("autoErrorCase", autoErrorCase)
        intent.putExtra("autoErrorCodeString", autoErrorCodeString)
        intent.putExtra("currentLanguage", currentLanguage)
    }

    /**
     * Each setter overwrites any earlier value for its field, so the last call wins.
     */
    override fun url(url: String): MemberWebviewActivityIntentBuilder {
        this.url = url
        return this
    }

    override fun titleBarType(titleBarType: MemberTitleBarType): MemberWebviewActivityIntentBuilder {
        this.titleBarType = titleBarType
        return this
    }

    override fun title(title: String) : MemberWebviewActivityIntentBuilder {
        this.title = title
        return this
    }

    override fun isShowTitleBarCloseBtn(isShowTitleBarCloseBtn: Boolean) : MemberWebviewActivityIntentBuilder{
        this.isShowTitleBarCloseBtn = isShowTitleBarCloseBtn
        return this
    }

    override fun socialLoginSuccess(socialLoginSuccessVO: SocialLoginSuccessVO): MemberWebviewActivityIntentBuilder {
        this.socialLoginSuccess = socialLoginSuccessVO
        return this
    }

    override fun rdsPopupDialog(rdsPopupDialogVO: RdsPopupDialogVO): MemberWebviewActivityIntentBuilder {
        this.rdsPopupDialog = rdsPopupDialogVO
        return this
    }

    /**
     * A null loginParam changes nothing. Otherwise both the bundle and the phone verification flag
     * are replaced.
     */
    override fun loginParam(loginParam: LoginParam?): MemberWebviewActivityIntentBuilder {
        loginParam?.let {
            this.loginParams = it.loginParams
            this.checkPhoneNumberVerification = it.isCheckPhoneNumberVerification
        }
        return this
    }

    override fun signupFirst(signupFirst: Int): MemberWebviewActivityIntentBuilder {
        this.signupFirst = signupFirst
        return this
    }

    override fun setIsBottomSheetWindowStyle(boolean: Boolean) : MemberWebviewActivityIntentBuilder{
        isBottomSheetWindowStyle = boolean
        return this
    }

    override fun setIsTransparentBg(isTransparentBg: Boolean): MemberWebviewActivityIntentBuilder {
        this.isTransparentBg = isTransparentBg
        return this
    }

    override fun setIsFromLineOANudge(isFromLineOANudge: Boolean): MemberWebviewActivityIntentBuilder {
        this.isFromLineOANudge = isFromLineOANudge
        return this
    }

    /**
     * A null argument keeps any value set earlier instead of clearing it.
     */
    override fun signInSignUp(signInSignUp: AuthConfigurationInUnifiedFlowVO?): MemberWebviewActivityIntentBuilder {
        signInSignUp?.let { this.signInSignUp = it }
        return this
    }

    override fun setImproveAutoLoginFailure(improveAutoLoginFailure: String): MemberWebviewActivityIntentBuilder {
        this.improveAutoLoginFailure = improveAutoLoginFailure
        return this
    }

    override fun setAutoPreInputted(autoPreInputted: String): MemberWebviewActivityIntentBuilder {
        this.autoPreInputted = autoPreInputted
        return this
    }

    override fun setAutoTargetAcc(autoTargetAcc: String): MemberWebviewActivityIntentBuilder {
        this.autoTargetAcc = autoTargetAcc
        return this
    }

    override fun setAutoErrorCase(autoErrorCase: String): MemberWebviewActivityIntentBuilder {
        this.autoErrorCase = autoErrorCase
        return this
    }

    override fun setAutoErrorCodeString(autoErrorCodeString: String): MemberWebviewActivityIntentBuilder {
        this.autoErrorCodeString = autoErrorCodeString
        return this
    }

    override fun setCurrentLanguage(currentLanguage: String): MemberWebviewActivityIntentBuilder {
        this.currentLanguage = currentLanguage
        return this
    }

    /**
     * The Provider builds a fresh builder on every get(), so separate launches never share field
     * values.
     */
    companion object {

        private fun createInstance() : MemberWebviewActivityIntentBuilder = MemberWebviewActivityIntentBuilderImpl()

        fun provider() = Provider { createInstance() }

    }

}
