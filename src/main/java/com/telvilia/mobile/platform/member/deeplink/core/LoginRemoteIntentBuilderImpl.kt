/*
 * Gathers login-screen options and writes them as extras onto an Intent aimed at the core
 * LoginActivity. A caller gets a fresh instance from the companion provider, then sets fields
 * through the chained setters or copies many at once from a LoginParam. configureIntent reads
 * whatever values the fields hold when it runs. Setters and loginParam write many of the same
 * fields, so for a shared field the call made later wins.
 */
package com.telvilia.mobile.platform.member.deeplink.core

import android.content.Intent
import android.os.Bundle
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder
import com.telvilia.mobile.platform.member.biz.core.login.view.LoginActivity
import com.telvilia.mobile.platform.member.dto.AccountType
import com.telvilia.mobile.platform.member.dto.EasyLoginStyle
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import javax.inject.Provider

/**
 * Each setter returns this same instance, so a chain of calls builds up one set of extras.
 */
internal class LoginRemoteIntentBuilderImpl : ActivityIntentBuilder<LoginRemoteIntentBuilder>(), LoginRemoteIntentBuilder {

  private var accessType: String? = null
  private var backType: String? = null
  private var accessUrl: String? = null
  private var message: String? = null
  private var webViewTitle: String? = null
  private var webViewShowTitle: Boolean = false
  private var webViewShowTab: Boolean = false
  private var referType: String? = null
  private var loginParams: Bundle? = null
  private var userId: String? = null
  private var bindingLogin: Boolean = false
  private var subTitle: String? = null
  private var flags2: Int? = null
  /**
   * This and isShowSignUp start true, so the screen gets auto-login and sign-up shown unless a
   * setter or LoginParam passes false.
   */
  private var isShowAutoLogin: Boolean = true
  private var isShowSignUp: Boolean = true
  private var isShowWelcomeView: Boolean = false
  private var accountType: AccountType? = null
  private var returnUrl: String? = null
  private var cancelUrl: String? = null
  private var isShowSignUpScene: Boolean = false
  private var adult: Boolean = false
  /**
   * Both this and toHomeSingleTopExtra feed one extra, to_home_single_top, so either being true
   * turns it on.
   */
  private var toHomeSingleTop: Boolean = false
  private var toHomeSingleTopExtra: Boolean = false
  private var sourceType: String? = null
  private var contributionBlocked: Boolean = false
  private var phoneNumber: String? = null
  private var method: String? = null
  private var showBack = false
  private var registerPasskey = false
  private var pageName: LoginParam.PageName? = null
  private var pageLocation: String? = null
  private var easyLoginStyle: EasyLoginStyle? = null

  /**
   * Every field is written on each call, whether or not it was set, so the receiver always finds
   * these keys. Untouched booleans carry their defaults, such as is_show_auto_login true and adult
   * false.
   */
  override fun configureIntent(intent: Intent) {
    intent.putExtra("access_type", accessType)
    intent.putExtra("back_type", backType)
    intent.putExtra("access_url", accessUrl)
    intent.putExtra("message", message)
    intent.putExtra("webview_title", webViewTitle)
    intent.putExtra("webview_show_title", webViewShowTitle)
    intent.putExtra("webview_show_tab", webViewShowTab)
    intent.putExtra("type", referType)
    intent.putExtra("login_params", loginParams)
    intent.putExtra("KEY_USER_ID", userId)
    intent.putExtra("extra_binding_login", bindingLogin)
    intent.putExtra("extra_sub_title", subTitle)
    intent.putExtra("is_show_auto_login", isShowAutoLogin)
    intent.putExtra("is_show_sign_up_ui", isShowSignUp)
    intent.putExtra("is_show_welcome_view", isShowWelcomeView)
    // The enum goes out by its name, so the receiver must map the string back to an AccountType;
    // it is null when no type was set.
    intent.putExtra("account_type", accountType?.name)
    intent.putExtra("is_show_sign_up_scene", isShowSignUpScene)
    intent.putExtra("source_type", sourceType)
    intent.putExtra("return_url", returnUrl)
    intent.putExtra("cancel_url", cancelUrl)
    intent.putExtra("adult", adult)
    // For example, isClearTabBarStackOnSuccess false with isAutoLogout true gives false || true,
    // so the extra is true.
    intent.putExtra("to_home_single_top", toHomeSingleTop || toHomeSingleTopExtra)
    intent.putExtra("KEY_PHONE_NUMBER", phoneNumber)
    intent.putExtra("KEY_METHOD", method)
    intent.putExtra("extra_show_back", showBack)
    intent.putExtra("registerPasskey", registerPasskey)
    intent.putExtra("page_name", pageName)
    intent.putExtra("page_location", pageLocation)
    // Only the style's value is sent, not the enum itself, and it is null when no style was given.
    intent.putExtra("easyLoginStyle", easyLoginStyle?.value)
  }


  override fun getTargetClass(): Class<*> {
    return LoginActivity::class.java
  }

  override fun blockContribution(): LoginRemoteIntentBuilderImpl {
    this.contributionBlocked = true
    return this
  }

  /**
   * A null param changes nothing. A non-null param overwrites every field below, even with null or
   * false. A setMessage call made before loginParam is therefore lost, while one made after it
   * wins. Access type, back type, access URL, web-view options, refer type and binding login are
   * left as they were.
   */
  override fun loginParam(param: LoginParam?): LoginRemoteIntentBuilderImpl {
    if (param != null) {
      this.message = param.message
      this.loginParams = param.loginParams
      this.userId = param.userId
      this.flags2 = param.intentFlags
      this.adult = param.isAdult
      this.accountType = param.accountType
      this.isShowAutoLogin = param.isShowAutoLogin
      this.isShowSignUp = param.isShowSignUpUi
      this.isShowWelcomeView = param.isShowWelcomeView
      this.returnUrl = param.returnUrl
      this.cancelUrl = param.cancelUrl
      this.subTitle = param.subTitle
      this.isShowSignUpScene = param.isShowSignUpScene
      // Success-time stack clearing and auto-logout share one outgoing flag through the OR in
      // configureIntent.
      this.toHomeSingleTop = param.isClearTabBarStackOnSuccess
      this.toHomeSingleTopExtra = param.isAutoLogout
      this.sourceType = param.sourceType
      this.phoneNumber = param.phoneNumber
      this.method = param.loginMethod
      this.showBack = param.isShowBack
      // The passkey extra takes its value from the param's biometric-registration choice.
      this.registerPasskey = param.isRegisterBiometricAfterLogin
      this.pageName = param.pageName
      this.pageLocation = param.pageLocation
      this.easyLoginStyle = param.easyLoginStyle
    }
    return this
  }

  override fun setAccessType(accessType: String?): LoginRemoteIntentBuilderImpl {
    this.accessType = accessType
    return this
  }

  override fun setAccessUrl(accessUrl: String?): LoginRemoteIntentBuilderImpl {
    this.accessUrl = accessUrl
    return this
  }

  override fun setAccountType(accountType: AccountType?): LoginRemoteIntentBuilderImpl {
    this.accountType = accountType
    return this
  }

  override fun setBackType(backType: String?): LoginRemoteIntentBuilderImpl {
    this.backType = backType
    return this
  }

  override fun setBindingLogin(bindingLogin: Boolean): LoginRemoteIntentBuilderImpl {
    this.bindingLogin = bindingLogin
    return this
  }

  override fun setIsShowAutoLogin(isShowAutoLogin: Boolean): LoginRemoteIntentBuilderImpl {
    this.isShowAutoLogin = isShowAutoLogin
    return this
  }

  override fun setIsShowSignUp(isShowSignUp: Boolean): LoginRemoteIntentBuilderImpl {
    this.isShowSignUp = isShowSignUp
    return this
  }

  override fun setIsShowSignUpScene(isShowSignUpScene: Boolean): LoginRemoteIntentBuilderImpl {
    this.isShowSignUpScene = isShowSignUpScene
    return this
  }

  override fun setIsShowWelcomeView(isShowWelcomeView: Boolean): LoginRemoteIntentBuilderImpl {
    this.isShowWelcomeView = isShowWelcomeView
    return this
  }

  override fun setMessage(message: String?): LoginRemoteIntentBuilderImpl {
    this.message = message
    return this
  }

  override fun setParameter(params: Bundle?): LoginRemoteIntentBuilderImpl {
    this.loginParams = params
    return this
  }

  override fun setReferType(type: String?): LoginRemoteIntentBuilderImpl {
    this.referType = type
    return this
  }

  override fun setReturnUrl(returnUrl: String?): LoginRemoteIntentBuilderImpl {
    this.returnUrl = returnUrl
    return this
  }

  override fun setSourceType(sourceType: String?): LoginRemoteIntentBuilderImpl {
    this.sourceType = sourceType
    return this
  }

  override fun setSubTitle(subTitle: String?): LoginRemoteIntentBuilderImpl {
    this.subTitle = subTitle
    return this
  }

  override fun setUserId(userId: String?): LoginRemoteIntentBuilderImpl {
    this.userId = userId
    return this
  }

  override fun setWebViewShowTab(webViewShowTab: Boolean): LoginRemoteIntentBuilderImpl {
    this.webViewShowTab = webViewShowTab
    return this
  }

  override fun setWebViewShowTitle(webViewShowTitle: Boolean): LoginRemoteIntentBuilderImpl {
    this.webViewShowTitle = webViewShowTitle
    return this
  }

  override fun setWebViewTitle(webViewTitle: String?): LoginRemoteIntentBuilderImpl {
    this.webViewTitle = webViewTitle
    return this
  }

  /**
   * Each get() on this provider makes a new builder, so callers never share field state.
   */
  companion object {
    fun getProvider(): Provider<LoginRemoteIntentBuilder> = Provider { LoginRemoteIntentBuilderImpl() }
  }
}
