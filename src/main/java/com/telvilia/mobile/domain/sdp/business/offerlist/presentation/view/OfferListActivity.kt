/*
 * Hosts an offer list page in a web view, with a title bar fragment above it and a tab menu below
 * it, and reacts to what its view model publishes. onCreate logs font-scale A/B exposure,
 * subscribes to the view model's live data, then builds the title bar and web view from the
 * launching intent's extras. KEY_TYPE decides the starting layout: "list" binds the tab menu, and
 * "detail" shows the title bar buttons once the first cart count arrives. updateTitleBarVisibility
 * is the shared switch: showing the cart, search and home buttons hides the tab menu and removes
 * the web view's bottom margin, and hiding them does the reverse. Login requests go out with
 * REQ_CODE_LOGIN and come back through onActivityResult, which reopens the coupon bar.
 */
package com.telvilia.mobile.domain.sdp.business.offerlist.presentation.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.abtest.data.ABTestManagerHolder
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.util.PlpFontScaledActivity
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.schema.AbTestExposureLog
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.CouponBarFragment
import com.telvilia.mobile.domain.sdp.business.image.presentation.view.ProductDetailImageActivity
import com.telvilia.mobile.domain.sdp.business.offerlist.presentation.view.util.AddCartAnimationHelper
import com.telvilia.mobile.domain.sdp.business.offerlist.presentation.viewmodels.OfferListActivityViewModel
import com.telvilia.mobile.domain.sdp.business.offerlist.presentation.viewstate.OfferListCouponDownloadBarViewState
import com.telvilia.mobile.domain.sdp.business.offerlist.presentation.viewstate.OfferListProductImageViewState
import com.telvilia.mobile.domain.sdp.business.offerlist.presentation.viewstate.OfferListShowWebDialogViewState
import com.telvilia.mobile.domain.sdp.databinding.ActivityOfferListBinding
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * onBtfAction hands page actions to the view model, and CartCountMvpView lets the injected cart
 * count observer push counts into updateCartCount.
 */
@AndroidEntryPoint
class OfferListActivity : Hilt_OfferListActivity(), BtfActionListener, CartCountMvpView, PlpFontScaledActivity {

    // region View
    private var cartAnimationHelper: AddCartAnimationHelper? = null
    // endregion

    // region ViewBinding
    private val binding: ActivityOfferListBinding by lazy { inflateBinding(this) }
    // endregion

    // region ViewModel
    private val viewModel by viewModels<OfferListActivityViewModel>()
    // endregion

    // region injection
    @Inject
    lateinit var cartCountObserver: CartCountObserver

    @Inject
    lateinit var badgeSharedPref: BadgeSharedPref

    @Inject
    lateinit var schemeHandler: SchemeHandler

    @Inject
    lateinit var tabMenuHelper: TabMenuHelper

    @Inject
    lateinit var gsonProvider: CommonGsonProvider

    /**
     * Cleared on the first updateCartCount call, so the KEY_TYPE-based title bar layout is applied
     * exactly once, when the first count is known; later counts leave that layout alone.
     */
    private var isInitialCartCountPending: Boolean = true // 카트 카운트 최초 진입 여부
    // endregion

    // region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The font scale is applied at the end of logAbTestExposure, so it is already in place
        // before initView builds the views and sets the web view text zoom.
        logAbTestExposure()
        // Observers are registered before initView loads the KEY_URL page.
        observeViewModel()
        initView()

        NewGnbUtils.setWhiteStatusBar(this)
        applyLightStatusBar()
    }

    /**
     * The first access to the lazy binding inflates the layout here.
     */
    override fun setContentLayout() {
        setContentView(binding.root)
    }

    /**
     * Content comes from the view binding, so no layout resource id is given.
     */
    override fun getLayoutResId() = -1

    /**
     * The observer gets this activity as its view before it joins the lifecycle, so any count it
     * delivers has a view to reach.
     */
    override fun setUpViews() {
        addLifecycleObserver(KillReceiverObserver(this))

        cartCountObserver.setCartCountMvpView(this)
        addLifecycleObserver(cartCountObserver)
    }

    /**
     * Lets the observer render the count first. On the first call only, it switches to the detail
     * layout when KEY_TYPE is "detail" and to the list layout otherwise.
     */
    override fun updateCartCount(cartCount: Long) {
        cartCountObserver.updateCartCount(this, cartCount)

        if (isInitialCartCountPending) {
            isInitialCartCountPending = false
            updateTitleBarVisibility("detail" == intent.getStringExtra(KEY_TYPE))
        }

        // The flag is already false at this point, so this check runs on every call. It hides the
        // badge whenever the cart button is GONE, so a badge shown by the count update does not
        // stay beside a hidden button.
        if (!isInitialCartCountPending) {
            val fragment = FragmentUtil.findFragmentById2(this, R.id.title_container)
            if (fragment is TitleBarFragment) {
                if (fragment.titleBar != null && fragment.titleBar.textCartBadge != null && fragment.titleBar.buttonCart != null && fragment.titleBar.buttonCart.visibility == View.GONE) {
                    fragment.titleBar.textCartBadge.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Back walks the web view history first. Each step back restores the intent title and switches
     * to the list layout, with buttons hidden and the tab menu shown. Only when there is no
     * history does the activity close.
     */
    override fun onBackPressed() {
        if (binding.ecommerceWebView.canGoBack()) {
            binding.ecommerceWebView.goBack()
            intent?.let {
                title = it.getStringExtra(KEY_TITLE)
            }
            updateTitleBarVisibility(false)
        } else {
            finish()
        }
    }

    /**
     * Every finish, including one from back, plays the right-swipe exit transition after the
     * activity is marked finishing.
     */
    override fun finish() {
        super.finish()
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // After a successful login, show the coupon bar that was requested before it
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_CODE_LOGIN) {
            // If the bundle, url or channel is missing, the method returns without showing the
            // coupon bar.
            val bundle = data?.getBundleExtra("login_params")
            ?: return

            val url = bundle.getString("url")
            ?: return

            val channel = bundle.getString(SCHEME_CHANNEL)
            ?: return

            showCouponBar(url, channel)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }
    // endregion

    // region listener
    override fun onBtfAction(actionType: Int, parameters: Map<*, *>) {
        // Passes the action type and parameters to the view model unchanged.
        viewModel.dispatchAction(actionType, parameters)
    }
    // endregion

    // region private functions
    private fun applyLightStatusBar() {
        // The light flag is ORed into the existing flags so other system UI flags stay set. It
        // pairs with the white status bar set just before it in onCreate.
        window?.let {
            var flags = it.decorView.systemUiVisibility
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            it.decorView.systemUiVisibility = flags
        }
    }

    /**
     * Sends one exposure log per test number in AB_APPLY_FONT_SCALE_FOR_PLP. Each log carries that
     * test's group option and both the applied and system font scales as strings, so two numbers
     * produce two logs. The font scale is applied once, after the loop.
     */
    private fun logAbTestExposure() {
        for (abtest in CommonABTestMap.AB_APPLY_FONT_SCALE_FOR_PLP.numbers) {
            val key = abtest.toInt()
            val log = AbTestExposureLog.Builder("sdp", "sdp")
                .setAbTestId(key.toString())
                .setAbGroup(ABTestManagerHolder.getManager().getOption(key))
                .setAppliedFontScale(fontScaleInfoProvider.fontScale.toString())
                .setSystemFontScale(fontScaleInfoProvider.systemFontScale.toString())
                .build()

            FluentLogger.createEventBuilder().withLog(log).send()
        }
        FontScaleInfoProvider.applyFontScale(this)
    }

    private fun createTitleBarFragment(): TitleBarFragment {
        // A missing KEY_TITLE extra passes null as the title.
        return TitleBarFragment.newInstance(TitleBarStyle.WHITE_GNB_BACK_TITLE_SEARCH_HOME_CART, intent.getStringExtra(KEY_TITLE))
    }

    private fun inflateBinding(activity: OfferListActivity) =
        ActivityOfferListBinding.inflate(activity.layoutInflater)

    /**
     * Creates the helper on first use and keeps it, so later loading events reuse the same helper.
     * true shows the animation dialog, and false calls show with fixed arguments.
     */
    private fun updateCartAnimation(visible: Boolean) {
        val helper = cartAnimationHelper ?: AddCartAnimationHelper.newInstance(this, "")

        if (cartAnimationHelper == null) {
            cartAnimationHelper = helper
        }
        (if (visible) helper.showAnimationDialog() else helper.show(false, true, null))
    }

    private fun loadUrl(url: String) {
        binding.ecommerceWebView.loadUrl(url)
    }

    private fun initView() {
        // Everything in initView depends on the launching intent.
        intent?.let { intent ->
            FragmentUtil.replaceFragment(this, R.id.title_container, createTitleBarFragment())

            binding.apply {
                ecommerceWebView.apply {
                    visibility = View.VISIBLE
                    // The callback receives this activity in two roles, plus the injected scheme
                    // handler.
                    shouldOverrideUrlLoadingCallback = OfferListShouldOverrideUrlLoadingCallback(
                        this@OfferListActivity,
                        this@OfferListActivity,
                        schemeHandler
                    )
                    // Without KEY_URL, nothing loads until the view model publishes a url.
                    intent.getStringExtra(KEY_URL)
                        ?.let {
                            loadUrl(it)
                        }
                }

                tabMenu.apply {
                    // Tags the tab menu with the sdp screen name from the common resources.
                    parentScreen = resources.getString(com.telvilia.mobile.common.R.string.sdp)
                }
            }

            // Only the "list" type binds data to the tab menu. updateTitleBarVisibility still
            // toggles its visibility for every type.
            if ("list" == intent.getStringExtra(KEY_TYPE))
                tabMenuHelper.bindData(binding.tabMenu, null)

            if (FontScaleInfoProvider.isWebViewFontScaleEnabled(this@OfferListActivity)) {
                // textZoom is a percentage: a scale of 1.25 gives 125 and 1.5 gives 150. toInt
                // drops any fraction.
                binding.ecommerceWebView.settings.textZoom = (fontScaleInfoProvider.fontScale * 100).toInt()
            }
        }
    }

    /**
     * Each live data maps to one UI action, and every observer is tied to this activity's
     * lifecycle.
     */
    private fun observeViewModel() {
        with(viewModel) {
            // true shows the add-to-cart animation dialog; false takes the helper's show path.
            loading.observe(this@OfferListActivity) { isVisible ->
                updateCartAnimation(isVisible)
            }

            url.observe(this@OfferListActivity) { url ->
                this@OfferListActivity.loadUrl(url)
            }

            title.observe(this@OfferListActivity) { title ->
                setTitleName(title)
            }

            productImage.observe(this@OfferListActivity) { productImageViewState ->
                openProductImage(productImageViewState)
            }

            webDialog.observe(this@OfferListActivity) { webDialogViewState ->
                showWebDialog(webDialogViewState)
            }

            // Fallback params start a login, whose result returns to onActivityResult under
            // REQ_CODE_LOGIN.
            fallbackParams.observe(this@OfferListActivity) { params ->
                login(params)
            }

            couponDownloadBar.observe(this@OfferListActivity) { couponDownloadBarViewState ->
                showCouponDownloadBar(couponDownloadBarViewState)
            }

            // true switches to the detail layout (buttons shown, tab menu hidden); false switches
            // to the list layout.
            progress.observe(this@OfferListActivity) { show ->
                updateTitleBarVisibility(show)
            }

            // The emitted value is ignored; each event hides the main title.
            dismiss.observe(this@OfferListActivity) {
                hideMainTitle()
            }
        }
    }

    private fun setTitleName(title: String) {
        val titleFragment = FragmentUtil.findFragmentById2(this, R.id.title_container)
        // If the container holds no TitleBarFragment, the title is dropped.
        if (titleFragment is TitleBarFragment) {
            // The second title text is null, so only the main title is set.
            titleFragment.titleBar?.setTitleTexts(title, null)
        }
    }

    private fun hideMainTitle() {
        val titleFragment = FragmentUtil.findFragmentById2(this, R.id.title_container)
        if (titleFragment is TitleBarFragment) {
            titleFragment.titleBar.textMainTitle?.visibility = View.GONE
        }
    }

    /**
     * A null position opens the viewer at the first image.
     */
    private fun openProductImage(productImageViewState: OfferListProductImageViewState) {
        ProductDetailImageActivity.newIntentBuilder()
            .setImageList(productImageViewState.imageList)
            .setThumbnailList(productImageViewState.thumbnailImageList)
            .setImageIndex(productImageViewState.position ?: 0)
            .start(this)
    }

    /**
     * Each key and value is cast to String? and copied into the bundle. A non-String entry throws
     * ClassCastException.
     */
    private fun login(map: Map<*, *>) {
        val bundle = Bundle()
        for ((key, value) in map) {
            bundle.putString(key as String?, value as String?)
        }
        // The request carries CLEAR_TOP, and REQ_CODE_LOGIN lets onActivityResult recognize the
        // return.
        val param = LoginParam.Builder().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).setBundle(bundle).build()
        Member.login(this, param, REQ_CODE_LOGIN)
    }

    private fun showCouponDownloadBar(couponDownloadBarViewState: OfferListCouponDownloadBarViewState) {
        // A null url or channel returns before anything is shown.
        showCouponBar(couponDownloadBarViewState.url ?: return, couponDownloadBarViewState.channel ?: return)
    }

    /**
     * Reached from both the view model event and the login result. Empty strings are rejected too,
     * and the fragment is added under the tag PAGE_COUPON.
     */
    private fun showCouponBar(url: String, channel: String) {
        if (url.isEmpty() || channel.isEmpty()) return
        CouponBarFragment.create(url, channel).show(supportFragmentManager, "PAGE_COUPON")
    }

    /**
     * Builds a dialog from sdp_web_dialog, which holds a title and a web view. The title and URL
     * are set only when they are non-empty.
     */
    private fun showWebDialog(webDialogViewState: OfferListShowWebDialogViewState) {
        layoutInflater.inflate(R.layout.sdp_web_dialog, null, false).let {
            val view: ViewGroup = it as ViewGroup
            val dialog: Dialog? = CommonDialog.createViewDialog(this, view)
            view.findViewById<TextView>(R.id.title).let { titleText ->
                if (!webDialogViewState.title.isNullOrEmpty() && titleText != null) {
                    titleText.text = webDialogViewState.title
                }
                // With font scaling on, the 18 size is in sp and follows the user's font scale;
                // otherwise it is in dp and stays fixed.
                if (FontScaleInfoProvider.isFontScaleEnabled(this)) {
                    titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                } else {
                    titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                }

                view.findViewById<CoupangWebView>(R.id.sdp_web_view).let { webView ->
                    if (!webDialogViewState.url.isNullOrEmpty() && webView != null) {
                        webView.loadUrl(webDialogViewState.url)
                    }

                    // The dialog is shown and its close button wired only while the activity is
                    // not finishing and the dialog was created.
                    if (!this.isFinishing && dialog != null) {
                        TouchHookDispatcher.showDialog(dialog)
                        ClickHookDispatcher.setOnClickListener(view.findViewById<View>(R.id.close), View.OnClickListener { clickedView: View ->
                            dismissDialog(
                                dialog,
                                clickedView
                            )
                        })
                    }
                }
            }
        }
    }

    private fun dismissDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Switches between two layouts. true shows the cart, search and home buttons, hides the tab
     * menu and sets the web view's bottom margin to 0. false hides those buttons, shows the tab
     * menu and sets the margin to 44 dp for it.
     */
    private fun updateTitleBarVisibility(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE

        FragmentUtil.findFragmentById2(this, R.id.title_container).let {
            if (it is TitleBarFragment && it.titleBar != null) {
                with(it.titleBar) {
                    buttonCart?.visibility = visibility
                    buttonSearch?.visibility = visibility
                    buttonHome?.visibility = visibility

                    if (textCartBadge != null) {
                        // The badge follows the buttons only when the stored cart count is
                        // positive. A count of 0 or less keeps it hidden either way.
                        textCartBadge.visibility = if (badgeSharedPref.cartCount <= 0) View.GONE else visibility
                    }
                }
            }
        }

        binding.apply {
            tabMenu.visibility = if (!show) View.VISIBLE else View.GONE
            // The margin changes only when the web view's layout params are RelativeLayout params.
            if (ecommerceWebView.layoutParams is RelativeLayout.LayoutParams) {
                (ecommerceWebView.layoutParams as RelativeLayout.LayoutParams).bottomMargin = Dp.convertToPixels(this@OfferListActivity, if (show) 0 else 44)
            }
        }
    }
    // endregion

    companion object {
        /**
         * Intent extra keys: KEY_URL gives the first page, KEY_TITLE the title bar text, also
         * restored on back, and KEY_TYPE ("detail" or "list") the starting layout.
         */
        private const val KEY_URL: String = "KEY_URL"
        private const val KEY_TITLE: String = "KEY_TITLE"
        private const val KEY_TYPE: String = "KEY_TYPE"
        /**
         * Key for the coupon channel inside the login result bundle.
         */
        private const val SCHEME_CHANNEL: String = "channel"

        /**
         * Request code that onActivityResult matches to pick out the login result.
         */
        private const val REQ_CODE_LOGIN: Int = 1
    }
}
