/*
 * Handles the product detail activity's results from launched screens, its event posts and the
 * dialogs and fragments it shows. Each screen result goes to a handler that either calls a view
 * model or posts an event. Each event goes to a LiveDataBus channel. The channel key is built from
 * the event class name, the event member name and an instance id looked up from contextHash, with
 * contextInfo added for fragment-scoped event classes. The shown dialogs and fragments are kept in
 * nullable fields, which are cleared after dismissal so that a repeated dismiss does nothing.
 * Every post needs a non-zero contextHash, or the event is dropped.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.presentation.view.util.stackmgr.StackLimitationMgr
import com.telvilia.mobile.common.util.SearchSdpFontScaledActivity
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil
import com.telvilia.mobile.commonui.rds.protocal.SnackBarContainer
import com.telvilia.mobile.commonui.rds.protocal.TopSnackBarContainer
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.loyalty.common.deeplink.LoyaltyPopupWebDismissCallback
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.OperationCenterImpl
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.BundleSetOptionSelectFragment
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpBlockInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SimilarProductResponse
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.CheckoutEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.similarproduct.SimilarProductFragment
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.webview.common.rebuild.client.WebViewErrorPopupFinishListener
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.foundation.util.net.ApplicationStatus
import com.telvilia.mobile.implicitlogging.ImplicitPageInfo
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KCallable

@AndroidEntryPoint
@ImplicitPageInfo(domain = "sdp", pageName = "sdp")
class ProductDetailActivity : Hilt_ProductDetailActivity(), CartCountMvpView, ContextEventHelper, BundleSetOptionSelectFragment.Callback,
    LoyaltyPopupWebDismissCallback, StackLimitationMgr.StackLimitPage, ApplicationStatus.ApplicationStateListener,
    WebViewErrorPopupFinishListener, SnackBarContainer, TopSnackBarContainer, SearchSdpFontScaledActivity,
    AdsSnackBarListener {

    /**
     * Holds the bundle set dialog while it is open; dismissBundleSetDialog dismisses it and clears
     * it.
     */
    private var dialogFragment: DialogFragment? = null
    private var currentFragment: Fragment? = null
    /**
     * Holds the open bottom sheet until dismissBottomSheet dismisses it and sets the field back to
     * null.
     */
    private var bottomSheetDialog: BottomSheetDialogFragment? = null
    /**
     * Holds the open installment list until dismissInstallmentList dismisses it and sets the field
     * back to null.
     */
    private var installmentListFragment: InstallmentListFragment? = null
    /**
     * Set once the similar product drawer has been added, so other code can reach the drawer
     * instance.
     */
    private var similarProductFragment: Fragment? = null

    /**
     * Only RESULT_OK tells detailViewModel that a bundle set was chosen; cancel and any other
     * result code are ignored.
     */
    private fun handleBundleSetResult(resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> detailViewModel.onBundleSetSelected()
        }
    }

    /**
     * RESULT_OK redraws the page, and RESULT_CANCELED closes the activity. Any other code, such as
     * RESULT_FIRST_USER (1), leaves the screen as it is.
     */
    private fun handleRefreshResult(resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> detailViewModel.updateView()
            Activity.RESULT_CANCELED -> finish()
        }
    }

    /**
     * Acts only on result code 1, which is a custom code and not RESULT_OK (-1). It forwards the
     * stored cart interstitial info to the CheckoutEvent::cartInterstitial channel. If no info is
     * stored, nothing is posted.
     */
    private fun handleCartInterstitialResult(resultCode: Int) {
        when (resultCode) {
            1 -> {
                val eventInfo = sharedViewModel.getCartInterstitialEventInfo()
                if (eventInfo != null) {
                    // Posts the event on the bus; off the main thread it is posted later and reported
                    val callable: KCallable<*> = CheckoutEvent::cartInterstitial
                    // A zero contextHash yields no channel, so the safe calls below skip the post
                    // and the event is lost.
                    val busData = if (contextHash == 0) {
                        L.d("EventHelper", "Invalid context hash")
                        null
                    } else {
                        val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                        // For example, with instance id 7 the key is CheckoutEvent's canonical
                        // name followed by "/cartInterstitial/7".
                        var key = CheckoutEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                        val annotation = CheckoutEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                        // Without the annotation, the scope check sees null, so the key keeps no
                        // contextInfo suffix and subscribers share it per instance.
                        if (annotation?.scope == "SCOPE_FRAGMENT") {
                            key = key + "/" + contextInfo
                        }
                        L.info(
                            "EventHelper",
                            javaClass.simpleName + " post " + CheckoutEvent::class.java.simpleName + "::" +
                                callable.name + " [" + key + "]"
                        )
                        // If the channel is not a BusMutableLiveData, the safe cast gives null and
                        // the post is skipped without an error.
                        LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
                    }
                    // LiveData.setValue may only run on the main thread; elsewhere postValue
                    // queues the value for the main thread.
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        busData?.value = eventInfo
                    } else {
                        busData?.postValue(eventInfo)
                        // Records a non-thrown exception so that off-thread posts show up in crash
                        // reports without stopping the app.
                        ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
                    }
                    // Cleared whether or not the post happened, so a later result with code 1
                    // cannot resend the same info.
                    sharedViewModel.setCartInterstitialEventInfo(null)
                }
            }
        }
    }

    /**
     * Acts only when the result carries KEY_DATA equal to "Y". Null data, a missing extra or
     * another value do nothing, and so does a missing reloadUrl in the item update event.
     */
    private fun handleChangeAddressResult(data: Intent?) {
        data?.getStringExtra("KEY_DATA")?.let {
            if ("Y" == it) {
                sharedViewModel.getDetailData().getEvents().itemUpdate?.reloadUrl?.let { url ->
                    val reloadUrl = UrlUtil.appendQueryParamSafe(url, "isFreshEligibleAddress", "true")
                    // Posts the event on the bus; off the main thread it is posted later and reported
                    val callable: KCallable<*> = BodyEvent::changeAddressSelect
                    val busData = if (contextHash == 0) {
                        L.d("EventHelper", "Invalid context hash")
                        null
                    } else {
                        val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                        var key = BodyEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                        val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                        if (annotation?.scope == "SCOPE_FRAGMENT") {
                            key = key + "/" + contextInfo
                        }
                        L.info(
                            "EventHelper",
                            javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" +
                                callable.name + " [" + key + "]"
                        )
                        LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
                    }
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        // The payload is the reload URL with isFreshEligibleAddress=true added by
                        // UrlUtil. It goes to the BodyEvent::changeAddressSelect channel.
                        busData?.value = reloadUrl
                    } else {
                        busData?.postValue(reloadUrl)
                        ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
                    }
                }
            }
        }
    }

    private fun shareProduct(shareVO: ShareVO) {
        // Passes showTopSnackBar as a function reference, so the coordinator can show its messages
        // in the activity's top snackbar.
        shareUiCoordinator.show(shareVO, ::showTopSnackBar)
    }

    private fun removePresentedFragment() {
        // Pops the back stack to the tag of the tracked fragment, then forgets that fragment so it
        // is not popped again later.
        FragmentUtil.popBackStackTo(this, currentFragment?.tag)
        currentFragment = null
    }

    private fun showEventWebView(tag: String, eventInfo: EventInfo?) {
        // Returns early if a fragment with this tag is already present, so repeated taps do not
        // stack duplicate web views.
        if (FragmentUtil.findFragmentByTag2(this, tag) != null) return

        // The page URL and title are read from the url and title query parameters of the event's
        // own URL.
        val url = SchemeUtil.getQueryParameter2(eventInfo?.url, "url")
        val title = SchemeUtil.getQueryParameter2(eventInfo?.url, "title")
        // Without a target URL there is nothing to load, so nothing is shown. A missing title is
        // still passed on as null.
        if (url.isNullOrEmpty()) return

        showFragmentWithSlideAnim(WebViewBottomButtonFragment.newInstance(url, title, true), tag)
    }

    private fun createOperationCenter(): OperationCenterImpl {
        // Builds the operation center from the factory's defaults, bound to the shared view model.
        return getOperationCenterFactory().createWithDefaults(sharedViewModel)
    }

    private fun onSdpBlockInfoChanged(vo: SdpBlockInfoVO) {
        showSdpBlockPage(vo)
    }

    private fun onProductDetailLoaded(detail: ProductDetail?) {
        // The detail must not be null, because the !! throws before the view model or the blank
        // check runs. After the view model gets the data, checkViewBlank runs.
        detailViewModel.setProductDetail(detail!!)
        checkViewBlank()
    }

    private fun dismissBundleSetDialog() {
        // dismissAllowingStateLoss still works after the state has been saved, and the safe call
        // makes a second dismiss do nothing.
        dialogFragment?.dismissAllowingStateLoss()
        dialogFragment = null
        // Also pops the back stack back to the bundle set handle bar entry, so any fragments
        // pushed above it are removed.
        FragmentUtil.popBackStackTo(this, "PAGE_BUNDLE_SET_HANDLE_BAR")
    }

    private fun dismissBottomSheet() {
        bottomSheetDialog?.dismissAllowingStateLoss()
        bottomSheetDialog = null
    }
    private fun dismissInstallmentList() {
        installmentListFragment?.dismissAllowingStateLoss()
        installmentListFragment = null
    }

    private fun showSimilarProductDrawer(response: SimilarProductResponse) {
        // Uses a fixed tag, so the drawer is added only once even if the similar product response
        // arrives again.
        if (FragmentUtil.findFragmentByTag2(this, "SDP_SIMILAR_PRODUCT_DRAWER") != null) return

        window?.let {
            // Clears the translucent status bar and lets the window draw the bar's background.
            // This is needed for the white statusBarColor to show behind the drawer.
            it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.statusBarColor = resources.getColor(com.telvilia.mobile.rds.parts.R.color.rds_white)
        }

        val fragment = SimilarProductFragment(response)
        supportFragmentManager.beginTransaction()
            .add(com.telvilia.mobile.domain.sdp.R.id.fragment_container, fragment, "SDP_SIMILAR_PRODUCT_DRAWER")
            .commitAllowingStateLoss()
        similarProductFragment = fragment
    }

    /**
     * Ignores arg and posts an empty string to the BodyEvent::cleanBody channel. The channel key
     * is built the same way as for the other events, so subscribers in this instance receive it.
     */
    private fun postBodyCleanEvent(arg: Void?) {
        // Posts the event on the bus; off the main thread it is posted later and reported
        val callable: KCallable<*> = BodyEvent::cleanBody
        val busData = if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
            var key = BodyEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
            val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + contextInfo
            }
            L.info(
                "EventHelper",
                javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" +
                    callable.name + " [" + key + "]"
            )
            LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            busData?.value = ""
        } else {
            busData?.postValue("")
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    /**
     * Posts arg, which may be null, as the payload to the BodyEvent::updateParams channel.
     */
    private fun postBodyParamsEvent(arg: String?) {
        // Posts the event on the bus; off the main thread it is posted later and reported
        val callable: KCallable<*> = BodyEvent::updateParams
        val busData = if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
            var key = BodyEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
            val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + contextInfo
            }
            L.info(
                "EventHelper",
                javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" +
                    callable.name + " [" + key + "]"
            )
            LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            busData?.value = arg
        } else {
            busData?.postValue(arg)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    /**
     * Ignores arg and sends an empty string to the BodyEvent::resetBody channel, the same empty
     * payload that postBodyCleanEvent sends.
     */
    private fun postBodyResetEvent(arg: Void?) {
        // Posts the event on the bus; off the main thread it is posted later and reported
        val callable: KCallable<*> = BodyEvent::resetBody
        val busData = if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
            var key = BodyEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
            val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + contextInfo
            }
            L.info(
                "EventHelper",
                javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" +
                    callable.name + " [" + key + "]"
            )
            LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            busData?.value = ""
        } else {
            busData?.postValue("")
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }
}
