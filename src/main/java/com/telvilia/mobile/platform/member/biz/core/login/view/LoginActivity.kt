/*
 * Hosts the member login and sign-up flow in one container and picks the first screen from launch
 * extras. The first screen is a sign-up web view (regular or corporate) or the login fragment.
 * Other screens (dormant reactivation, two-factor, join done) are swapped into the same container
 * by public methods and callbacks. Results go back to the caller in two ways. Finishing the
 * join-done screen returns RESULT_OK with any login params. Backing out at the root returns
 * RESULT_CANCELED and may first open the cancel URL scheme. attachBaseContext wraps the base
 * context before anything else runs, and the URL provider is created lazily on first sign-up use.
 */
package com.telvilia.mobile.platform.member.biz.core.login.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.biz.core.joinus.MemberJoinUsSuccessCallback
import com.telvilia.mobile.platform.member.biz.core.joinus.view.JoinUSDoneFragment
import com.telvilia.mobile.platform.member.dto.AccountType
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.log.available.MemberAvailabilityLogger
import com.telvilia.mobile.platform.member.schema.core.CspUnavailableEvent
import com.telvilia.mobile.platform.member.service.impl.core.UrlProvider
import com.telvilia.mobile.platform.member.service.impl.core.UrlProviderImpl
import com.telvilia.mobile.platform.member.util.FragmentUtil
import com.telvilia.mobile.platform.member.view.MemberBackPressable
import com.telvilia.mobile.platform.member.webview.view.MemberWebviewFragment

import dagger.hilt.android.AndroidEntryPoint

import kotlin.jvm.functions.Function1

@AndroidEntryPoint
internal class LoginActivity : Hilt_LoginActivity(), MemberJoinUsSuccessCallback {
    private var accessType: String? = null
    private var backType: String? = null
    private var accessUrl: String? = null

    private var webviewTitle: String? = null
    private var webviewShowTitle: Boolean = false
    private var webviewShowTab: Boolean = false

    private var type: String? = null

    private var passingParams: Bundle? = null
    private var extraBindingLogin: Boolean = false
    private var returnUrl: String? = null
    private var cancelUrl: String? = null

    /**
     * Built on first access, so the provider is created only when a sign-up path asks for a URL.
     */
    private val urlProviderLazy = lazy { createUrlProvider() }

    private fun createUrlProvider(): UrlProvider {
        return Member.getUrlProvider(UrlProviderImpl.getFactory())
    }

    private fun getContextWrapperFactory(): (Context) -> Context = Member.getContextConfigurationUpdater()

    /**
     * Wraps the incoming context with Member's configuration updater before the activity uses it,
     * so resources read later come from the wrapped context.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { getContextWrapperFactory().invoke(it) })
    }

    private val urlProvider: UrlProvider
        get() = urlProviderLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_member_core_login)

        // Extras are copied into fields on every creation, including recreation, since the
        // activity keeps its launch intent.
        accessType = intent.getStringExtra("access_type")
        backType = intent.getStringExtra("back_type")
        accessUrl = intent.getStringExtra("access_url")
        webviewTitle = intent.getStringExtra("webview_title")
        webviewShowTitle = intent.getBooleanExtra("webview_show_title", false)
        webviewShowTab = intent.getBooleanExtra("webview_show_tab", false)
        type = intent.getStringExtra("type")
        passingParams = intent.getBundleExtra("KEY_PASSING_PARAM")

        // These keys come from the companion constants, so callers building the intent use the
        // same strings.
        extraBindingLogin = intent.getBooleanExtra(EXTRA_BINDING_LOGIN, false)
        returnUrl = intent.getStringExtra(EXTRA_RETURN_URL)
        cancelUrl = intent.getStringExtra(EXTRA_CANCEL_URL)


        val isShowSignUpScene = intent.getBooleanExtra("is_show_sign_up_scene", false)

        // The sign-up branch requests the web view on every creation, including recreation, and
        // relies on showSignUpWebview to skip it when back stack entries exist. The login fragment
        // is added only on first creation, because after recreation the fragment manager restores
        // it.
        if (isShowSignUpScene) {
            // Any value other than CORPORATE leads to the regular sign-up page, including a
            // missing or unrecognised one.
            val accountType = AccountType.valueOrNullOf(intent.getStringExtra(ACCOUNT_TYPE))
            if (accountType != AccountType.CORPORATE) {
                openSignUp()
            } else {
                openCorporateSignUp()
            }
        } else if (savedInstanceState == null) {
            FragmentUtil.replaceFragmentWithParams(
                createManagingParams(LoginFragmentV4::class.java.simpleName),
                LoginFragmentV4.newInstance(intent.extras)
            )
        }
    }

    fun openSignUp() {
        val signUpUrl = urlProvider.getSignUpUrl()
        showSignUpWebview(signUpUrl)
    }

    fun openCorporateSignUp() {
        val sourceType = intent.getStringExtra("source_type")
        val baseUrl = urlProvider.getCorporateSignUpUrl()
        // For example, source_type "app" gives baseUrl followed by "?sourceType=app", while a
        // missing extra gives "?sourceType=login".
        val url = if (sourceType != null) {
            "$baseUrl?sourceType=$sourceType"
        } else {
            "$baseUrl?sourceType=login"
        }
        showSignUpWebview(url)
    }

    private fun showSignUpWebview(url: String) {
        // Replaces the content only while the back stack is empty; otherwise the request does
        // nothing.
        if (!FragmentUtil.hasBackStack(this)) {
            val bundle = Bundle().apply {
                putString("url", url)
                putString("title_bar_text", resources.getString(R.string.description_join))
            }
            try {
                FragmentUtil.replaceFragmentWithParamsAndDefaultAnimations(
                    createManagingParams(MemberWebviewFragment::class.java.simpleName),
                    MemberWebviewFragment.newInstance(bundle)
                )
            } catch (e: Exception) {
                // A failed transaction is logged as an exception and as a render-unavailable
                // event, then the activity finishes after logging.
                Member.logInteractor?.logException(e)
                MemberAvailabilityLogger.logUnavailableEvent(
                    eventType = CspUnavailableEvent.EventType.RENDER,
                    pageName = "login",
                    eventName = "signupWebviewLoadFailed",
                    errorDescription = "sign up fail: ${e.message}",
                    errorName = "webviewError"
                )
                finish()
            }
        }
    }

    /**
     * Shows the dormant-account screen in the shared container under ARG_ keys. If the transaction
     * throws IllegalStateException, the error is only logged and the current screen stays.
     */
    fun showReactivateDormant(
        reactivateToken: String,
        enableAutoLogin: Boolean,
        landToHome: Boolean,
        returnUrl: String?,
    ) {
        try {
            val bundle = Bundle().apply {
                putString("ARG_REACTIVATE_TOKEN", reactivateToken)
                putBoolean("ARG_ENABLE_AUTO_LOGIN", enableAutoLogin)
                putBoolean("ARG_LAND_TO_HOME", landToHome)
                putString("ARG_RETURN_URL", returnUrl)
            }
            FragmentUtil.replaceFragmentWithParams(
                createManagingParams(ReactivateDormantFragment::class.java.simpleName),
                ReactivateDormantFragment.newInstance(bundle)
            )
        } catch (e: IllegalStateException) {
            Member.logInteractor?.logException(e)
        }
    }

    /**
     * Same pattern as showReactivateDormant, but the arguments use the web view keys url and
     * title_bar_text plus return_url.
     */
    fun showTwoFactor(titleBarText: String?, url: String?, returnUrl: String?) {
        val bundle = Bundle().apply {
            putString("title_bar_text", titleBarText)
            putString("url", url)
            putString("return_url", returnUrl)
        }
        try {
            FragmentUtil.replaceFragmentWithParams(
                createManagingParams(TwoFactorFragment::class.java.simpleName),
                TwoFactorFragment.newInstance(bundle)
            )
        } catch (e: IllegalStateException) {
            Member.logInteractor?.logException(e)
        }
    }

    /**
     * Every screen goes into R.id.login_layout, tagged with its fragment's simple class name.
     */
    private fun createManagingParams(tag: String): FragmentUtil.ManagingParams {
        return FragmentUtil.ManagingParams(this, R.id.login_layout, tag)
    }

    /**
     * Called when joining succeeds; passes the callback URL to the done screen under CALLBACK_URL.
     */
    override fun memberSuccessMyJoinUsDone(callbackUrl: String?) {
        val args = Bundle().apply {
            putString(CALLBACK_URL, callbackUrl)
        }
        FragmentUtil.replaceFragmentWithParamsAndDefaultAnimations(
            createManagingParams(JoinUSDoneFragment::class.java.simpleName),
            JoinUSDoneFragment.newInstance(args)
        )
    }

    /**
     * Returns RESULT_OK and closes. When the launch intent holds a login params bundle, it is
     * forwarded under the same key.
     */
    override fun memberFinishMyJoinDoneFragment() {
        val loginParams = intent.getBundleExtra(EXTRA_LOGIN_PARAMS)
        if (loginParams != null) {
            val result = Intent().apply {
                putExtra(EXTRA_LOGIN_PARAMS, loginParams)
            }
            setResult(RESULT_OK, result)
        } else {
            setResult(RESULT_OK)
        }
        finish()
    }

    /**
     * Hands the scheme to Member before finishing. No result is set here, so the caller gets any
     * result set earlier, or RESULT_CANCELED by default.
     */
    override fun memberFinishWithSchemeUrl(schemeUrl: String) {
        Member.handleScheme(this, schemeUrl)
        finish()
    }

    /**
     * Back presses are handled in order. The top fragment may consume it first, then the back
     * stack is popped. Only at the root is the flow cancelled.
     */
    override fun onBackPressed() {
        val currentFragment = FragmentUtil.getTopFragment(this)

        when {
            currentFragment is MemberBackPressable && currentFragment.onBackPressed() -> return
            FragmentUtil.hasBackStack(this) -> FragmentUtil.popBackStack(this)
            else -> {
                setResult(RESULT_CANCELED)

                if (cancelUrl != null) {
                    // The !! is needed because cancelUrl is a mutable property, which Kotlin
                    // cannot smart-cast after the null check.
                    Member.handleScheme(this, cancelUrl!!)
                }

                finish()
            }
        }
    }

    /**
     * Intent and argument keys shared with code that starts this activity or reads its result.
     */
    companion object {
        const val CALLBACK_URL = "callback_url"
        const val EXTRA_BINDING_LOGIN = "extra_binding_login"
        const val EXTRA_RETURN_URL = "return_url"
        const val EXTRA_CANCEL_URL = "cancel_url"
        const val EXTRA_LOGIN_PARAMS = "login_params"
        const val ACCOUNT_TYPE = "account_type"
    }
}
