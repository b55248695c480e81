/*
 * Hosts the biometric login screen: it shows BiometricLoginFragment in a container and reacts to
 * three events from its view model. A start-login event launches the regular login flow with
 * biometric-related flags, a login-success event prepares a result or navigates by scheme, and a
 * finish event applies any stored result and closes the activity. The pending result lives in
 * activityResult. handleLoginSuccess and onActivityResult write it and applyActivityResult
 * consumes it, so the last write before a finish is the one returned.
 */
package com.telvilia.mobile.platform.member.biometric.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.biometric.presentation.viewmodels.BiometricLoginActivityViewModel
import com.telvilia.mobile.platform.member.dto.LoginConfig
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.util.toLoginParam
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal open class BiometricLoginActivity : Hilt_BiometricLoginActivity() {

    /**
     * This is a getter, so Member.contextWrapper() is called again on every read rather than being
     * cached.
     */
    private val contextWrapperFactory: (Context) -> Context
        get() = Member.contextWrapper()

    /**
     * Holds the result until finish. Null means the activity finishes without calling setResult.
     */
    private var activityResult: ActivityResult? = null
    /**
     * The lazy delegate creates the view model on first access, which is observeViewModel during
     * onCreate.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(BiometricLoginActivityViewModel::class.java)
    }

    override fun attachBaseContext(newBase: Context?) {
        // The base context is passed through Member's wrapper before the activity uses it, and a
        // null base stays null.
        super.attachBaseContext(newBase?.let { contextWrapperFactory(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        applyWindowStyle()

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_member_biometric_login)

        observeViewModel()
        showLoginFragment()
    }

    private fun applyWindowStyle() {
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.white)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    private fun observeViewModel() {
        viewModel.startLoginEvent.observeLiveEvent(this) { config ->
            launchLogin(config)
        }

        viewModel.loginSuccessEvent.observeLiveEvent(this) { account ->
            handleLoginSuccess(account.email)
        }

        viewModel.finishEvent.observeLiveEvent(this) {
            finishWithResult()
        }
    }

    private fun launchLogin(config: LoginConfig) {
        // The login params are built from this activity's intent and the config. The three setters
        // then flag the request as coming from biometric login, as a fallback, and as skipping
        // biometric registration.
        val loginParams = intent.toLoginParam(config)
            .apply {
                setFromBiometricLogin(true)
                setBiometricLoginFallback(true)
                setSkipBiometricRegistration(true)
            }
        // The outcome comes back through onActivityResult under REQUEST_CODE_LOGIN.
        Member.login(this, loginParams, REQUEST_CODE_LOGIN)
    }

    private fun handleLoginSuccess(email: String) {
        val redirectToHome = intent.getBooleanExtra(EXTRA_TO_HOME_SINGLE_TOP, false)
        val returnUrl = intent.getStringExtra(EXTRA_RETURN_URL)

        // There are three cases. A home redirect opens the home scheme and then the return URL if
        // one is present, and sets no result. A return URL alone stores RESULT_OK with no data and
        // then opens it. Otherwise RESULT_OK carries the original login params bundle plus a
        // success message containing the email. None of these cases finishes the activity; that
        // waits for finishEvent.
        if (redirectToHome) {
            Member.handleScheme(this, HOME_SINGLE_TOP_URL)
            if (returnUrl != null) {
                Member.handleScheme(this, returnUrl)
            }
        } else if (returnUrl != null) {
            activityResult = ActivityResult(RESULT_OK, null)
            Member.handleScheme(this, returnUrl)
        } else {
            val extras = Intent().apply {
                putExtra(EXTRA_LOGIN_PARAMS, intent.getBundleExtra(EXTRA_LOGIN_PARAMS))
            }
            extras.putExtra(EXTRA_NOTIFICATION_AFTER_LOGIN, getString(R.string.biometric_login_success_message, email))
            activityResult = ActivityResult(RESULT_OK, extras)
        }
    }

    private fun showLoginFragment() {
        // After recreation the fragment manager restores the tagged fragment, so this check
        // prevents adding a second copy.
        if (isLoginFragmentShown()) {
            return
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, BiometricLoginFragment(), TAG_LOGIN_FRAGMENT)
            .commit()
    }

    private fun finishWithResult() {
        applyActivityResult()
        finish()
    }

    private fun applyActivityResult() {
        activityResult?.let { result ->
            setResult(result.resultCode, result.data)
        }
        // The field is cleared so that a later finish does not apply the same result again.
        activityResult = null
    }

    private fun isLoginFragmentShown(): Boolean = supportFragmentManager.findFragmentByTag(TAG_LOGIN_FRAGMENT) != null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_LOGIN) {
            // The login screen's result is stored so that finishing passes it back to this
            // activity's caller.
            activityResult = ActivityResult(resultCode, data)

            // A cancel while the biometric fragment is showing keeps this activity open. The
            // stored cancel result stays until it is overwritten or applied by a later finish.
            if (resultCode == RESULT_CANCELED && isLoginFragmentShown()) {
                return
            }

            finishWithResult()
        }
    }

    companion object {
        private const val REQUEST_CODE_LOGIN = 1001
        private const val EXTRA_TO_HOME_SINGLE_TOP = "to_home_single_top"
        private const val EXTRA_RETURN_URL = "return_url"
        private const val EXTRA_LOGIN_PARAMS = "login_params"
        private const val EXTRA_NOTIFICATION_AFTER_LOGIN = "notification_after_login"
        private const val TAG_LOGIN_FRAGMENT = "BiometricLoginFragment"
        private const val HOME_SINGLE_TOP_URL = "coupang://home?singleTop=true"
    }
}
