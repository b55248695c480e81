/*
 * Hosts a web page inside an EcommerceWebviewFragment that sits in the main_view container, set up
 * from launch extras. IntentBuilder writes those extras under the keys in the companion object,
 * and onCreate and applyArguments read them back. The activity registers itself as the fragment's
 * back listener, so back presses go to the fragment, which can call onBack to close the screen.
 * finish hides the keyboard, may set RESULT_OK and then plays the closing transition.
 * onActivityResult reloads a review URL, reopens a page after login, shows a snackbar, or forwards
 * share picker results, depending on the request code.
 */
package com.telvilia.mobile.domain.webview.common.rebuild

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.intentbuilder.ContributionIntentBuilder
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.util.CartFontScaledActivity
import com.telvilia.mobile.common.util.PlpFontScaledActivity
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil
import com.telvilia.mobile.commonui.module.SharerPickerEventManager
import com.telvilia.mobile.commonui.share.picker.PickerResultEvent
import com.telvilia.mobile.domain.webview.common.R
import com.telvilia.mobile.domain.webview.common.WebViewBehavior
import com.telvilia.mobile.domain.webview.common.rebuild.presenter.EcommerceWebviewActivityPresenter
import com.telvilia.mobile.domain.webview.common.rebuild.view.EcommerceWebviewActivityView
import com.telvilia.mobile.domain.webview.common.rebuild.view.WebviewActivityResultObserver
import com.telvilia.mobile.domain.webview.common.rebuild.view.WebviewBackInActivityListener
import com.telvilia.mobile.domain.webview.common.url.ReviewUrlParamsBuilder
import com.telvilia.mobile.domain.webview.common.view.JoinUsSuccessCallback
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.platform.member.biz.core.joinus.MemberJoinUsSuccessCallback
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
open class EcommerceWebviewActivity :
    Hilt_EcommerceWebviewActivity<EcommerceWebviewActivityView,
            EcommerceWebviewActivityPresenter<EcommerceWebviewActivityView>>(),
    EcommerceWebviewActivityView, JoinUsSuccessCallback, MemberJoinUsSuccessCallback,
    WebviewBackInActivityListener, WebviewActivityResultObserver, PlpFontScaledActivity, CartFontScaledActivity {

    /**
     * Holds the launch options as fields and copies them into the intent in configureIntent. A
     * value of -1 for the view type or an animation means not set, and onCreate and finish test
     * for that with > -1. The title bar and close button are shown unless turned off.
     */
    open class IntentBuilder : ContributionIntentBuilder<IntentBuilder>() {
        private var url: String? = null
        private var title: String? = null
        private var accessType: String? = null
        private var backType: String? = null
        private var bannerId: String? = null
        private var tabMenuShow: Boolean = false
        private var returnResult: Boolean = false
        private var disableNativeLoadingFlag: Boolean = false
        private var screenMode: String? = null
        private var titleBarShow: Boolean = true
        private var viewType: Int = -1
        private var closeButtonShow: Boolean = true
        private var finishEnterAnim: Int = -1
        private var finishExitAnim: Int = -1

        /**
         * Calls the base builder's disableContribution and returns the same builder, so it can
         * start a setter chain.
         */
        fun prepare(): IntentBuilder {
            disableContribution()
            return this
        }

        fun setUrl(url: String?): IntentBuilder {
            this.url = url
            return this
        }

        fun setTitle(title: String?): IntentBuilder {
            this.title = title
            return this
        }

        fun setDisableNativeLoading(flag: Boolean): IntentBuilder {
            disableNativeLoadingFlag = flag
            return this
        }

        /**
         * Both values are set together because finish uses the custom pair only when both are
         * above -1.
         */
        fun setFinishAnimations(enter: Int, exit: Int): IntentBuilder {
            finishEnterAnim = enter
            finishExitAnim = exit
            return this
        }

        fun setReturnResult(returnResult: Boolean): IntentBuilder {
            this.returnResult = returnResult
            return this
        }

        fun setCloseButtonShow(show: Boolean): IntentBuilder {
            closeButtonShow = show
            return this
        }

        fun setBannerId(bannerId: String?): IntentBuilder {
            this.bannerId = bannerId
            return this
        }

        fun setTabMenuShow(tabMenuShow: Boolean): IntentBuilder {
            this.tabMenuShow = tabMenuShow
            return this
        }

        fun setTitleBarShow(titleBarShow: Boolean): IntentBuilder {
            this.titleBarShow = titleBarShow
            return this
        }

        fun setScreenMode(screenMode: String?): IntentBuilder {
            this.screenMode = screenMode
            return this
        }

        fun setViewType(viewType: Int): IntentBuilder {
            this.viewType = viewType
            return this
        }

        override fun getTargetClass(): Class<*> = EcommerceWebviewActivity::class.java

        /**
         * Every field is written, nulls and defaults included, so the activity reads the builder's
         * defaults rather than the getIntExtra fallbacks. These literal keys must stay equal to
         * the companion constants that the reading side uses. enter_anim and exit_anim come from
         * the base builder's transition fields.
         */
        override fun configureIntent(intent: Intent) {
            intent.apply {
                putExtra("web_url", url)
                putExtra("at_title", title)
                putExtra("titlebar_show", titleBarShow)
                putExtra("banner_id", bannerId)
                putExtra("view_type", viewType)
                putExtra("tabmenu_show", tabMenuShow)
                putExtra("returnResult", returnResult)
                putExtra("closebutton_show", closeButtonShow)
                putExtra("disable_native_loading", disableNativeLoadingFlag)
                putExtra("access_type", accessType)
                putExtra("back_type", backType)
                putExtra("finish_enter_anim", finishEnterAnim)
                putExtra("finish_exit_anim", finishExitAnim)
                putExtra("enter_anim", transitionEnterAnim)
                putExtra("exit_anim", transitionExitAnim)
                putExtra("screen_mode", screenMode)
            }
        }
    }

    companion object {
        private val TAG: String = EcommerceWebviewActivity::class.java.simpleName

        const val EXTRA_WEB_URL = "web_url"
        const val EXTRA_AT_TITLE = "at_title"
        const val EXTRA_BANNER_ID = "banner_id"
        const val EXTRA_VIEW_TYPE = "view_type"
        const val EXTRA_TITLE_BAR_SHOW = "titlebar_show"
        const val EXTRA_TABMENU_SHOW = "tabmenu_show"
        const val EXTRA_RETURN_RESULT = "returnResult"
        const val EXTRA_ENTER_ANIM = "enter_anim"
        const val EXTRA_EXIT_ANIM = "exit_anim"
        const val EXTRA_DISABLE_NATIVE_LOADING = "disable_native_loading"
        const val EXTRA_FINISH_ENTER_ANIM = "finish_enter_anim"
        const val EXTRA_FINISH_EXIT_ANIM = "finish_exit_anim"
        const val EXTRA_CLOSEBUTTON_SHOW = "closebutton_show"
        const val EXTRA_ACCESS_TYPE = "access_type"
        const val EXTRA_BACK_TYPE = "back_type"
        const val EXTRA_EXTRA_DATA = "extraData"
        const val EXTRA_ACTION_TYPE_FOR_LOG = "action_type_for_log"
        const val EXTRA_SCREEN_MODE = "screen_mode"
        const val EXTRA_SHOULD_SYNC_COOKIE = "should_sync_cookie"

        /**
         * Bundle key for the callback URL that setMyJoinUsDoneFragment passes to the join-us done
         * fragment.
         */
        const val CALLBACK_URL = "callback_url"

        fun newIntentBuilder(): IntentBuilder = IntentBuilder()
    }

    @Inject
    lateinit var webViewBehavior: WebViewBehavior

    @Inject
    lateinit var urlParamsBuilderProvider: UrlParamsBuilderProvider

    @Inject
    lateinit var sharerPickerEventManager: SharerPickerEventManager

    @Inject
    lateinit var globalDispatcher: GlobalDispatcher

    /**
     * Null until onCreate sets it, and still null after a recreation if the container holds
     * another fragment type, so every use is null-safe.
     */
    private var fragment: EcommerceWebviewFragment? = null
    /**
     * Read from the extras in applyArguments. Together with activityResultHandled it decides
     * whether finish sets RESULT_OK.
     */
    private var returnResult: Boolean = false
    /**
     * Set by notifyActivityResultHandled so that finish leaves an earlier result in place.
     */
    private var activityResultHandled: Boolean = false

    override fun getLayoutResId(): Int = R.layout.webview_activity

    /**
     * Attaches a KillReceiverObserver to this activity's lifecycle before the rest of setup runs.
     */
    override fun preInit() {
        addLifecycleObserver(KillReceiverObserver(this))
    }

    override fun createPresenter(): EcommerceWebviewActivityPresenter<EcommerceWebviewActivityView> =
        EcommerceWebviewActivityPresenter()

    private fun createManagingParams(): FragmentUtil.ManagingParams =
        FragmentUtil.ManagingParams(this, R.id.main_view, null)

    /**
     * Open so that a subclass can supply its own fragment. It receives the whole extras bundle.
     */
    protected open fun createFragment(extras: Bundle?): EcommerceWebviewFragment =
        EcommerceWebviewFragment.createInstance(extras)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val enterAnim = intent.getIntExtra(EXTRA_ENTER_ANIM, -1)
        val exitAnim = intent.getIntExtra(EXTRA_EXIT_ANIM, -1)
        // A custom opening transition needs both values to be non-negative. For example, enter 5
        // with exit -1 falls back to the left swipe.
        if (enterAnim > -1 && exitAnim > -1) {
            overridePendingTransition(enterAnim, exitAnim)
        } else {
            ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE)
        }

        val extras = intent.extras
        // With no extras there is nothing to load. returnResult is still false at this point, so
        // finish sets no result.
        if (extras == null) {
            finish()
            return
        }

        // On first creation a new fragment is added. After recreation the fragment manager has
        // already restored it, so it is looked up instead of adding a duplicate.
        if (savedInstanceState == null) {
            fragment = createFragment(extras)
            FragmentUtil.replaceFragmentWithParams(createManagingParams(), fragment)
        } else {
            fragment = supportFragmentManager.findFragmentById(R.id.main_view) as? EcommerceWebviewFragment
        }

        // Runs in both branches so that a restored fragment gets the back listener again and
        // returnResult is read again from the intent.
        applyArguments(extras)
    }

    /**
     * Also called from onActivityResult with a bundle holding a new URL, so an override can react
     * to that URL.
     */
    open fun applyArguments(args: Bundle) {
        fragment?.setBackInActivityListener(this)
        returnResult = args.getBoolean(EXTRA_RETURN_RESULT)
    }

    /**
     * Back is handled by the fragment. If no fragment is held, the press does nothing.
     */
    override fun onBackPressed() {
        fragment?.onBack()
    }

    /**
     * Called by the fragment through the back listener when it has nothing left to go back to.
     */
    override fun onBack() {
        finish()
    }

    /**
     * Goes to the home screen, then sends the kill broadcast, which also finishes this activity.
     */
    override fun exitToMainActivity() {
        globalDispatcher.moveToHome(this, false)
        sendKillBroadcast()
    }

    /**
     * Replaces the web fragment in main_view with the join-us done fragment from webViewBehavior,
     * using the slide variant. The fragment field still points to the web fragment.
     */
    override fun setMyJoinUsDoneFragment(callbackUrl: String?) {
        val args = Bundle().apply {
            putString(CALLBACK_URL, callbackUrl)
        }
        FragmentUtil.replaceFragmentWithSlideParams(createManagingParams(), webViewBehavior.getMyJoinUsDoneFragment(args))
    }

    /**
     * The member-prefixed callbacks do the same work as their plain counterparts further down, and
     * both forward to the presenter.
     */
    override fun memberFinishMyJoinDoneFragment() {
        presenter?.exitToMain()
    }

    override fun memberSuccessMyJoinUsDone(returnUrl: String?) {
        presenter?.showMyJoinUsDone(returnUrl)
    }

    /**
     * The scheme handler is fetched from ModuleManager and cast. The URL is handled first, and the
     * activity closes afterwards.
     */
    override fun memberFinishWithSchemeUrl(schemeUrl: String) {
        val schemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER) as SchemeHandler
        schemeHandler.handleUrl(this, schemeUrl)
        finish()
    }

    override fun successMyJoinUsDone(url: String) {
        presenter?.showMyJoinUsDone(url)
    }

    override fun finishWithSchemeUrl(schemeUrl: String) {
        val schemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER) as SchemeHandler
        schemeHandler.handleUrl(this, schemeUrl)
        finish()
    }

    override fun notifyActivityResultHandled() {
        activityResultHandled = true
    }

    override fun finishMyJoinDoneFragment() {
        presenter?.exitToMain()
    }

    /**
     * Broadcasts an intent with action kill and a fixed MIME type, then closes this activity.
     */
    fun sendKillBroadcast() {
        val killSignal = Intent("kill").apply {
            type = "com.telvilia.mobile/killAll"
        }
        sendBroadcast(killSignal)
        finish()
    }

    override fun finish() {
        // Hiding the keyboard is wrapped in a try block so that a failure is only logged and never
        // stops the activity from finishing.
        try {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view = window.currentFocus
            if (view != null) {
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        } catch (e: Exception) {
            L.error(TAG, "Error when closing the webview keyboard")
        }

        // For example, if returnResult is true and the flag is false, the caller gets RESULT_OK
        // with an empty intent. If the flag is true, the result set elsewhere stays.
        if (returnResult && !activityResultHandled) {
            setResult(Activity.RESULT_OK, Intent())
        }

        super.finish()
        val finishEnterAnim = intent.getIntExtra(EXTRA_FINISH_ENTER_ANIM, -1)
        val finishExitAnim = intent.getIntExtra(EXTRA_FINISH_EXIT_ANIM, -1)

        // Works like the opening transition. Both finish values must be above -1, otherwise the
        // right-swipe exit is used.
        if (finishEnterAnim > -1 && finishExitAnim > -1) {
            overridePendingTransition(finishEnterAnim, finishExitAnim)
        } else {
            ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The three request-code branches below run only on RESULT_OK. The share picker check
        // further down runs for every result code.
        if (resultCode == Activity.RESULT_OK) {
            val reviewRequestCodeWrite = webViewBehavior.reviewRequestCodeWrite
            val reviewRequestCodeModify = webViewBehavior.reviewRequestCodeModify
            val reviewRequestCodeDetail = webViewBehavior.reviewRequestCodeDetail

            // The review request codes are read from webViewBehavior, so they are compared at
            // runtime and are not constants.
            if (requestCode == reviewRequestCodeWrite ||
                requestCode == reviewRequestCodeModify ||
                requestCode == reviewRequestCodeDetail
            ) {
                var url: String? = null
                // tabType is null when no data intent came back, and buildUrlForType receives that
                // null.
                val tabType = data?.getStringExtra(webViewBehavior.reviewCommonTab)
                val extras = intent.extras
                if (extras != null) {
                    val reviewUrlParamsBuilder = urlParamsBuilderProvider
                        .newUrlParamsBuilder(ReviewUrlParamsBuilder::class.java)
                    if (reviewUrlParamsBuilder != null) {
                        // url stays null if the provider returns no builder, and that null is then
                        // stored as the web URL.
                        url = reviewUrlParamsBuilder.buildUrlForType(tabType)
                    }

                    // The old URL is removed before the new one is put into the same bundle, which
                    // is then passed to applyArguments.
                    extras.remove(EXTRA_WEB_URL)
                    extras.putString(EXTRA_WEB_URL, url)
                    applyArguments(extras)
                }
            } else if (requestCode == 104583) {
                // back from login: reopen the target page with the passed login params
                val loginParams = data?.getBundleExtra("login_params")

                if (loginParams != null) {
                    val title = loginParams.getString("webViewTitle")
                    val url = loginParams.getString("targetUrl")
                    val showTitle = loginParams.getBoolean("webViewShowTitle", false)
                    val showTab = loginParams.getBoolean("webViewShowTab", false)
                    // Starts a new instance of this activity for the target page. The current
                    // instance stays open.
                    newIntentBuilder()
                        .setUrl(url)
                        .setTitle(title)
                        .setTitleBarShow(showTitle)
                        .setTabMenuShow(showTab)
                        .start(this)
                }
            } else if (requestCode == 1012) {
                // The snackbar is shown only when the fragment is attached and the activity found
                // from this context is still alive.
                if (fragment?.isAdded == true &&
                    com.telvilia.mobile.foundation.util.view.ActivityUtil.isActivityAlive(
                        com.telvilia.mobile.foundation.util.view.ActivityUtil.findActivity(this)
                    )
                ) {
                    fragment?.let {
                        it.showSnackBar(
                            R.drawable.line_snackbar_icon,
                            null,
                            getString(R.string.line_oa_add_friend_tips)
                        )
                    }
                }
            }
        }

        // Forwarded as a PickerResultEvent for any result code, so cancelled picks also reach the
        // manager.
        if (requestCode == 64975) {
            sharerPickerEventManager.sendEvent(PickerResultEvent(resultCode, data))
        }
    }

    /**
     * Back and Clear are both routed to onBackPressed and return false. Every other key goes to
     * the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean =
        when (keyCode) {
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_CLEAR -> {
                onBackPressed()
                false
            }
            else -> super.onKeyDown(keyCode, event)
        }
}
