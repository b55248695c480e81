/*
 * Hosts the My Coupang web view screen. It builds the presenter and fragment, routes launch
 * intents to menus, deep links or schemes, and acts on login results. It also picks which
 * easy-login nudge bottom sheet to show, runs inspection dialogs and relays cart counts. onCreate
 * runs handleIntent first, and that call can clear allowLoginPrompt. Each onResume then runs
 * scheduleLoginCheck, which either launches login with request code 104583 or asks the presenter
 * to try the nudge. The result of that login comes back through the 104583 branch of
 * onActivityResult. Pending scheduled work lives in compositeDisposable, which onStop clears.
 */
package com.telvilia.mobile.domain.mycoupang.ui.view

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.domain.member.GetUserIntendedEasyLoginRegistrationNudgeSuppressUseCase
import com.telvilia.mobile.common.domain.member.UpdateUserIntendedEasyLoginRegistrationNudgeSuppressUseCase
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.presentation.view.util.InspectionContext
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.common.util.MyCoupangFontScaledActivity
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.business.easylogin.EasyLoginNudgeBottomSheetBFragment
import com.telvilia.mobile.commonui.business.easylogin.EasyLoginNudgeBottomSheetDFragment
import com.telvilia.mobile.commonui.business.easylogin.EasyLoginNudgeBottomSheetMclpCFragment
import com.telvilia.mobile.commonui.business.easylogin.EasyLoginNudgeBottomSheetMclpEFragment
import com.telvilia.mobile.commonui.business.easylogin.EasyLoginNudgeBottomSheetV3Fragment
import com.telvilia.mobile.commonui.business.easylogin.EasyLoginNudgeConfig
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.mycoupang.common.MyCoupangIntentUtil
import com.telvilia.mobile.domain.mycoupang.common.dto.MyCoupangIntentDTO
import com.telvilia.mobile.domain.mycoupang.common.marker.MyCoupangActivityMarker
import com.telvilia.mobile.domain.mycoupang.common.url.MyCoupangUrlParamsBuilder
import com.telvilia.mobile.domain.mycoupang.domain.CreateDeviceAccountStatusUseCase
import com.telvilia.mobile.domain.mycoupang.domain.MyCoupangActivityNewPresenter
import com.telvilia.mobile.domain.mycoupang.model.interactor.InspectionWebViewInteractor
import com.telvilia.mobile.domain.mycoupang.model.interactor.MyCoupangWiseLogInteractor
import com.telvilia.mobile.domain.mycoupang.ui.view.util.MyCoupangUtil
import com.telvilia.mobile.domain.mycoupang.util.MyCoupangSchemeUtil
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior
import com.telvilia.mobile.domain.webview.common.R
import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebviewFragment
import com.telvilia.mobile.domain.webview.common.rebuild.presenter.EcommerceWebviewActivityPresenter
import com.telvilia.mobile.domain.webview.common.view.WebViewActivityMVP
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.SaveAccountUseCase
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.platform.rds.theme.Theme
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * 마이쿠팡 새로운 액티비티
 */

@AndroidEntryPoint
class MyCoupangNewActivity :
    Hilt_MyCoupangNewActivity(),
    MyCoupangFontScaledActivity,
    MyCoupangActivityMvpViewNew,
    MyCoupangActivityMarker,
    InspectionContext, // Web Inspection 을 위한 컨텍스트
    CartCountMvpView // 장바구니 카운트 갱신
{

    // onCreate makes this activity the observer's view and registers the observer as a lifecycle
    // observer; updateCartCount hands counts back to it.
    @Inject
    lateinit var cartCountObserver: CartCountObserver

    @Inject
    lateinit var myCoupangIntentUtil: MyCoupangIntentUtil

    @Inject
    lateinit var resourceWrapper: ResourceWrapper

    @Inject
    lateinit var referrerStore: ReferrerStore

    @Inject
    lateinit var rocketPayModelProvider: RocketPayModelProvider

    @Inject
    lateinit var memberManager: MemberManager

    @Inject
    lateinit var networkUtilProvider : NetworkUtilProvider

    @Inject
    lateinit var applicationThemeProvider: ApplicationThemeProvider

    // This field and the next six injected fields are passed straight into the presenter built in
    // createPresenter.
    @Inject
    lateinit var createDeviceAccountStatusUseCase: CreateDeviceAccountStatusUseCase

    @Inject
    lateinit var currentTimeProvider: CurrentTimeProvider

    @Inject
    lateinit var deviceUser: DeviceUser

    @Inject
    lateinit var getUserIntendedSuppressUseCase: GetUserIntendedEasyLoginRegistrationNudgeSuppressUseCase

    @Inject
    lateinit var updateUserIntendedSuppressUseCase: UpdateUserIntendedEasyLoginRegistrationNudgeSuppressUseCase

    // Set to true only by a RESULT_OK activity result whose extras carry
    // "easyLoginRegistrationUiShown" as true. Once true, scheduleLoginCheck stops scheduling nudge
    // attempts for logged-in users, and nothing shown here sets it back to false.
    private var easyLoginRegistrationUiShown = false

    @Inject
    lateinit var pushBehavior: PushBehavior

    @Inject
    lateinit var coupangNetwork: CoupangNetwork

    @Inject
    lateinit var schemeHandler: SchemeHandler

    // Holds the 500 ms subscriptions added by scheduleLoginCheck. onStop calls clear(), which
    // disposes them but keeps the container usable, so the next onResume can add new ones.
    private val compositeDisposable = CompositeDisposable()

    // Starts true. It becomes false when the user is already logged in at onCreate, when
    // handleIntent handles a menu or a deep link, and right after the login screen is launched
    // once. Login is prompted only while this is still true.
    private var allowLoginPrompt: Boolean = true

    companion object {
        /**
         * Looks up whatever fragment sits in main_view and refreshes it only if it is a
         * MyCoupangFragmentNew; a null or any other fragment is ignored.
         */
        private fun refreshFragmentView(activity: MyCoupangNewActivity) {
            val fragment = activity.supportFragmentManager.findFragmentById(R.id.main_view)
            if (fragment is MyCoupangFragmentNew) {
                fragment.updateView()
            }
        }

        /**
         * Handles the result posted under "KEY_REQUEST_EASY_LOGIN_NUDGE". Bundle.getInt returns 0
         * when the key is missing, so a result without days stores nothing. For example, days 7
         * with suppress true calls updateEasyLoginDoNotDisplayUntil(7, true).
         */
        private fun onEasyLoginNudgeResult(
            activity: MyCoupangNewActivity,
            requestKey: String,
            bundle: Bundle
        ) {
            val daysUntilNextView = bundle.getInt("KEY_DAYS_UNTIL_NEXT_VIEW")
            if (daysUntilNextView == 0) {
                return
            }
            val isSuppress = bundle.getBoolean("KEY_USER_INTENDED_SUPPRESS", false)
            val presenter = activity.presenter as? MyCoupangActivityNewPresenter
            presenter?.updateEasyLoginDoNotDisplayUntil(daysUntilNextView, isSuppress)
        }

        /**
         * Sends the kill broadcast before finishing, so it goes out while the activity is still
         * live.
         */
        private fun onInspectionDialogConfirmed(
            activity: MyCoupangNewActivity,
            dialog: DialogInterface,
            which: Int
        ) {
            activity.sendKillBroadcast()
            activity.finish()
        }
    }

    // Registers the presenter as a lifecycle observer so it follows this activity's lifecycle. The
    // declared type is the base presenter, so each caller casts back with as?, and if the cast
    // fails the call quietly does nothing.
    override fun createPresenter(): com.telvilia.mobile.domain.webview.common.rebuild.presenter.EcommerceWebviewActivityPresenter {
        val presenter = MyCoupangActivityNewPresenter(
            resourceWrapper,
            MyCoupangWiseLogInteractor(referrerStore),
            InspectionWebViewInteractor(this, deviceUser, networkUtilProvider),
            createDeviceAccountStatusUseCase,
            currentTimeProvider,
            deviceUser,
            getUserIntendedSuppressUseCase,
            updateUserIntendedSuppressUseCase,
        )
        addLifecycleObserver(presenter)

        return presenter
    }

    override fun createFragment(args: Bundle?): EcommerceWebviewFragment {
        return MyCoupangFragmentNew.getInstance(args)
    }

    // Each call adds one more back stack listener. After that, every push or pop of a popup
    // fragment refreshes the main fragment.
    override fun applyArguments(args: Bundle) {
        super.applyArguments(args)
        supportFragmentManager.addOnBackStackChangedListener {
            refreshFragmentView(this)
        }
    }

    override fun executeInspectionAsyncTask() {
        (presenter as? MyCoupangActivityNewPresenter)?.startInspection()
    }

    // The exit transition is applied right after super.finish(), so every finish() call in this
    // class, including those in onActivityResult, slides out to the right.
    override fun finish() {
        super.finish()
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE)
    }

    override fun getPageViewName(): String {
        return "MyCoupang"
    }

    // Results other than RESULT_OK go straight to the base class. For OK results, the flag is
    // recorded first and then the request code picks the branch.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        if (data?.extras?.getBoolean("easyLoginRegistrationUiShown") == true) {
            easyLoginRegistrationUiShown = true
        }
        when (requestCode) {
            65670 -> {
                // getString with a default of "" turns a missing "accessurl" into an empty string,
                // which still reaches handleUrl. Only a missing "login_params" bundle skips the
                // call.
                val areaUrl = data?.getBundleExtra("login_params")?.getString("accessurl", "")
                areaUrl?.let {
                    schemeHandler.handleUrl(this, it)
                }
            }
            65671 -> {
                val loginParams = data?.getBundleExtra("login_params")
                loginParams?.let {
                    WebViewActivityMVP.intentBuilder()
                        .apply {
                            val targetUrl = it.getString("targetUrl", "")
                            val title = it.getString("webViewTitle", "")
                            val isTitleBarShow = it.getBoolean("webViewShowTitle", false)
                            val isTabMenuShow = it.getBoolean("webViewShowTab", false)
                            // When "handle_url_direct" is true, the URL goes to the scheme handler
                            // as is and the activity closes. Otherwise the target is URL-encoded
                            // in UTF-8 and wrapped in the My Coupang URL.
                            if (it.getBoolean("handle_url_direct", false)) {
                                schemeHandler.handleUrl(this@MyCoupangNewActivity, targetUrl)
                                finish()
                            } else {
                                // If newUrlParamsBuilder returns null, no web view starts and this
                                // activity stays open.
                                urlParamsBuilderProvider.newUrlParamsBuilder(MyCoupangUrlParamsBuilder::class.java)?.let { urlParamsBuilder ->
                                    urlParamsBuilder.setTargetUrl(URLEncoder.encode(targetUrl, "UTF-8"))

                                    setWebUrl(urlParamsBuilder.url)
                                        .setAllowFontScale(CommonABTestMap.allowFontScale())
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        .setAtTitle(title)
                                        .setTitleBarShow(isTitleBarShow)
                                        .setTabMenuShow(isTabMenuShow)
                                        .start(this@MyCoupangNewActivity)

                                    finish()
                                }
                            }
                        }
                }
            }
            //로켓페이 서비스를 바로 가야 할 때
            96400 -> {
                // Request code 96400 goes to the global dispatcher's RocketPay web view route.
                globalDispatcher.moveToRocketPayWebViewFromLogin(this)
            }
            // Uses the same request code that scheduleLoginCheck passes to Member.login, so this
            // branch handles the return from the automatic login prompt.
            104583 -> {
                val loginParams = data?.getBundleExtra("login_params")
                loginParams?.let{
                    WebViewActivityMVP.intentBuilder()
                        .apply {
                            val urlParamsBuilder = urlParamsBuilderProvider.newUrlParamsBuilder(MyCoupangUrlParamsBuilder::class.java)

                            val targetUrl = it.getString("targetUrl", "")
                            val title = it.getString("webViewTitle", "")
                            val isTitleBarShow = it.getBoolean("webViewShowTitle", false)
                            val isTabMenuShow = it.getBoolean("webViewShowTab", false)


                            // An http target is kept as is. CLEAR_TOP is added unless the target
                            // contains myCoupangUrl and has no clearStack=Y (case-insensitive).
                            // For example, a My Coupang URL with clearStack=y gets CLEAR_TOP, and
                            // one without clearStack does not. A non-http path is prefixed with
                            // mobileWebUrl and always gets CLEAR_TOP.
                            try {
                                if (UrlUtil.isHttpUrl(targetUrl)) {
                                    urlParamsBuilder?.setTargetUrl(targetUrl)
                                    if (!targetUrl.contains(coupangNetwork.coupangUrl.myCoupangUrl) ||
                                        "Y".equals(
                                            Uri.parse(targetUrl).getQueryParameter("clearStack"), true
                                        )) {
                                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    }
                                } else{
                                    urlParamsBuilder?.setTargetUrl(coupangNetwork.coupangUrl.mobileWebUrl + targetUrl)
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                }
                            } catch(e : Exception){
                                // Any exception while checking the target still adds CLEAR_TOP,
                                // and the web view is then started with whatever URL the builder
                                // holds.
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            }
                            // Unlike the 65671 branch, the target here is not URL-encoded, and the
                            // start runs even when the builder is null, passing a null URL.
                            setWebUrl(urlParamsBuilder?.url)
                                .setAllowFontScale(CommonABTestMap.allowFontScale())
                                .setAtTitle(title)
                                .setTitleBarShow(isTitleBarShow)
                                .setTabMenuShow(isTabMenuShow)
                                .start(this@MyCoupangNewActivity)

                            finish()
                        }
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
        // Request codes handled above also reach the base class here, after their branch has run.
        super.onActivityResult(requestCode, resultCode, data)
    }

    // Popups from openPopupWebView sit on the back stack, so back closes the top popup first. With
    // one entry or none, back falls through to the default handling.
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    // This order matters. handleIntent may clear allowLoginPrompt, and the login check here may
    // clear it too, and both happen before onResume reads it in scheduleLoginCheck.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE)

        val intent = intent
        handleIntent(intent)

        // Setting the view before registering the observer means lifecycle callbacks can already
        // reach this activity.
        cartCountObserver.cartCountMvpView = this
        addLifecycleObserver(cartCountObserver)

        if (deviceUser.isCoupangLogin) {
            allowLoginPrompt = false
        }

        FontScaleInfoProvider.fetch(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

    }

    override fun onResume() {
        super.onResume()
        scheduleLoginCheck()
    }

    override fun onStop() {
        super.onStop()
        // Clearing here cancels any login or nudge callback that has not fired yet, so it cannot
        // run after the user has left the screen.
        compositeDisposable.clear()
    }

    // Opens the URL as a popup fragment added over frame_main_body. Only the enter animation is
    // set. Because it goes on the back stack, onBackPressed pops it and the back stack listener
    // refreshes the main fragment.
    override fun openPopupWebView(url: String?) {
        val bundle = Bundle().apply {
            putString("url", url)
            putBoolean("isPopUp", true)
        }
        val fragment = MyCoupangFragmentNew.getInstance(bundle)

        supportFragmentManager.beginTransaction()
            .setCustomAnimations(com.telvilia.mobile.commonui.R.anim.common_activity_bottom_open_faster, 0, 0, 0)
            .add(R.id.frame_main_body, fragment, MyCoupangFragmentNew::class.java.simpleName)
            .addToBackStack(null)
            .commit()
    }

    // Wraps the URL in a blank intent under "uri" and runs it through handleIntent, the same route
    // a launch intent takes.
    override fun refreshByNewUrl(url: String?) {
        val intent = Intent().apply {
            putExtra("uri", url)
        }
        handleIntent(intent)
    }

    // Returns early while a sheet with the nudge tag is showing, which avoids duplicates. The
    // result listener is registered before any sheet is shown so its result is caught.
    override fun showEasyLoginPopup(group: String) {
        if (supportFragmentManager.findFragmentByTag("FRAGMENT_EASY_LOGIN_NUDGE") != null) {
            return
        }
        registerEasyLoginListener()
        val config = EasyLoginNudgeConfig(
            null,
            "mclp_easy_login_enrollment_popup",
            SaveAccountUseCase.EnrollmentSource.MCLP_POPUP,
            "MyCoupang",
            "mclp"
        )

        // Group A shows nothing. In B, a V4 group of V4_B or V4_C wins. Otherwise V3_B or V3_C
        // gets the V3 sheet, and any other value falls back to the B sheet. For example, V4 "V4_A"
        // with V3 "V3_C" gives the V3 sheet built with "V3_C". Unknown groups show nothing.
        when(group) {
            "A" ->{}
            "B" -> {
                val group3 = CommonABTestMap.easyLoginNudgeV3Group()
                val group4 = CommonABTestMap.easyLoginNudgeV4Group()
                if (group4 == "V4_B" || group4 == "V4_C") {
                    // V4 B/C variant
                    val bottomSheet = EasyLoginNudgeBottomSheetV3Fragment.newInstance(config, group4, group3)
                    bottomSheet.show(supportFragmentManager, "FRAGMENT_EASY_LOGIN_NUDGE")
                } else {
                    when (group3) {
                        "V3_B" -> {
                            // V3 B variant
                            val bottomSheet = EasyLoginNudgeBottomSheetV3Fragment.newInstance(config, group3)
                            bottomSheet.show(
                                supportFragmentManager,
                                "FRAGMENT_EASY_LOGIN_NUDGE"
                            )
                        }
                        "V3_C" -> {
                            // V3 C variant
                            val bottomSheet = EasyLoginNudgeBottomSheetV3Fragment.newInstance(config, group3)
                            bottomSheet.show(
                                supportFragmentManager,
                                "FRAGMENT_EASY_LOGIN_NUDGE"
                            )
                        }
                        else -> {
                            // Default B bottom sheet
                            val bottomSheet = EasyLoginNudgeBottomSheetBFragment.newInstance(config)
                            bottomSheet.show(
                                supportFragmentManager,
                                "FRAGMENT_EASY_LOGIN_NUDGE"
                            )
                        }
                    }
                }
            }
            "C" ->{
                val bottomSheet = EasyLoginNudgeBottomSheetMclpCFragment.newInstance(config)
                bottomSheet.show(supportFragmentManager, "FRAGMENT_EASY_LOGIN_NUDGE")
            }
            "D" ->{
                val bottomSheet = EasyLoginNudgeBottomSheetDFragment.newInstance(config)
                bottomSheet.show(supportFragmentManager, "FRAGMENT_EASY_LOGIN_NUDGE")
            }
            "E"->{
                val bottomSheet = EasyLoginNudgeBottomSheetMclpEFragment.create(config)
                bottomSheet.show(supportFragmentManager, "FRAGMENT_EASY_LOGIN_NUDGE")
            }
        }

        // Any group other than "A", including unknown strings that showed no sheet, stores a
        // one-day do-not-display period.
        if (group != "A") {
            (presenter as? MyCoupangActivityNewPresenter)?.updateEasyLoginDoNotDisplayUntil(1)
        }
    }

    // The positive button gets a listener only when requiresExit is true. In that case confirming
    // sends the kill broadcast and finishes; otherwise no listener is passed.
    override fun showInspectionDialog(requiresExit: Boolean, dialogTitle: String?, dialogMessage: String?) {
        val positiveListener =
            if (requiresExit) {
                DialogInterface.OnClickListener { dialog, which ->
                    onInspectionDialogConfirmed(this, dialog, which)
                }
            } else null
        CommonDialog.showAlertMixed(
            this,
            dialogTitle,
            dialogMessage,
            com.telvilia.mobile.commonui.R.string.str_identify,
            -1,
            positiveListener
        )
    }

    override fun stopInspectionAsyncTask() {
        (presenter as? MyCoupangActivityNewPresenter)?.stopInspection()
    }

    // Delegates back to the observer, passing this activity along with the count.
    override fun updateCartCount(cartCount: Long) {
        cartCountObserver.updateCartCount(this, cartCount)
    }

    // The checks run in a fixed order: menu, then deep link, then scheme. Any non-null menu ends
    // processing and blocks the login prompt, but only "ROCKETPAY_MANAGEMENT" opens anything.
    private fun handleIntent(intent: Intent) {
        val myCoupangIntentDTO: MyCoupangIntentDTO = MyCoupangUtil.parseIntent(intent)
        
        if (myCoupangIntentDTO.menu != null) {
            if ("ROCKETPAY_MANAGEMENT" == myCoupangIntentDTO.menu) {
                MyCoupangUtil.openRocketpayManagement(this, deviceUser, myCoupangIntentUtil, rocketPayModelProvider, memberManager)
            }
            allowLoginPrompt = false
            return
        }
        // Without a uri, processing stops here and allowLoginPrompt keeps its current value.
        val uri = myCoupangIntentDTO.uri ?: return

        // A handled deep link blocks the login prompt. Falling through to handleScheme leaves
        // allowLoginPrompt unchanged, so the prompt can still appear on resume.
        if (MyCoupangUtil.handleDeepLink(
                this,
                uri, 
                uri.getQueryParameter("menu"),
                deviceUser,
                urlParamsBuilderProvider,
                myCoupangIntentUtil,
                rocketPayModelProvider,
                memberManager
            )) {
            allowLoginPrompt = false
            return
        }

        MyCoupangSchemeUtil.handleScheme(
            this,
            uri.toString(),
            pushBehavior.isNotificationEnabled,
            globalDispatcher,
            coupangNetwork,
            urlParamsBuilderProvider,
            myCoupangIntentUtil,
            rocketPayModelProvider,
            memberManager
        )
    }

    // The listener is tied to this activity's lifecycle. setFragmentResultListener replaces any
    // earlier listener for the same key, so calling it before every popup does not stack handlers.
    private fun registerEasyLoginListener() {
        supportFragmentManager.setFragmentResultListener(
            "KEY_REQUEST_EASY_LOGIN_NUDGE",
            this
        ) { requestKey, bundle ->
            onEasyLoginNudgeResult(this, requestKey, bundle)
        }
    }

    // Runs on every resume. A logged-out user with prompts allowed, outside the RLUX theme, gets
    // one login launch with request code 104583. A logged-in user gets another nudge attempt each
    // resume until easyLoginRegistrationUiShown becomes true.
    private fun scheduleLoginCheck() {
        if (!deviceUser.isCoupangLogin && allowLoginPrompt && applicationThemeProvider.theme != Theme.RLUX) {
            compositeDisposable.add(
                Observable.Y0(
                    500,
                    TimeUnit.MILLISECONDS
                )
                    .Q0(Schedulers.d())
                    .r0(AndroidSchedulers.mainThread())
                    .subscribe(
                        Consumer<Long> {
                            // Opens login for the MCLP page with the "mclp_full_page" attribute.
                            // The result comes back through the 104583 branch of onActivityResult.
                            Member.login(
                                this@MyCoupangNewActivity,
                                LoginParam.Builder().apply {
                                    pageName(LoginParam.PageName.MCLP)
                                    attValue("mclp_full_page")
                                }.build(),
                                104583
                            )
                            // Cleared after the launch so later resumes in the same activity do
                            // not prompt again.
                            allowLoginPrompt = false
                        }
                    ))
        } else if (deviceUser.isCoupangLogin && !easyLoginRegistrationUiShown) {
            compositeDisposable.add(
                Observable.Y0(
                    500,
                    TimeUnit.MILLISECONDS
                )
                    .Q0(Schedulers.d())
                    .r0(AndroidSchedulers.mainThread())
                    .subscribe(
                        Consumer<Long> {
                            // The presenter decides whether the nudge is due. If the cast fails,
                            // nothing happens.
                            val presenter = presenter as? MyCoupangActivityNewPresenter
                            presenter?.tryShowEasyLoginPopup()
                        }
                    )
            )
        }
    }
}
