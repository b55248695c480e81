/*
 * Builds the Intent that launches OtpLoginWebviewActivity. Callers take a fresh builder from
 * newBuilder and chain setters, each of which stores one value and returns the same builder.
 * configureIntent then writes every stored field as an extra under a fixed string key, and
 * getTargetClass names the activity, supplying what the ActivityIntentBuilder base needs.
 */
package com.telvilia.mobile.platform.member.biz.core.auth.view

import android.content.Intent
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder

class OtpLoginWebviewActivityIntentBuilder {

    companion object {
        fun newBuilder(): IntentBuilder {
            return IntentBuilder()
        }
    }

    class IntentBuilder : ActivityIntentBuilder<IntentBuilder>() {
        private var url: String? = null
        private var titleBarText: String? = null
        /**
         * There are no setters for titleBarText or showTitlebarCloseButton, so these extras always
         * go out as null and false.
         */
        private var showTitlebarCloseButton = false
        /**
         * Stays null until setSuccessResultCode is called, so an unset code is sent as a null
         * extra rather than 0.
         */
        private var successResultCode: Int? = null
        private var loginEmail: String? = null
        private var phoneNumber: String? = null
        private var loginVisitKey: String? = null
        private var countryCallingCode: String? = null
        private var countryFlag: String? = null

        override fun configureIntent(intent: Intent) {
            // Fields that were never set are still written, as null extras. "url" and
            // "title_bar_text" match the keys OtpLoginWebviewActivity uses when it builds its own
            // TwoFactorFragment bundle.
            intent.putExtra("url", url)
            intent.putExtra("title_bar_text", titleBarText)
            intent.putExtra("is_show_titlebar_close_btn", showTitlebarCloseButton)
            intent.putExtra("success_result_code", successResultCode)
            intent.putExtra("login_email", loginEmail)
            intent.putExtra("phone_number", phoneNumber)
            intent.putExtra("login_visit_key", loginVisitKey)
            intent.putExtra("country_calling_code", countryCallingCode)
            intent.putExtra("country_flag", countryFlag)
        }

        override fun getTargetClass(): Class<*> {
            return OtpLoginWebviewActivity::class.java
        }

        /**
         * Unlike the other setters, setUrl requires a non-null value, though the field starts as
         * null until this is called.
         */
        fun setUrl(url: String): IntentBuilder {
            this.url = url
            return this
        }

        fun setSuccessResultCode(successResultCode: Int): IntentBuilder {
            this.successResultCode = successResultCode
            return this
        }

        fun setLoginEmail(loginEmail: String?): IntentBuilder {
            this.loginEmail = loginEmail
            return this
        }

        fun setPhoneNumber(phoneNumber: String?): IntentBuilder {
            this.phoneNumber = phoneNumber
            return this
        }

        fun setLoginVisitKey(loginVisitKey: String?): IntentBuilder {
            this.loginVisitKey = loginVisitKey
            return this
        }

        fun setCountryCallingCode(countryCallingCode: String?): IntentBuilder {
            this.countryCallingCode = countryCallingCode
            return this
        }

        fun setCountryFlag(countryFlag: String?): IntentBuilder {
            this.countryFlag = countryFlag
            return this
        }
    }
}
