/*
 * Turns product detail page events into UI actions: opening URLs, bundle pages, handlebar dialogs,
 * retry and list popups, and a web bottom sheet for the forward trade-in "see more" page. Most
 * handlers act on an event and then call a matching `viewModel` acknowledgement, such as
 * onUrlEventHandled or onBundleEventHandled. `dialogFragment` holds the handlebar that is showing,
 * so the next one can close it first. The trade-in sheet reads its entity from `sharedViewModel`,
 * gives the page a JavaScript bridge that toggles the sheet's bottom button, and posts the entity
 * on a LiveDataBus key built from PageEvent, the callable name and the instance id.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.common.blankdetection.ViewBlankDetectionChecker
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.presentation.view.util.stackmgr.StackLimitationMgr
import com.telvilia.mobile.common.util.SearchSdpFontScaledActivity
import com.telvilia.mobile.commonui.rds.RdsPopupUtils
import com.telvilia.mobile.commonui.rds.protocal.SnackBarContainer
import com.telvilia.mobile.commonui.rds.protocal.TopSnackBarContainer
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper
import com.telvilia.mobile.domain.loyalty.common.deeplink.LoyaltyPopupWebDismissCallback
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.mvvm.presentation.view.NotificationPermissionPopupViewDelegate
import com.telvilia.mobile.domain.sdp.business.bundleset.presentation.view.PDBundleSetListFragment
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget.RdsListPopup
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.util.ProductDetailHandlebar
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.BundleSetOptionSelectFragment
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailFragmentBottomSheetBinding
import com.telvilia.mobile.domain.sdp.dto.BottomButtonItemDTO
import com.telvilia.mobile.domain.sdp.dto.ForwardTradeBottomButtonEntity
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpDialogHelper
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.containsChecked
import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger
import com.telvilia.mobile.domain.webview.common.rebuild.client.BottomSheetWebChromeClientAction
import com.telvilia.mobile.domain.webview.common.rebuild.client.WebViewErrorPopupFinishListener
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.net.ApplicationStatus
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.implicitlogging.ImplicitPageInfo
import com.telvilia.mobile.rds.extension.util.parseThemeSafely
import com.telvilia.mobile.rds.foundation.putArgument
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getScreenLongSide
import com.telvilia.mobile.rds.parts.util.getStatusBarHeight
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KCallable
import org.json.JSONException

@AndroidEntryPoint
@ImplicitPageInfo(domain = "sdp", pageName = "sdp")
class ProductDetailActivity : Hilt_ProductDetailActivity(),
    CartCountMvpView,
    ContextEventHelper,
    BundleSetOptionSelectFragment.Callback,
    StackLimitationMgr.StackLimitPage,
    LoyaltyPopupWebDismissCallback,
    ApplicationStatus.ApplicationStateListener,
    WebViewErrorPopupFinishListener,
    SnackBarContainer,
    TopSnackBarContainer,
    SearchSdpFontScaledActivity,
    AdsSnackBarListener {

    // 다이얼로그 핸드바
    private var dialogFragment: DialogFragment? = null
    private var currentFragment: Fragment? = null

    /**
     * Like the next two fields, this must be assigned before use, or Kotlin throws
     * UninitializedPropertyAccessException; showNotificationPopup depends on the delegate below.
     */
    lateinit var interstitialLandingHelper: InterstitialLandingHelper
    lateinit var notificationPermissionPopupViewDelegate: NotificationPermissionPopupViewDelegate
    lateinit var gsonProvider: CommonGsonProvider

    private var internationalPhoneEnabled = false
    /**
     * Scoped to this activity by viewModels(), so its page data, gift card info and stored event
     * infos survive configuration changes.
     */
    private val sharedViewModel: ProductDetailSharedViewModel by viewModels()
    lateinit var blankDetectionChecker: ViewBlankDetectionChecker
    private val shareUiCoordinator: ProductDetailShareUiCoordinator by viewModels()
    /**
     * Built on first access and bound to this page.
     */
    private val stackLimitationListener: StackLimitationMgr.StackLimitationListener by lazy {
        StackLimitationMgr.StackLimitationListener(this)
    }

    private class AdjustBottomSheetBottomButtonWebViewInterface(
        private val setBottomButtonVisible: (String?) -> Unit
    ) {
        @JavascriptInterface
        @SuppressLint("CatchHandleDetector")
        fun showBottomButton(visible: String?) {
            WebViewJavaScriptLogger.logInterfaceCall()
            try {
                setBottomButtonVisible(visible)
            } catch (e: JSONException) {
            }
        }
    }

    /**
     * Does nothing unless params hold a BundleInfoVO under bundle_info and a non-empty
     * bundle_see_more_link. A missing or non-String title becomes "".
     */
    private fun showBundleSeeMore(eventInfo: EventInfo?) {
        eventInfo?.run {
            val bundleInfo = eventInfo.params?.get("bundle_info") as? BundleInfoVO
            val title = eventInfo.params?.get("bundle_see_more_title") as? String ?: ""
            val url = eventInfo.params?.get("bundle_see_more_link") as? String

            if (bundleInfo != null && !url.isNullOrEmpty()) {
                showPageFragment(PDBundleSetListFragment.newInstance(url, title, bundleInfo), "PAGE_BUNDLE_SEE_MORE")
            }
        }
    }

    private fun showBundleOptionList(eventInfo: EventInfo?) {
        eventInfo?.run {
            val bundleInfo = eventInfo.params?.get("bundle_info") as? BundleInfoVO
            val url = eventInfo.params?.get("bundle_option_url") as? String
            // The value must be a boxed Long. An Int 42 fails the safe cast and gives 0L, the same
            // result as a missing key.
            val bundleVendorItemId = eventInfo.params?.get("bundle_vendor_item_id") as? Long ?: 0L

            if (bundleInfo != null && !url.isNullOrEmpty()) {
                BundleSetOptionSelectFragment.newInstance(url, bundleInfo, bundleVendorItemId).also {
                    // Option picks come back through the BundleSetOptionSelectFragment.Callback
                    // that this activity implements.
                    it.setCallback(this@ProductDetailActivity)
                    showPageFragment(it, "PAGE_BUNDLE_OPTION_LIST")
                }
            }
        }
    }

    private fun handleEventInfoAction(action: EventInfo?) {
        viewModel.handleEventInfo(action)
    }

    /**
     * A null event or a blank URL returns with no landing and no acknowledgement to the view
     * model.
     */
    private fun handleEventWithUrl(action: EventInfo?) {
        action?.run {
            if (!url.isNullOrBlank()) {
                openUrl(StringUtil.checkEmpty(url), params)
                onUrlLandingStarted()
                // Order: open the URL, mark landing started, close sheets, then tell the view
                // model the event is consumed.
                dismissBottomSheets()
                viewModel.onUrlEventHandled()
            }
        }
    }

    /**
     * Unlike handleEventWithUrl, this has no null or blank check, so a null action passes null url
     * and params to openBundleUrl.
     */
    private fun handleBundleEvent(action: EventInfo?) {
        openBundleUrl(action?.url, action?.params)
        onUrlLandingStarted()
        viewModel.onBundleEventHandled()
    }

    private fun handleActionInfo(action: ActionInfo?) {
        // A null action throws NullPointerException here.
        processAction(action!!)
    }

    /**
     * Checks run in order. Phone verification comes first unless the event already reports
     * CHECK_PHONE_VERIFICATION. Gift card info comes next, only when giftCardInfo is set and
     * CHECK_GIFT_CARD_INFO is absent. Otherwise the URL opens. A null event always falls through
     * to the last branch, with null url and params.
     */
    private fun handleVerificationEvent(eventInfo: EventInfo?) {
        if (eventInfo != null && !eventInfo.containsChecked("CHECK_PHONE_VERIFICATION")) {
            // 전화번호 인증 페이지 요청 시점
            sharedViewModel.setPhoneVerificationEventInfo(eventInfo)
            viewModel.onPhoneVerificationRequested()
        } else if (sharedViewModel.giftCardInfo.value != null && eventInfo != null &&
            !eventInfo.containsChecked("CHECK_GIFT_CARD_INFO")
        ) {
            // Gift 카드 추가 정보에 대한 페이지를 요청 시점
            sharedViewModel.setGiftCardEventInfo(eventInfo)
            viewModel.onGiftCardInfoRequested()
        } else {
            openUrlAfterVerification(eventInfo?.url, eventInfo?.params)
            onUrlLandingStarted()
            viewModel.onVerifiedUrlEventHandled()
        }
    }

    private fun handleMapEvent(params: Map<String, Any?>?) {
        applyMapEvent(params)
    }

    private fun handleReloadEvent(data: String?) {
        viewModel.reloadPage(data = data)
    }

    private fun handleStringEvent(eventInfo: String?) {
        viewModel.handleStringEvent(eventInfo)
    }

    /**
     * The argument is ignored; only the signal matters.
     */
    private fun onNotificationPopupRequested(unused: Void?) {
        showNotificationPopup()
    }

    /**
     * The dialog's action calls viewModel.retry(). onRetryDialogShown runs as soon as the dialog
     * is shown, not after the user chooses.
     */
    private fun showRetryPopup(title: String?) {
        SdpDialogHelper(this).showRetryDialog(title) {
            viewModel.retry()
        }
        onRetryDialogShown()
    }

    /**
     * Closes any earlier handlebar, popups and bottom sheets first, so the new handlebar is the
     * only overlay.
     */
    private fun showHandlebar(jsonData: String, eventInfo: EventInfo? = null) {
        dialogFragment?.dismissAllowingStateLoss()
        dismissPopups()
        dismissBottomSheets()

        // eventInfo?.url 기반으로 핸드바 테마 등 정보 획득
        val animationType = SchemeUtil.getQueryParameter(eventInfo?.url, "animationType")
        val theme = SchemeUtil.getQueryParameter(eventInfo?.url, "theme").parseThemeSafely()

        // queryParameter 내려 받는 @minTopSapcing 값은 handlebar가 화면 상단에 위치해야하는 top 값임
        val minTopSpacingValue = SchemeUtil.getQueryParameter(eventInfo?.url, "minTopSpacing")
        // A missing or non-numeric minTopSpacing gives null, and the handlebar gets no max height.
        // Example: long side 2400 px, status bar 80 px, minTopSpacing=56 at density 2.75 (154 px)
        // gives 2400+80-154 = 2326 px.
        val minTopSpacing: Int? = minTopSpacingValue?.toIntOrNull()
        val handlebarHeightMaybe = minTopSpacing?.let {
            getScreenLongSide() + getStatusBarHeight() - dpToPxRounded(it)
        }

        // handlebar 노출
        val fragment = ProductDetailHandlebar.createDialog(
            renderData = jsonData,
            handleBar = handleBar,
            animationType = animationType,
            theme = theme,
            maxHeightValueWithPx = handlebarHeightMaybe
        )
        dialogFragment = fragment
        // The JSON string doubles as the fragment tag. If createDialog returns null, nothing is
        // shown and dialogFragment becomes null.
        fragment?.show(supportFragmentManager, jsonData)
    }

    /**
     * The event URL only gates entry; the sheet loads the URL from the stored page data instead.
     */
    private fun openForwardTradeInSeeMore(eventInfo: EventInfo?) {
        eventInfo?.url ?: return
        // Requires PAGE_FORWARD_TRADE_IN_SEEMORE page data with at least one entry. A missing
        // value makes the non-null cast throw, and an empty list makes get(0) throw.
        val forwardTradeEntity = sharedViewModel.getPageData("PAGE_FORWARD_TRADE_IN_SEEMORE")?.value?.get(0)
                as ForwardTradeBottomButtonEntity
        val bottomSheetDialog = createBottomSheetDialog()
        val bottomSheetFragmentBinding = ProductDetailFragmentBottomSheetBinding.inflate(
            LayoutInflater.from(this), null, false
        )

        bottomSheetFragmentBinding.ecommerceWebView.setIPageBehavior(ForwardTradeInPageBehavior(bottomSheetFragmentBinding))

        // The script passes a string. "true" (any case) shows the bottom button, any other
        // non-null text hides it, and null leaves it as is. Nothing happens once the activity is
        // finishing.
        bottomSheetFragmentBinding.ecommerceWebView.addJavascriptInterface(
            AdjustBottomSheetBottomButtonWebViewInterface { visible ->
                ActivityUtil.findActivity(this)?.takeIf { !it.isFinishing }?.runOnUiThread {
                    if (visible != null) {
                        bottomSheetFragmentBinding.bottomButtonLayout.visibility =
                            if (visible.toBoolean()) View.VISIBLE else View.GONE
                    }
                }
            },
            "CoupangBottomSheetWebView"
        )

        // The chrome client action gets both the dialog and the web view so it can act on the
        // sheet.
        val bottomSheetWebChromeClientAction = BottomSheetWebChromeClientAction()
        bottomSheetWebChromeClientAction.bottomSheetDialog = bottomSheetDialog
        bottomSheetWebChromeClientAction.webView = bottomSheetFragmentBinding.ecommerceWebView
        bottomSheetFragmentBinding.ecommerceWebView.setWebChromeClientAction(bottomSheetWebChromeClientAction)
        val forwardTradeInSeeMoreDTO = (forwardTradeEntity.entity as BottomButtonItemDTO?)
        // With no DTO or URL, the web view stays empty, but the sheet still opens.
        forwardTradeInSeeMoreDTO?.url?.let {
            bottomSheetFragmentBinding.ecommerceWebView.loadUrl(it)
        }

        // PageEvent 채널로 엔티티 전달 (메인 스레드가 아니면 postValue 후 오류 수집)
        val callable: KCallable<*> = PageEvent::updateForwardTradeInSeeMore
        val eventData = forwardTradeEntity.entity
        val isMainThread = Looper.getMainLooper() == Looper.myLooper()
        // A context hash of 0 leaves liveData null, so the entity is never posted.
        val liveData: LiveDataBus.BusMutableLiveData<Any?>? = if (getContextHash() == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
            // Key shape: PageEvent canonical name / updateForwardTradeInSeeMore / instance id, for
            // example ".../PageEvent/updateForwardTradeInSeeMore/3". Fragment scope adds "/" and
            // the context info, so listeners must build the same key.
            var key = PageEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
            val annotation = PageEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + getContextInfo()
            }
            L.i(
                "EventHelper",
                javaClass.simpleName + " post " + PageEvent::class.java.simpleName + "::" +
                    callable.name + " [" + key + "]"
            )
            LiveDataBus.getInstance().with(key) as? LiveDataBus.BusMutableLiveData<Any?>
        }
        // setValue delivers at once on the main thread. postValue delivers later, and the
        // off-thread call is also reported to the error collector.
        if (isMainThread) {
            liveData?.setValue(eventData)
        } else {
            liveData?.postValue(eventData)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }

        // Title and content are set before showing; showing goes through TouchHookDispatcher, not
        // bottomSheetDialog.show().
        bottomSheetDialog.setTitle((forwardTradeEntity.entity as BottomButtonItemDTO?)?.title)
        bottomSheetDialog.setContentView(bottomSheetFragmentBinding.root)
        TouchHookDispatcher.showDialog(bottomSheetDialog)
    }

    /**
     * Writes both flags into the caller's bundle before it reaches RdsListPopup.
     */
    private fun showListPopup(listPopup: DealListVO?, bundle: Bundle) {
        putArgument(bundle, "isPlb", true)
        putArgument(bundle, "isConstrainMaxHeight", true)
        RdsListPopup(this, listPopup, bundle).show()
    }

    private fun showRdsPopup(popupTemplateVO: PopupTemplateVO) {
        RdsPopupUtils.showPopup(this, popupTemplateVO)
    }

    /**
     * The callback ignores both arguments and only tells the view model the popup was shown.
     */
    private fun showNotificationPopup() {
        notificationPermissionPopupViewDelegate.showPopup { _, _ ->
            viewModel.onNotificationPopupShown()
        }
    }
}
