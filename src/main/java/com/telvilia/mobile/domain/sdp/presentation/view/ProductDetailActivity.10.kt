/*
 * Hosts the product detail page: it puts the above-the-fold fragment in R.id.fragment_container
 * under the tag "PAGE_ATF" and opens sheets, pickers, web views and loading pages from event URLs.
 * routeEventPage reads the "page" query parameter of an event URL and sends it to the matching
 * show or open method. Those methods keep the last shown toast and fragments in fields so that
 * each new one can dismiss or cancel the previous one. postLoginEvent and postCheckoutEvent build
 * a LiveDataBus channel key from the event class, its method name and this page's instance id.
 * They then hand the value to any observer of that channel.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.content.Intent
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.presentation.view.util.stackmgr.StackLimitationMgr
import com.telvilia.mobile.common.util.SearchSdpFontScaledActivity
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil
import com.telvilia.mobile.commonui.rds.protocal.SnackBarContainer
import com.telvilia.mobile.commonui.rds.protocal.TopSnackBarContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo
import com.telvilia.mobile.domain.loyalty.common.deeplink.LoyaltyPopupWebDismissCallback
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.bundle.presentation.view.ProductBundleSeeMoreFragment
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.BundleSetOptionSelectFragment
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.util.LockedPhoneUtil
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.interfaces.widget.wowloading.WowCompleteLoadingFragmentCallback
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.CheckoutEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.LoginEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailListItemEntityNavigator
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.ProductDetailActivityViewModel
import com.telvilia.mobile.domain.sdp.presentation.viewstate.WishToastViewState
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.webview.common.rebuild.client.WebViewErrorPopupFinishListener
import com.telvilia.mobile.domain.webview.common.view.WebViewActivityMVP
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.net.ApplicationStatus
import com.telvilia.mobile.implicitlogging.ImplicitPageInfo
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KCallable

@AndroidEntryPoint
@ImplicitPageInfo(
    domain = "sdp",
    pageName = "sdp")
class ProductDetailActivity : Hilt_ProductDetailActivity(),
        CartCountMvpView,
        ContextEventHelper,
        BundleSetOptionSelectFragment.Callback,
        StackLimitationMgr.StackLimitPage,
        LoyaltyPopupWebDismissCallback,
        ApplicationStatus.ApplicationStateListener,
        WebViewErrorPopupFinishListener,
        SnackBarContainer, TopSnackBarContainer,
    SearchSdpFontScaledActivity,
        AdsSnackBarListener {

    /**
     * Holds the sheet opened by showInsuranceRecommend, so that a later call dismisses it before
     * showing a new one rather than stacking sheets.
     */
    private var bottomSheetDialog: BottomSheetDialogFragment? = null
    private var bundleSeeMoreFragment: ProductBundleSeeMoreFragment? = null


    /**
     * Holds the installment sheet last shown by showInstallmentList; it is dismissed and cleared
     * before a replacement is shown.
     */
    private var installmentListFragment: InstallmentListFragment? = null
    /**
     * Set to the wow loading page once showWowCompleteLoadingPage has added it to the container.
     */
    private var secondaryFragment: Fragment? = null

    /**
     * Holds the last wish toast, so that showWishToast can cancel it and rapid repeats do not
     * queue up toasts.
     */
    private var toast: Toast? = null

    /**
     * Scoped to this activity through viewModels(), so the same instance outlives configuration
     * changes and receives the option-picker and reload calls below.
     */
    private val detailViewModel: ProductDetailActivityViewModel by viewModels()

    /**
     * Returns a new default proxy on each call; none is cached.
     */
    private fun createImageLoadRequester(): InjectedImageLoadRequesterProxy = InjectedImageLoadRequesterProxyImpl.createDefault()

    // The tracking logger of the ATF page, when the ATF page is a ProductDetailFragment
    private fun createTrackingLogger(): TrackingLogger {
        // Uses the same tag that showAtfFragment adds under; when no such fragment exists or it is
        // a SimpleProductDetailFragment, the safe cast yields null and TrackingLoggerImpl gets
        // null.
        val atfFragment = supportFragmentManager.findFragmentByTag("PAGE_ATF")
        return TrackingLoggerImpl((atfFragment as? ProductDetailFragment)?.atfPageTrackingLogger)
    }

    companion object

    /**
     * Set to the picker most recently opened by showOptionPicker.
     */
    private var currentFragment: Fragment? = null

    /**
     * The activity is passed as a lambda, so the navigator reads it only when it runs.
     */
    private fun createListItemEntityNavigator(): ListItemEntityNavigator = ProductDetailListItemEntityNavigator(
        { this },
        sdpRemoteIntentBuilder,
        linkParser
    )

    /**
     * Delegates to the add-cart operation of operationCenter and returns whatever that call
     * returns.
     */
    private fun invokeAddCart(addCartUrl: String, requestData: Map<String, String?>) = operationCenter.getAddCart().invoke(addCartUrl, requestData)

    /**
     * The toast carries no text of its own: its view is an empty centred LinearLayout, so only the
     * background drawable from state.backgroundResId is shown.
     */
    private fun showWishToast(state: WishToastViewState) {
        toast?.cancel()
        val wishToast = Toast.makeText(this, "", Toast.LENGTH_SHORT)
        val toastLayout = LinearLayout(this)
        // With both sizes set to WRAP_CONTENT and no children, the layout takes its size from the
        // background drawable's minimum size.
        toastLayout.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        toastLayout.gravity = Gravity.CENTER
        toastLayout.setBackgroundResource(state.backgroundResId)
        wishToast.setGravity(Gravity.CENTER, 0, 0)
        wishToast.view = toastLayout
        wishToast.show()
        // Kept so the next call can cancel this toast before showing its own.
        toast = wishToast
    }

    private fun registerStackLimitation() {
        // Registers this activity with StackLimitationMgr, which it can accept because it
        // implements StackLimitationMgr.StackLimitPage.
        StackLimitationMgr.register(this)
    }

    private fun processAction(info: ActionInfo) {
        EventRouter.routeAction(this, info)
    }

    /**
     * Clears any presented fragment and the bundle-set dialog, and removes the old "PAGE_ATF"
     * fragment before adding the new one, so that only one fragment carries that tag. When
     * isOfferListStyle() is true, the new one is a SimpleProductDetailFragment, and
     * createTrackingLogger then passes null.
     */
    private fun showAtfFragment() {
        removePresentedFragment()
        dismissBundleSetDialog()
        FragmentUtil.removeFragmentByTag(this, "PAGE_ATF")
        val fragment: ProductDetailBaseMvvmFragment =
            if (isOfferListStyle()) SimpleProductDetailFragment() else ProductDetailFragment()
        // commitAllowingStateLoss lets this run after the state has been saved without throwing,
        // but the transaction can be lost if the activity is later restored. The back-stack entry
        // shares the tag's name.
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment, "PAGE_ATF")
                .addToBackStack("PAGE_ATF").commitAllowingStateLoss()
    }

    private fun launchLogin() {
        // Login is started with FLAG_ACTIVITY_CLEAR_TOP and with a result requested; request code
        // 100 is what any result handling must match.
        val param = LoginParam.Builder().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).returnResult(true).build()
        Member.login(this, param, 100)
    }

    // Opens the page named by the "page" parameter of the event url
    private fun routeEventPage(info: EventInfo?) {
        val url = info?.url
        // A null or blank URL opens nothing.
        if (url.isNullOrBlank()) return

        // A page value that is missing or unknown matches no branch, so nothing opens. For
        // example, a URL with page=PAGE_INSTALLMENTS and title=Plans goes to showInstallmentList.
        val pageParam = SchemeUtil.getQueryParameter(info?.url, "page")
        when (pageParam) {
            "PAGE_HANDLEBAR" -> {
                showHandlebar("PAGE_HANDLEBAR", info)
            }

            "PAGE_PAC_HANDLEBAR" -> {
                showHandlebar("PAGE_PAC_HANDLEBAR", info)
            }

            "PAGE_SUBSCRIBE_HANDLEBAR" -> {
                // Some branches, this one among them, pass only the page name to showHandlebar and
                // not the event info.
                showHandlebar("PAGE_SUBSCRIBE_HANDLEBAR")
            }

            "PAGE_PRICING_HANDLEBAR" -> {
                showHandlebar("PAGE_PRICING_HANDLEBAR", info)
            }

            "PAGE_TWO_PRICE_HANDLEBAR" -> {
                showHandlebar("PAGE_TWO_PRICE_HANDLEBAR", info)
            }

            "PAGE_BUNDLE_SEEMORE" -> {
                // "PAGE_BUNDLE_SEEMORE" and "PAGE_BUNDLE_SEE_MORE" are separate keys that call
                // different methods: openBundleSeeMore and showBundleSeeMore.
                openBundleSeeMore(info)
            }

            "PAGE_BUNDLE_SEE_MORE" -> {
                showBundleSeeMore(info)
            }

            "PAGE_PRODUCT_BUNDLE_OPTION_LIST" -> {
                // In the same way, "PAGE_PRODUCT_BUNDLE_OPTION_LIST" and "PAGE_BUNDLE_OPTION_LIST"
                // call different methods.
                openProductBundleOptionList(info)
            }

            "PAGE_BUNDLE_OPTION_LIST" -> {
                showBundleOptionList(info)
            }

            "PAGE_BUNDLE_PRODUCT_HANDLE_BAR" -> {
                showBundleHandleBarFromInfo(info)
            }

            "PAGE_INSTALLMENTS" -> {
                showInstallmentList(info)
            }

            "PAGE_ATC_HANDLEBAR" -> {
                showHandlebar("PAGE_ATC_HANDLEBAR")
            }

            "PAGE_FASHION_HANDLEBAR" -> {
                showHandlebar("PAGE_FASHION_HANDLEBAR")
            }

            "PAGE_ATC_FASHION_HANDLEBAR" -> {
                showHandlebar("PAGE_ATC_FASHION_HANDLEBAR")
            }

            "PAGE_FASHION_OPTION_PICKER" -> {
                showHandlebar("PAGE_FASHION_OPTION_PICKER")
            }

            "PAGE_BUNDLE_SET_HANDLE_BAR" -> {
                showBundleSetHandleBar(info)
            }

            "PAGE_BUNDLE_HANDLEBAR" -> {
                showHandlebar("PAGE_BUNDLE_HANDLEBAR")
            }

            "PAGE_CE_OPTION_PICKER" -> {
                showOptionPicker("PAGE_CE_OPTION_PICKER")
            }

            "PAGE_OPTION_PICKER" -> {
                showOptionPicker("PAGE_OPTION_PICKER")
            }

            "PAGE_INSURANCE_RECOMMEND" -> {
                showInsuranceRecommend("PAGE_INSURANCE_RECOMMEND")
            }

            "PAGE_BOTTOM_BUTTON_WEB_VIEW" -> {
                showEventWebView("PAGE_BOTTOM_BUTTON_WEB_VIEW", info)
            }
        }
    }

    private fun showInstallmentList(info: EventInfo?) {
        // The sheet opens only when the URL has a "title" parameter and the shared
        // "PAGE_INSTALLMENTS" live data holds a non-null value; otherwise nothing happens.
        SchemeUtil.getQueryParameter(info?.url, "title")?.let { sheetTitle ->
            val installmentList = sharedViewModel.getPageLiveData("PAGE_INSTALLMENTS")?.value
            if (installmentList != null) {
                // Dismisses the previous sheet first, so repeated events leave only the newest
                // sheet on screen.
                installmentListFragment?.dismissAllowingStateLoss()
                installmentListFragment = null

                InstallmentListFragment("PAGE_INSTALLMENTS", installmentList, sheetTitle).apply {
                    installmentListFragment = this
                    show(supportFragmentManager, "PAGE_INSTALLMENTS")
                }
            }
        }
    }

    private fun showInsuranceRecommend(page: String) {
        // Dismisses the tracked sheet and also calls dismissBottomSheet before the new fragment is
        // stored and shown under the page tag.
        bottomSheetDialog?.dismissAllowingStateLoss()
        dismissBottomSheet()

        InsuranceRecommendFragment(page, null).apply {
            bottomSheetDialog = this
            show(supportFragmentManager, page)
        }
    }

    private fun showOptionPicker(page: String) {
        // If a fragment with this tag is already attached, the call returns, so a repeated event
        // does not open a second picker.
        if (FragmentUtil.findFragmentByTag(this, page) != null) {
            return
        }

        dismissBundleSetDialog()
        // The view model is told the picker is opening before the fragment is shown with the slide
        // animation.
        detailViewModel.onOptionPickerOpen()
        val fragment = OptionPickerFragment(page, null)
        showFragmentWithSlideAnim(fragment, page)
        currentFragment = fragment
    }

    private fun launchInterstitialLanding(interstitialLandingInfo: InterstitialLandingInfo) {
        // Passes 0 as the request code, no extra argument, and the info's
        // sdpDirectPurchaseFallbackUrl.
        interstitialLandingHelper.startLanding(interstitialLandingInfo, this, 0, null, interstitialLandingInfo.sdpDirectPurchaseFallbackUrl, false)
    }

    private fun showPlanOptionView(planOptionViewUrl: String) {
        // The same guard by tag stops a second plan option view from being added.
        if (FragmentUtil.findFragmentByTag(this, "PAGE_PLAN_OPTION_VIEW") != null) {
            return
        }

        // If LockedPhoneUtil cannot build a fragment from the URL and the current product data,
        // the method returns and nothing is shown.
        val fragment = LockedPhoneUtil.createFragmentFromUrl(planOptionViewUrl, sharedViewModel.getDetailState().getProductData()) ?: return
        showFragmentWithSlideAnim(fragment, "PAGE_PLAN_OPTION_VIEW")
    }

    private fun showWowCompleteLoadingPage(wowImageInfo: Map<String, String>) {
        // Each of the three callbacks reloads the product detail. A timeout first calls
        // dismissPendingFragment, and a synced status reloads with the synced params in place of
        // the original wowImageInfo.
        val wowCompleteLoadingFragment = WowCompleteLoadingPageFragment.newInstance(wowImageInfo).apply {
            setCallback(object: WowCompleteLoadingFragmentCallback {
                override fun onBack() {
                    detailViewModel.reloadProductDetail()
                }
                override fun onTimeout() {
                    dismissPendingFragment()
                    detailViewModel.reloadProductDetail()
                }
                override fun onWowStatusSynced(params: Map<String, String>) {
                    detailViewModel.reloadProductDetail(wowImageInfo = params)
                }
            })
        }

        // The class's simple name serves as both the fragment tag and the back-stack name.
        val tag = WowCompleteLoadingPageFragment::class.java.simpleName

        supportFragmentManager.beginTransaction().add(R.id.fragment_container, wowCompleteLoadingFragment, tag)
                .addToBackStack(tag).commitAllowingStateLoss()

        secondaryFragment = wowCompleteLoadingFragment
    }

    private fun openWebView(url: String) {
        // Opens the web view with its title bar and all of its buttons hidden, using request code
        // 102.
        WebViewActivityMVP.intentBuilder()
                .url(url)
                .showTitleBar(false)
                .showBackButton(false)
                .showCloseButton(false)
                .showShareButton(false)
                .startForResult(this, 102)
    }

    /**
     * Dismisses the notification permission popup through its delegate; its form suits it to be
     * passed as an observer callback.
     */
    private fun dismissPopupOnEvent(it: Void?) = notificationPermissionPopupViewDelegate.dismissPopup()

    // Posts the value to the event bus channel of LoginEvent for this page instance
    @Suppress("UNCHECKED_CAST")
    private fun postLoginEvent(s: String) {
        // The channel key is LoginEvent's canonical name, then "/onLogin/", then the instance id,
        // for example ".../onLogin/7". When the ProductDetailEvent annotation has scope
        // "SCOPE_FRAGMENT", "/" and getContextInfo() are added to the end. If the context hash is
        // 0, only a debug line is logged and nothing is posted.
        val callable: KCallable<*> = LoginEvent::onLogin
        if (Looper.getMainLooper() == Looper.myLooper()) {
            val data = if (getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
                var key = LoginEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                val annotation = LoginEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.info("EventHelper",
                    javaClass.simpleName + " post " + LoginEvent::class.java.simpleName + "::" +
                        callable.name + " [" + key + "]")
                // The as? cast yields null when the channel is not a BusMutableLiveData, and the
                // safe call below then posts nothing.
                LiveDataBus.get().getChannel(key) as? LiveDataBus.BusMutableLiveData<String>
            }
            // On the main thread, setValue hands the value to active observers before this method
            // returns.
            data?.setValue(s)
        } else {
            val data = if (getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
                var key = LoginEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                val annotation = LoginEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.info("EventHelper",
                    javaClass.simpleName + " post " + LoginEvent::class.java.simpleName + "::" +
                        callable.name + " [" + key + "]")
                LiveDataBus.get().getChannel(key) as? LiveDataBus.BusMutableLiveData<String>
            }
            // Off the main thread, postValue hands the value to the main thread later, and
            // LiveData passes on only the last of several values posted before that handoff.
            data?.postValue(s)
            // Every post made off the main thread also reports an exception to the error collector
            // once the value has been posted.
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    // Posts the value to the event bus channel of CheckoutEvent for this page instance
    @Suppress("UNCHECKED_CAST")
    private fun postCheckoutEvent(info: EventInfo) {
        // Works like postLoginEvent but uses CheckoutEvent::onCheckout, and its channel carries
        // EventInfo values.
        val callable: KCallable<*> = CheckoutEvent::onCheckout
        if (Looper.getMainLooper() == Looper.myLooper()) {
            val data = if (getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
                var key = CheckoutEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                val annotation = CheckoutEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.info("EventHelper",
                    javaClass.simpleName + " post " + CheckoutEvent::class.java.simpleName + "::" +
                        callable.name + " [" + key + "]")
                LiveDataBus.get().getChannel(key) as? LiveDataBus.BusMutableLiveData<EventInfo>
            }
            // Sent at once to active observers, because this branch runs on the main thread.
            data?.setValue(info)
        } else {
            val data = if (getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
                var key = CheckoutEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                val annotation = CheckoutEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.info("EventHelper",
                    javaClass.simpleName + " post " + CheckoutEvent::class.java.simpleName + "::" +
                        callable.name + " [" + key + "]")
                LiveDataBus.get().getChannel(key) as? LiveDataBus.BusMutableLiveData<EventInfo>
            }
            // The value reaches observers only after the main thread picks it up, and the
            // off-main-thread call is reported just below.
            data?.postValue(info)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }
}
