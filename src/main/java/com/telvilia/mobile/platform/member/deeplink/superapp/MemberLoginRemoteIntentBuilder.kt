/*
 * Builds an Intent for the superapp LoginActivity. createBuilder hands out a new IntentBuilder,
 * the caller fills it through loginParam or the setters, and configureIntent copies the values
 * into the intent. Intent flags come from the LoginParam and are added to the intent, not put in
 * as an extra.
 */
package com.telvilia.mobile.platform.member.deeplink.superapp

import android.content.Intent
import android.os.Bundle
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder
import com.telvilia.mobile.platform.member.biz.superapp.view.LoginActivity
import com.telvilia.mobile.platform.member.service.dto.LoginParam

class MemberLoginRemoteIntentBuilder {

  /**
   * The internal constructor means code outside this module gets a builder only through
   * createBuilder.
   */
  class IntentBuilder internal constructor() : ActivityIntentBuilder<IntentBuilder>() {
    private var message: String? = null
    private var loginParams: Bundle? = null
    private var userId: String? = null
    /**
     * Null means configureIntent adds no flags at all.
     */
    private var flags: Int? = null
    private var signupFirst: Int? = null
    private var checkPhoneNumberVerification: Boolean? = null

    override fun configureIntent(intent: Intent) {
        intent.putExtra("message", message)
        intent.putExtra("login_params", loginParams)
        intent.putExtra("KEY_USER_ID", userId)
        // addFlags ORs these bits into any flags the intent already has, so existing flags are
        // kept.
        if (flags != null) {
          intent.addFlags(flags!!)
        }
        intent.putExtra("signup_first", signupFirst);

        intent.putExtra("checkPhoneNumberVerification", checkPhoneNumberVerification);
    }

    override fun getTargetClass(): Class<*> {
      return LoginActivity::class.java
    }

    fun setCheckPhoneNumberVerification(checkPhoneNumberVerification: Boolean): IntentBuilder {
      this.checkPhoneNumberVerification = checkPhoneNumberVerification
      return this
    }

    /**
     * A null param leaves all four fields alone. A non-null one overwrites them, nulls included.
     */
    fun loginParam(param: LoginParam?): IntentBuilder {
      if (param != null) {
        this.message = param.message
        this.loginParams = param.loginParams
        this.userId = param.userId
        this.flags = param.intentFlags
      }
      return this
    }

    fun setSignupFirst(signupFirst: Int): IntentBuilder {
      this.signupFirst = signupFirst
      return this
    }
  }

  companion object {
    fun createBuilder(): IntentBuilder {
      return IntentBuilder()
    }
  }
}
