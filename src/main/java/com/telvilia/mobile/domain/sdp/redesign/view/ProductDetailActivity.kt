/*
 * Hosts the product detail screen. It reads the launch intent into a landing parameter object,
 * builds the presenter from an interactor, a shared view model and a latency tracker, and stacks
 * tagged fragments in one container: the main content page, option pickers, handle bars, bundle
 * pages and the block page. The presenter drives the screen by calling the view methods here,
 * which open other screens, dialogs and share sheets or add and remove those fragments. Results
 * from login, verification, video and web view screens come back through onActivityResult. They
 * are either passed to the presenter or posted on an event bus keyed by event class, event name
 * and screen instance. landingParam and sharedViewModel are lateinit and set in initialize, so
 * createPresenter, onCreate and the lazy helpers can only run after it.
 */
package com.telvilia.mobile.domain.sdp.redesign.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.common.action.dto.ToastActionDataVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.requester.FacebookLogRequester
import com.telvilia.mobile.common.logger.util.IdGenerator
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.common.network.url.builder.UrlParamsHandler
import com.telvilia.mobile.common.referrer.ContributionVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.architecture.activity.ContributionActivity
import com.telvilia.mobile.commonui.architecture.fragment.BackPressable
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil
import com.telvilia.mobile.commonui.share.DetailShareDialog
import com.telvilia.mobile.commonui.share.ShareController
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.commonui.video.deeplink.FullScreenVideoRemoteIntentBuilder
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.design.dialog.DialogButtonInfo
import com.telvilia.mobile.design.dialog.DialogButtonStyle
import com.telvilia.mobile.design.dialog.Popup
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo
import com.telvilia.mobile.domain.checkout.common.deeplink.CheckoutRemoteIntentBuilder
import com.telvilia.mobile.domain.checkout.common.deeplink.OneClickPurchaseRemoteIntentBuilder
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingPostDataDTO
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.member.common.deeplink.LoginRemoteIntentBuilder
import com.telvilia.mobile.domain.notification.common.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.common.badge.CartCountObserver
import com.telvilia.mobile.domain.plp.common.module.PlpModule
import com.telvilia.mobile.domain.plp.common.recommendation.IRecommendProvider
import com.telvilia.mobile.domain.sdp.common.SdpABTest
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder
import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetVO
import com.telvilia.mobile.domain.sdp.common.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpBlockInfoVO
import com.telvilia.mobile.domain.sdp.interstellar.view.BundleSetOptionSelectFragment
import com.telvilia.mobile.domain.sdp.interstellar.view.SdpBlockFragment
import com.telvilia.mobile.domain.sdp.redesign.dto.RestockConfirmInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.VideoConfigKtVO
import com.telvilia.mobile.domain.sdp.redesign.event.activity.ShareEvent
import com.telvilia.mobile.domain.sdp.redesign.event.activity.VideoEvent
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailInteractorImpl
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailLandingParam
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.redesign.presenter.ProductDetailMainPresenter
import com.telvilia.mobile.domain.sdp.redesign.utility.ContextEventHelper
import com.telvilia.mobile.domain.sdp.redesign.utility.LockedPhoneUtil
import com.telvilia.mobile.domain.sdp.redesign.utility.ReviewUtil
import com.telvilia.mobile.domain.sdp.redesign.utility.addcart.AddCartManager
import com.telvilia.mobile.domain.sdp.redesign.widget.bundleset.PDBundleSetListFragment
import com.telvilia.mobile.domain.sdp.redesign.widget.tooltipmanager.ToolTipManager
import com.telvilia.mobile.domain.sdp.util.SdpDialogHelper
import com.telvilia.mobile.domain.webview.common.view.WebViewActivityMVP
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.ToastUtil
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.foundation.util.view.toPxFloat
import com.telvilia.mobile.rds.parts.util.getColorCompat
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.google.gson.JsonParser
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.reflect.KCallable
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil as CommonActivityUtil

/**
 * Implements the presenter's view contract, the cart count view and the bundle option callback.
 * instanceId ties this screen to its latency tracker, and postEvent uses the screen's context hash
 * to build its event bus keys.
 */
class ProductDetailActivity :
    ContributionActivity<ProductDetailMainView, ProductDetailMainPresenter>(),
    ProductDetailMainView,
    CartCountMvpView,
    ContextEventHelper,
    BundleSetOptionSelectFragment.Callback {
    /**
     * Set in initialize and read by createPresenter, onCreate, showCartCount and the lazy helpers,
     * so touching it before initialize throws UninitializedPropertyAccessException.
     */
    private lateinit var sharedViewModel: ProductDetailSharedViewModel
    /**
     * Created on the first share and reused afterwards; it also receives every activity result and
     * is released in onDestroy.
     */
    private var shareController: ShareController? = null
    /**
     * Replaced on each share call after the previous dialog is dismissed, so at most one share
     * sheet opened from here is showing.
     */
    private var shareDialog: DetailShareDialog? = null

    /**
     * Shown as a dialog by showHandleBar; refreshContent and the next showHandleBar dismiss it.
     */
    private var handleBarFragment: HandleBarFragment? = null
    /**
     * Holds the last option picker added; finishScreen removes the fragment carrying its tag.
     */
    private var optionPickerFragment: OptionPickerFragment? = null
    private var bundleSetHandleBarFragment: PDBundleSetHandleBarFragment? = null
    private var bundleSetOptionSelectFragment: BundleSetOptionSelectFragment? = null
    private var bundleSetListFragment: PDBundleSetListFragment? = null

    /**
     * Set by scrollToTop so that the finish it triggers keeps the fade transition instead of
     * playing the right-swipe exit animation.
     */
    private var transitionSkipped = false

    /**
     * The network module is resolved lazily; hideLoading reads the base URL from it.
     */
    private val networkLazy = ModuleLazy<CoupangNetwork>(CommonModule.NETWORK)

    override fun getLayoutResId(): Int {
        return R.layout.common_activity_fragment_container
    }

    /**
     * Scoped to this activity, so it survives configuration changes and is the same instance
     * handed to the presenter and to AddCartManager.
     */
    private fun initSharedViewModel() {
        sharedViewModel = ViewModelProvider(this)[ProductDetailSharedViewModel::class.java]
    }

    /**
     * Builds the interactor from the dialog helper, two progress handlers (one without a message,
     * one with the loading string) and the common action handler, then wraps it in the presenter;
     * landingParam and sharedViewModel must already be set by initialize.
     */
    override fun createPresenter(): ProductDetailMainPresenter {
        val dialogHelper = SdpDialogHelper(this)
        val nativeProgressHandler = NetworkProgressHandler<Any?>(this, null, true, true)
        val webProgressHandler = NetworkProgressHandler<Any?>(this, R.string.str_loading, false)
        val commonActionHandler = CommonActionHandler(this)
        val processor = ProductDetailInteractorImpl(dialogHelper, nativeProgressHandler, webProgressHandler, commonActionHandler)
        // The tracker is looked up by instanceId, the same key initialize used to mark its start
        // times, so both write to one tracker.
        val latencyTracker = ProductDetailInstanceManager.trackerFor(instanceId)
        return ProductDetailMainPresenter(landingParam, processor, sharedViewModel, latencyTracker, instanceId)
    }

    /**
     * Identity of this screen instance, used as the key for the latency tracker and passed to the
     * presenter.
     */
    private val instanceId = this.hashCode()

    override fun getPagePath(): String = "/pdp"

    /**
     * Built once from the launch intent in parseLandingParam; its params map supplies productId to
     * several methods below.
     */
    private lateinit var landingParam: ProductDetailLandingParam

    /**
     * Cold-start and initialize start are marked before super.initialize, so the measured time
     * includes the base class setup; the landing parameters are parsed before the view model is
     * created, and both are ready before anything reads them.
     */
    override fun initialize() {
        ProductDetailInstanceManager.trackerFor(instanceId).apply {
            markColdStartStart()
            markInitializeStart()
        }
        super.initialize()
        val intent = getIntent()
        parseLandingParam(intent)
        initSharedViewModel()
    }

    /**
     * Copies each known extra into the builder, and missing string extras arrive as null.
     * productId goes through StringUtil.checkEmpty, and the rating average defaults to 0.0 and is
     * stored as text: 4.5 becomes "4.5", and an absent value becomes "0.0". A fresh tracking id
     * and the current landing A/B group are added on every launch rather than taken from the
     * intent.
     */
    private fun parseLandingParam(intent: Intent) {
        landingParam = ProductDetailLandingParam.create()
            .productId(StringUtil.checkEmpty(intent.getStringExtra("KEY_PRODUCT_ID")))
            .vendorItemId(intent.getStringExtra("KEY_VENDOR_ITEM_ID"))
            .itemId(intent.getStringExtra("KEY_ITEM_ID"))
            .categoryId(intent.getStringExtra("KEY_CATEGORY_ID"))
            .vendorId(intent.getStringExtra("KEY_VENDOR_ID"))
            .itemId(intent.getStringExtra("KEY_ITEM_ID"))
            .itemProductId(intent.getStringExtra("KEY_ITEM_PRODUCT_ID"))
            .vendorItemPackageId(intent.getStringExtra("KEY_VENDOR_ITEM_PACKAGE_ID"))
            .outboundShippingPlaceId(intent.getStringExtra("KEY_OUTBOUND_SHIPPING_PLACE_ID"))
            .searchId(intent.getStringExtra("KEY_SEARCH_ID"))
            .vipId(intent.getStringExtra("KEY_VIP_ID"))
            .campaignId(intent.getStringExtra("KEY_CAMPAIGN_ID"))
            .promotionId(intent.getStringExtra("KEY_PROMOTION_ID"))
            .searchKeyword(intent.getStringExtra("KEY_SEARCH_KEYWORD"))
            .rank(intent.getStringExtra("KEY_RANK"))
            .filterKey(intent.getStringExtra("KEY_FILTER_KEY"))
            .vehicleId(intent.getStringExtra("sdp.vehicleId"))
            .ratingAverage(intent.getDoubleExtra("KEY_RATING_AVERAGE", 0.0).toString())
            .ratingCount(intent.getStringExtra("KEY_RATING_COUNT"))
            .contribution(intent.getParcelableExtra<ContributionVO>("tracking_contribution"))
            .previousActivity(intent.getStringExtra("sdp.previousActivity"))
            .sourceType(intent.getStringExtra("KEY_SOURCE_TYPE"))
            .shareChannel(intent.getStringExtra("sdp.shareChannel"))
            .productName(intent.getStringExtra("KEY_PRODUCT_NAME"))
            .salePrice(intent.getStringExtra("KEY_SALE_PRICE"))
            .originalPrice(intent.getStringExtra("sdp.o.price"))
            .discount(intent.getStringExtra("sdp.discount"))
            .benefitBadge(intent.getStringExtra("sdp.benefit.badge"))
            .unitPrice(intent.getStringExtra("sdp.unit.price"))
            .pickType(intent.getStringExtra("KEY_PICK_TYPE"))
            .cdpEntryType(intent.getStringExtra("sdp.cdpEntryType"))
            .navigationType(intent.getStringExtra("sdp.navigationType"))
            .egiftPromotion(intent.getStringExtra("sdp.egiftPromotion"))
            .thumbnailImage(intent.getParcelableExtra<ImageVO>("KEY_THUMBNAIL_IMAGE"))
            .clickEventId(intent.getStringExtra("sdp.clickEventId"))
            .korePlacement(intent.getStringExtra("sdp.korePlacement"))
            .koreSubPlacement(intent.getStringExtra("sdp.koreSubPlacement"))
            .templateId(intent.getStringExtra("sdp.templateId"))
            .webSchema(intent.getBooleanExtra("sdp.webSchema", false))
            .previousViewType(intent.getStringExtra("sdp.previousViewType"))
            .trackingId(IdGenerator.generate(this))
            .abTestGroup(SdpABTest.getLandingTestGroup())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stores the current elapsed-realtime millis in productIdLiveData; setValue needs the main
        // thread, which onCreate runs on.
        sharedViewModel.productIdLiveData.value = SystemClock.elapsedRealtime()
        CommonActivityUtil.overrideTransition(this, CommonActivityUtil.PendingTransition.ENTER_LEFT_SWIPE)
        // Clears any picker, handle bar and earlier main page before the presenter's onCreate, so
        // the presenter starts with one fresh main fragment in place.
        showAtfFragment()
        mvpPresenter?.onCreate()
        setupStatusBar()
        // Paired with onActivityDetached in onDetachedFromWindow.
        ToolTipManager.onActivityAttached(this)
    }

    /**
     * Lets the content draw behind a transparent status bar.
     */
    private fun setupStatusBar() {
        val window: Window? = getWindow()
        if (window != null) {
            // Clearing the translucent flag and enabling system bar backgrounds is what lets
            // setStatusBarColor take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            var vis: Int = window.getDecorView().getSystemUiVisibility()
            vis = vis or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            // Only where a light status bar is supported does the bar become transparent with dark
            // icons and the layout extend under it; elsewhere only LAYOUT_STABLE is added.
            if (VersionUtils.supportsLightStatusBar()) {
                window.setStatusBarColor(
                    this.getColorCompat(R.color.rds_transparent)
                )
                vis = vis or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            window.getDecorView().setSystemUiVisibility(vis)
        }
    }

    override fun onResume() {
        super.onResume()
        mvpPresenter?.onResume()
    }

    override fun onStop() {
        super.onStop()
        mvpPresenter?.onStop()
    }

    /**
     * Releases the share controller before the presenter is told and before the base class tears
     * the activity down.
     */
    override fun onDestroy() {
        shareController?.release()
        mvpPresenter?.onDestroy()
        super.onDestroy()
    }

    /**
     * Removes this activity from the tooltip manager, matching the attach in onCreate.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ToolTipManager.onActivityDetached(this)
    }

    /**
     * When the isSdpOnSaveInstanceFix flag is on, the base call is skipped, so nothing, including
     * fragment state, is written to outState. The lint suppression is needed because super is not
     * called on every path.
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        if (SdpABTest.isSdpOnSaveInstanceFix()) {
            return
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * The exit animation is overridden after super.finish; scrollToTop sets transitionSkipped so
     * that its own fade is kept.
     */
    override fun finish() {
        super.finish()
        if (!transitionSkipped) {
            CommonActivityUtil.overrideTransition(this, CommonActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE)
        }
    }

    /**
     * Relaunches this screen for the same product and closes the current one. The landing params
     * are copied, the thumbnail is carried over and fade transitions are set, and
     * transitionSkipped is set first so that finish keeps the fade.
     */
    override fun scrollToTop() {
        transitionSkipped = true
        val param = HashMap<String, Any?>().apply {
            putAll(landingParam.params)
            // The builder also gets the product id under "id": params {productId=123, ...} become
            // {productId=123, id=123, ...}.
            put("id", landingParam.params["productId"])
        }
        val intentBuilder = SdpRemoteIntentBuilder.from(param)
            .setThumbnailImage(landingParam.thumbnailImage)
            .blockHomeContribution(false)
            .fallBack(true)
        intentBuilder.setTransition(R.anim.common_activity_fade_in_show, R.anim.common_activity_fade_out_hide)
        intentBuilder.start(this)
        finish()
    }

    /**
     * Actions are dispatched by EventRouter, with this activity as the context.
     */
    override fun handleAction(action: ActionInfo) {
        EventRouter.route(this, action)
    }

    /**
     * Opens login for the adult request type with CLEAR_TOP; its result returns under request code
     * 100 and goes to handleAdultMessageResult.
     */
    override fun resetState() {
        LoginRemoteIntentBuilder.create()
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .requestType("adult")
            .loginSource("adult")
            .startForResult(this, 100)
    }

    /**
     * Opens login with the given source stored in the extras under loginSource; the result comes
     * back under request code 101.
     */
    override fun trackSource(source: String?) {
        val bundle = Bundle().apply {
            putString("loginSource", source)
        }
        LoginRemoteIntentBuilder.create()
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .requestType("FINISH_ANIMATION")
            .extras(bundle)
            .startForResult(this, 101)
    }

    /**
     * Shows the adult message toast and closes the screen.
     */
    override fun execute() {
        Toast.makeText(this, R.string.msg_adult_message02, Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * OK lets the presenter continue as verified, cancel closes the screen, and any other result
     * code is ignored.
     */
    private fun handleLoginResult(resultCode: Int) {
        when (resultCode) {
            RESULT_OK -> presenter.onAdultVerified()
            RESULT_CANCELED -> finish()
        }
    }

    /**
     * Same as handleLoginResult, except that a cancel also shows the adult message toast before
     * closing.
     */
    private fun handleAdultMessageResult(resultCode: Int) {
        when (resultCode) {
            RESULT_OK -> presenter.onAdultVerified()
            RESULT_CANCELED -> {
                Toast.makeText(this, R.string.msg_adult_message02, Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    /**
     * Shows a fixed popup titled with str_identify, whose body is a padded TextView holding the
     * network error message.
     */
    override fun clearCache() {
        val tv = TextView(this)
        tv.text = tv.resources.getString(R.string.msg_network_status_error)
        tv.setTextSize(6.toPxFloat(tv.context))
        tv.setTextColor(tv.context.getColorCompat(R.color.rds_gray_900))

        tv.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // 16 dp converted to pixels, for example 48 px at a density of 3.0, applied to all four
        // sides.
        val padding = 16.dpToPx(tv.context)
        tv.setPadding(padding, padding, padding, padding)

        val builder = RdsPopup.DefaultBuilder()

        val title = resources.getString(R.string.str_identify)

        val config = builder.title(title).content(tv).build()

        RdsFixDialogFragment.showDialog(config, supportFragmentManager)
    }

    /**
     * Asks the presenter to request a restock notification at restock.url with
     * enableNotification=true appended, then dismisses the dialog; with no url only the dialog is
     * dismissed. For example, /restock?id=7 becomes /restock?id=7&enableNotification=true.
     */
    private fun onRestockEnableClicked(restock: RestockConfirmInfo, dialog: Dialog?, activity: ProductDetailActivity, view: View?) {
        restock.url?.let { url ->
            val builder = Uri.parse(url).buildUpon().appendQueryParameter("enableNotification", "true")
            activity.mvpPresenter?.requestRestockNotification(builder.toString())
        }
        dialog?.dismiss()
    }

    /**
     * Forwards the new selection together with the previous item id to the presenter.
     */
    override fun onItemChanged(selectedItem: BundleSetListItem.BundleListItemVO, beforeItemId: Long) {
        mvpPresenter.changeBundleItem(selectedItem, beforeItemId)
    }

    /**
     * Does nothing once the activity is finishing or destroyed, so no dialog is attached to a dead
     * window. The layout is inflated without a parent, hence the lint suppression, and if its root
     * is not a ConstraintLayout nothing is shown. Close only dismisses, while confirm goes to
     * onRestockEnableClicked.
     */
    @SuppressLint("InflateParams")
    override fun showRestockDialog(restock: RestockConfirmInfo) {
        if (isFinishing || isDestroyed) return
        val view = layoutInflater.inflate(com.telvilia.mobile.domain.sdp.R.layout.product_detail_dialog_enable_restock, null, false) as? ConstraintLayout
        view?.let {
            val title = it.findViewById<TextView>(com.telvilia.mobile.domain.sdp.R.id.popup_title)
            val text = it.findViewById<TextView>(com.telvilia.mobile.domain.sdp.R.id.popup_text)

            title.text = SpannedUtil.toSpanned(restock.title)
            text.text = SpannedUtil.toSpanned(restock.content)

            val dialog = CommonDialog.createDialog(this, view)
            // Listeners are attached after show; if createDialog returns null, both handlers have
            // nothing to dismiss.
            dialog?.show()

            val close = it.findViewById<View>(R.id.close)
            close.setOnClickListener { dismissDialogOnClose(dialog, it) }

            val confirm = it.findViewById<View>(R.id.confirm)
            confirm.setOnClickListener { onRestockEnableClicked(restock, dialog, this, it) }
        }
    }

    /**
     * Same guards as showRestockDialog, using the success layout and a single confirm button that
     * only dismisses.
     */
    @SuppressLint("InflateParams")
    override fun showRestockConfirm(restock: RestockConfirmInfo) {
        if (isFinishing || isDestroyed) return
        val view = layoutInflater.inflate(com.telvilia.mobile.domain.sdp.R.layout.product_detail_dialog_restock_success, null, false) as? ConstraintLayout
        view?.let {
            val title = it.findViewById<TextView>(com.telvilia.mobile.domain.sdp.R.id.popup_title)
            val text = it.findViewById<TextView>(com.telvilia.mobile.domain.sdp.R.id.popup_text)

            title.text = SpannedUtil.toSpanned(restock.title)
            text.text = SpannedUtil.toSpanned(restock.content)

            val dialog = CommonDialog.createDialog(this, view)
            dialog?.show()

            val confirm = it.findViewById<View>(R.id.confirm)
            confirm.setOnClickListener { dismissDialogOnClick(dialog, it) }
        }
    }

    private fun dismissDialogOnClick(dialog: Dialog?, view: View?) {
        dialog?.dismiss()
    }

    private fun dismissDialogOnClose(dialog: Dialog?, view: View?) {
        dialog?.dismiss()
    }

    /**
     * Called before handle bars, the block page and the main page are shown, so that no picker is
     * left underneath them.
     */
    override fun finishScreen() {
        FragmentUtil.removeFragment(this, optionPickerFragment?.tag)
    }

    /**
     * The kill receiver and cart count observers follow this activity's lifecycle; the cart
     * observer is given this activity as its CartCountMvpView.
     */
    override fun registerObservers() {
        addLifecycleObserver(KillReceiverObserver(this))
        addLifecycleObserver(CartCountObserver(this))
    }

    /**
     * The cart total is written to finalPriceLiveData of the shared view model; setValue requires
     * the main thread.
     */
    override fun showCartCount(totalCartCount: Long) {
        sharedViewModel.finalPriceLiveData.value = totalCartCount
    }

    /**
     * Reads the page query parameter of the event url and opens the matching surface; blank urls
     * and unknown pages do nothing. Plain and CE option picker pages add a picker fragment.
     * Handlebar pages and the fashion option picker show a handle bar dialog. Bundle pages read
     * their data from event.params. For example, page=PAGE_FASHION_OPTION_PICKER opens a handle
     * bar named after that page.
     */
    override fun handleEvent(event: EventInfo?) {
        if (event?.url.isNullOrBlank()) {
            return
        }
        when (SchemeUtil.getParameter(event?.url, "page")) {
            "PAGE_OPTION_PICKER" -> showOptionPicker("PAGE_OPTION_PICKER")
            "PAGE_HANDLEBAR" -> showHandleBar("PAGE_HANDLEBAR")
            "PAGE_CE_OPTION_PICKER" -> showOptionPicker("PAGE_CE_OPTION_PICKER")
            "PAGE_FASHION_HANDLEBAR" -> showHandleBar("PAGE_FASHION_HANDLEBAR")
            "PAGE_BUNDLE_SEE_MORE" -> showBundleSeeMore(event)
            "PAGE_BUNDLE_SET_HANDLE_BAR" -> showBundleSetHandleBar(event)
            "PAGE_FASHION_OPTION_PICKER" -> showHandleBar("PAGE_FASHION_OPTION_PICKER")
            "PAGE_BUNDLE_OPTION_LIST" -> showBundleOptionList(event)
            "PAGE_SUBSCRIBE_HANDLEBAR" -> showHandleBar("PAGE_SUBSCRIBE_HANDLEBAR")
        }
    }

    /**
     * Keyed on the url's page parameter like handleEvent. Option pickers are removed and the page
     * reloaded, plain and subscribe handle bars are dismissed, and the fashion handle bar and
     * picker are dismissed with a page reload; other pages are ignored.
     */
    override fun showMessage(url: String?) {
        if (url.isNullOrBlank()) {
            return
        }
        when (SchemeUtil.getParameter(url, "page")) {
            "PAGE_OPTION_PICKER", "PAGE_CE_OPTION_PICKER" -> {
                finishScreen()
                mvpPresenter?.refreshPage()
            }
            "PAGE_HANDLEBAR", "PAGE_SUBSCRIBE_HANDLEBAR" -> {
                refreshContent()
            }
            "PAGE_FASHION_HANDLEBAR", "PAGE_FASHION_OPTION_PICKER" -> {
                refreshContent()
                mvpPresenter?.refreshPage()
            }
        }
    }

    /**
     * Launches full-screen video at the saved position and volume with autoplay, using request
     * code 105 so that handleVideoData gets the updated state back; a null config or empty url
     * does nothing.
     */
    override fun showVideo(videoConfig: VideoConfigKtVO?) {
        videoConfig?.let {
            if (StringUtil.isEmpty(it.videoUrl)) {
                return
            }
            FullScreenVideoRemoteIntentBuilder.create().videoUri(Uri.parse(it.videoUrl))
                .playOnStart(true)
                .verticalVideo(it.videoRatio <= 1F)
                .playPosition(it.playPosition)
                .volume(it.volume)
                .startForResult(this, 105)
        }
    }

    /**
     * Logs a product view for productId when the landing params carry one.
     */
    override fun reloadData() {
        (landingParam.params["productId"] as String?)?.let {
            FacebookLogRequester.newLogger().logProductView(it)
        }
    }

    /**
     * Removes the plan option page that openInternalUrl adds.
     */
    override fun dismissDialog() {
        FragmentUtil.removeFragment(this, "PAGE_PLAN_OPTION_VIEW")
    }

    /**
     * Takes the url query parameter from checkoutUrl, appends the common url params and opens
     * checkout with that url, the direct purchase type and params as post data; without a url
     * parameter nothing happens. giftEntry is read back from the built url and set only when
     * non-empty. CLEAR_TOP clears the activities above an existing checkout screen in the task.
     */
    override fun launchCheckout(
        checkoutUrl: String?,
        params: Map<String, Any?>?
    ) {
        val url = SchemeUtil.getParameter(checkoutUrl, "url")
        if (url != null) {
            val builder = StringBuilder(url)
            UrlParamsHandler.appendCommonParams(builder)
            val urlPath = builder.toString()
            val giftEntryParam = SchemeUtil.getParameter(
                Uri.parse(urlPath).toString(), "giftEntry"
            )
            val createBuilder = CheckoutRemoteIntentBuilder.create()
            if (StringUtil.isNotEmpty(giftEntryParam)) {
                createBuilder.giftEntry(giftEntryParam)
            }
            createBuilder.url(urlPath)
                .title(resources.getString(R.string.title_text_14))
                .purchaseType("direct")
                .postData(CheckoutLandingPostDataDTO(params))
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .start(this)
        }
    }

    /**
     * Reuses one controller, clears its previous data before setting the new data, and replaces
     * any open dialog with a new bottom sheet carrying the notice message and options.
     */
    override fun share(shareVO: ShareVO) {
        if (shareController == null) {
            shareController = ShareController(this)
        }
        shareController?.clear()
        shareController?.setShareData(shareVO)
        shareDialog?.dismiss()
        shareDialog = null
        shareDialog = DetailShareDialog(this, com.telvilia.mobile.domain.sdp.R.style.BottomSheetDialog)
        shareDialog?.setShareController(shareController)
        shareDialog?.setNoticeMessage(shareVO.noticeMessage)
        shareDialog?.setOptions(shareVO.options)
        shareDialog?.show()
    }

    /**
     * Cart additions go through AddCartManager, which is created on the first call.
     */
    override fun openUrlWithParams(url: String, params: Map<String, Any?>?) {
        addCartViewManager.addToCart(url, params)
    }

    /**
     * Created on first use, which must come after initialize because it reads sharedViewModel.
     */
    private val addCartViewManager by lazy { AddCartManager(this, sharedViewModel) }
    /**
     * The module lookup itself is deferred; ModuleLazy resolves the provider on get.
     */
    private val lazyRecommendProvider: ModuleLazy<IRecommendProvider> by lazy { ModuleLazy<IRecommendProvider>(PlpModule.RECOMMEND_PROVIDER) }

    /**
     * Opens one-click purchase only when oneClickPurchaseUrl carries a url parameter, params is
     * not null and the landing params contain a productId; otherwise nothing is launched.
     */
    override fun launchOneClickPurchase(
        oneClickPurchaseUrl: String?,
        params: Map<String, Any?>?
    ) {
        val url = SchemeUtil.getParameter(oneClickPurchaseUrl, "url")
        if (url != null) {
            val builder = StringBuilder(url)
            UrlParamsHandler.appendCommonParams(builder)
            val urlPath = builder.toString()
            val productId = landingParam.params["productId"] as String?
            val oneClickStyle = sharedViewModel.dataStore.productDetail().itemDetail?.oneClickStyle ?: "A"
            if (params == null) return
            val checkoutType = params["checkoutUrl"].toString()
            // The checkout url is URL-decoded from params. A relative path gets the fixed host
            // prefix, so %2Fcheckout%2Fpay becomes /checkout/pay under that host, while anything
            // starting with http, including https, is kept as is.
            var checkoutUrl = URLDecoder.decode(checkoutType, "UTF-8")
            if (!checkoutUrl.startsWith("http")) {
                checkoutUrl = "https://cmapi.shop.example$checkoutUrl"
            }
            // The checkout body is passed as post data only when it is a map; otherwise null goes
            // in.
            val checkoutBody = params["checkoutBody"] as? Map<*, *>
            if (productId != null) {
                OneClickPurchaseRemoteIntentBuilder.create()
                    .checkoutUrl(StringUtil.checkEmpty(checkoutUrl))
                    .landingUrl(urlPath)
                    .productId(productId)
                    .oneClickStyle(oneClickStyle)
                    .postData(CheckoutLandingPostDataDTO(checkoutBody))
                    .start(this)
            }
        }
    }

    /**
     * Shows the description in a popup with an empty title and one confirm button; blank text
     * shows nothing. The button and cancel both just dismiss, and the dialog is shown only while
     * the activity is alive.
     */
    override fun showDescription(description: String) {
        if (description.isBlank()) {
            return
        }
        val dialogInstance = Popup.builder(this)
            .title("")
            .message(description)
            .addButton(
                DialogButtonInfo.create(
                    resources.getString(com.telvilia.mobile.domain.sdp.R.string.str_confirm),
                    DialogButtonStyle.TEXT_PRIMARY,
                    { di, which -> dismissDialogOnButton(di, which) }
                )
            )
            .onCancel { di -> dismissDialogOnCancel(di) }
            .cancelable(true)
            .create()
        if (!isDestroyed && !isFinishing && dialogInstance != null) {
            dialogInstance.show()
        }
    }

    private fun dismissDialogOnButton(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
    }

    private fun dismissDialogOnCancel(obj: DialogInterface) {
        obj.dismiss()
    }

    /**
     * Adds the attribute page built from the url and the product data under PAGE_PLAN_OPTION_VIEW.
     * It returns early while one is already present or when the util returns null.
     */
    override fun openInternalUrl(url: String) {
        if (FragmentUtil.findFragmentByTag(this, "PAGE_PLAN_OPTION_VIEW") != null) {
            return
        }
        val fragment = LockedPhoneUtil.createAttributeFragment(url, sharedViewModel.dataStore.productData())
        fragment ?: return
        addFragmentLeftOpen(fragment, "PAGE_PLAN_OPTION_VIEW")
    }

    /**
     * Delegates to InterstitialLandingHelper, passing the direct purchase fallback url from info.
     */
    override fun showInterstitial(info: InterstitialLandingInfo) {
        InterstitialLandingHelper.openLanding(info, this, 0, null, info.sdpDirectPurchaseFallbackUrl)
    }

    /**
     * Review links are opened by ReviewUtil, with this activity as the context.
     */
    override fun openUrl(url: String) {
        ReviewUtil.openReviewFromUrl(url, this)
    }

    /**
     * With block info, dismisses handle bars and the option picker, then adds SdpBlockFragment
     * over the content under BLOCK_PAGE on the back stack; null does nothing.
     */
    override fun showBlockInfo(blockInfo: SdpBlockInfoVO?) {
        blockInfo?.let {
            refreshContent()
            finishScreen()
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, SdpBlockFragment.newInstance(it), "BLOCK_PAGE")
                .addToBackStack("BLOCK_PAGE")
                .commitAllowingStateLoss()
        }
    }

    /**
     * The toast is shown only with data and while the activity is alive, and it is long when
     * duration is LENGTH_LONG; the screen closes in every case.
     */
    override fun showToast(toastActionDataVO: ToastActionDataVO?) {
        if (toastActionDataVO != null && ActivityUtil.isAlive(this)) {
            ToastUtil.show(this, toastActionDataVO.message, toastActionDataVO.duration == "LENGTH_LONG")
        }
        finish()
    }

    /**
     * Every result is first offered to the share controller, then routed by request code: 100
     * adult message login, 102 adult auth web view, 105 video, 107 login, 230 and 232 web view
     * popups. Other codes are ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        shareController?.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100 -> handleAdultMessageResult(resultCode)
            102 -> handleAdultAuthResult(resultCode)
            105 -> handleVideoData(resultCode, data)
            107 -> handleLoginResult(resultCode)
            230 -> handlePopWebViewResult(resultCode)
            232 -> handlePopWebViewWithOptionResult(resultCode, data)
        }
    }

    /**
     * Posts [value] to the event bus channel of [event] declared in [hostClass] for this screen instance.
     */
    private fun postEvent(hostClass: Class<*>, event: KCallable<*>, value: Any) {
        // A context hash of 0 posts nothing and only logs.
        val liveData: LiveDataBus.BusMutableLiveData<Any>? = if (getContextHash() == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            // The key joins the canonical class name, the event name and this screen's instance
            // index, so two open product screens do not receive each other's events. For index 2,
            // VideoEvent::updateVideo gives "<canonical name>/updateVideo/2". Fragment-scoped
            // events add getContextInfo() as a fourth part.
            val instanceIndex = ProductDetailInstanceManager.instanceIndexOf(getContextHash())
            var key = hostClass.canonicalName + "/" + event.name + "/" + instanceIndex
            val annotation = hostClass.getAnnotation(ProductDetailEvent::class.java)
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + getContextInfo()
            }
            L.info(
                "EventHelper",
                javaClass.simpleName + " post " + hostClass.simpleName + "::" + event.name + " [" + key + "]"
            )
            LiveDataBus.get().with(key)
        }
        liveData?.postValue(value)
    }

    /**
     * OK posts true and any other result posts false.
     */
    private fun handlePopWebViewResult(resultCode: Int) {
        val isShareEnabled = resultCode == RESULT_OK
        postEvent(ShareEvent::class.java, ShareEvent::onPopupWebViewShareResult, isShareEnabled)
    }

    /**
     * Only an OK result with data updates the video; missing extras fall back to position 0,
     * volume 0 and playing true.
     */
    private fun handleVideoData(resultCode: Int, data: Intent?) {
        if (data != null && resultCode == RESULT_OK) {
            val updatedVideoConfig = VideoConfigKtVO(
                data.getIntExtra("VIDEO_PLAY_POSITION_EXTRA", 0),
                data.getFloatExtra("VIDEO_VOLUME_EXTRA", 0.0f)
            )
            updatedVideoConfig.isPlaying = data.getBooleanExtra("VIDEO_AUTOPLAY_EXTRA", true)
            postEvent(VideoEvent::class.java, VideoEvent::updateVideo, updatedVideoConfig)
        }
    }

    /**
     * Like handleAdultMessageResult, but the cancel toast shows the authentication failure
     * message.
     */
    private fun handleAdultAuthResult(resultCode: Int) {
        when (resultCode) {
            RESULT_OK -> presenter.onAdultVerified()
            RESULT_CANCELED -> {
                Toast.makeText(this, R.string.msg_adult_auth_fail, Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    /**
     * An OK result with data reads a JSON string from the data extra and posts its isAccepted
     * boolean, so {"isAccepted":true} posts true. An empty string, null data or a missing key
     * posts nothing. Parse errors, including JSON that is not an object, post false, as does a
     * cancel.
     */
    private fun handlePopWebViewWithOptionResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            RESULT_OK -> data?.let {
                try {
                    val returnValue = it.getStringExtra("data")
                    if (StringUtil.isNotEmpty(returnValue)) {
                        val jsonObject = JsonParser.parseString(returnValue).asJsonObject
                        if (jsonObject != null && jsonObject.has("isAccepted")) {
                            val isAccepted = jsonObject["isAccepted"].asBoolean
                            postEvent(ShareEvent::class.java, ShareEvent::onPopupWebViewShareWithOptionResult, isAccepted)
                        }
                    }
                } catch (e: Exception) {
                    postEvent(ShareEvent::class.java, ShareEvent::onPopupWebViewShareWithOptionResult, false)
                }
            }
            RESULT_CANCELED -> postEvent(ShareEvent::class.java, ShareEvent::onPopupWebViewShareWithOptionResult, false)
        }
    }

    /**
     * When productId is present, passes it to the recommend provider's setCategory with false as
     * the second argument.
     */
    override fun showLoading() {
        (landingParam.params["productId"] as String?)?.let {
            lazyRecommendProvider.get().setCategory(it, false)
        }
    }

    /**
     * Builds a web login url from the network base url, a fixed target and an encoded return
     * scheme, then opens it in a bare web view under request code 102, whose result
     * handleAdultAuthResult reads. If building throws, the exception is logged to the crash
     * reporter and the partly built url is still opened.
     */
    override fun hideLoading() {
        val authUrlBuilder = StringBuilder().apply {
            try {
                append(networkLazy.get().getBaseUrl())
                append("/v4/auth/webViewLogin.pang")
                append("?loginCheck=true&targetUrl=")
                append("https://login.shop.example/login/adult.pang?isApp=Y&verifacation")
                append("&returnUrl=")
                append(URLEncoder.encode("shopapp://verificationResult?result=SUCCESS", "UTF-8"))
                append(URLEncoder.encode(this.toString(), "UTF-8"))
            } catch (e: Exception) {
                ModuleManager.get(CommonModule.CRASHLYTICS).logException(e)
            }
        }
        WebViewActivityMVP.intentBuilder()
            .url(authUrlBuilder.toString())
            .useTitleBar(false)
            .useBottomBar(false)
            .useCloseButton(false)
            .useRefresh(false)
            .startForResult(this, 102)
    }

    /* region Handle bar */

    private fun showOptionPicker(pageName: String) {
        // Only one picker per page name: an existing fragment with that tag stops a second one.
        // Handle bars are dismissed first so they do not sit over the picker.
        if (FragmentUtil.findFragmentByTag(this, pageName) != null) {
            return
        }
        refreshContent()
        optionPickerFragment = OptionPickerFragment(pageName, null)
        addFragmentLeftOpen(optionPickerFragment!!, pageName)
    }

    /**
     * Dismisses the handle bar dialog, allowing state loss so the call works even after
     * onSaveInstanceState, and removes the bundle set handle bar.
     */
    override fun refreshContent() {
        handleBarFragment?.dismissAllowingStateLoss()
        FragmentUtil.removeFragment(this, "PAGE_BUNDLE_SET_HANDLE_BAR")
    }

    /**
     * Dismisses the previous handle bar and removes the option picker, then shows a new handle bar
     * dialog tagged with the page name.
     */
    private fun showHandleBar(pageName: String) {
        val prevPage = handleBarFragment
        prevPage?.dismissAllowingStateLoss()
        finishScreen()
        handleBarFragment = HandleBarFragment(pageName, null)
        handleBarFragment?.show(supportFragmentManager, pageName)
    }

    /**
     * Removes the bundle option list and bundle see-more pages.
     */
    override fun showProgress() {
        FragmentUtil.removeFragment(this, "PAGE_BUNDLE_OPTION_LIST")
        FragmentUtil.removeFragment(this, "PAGE_BUNDLE_SEE_MORE")
    }

    /**
     * event.params must hold a BundleInfoVO under bundle_info and a BundleSetVO under bundle_set;
     * a missing or differently typed value makes the cast throw. If the set has no handle bar
     * info, nothing is added.
     */
    private fun showBundleSetHandleBar(event: EventInfo?) {
        event?.let {
            val bundleInfo = event.params?.get("bundle_info") as BundleInfoVO
            val bundleSet = event.params?.get("bundle_set") as BundleSetVO
            bundleSet.bundleHandleBarInfo?.let {
                val fragment = PDBundleSetHandleBarFragment.newInstance(bundleInfo, it)
                addFragmentBottomOpen(fragment, "PAGE_BUNDLE_SET_HANDLE_BAR")
                bundleSetHandleBarFragment = fragment
            }
        }
    }

    /**
     * Params must hold bundle_info, a String under bundle_option_url and a boxed Long under
     * bundle_vendor_item_id, or the cast throws. This activity is registered as the fragment's
     * callback, which the class implements through onItemChanged.
     */
    private fun showBundleOptionList(event: EventInfo?) {
        event?.let {
            val bundleInfo = event.params?.get("bundle_info") as BundleInfoVO
            val bundleOptionUrl = event.params?.get("bundle_option_url") as String
            val bundleVendorItemId = event.params?.get("bundle_vendor_item_id") as Long
            val fragment = BundleSetOptionSelectFragment.createInstance(bundleOptionUrl, bundleInfo, bundleVendorItemId)
            fragment.setCallback(this)
            addFragmentLeftOpen(fragment, "PAGE_BUNDLE_OPTION_LIST")
            bundleSetOptionSelectFragment = fragment
        }
    }

    /**
     * Params must hold bundle_info plus String values under bundle_see_more_title and
     * bundle_see_more_link, or the cast throws.
     */
    private fun showBundleSeeMore(event: EventInfo?) {
        event?.let {
            val bundleInfo = event.params?.get("bundle_info") as BundleInfoVO
            val bundleSeeMoreTitle = event.params?.get("bundle_see_more_title") as String
            val bundleSeeMoreUrl = event.params?.get("bundle_see_more_link") as String
            val fragment = PDBundleSetListFragment.newInstance(bundleSeeMoreUrl, bundleSeeMoreTitle, bundleInfo)
            addFragmentLeftOpen(fragment, "PAGE_BUNDLE_SEE_MORE")
            bundleSetListFragment = fragment
        }
    }

    /* endregion */

    /* region Fragment Transitions */
    private fun addFragmentBottomOpen(fragment: Fragment, name: String) {
        // Adds rather than replaces, so earlier pages stay under the new one. Each entry goes on
        // the back stack under its tag so back pops it, and commitAllowingStateLoss permits
        // committing after state is saved, at the cost that the change may not be restored.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.common_activity_bottom_open, R.anim.common_activity_bottom_close,
                R.anim.common_activity_bottom_open, R.anim.common_activity_bottom_close )
            .add(com.telvilia.mobile.domain.sdp.R.id.fragment_container, fragment, name)
            .addToBackStack(name)
            .commitAllowingStateLoss()
    }

    /**
     * Slides the page in from the side; the second animation pair plays when the entry is popped.
     */
    private fun addFragmentLeftOpen(fragment: Fragment, name: String) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.common_activity_left_open, R.anim.common_activity_left_close,
                R.anim.common_activity_right_open, R.anim.common_activity_right_close
            )
            .add(com.telvilia.mobile.domain.sdp.R.id.fragment_container, fragment, name)
            .addToBackStack(name)
            .commitAllowingStateLoss()
    }

    /**
     * Clears the option picker, handle bars and any earlier PAGE_ATF, then adds a new
     * ProductDetailFragment on the back stack, so only one main page exists.
     */
    private fun showAtfFragment() {
        finishScreen()
        refreshContent()
        FragmentUtil.removeFragment(this, "PAGE_ATF")

        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, ProductDetailFragment(), "PAGE_ATF")
            .addToBackStack("PAGE_ATF")
            .commitAllowingStateLoss()
    }

    /**
     * An empty container closes the screen. A BackPressable fragment on top can consume the press
     * by returning true; otherwise the default handling runs.
     */
    override fun onBackPressed() {
        val currentFragment = FragmentUtil.findFragmentById(this, R.id.fragment_container)
        if (currentFragment == null) {
            finish()
            return
        } else {
            if (currentFragment is BackPressable) {
                val isBlockBackButton = (currentFragment as BackPressable).handleBackPressed()
                if (isBlockBackButton) {
                    return
                }
            }
        }
        super.onBackPressed()
    }
    /* endregion */
}
