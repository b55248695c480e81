/*
 * Hosts the product detail page: it opens and closes bundle-related fragments with a slide
 * animation, runs the adult-verification popup and reacts to its result codes, and sends checkout,
 * review and event links to other handlers. State arrives from the activity-scoped shared view
 * model. observeSharedViewModel forwards each LiveData change to the detail view model, so none of
 * those handlers run until it has been called. Events go out to other screens through LiveDataBus
 * channels. Each channel key is built from the event class, the member name and this activity's
 * instance index, so several open product pages never share a channel. The bundleSeeMoreFragment
 * field lets the see-more fragment be removed later by its tag.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.presentation.view.util.stackmgr.StackLimitationMgr
import com.telvilia.mobile.common.util.LoginSchemeCallbackActionMapper
import com.telvilia.mobile.common.util.SearchSdpFontScaledActivity
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil
import com.telvilia.mobile.commonui.rds.protocal.SnackBarContainer
import com.telvilia.mobile.commonui.rds.protocal.TopSnackBarContainer
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.loyalty.common.deeplink.LoyaltyPopupWebDismissCallback
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.bundle.presentation.view.ProductBundleOptionListFragment
import com.telvilia.mobile.domain.sdp.business.bundle.presentation.view.ProductBundleSeeMoreFragment
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.BundleSetOptionSelectFragment
import com.telvilia.mobile.domain.sdp.dto.ProductDetailSharedResponse
import com.telvilia.mobile.domain.sdp.dto.action.SdpPopUpAdultAuthActionVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.WishEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailLandingParam
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpCommonActionHandler
import com.telvilia.mobile.domain.sdp.presentation.view.util.addcart.AddCartUiHandler
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.EventHelper
import com.telvilia.mobile.domain.sdp.util.ReviewUtil
import com.telvilia.mobile.domain.sdp.util.SdpDurationExit
import com.telvilia.mobile.domain.webview.common.rebuild.client.WebViewErrorPopupFinishListener
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.net.ApplicationStatus
import com.telvilia.mobile.implicitlogging.ImplicitPageInfo
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KCallable

@ImplicitPageInfo(domain = "sdp", pageName = "sdp")
@AndroidEntryPoint
class ProductDetailActivity :
        Hilt_ProductDetailActivity(),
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

    /**
     * Filled in by Hilt injection; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var loginSchemeCallbackActionMapper: LoginSchemeCallbackActionMapper

    private var landingParam: ProductDetailLandingParam? = null
    private var currentFragment: Fragment? = null
    /**
     * Set by openBundleSeeMore only after a fragment is actually shown, and cleared by
     * removeSeeMoreFragment.
     */
    private var bundleSeeMoreFragment: ProductBundleSeeMoreFragment? = null
    private var secondaryFragment: Fragment? = null

    private val screenCaptureCallback: Activity.ScreenCaptureCallback = Activity.ScreenCaptureCallback { }

    /**
     * Built on first access and reused after that; it needs sharedViewModel, so the first access
     * must come once the activity is attached to its Application.
     */
    private val addCartUiHandler: AddCartUiHandler by lazy {
        addCartUiInterfaceFactory.create(sharedViewModel)
    }
    /**
     * Scoped to this activity, so it outlives configuration changes and is the same instance the
     * hosted fragments get from activityViewModels.
     */
    private val sharedViewModel: ProductDetailSharedViewModel by viewModels()
    private val instanceHash = 0

    /**
     * The back-stack pop comes before the checks, so it still happens when eventInfo is null or
     * incomplete and no new fragment is shown.
     */
    private fun openProductBundleOptionList(eventInfo: EventInfo?) {
        FragmentUtil.popBackStackTo(this, "PAGE_PRODUCT_BUNDLE_OPTION_LIST")
        if (eventInfo == null) return
        val bundleInfo = eventInfo.params?.get("bundle_info") as? BundleInfoVO
        val topOptionApi = eventInfo.params?.get("bundle_option_url") as? String
        // A missing id, or one boxed as another type, becomes 0L; for example an Int 5 fails the
        // `as? Long` cast and yields 0.
        val vendorItemId = (eventInfo.params?.get("bundle_vendor_item_id") as? Long) ?: 0L
        // Both values are required; an empty option URL aborts just like a null one.
        if (bundleInfo == null || topOptionApi.isNullOrEmpty()) return
        val fragment = ProductBundleOptionListFragment.newInstance(
            topOptionApi, bundleInfo, vendorItemId, object : ProductBundleOptionListFragment.Callback {
                // Passes the selected option on to ActivityEvent.onBundleOptionSelectFromOption
                // listeners through the bus, in place of a direct call.
                override fun onOptionSelected(eventInfo: ActionInfo?) {
                    val helper: EventHelper = this@ProductDetailActivity
                    val callable: KCallable<*> = ActivityEvent::onBundleOptionSelectFromOption
                    // Bus channel key: event class, event member and the index of this SDP instance
                    val liveData: MutableLiveData<ActionInfo?>? = if (helper.getContextHash() == 0) {
                        L.warn("EventHelper", "Invalid context hash")
                        null
                    } else {
                        val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(helper.getContextHash())
                        // The instance index keeps SDP activities on separate channels. For
                        // example, index 2 gives
                        // "com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent/onBundleOptionSelectFromOption/2".
                        var key = ActivityEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceIndex
                        // The key gets the context info appended only when the event class is
                        // annotated with fragment scope; with no annotation the comparison fails
                        // and the key stays as built.
                        if (ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                            key = key + "/" + helper.getContextInfo()
                        }
                        L.debug(
                            "EventHelper",
                            helper.javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::" +
                                callable.name + " [" + key + "]"
                        )
                        // If the channel is not a BusMutableLiveData, the safe cast gives null and
                        // the event is dropped without an error.
                        LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<ActionInfo?>
                    }
                    // setValue delivers synchronously but throws off the main thread, so other
                    // threads use postValue, which queues the delivery on the main thread. That
                    // path also reports an exception to the crash collector.
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        liveData?.setValue(eventInfo)
                    } else {
                        liveData?.postValue(eventInfo)
                        ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                            Exception("EventHelper.postEvent() not in main Thread!")
                        )
                    }
                }
            }
        )
        showFragmentWithSlideAnim(fragment, "PAGE_PRODUCT_BUNDLE_OPTION_LIST")
    }

    /**
     * Returns early if a fragment with this tag already exists, so repeated taps never stack two
     * see-more pages.
     */
    private fun openBundleSeeMore(eventInfo: EventInfo?) {
        if (FragmentUtil.findFragmentByTag(this, "PAGE_BUNDLE_SEEMORE") != null) return
        if (eventInfo == null) return

        val bundleInfo = eventInfo.params?.get("bundle_info") as? BundleInfoVO
        // A missing title is shown as an empty string; a missing link or bundle info shows
        // nothing.
        val title = (eventInfo.params?.get("bundle_see_more_title") as? String) ?: ""
        val link = eventInfo.params?.get("bundle_see_more_link") as? String

        if (bundleInfo != null && !link.isNullOrEmpty()) {
            val fragment = ProductBundleSeeMoreFragment.newInstance("PAGE_BUNDLE_SEEMORE", link, title, bundleInfo)
            showFragmentWithSlideAnim(fragment, "PAGE_BUNDLE_SEEMORE")
            // The reference is kept only so removeSeeMoreFragment can pop to this fragment's tag.
            bundleSeeMoreFragment = fragment
        }
    }

    /**
     * Pops to each bundle-related tag in turn, so bundle screens under any of these four tags are
     * left.
     */
    private fun closeBundleFragments() {
        FragmentUtil.popBackStackTo(this, "PAGE_BUNDLE_OPTION_LIST")
        FragmentUtil.popBackStackTo(this, "PAGE_BUNDLE_SEE_MORE")
        FragmentUtil.popBackStackTo(this, "PAGE_PRODUCT_BUNDLE_OPTION_LIST")
        FragmentUtil.popBackStackTo(this, "PAGE_BUNDLE_SEEMORE")
    }

    private fun removeSeeMoreFragment() {
        // After the pop the reference is cleared, so a second call finds no fragment and passes a
        // null tag.
        FragmentUtil.popBackStackTo(this, bundleSeeMoreFragment?.tag)
        bundleSeeMoreFragment = null
    }

    private fun openReview(reviewUrl: String?) {
        // Review navigation happens first; the exit is then recorded as REVIEW for the
        // click-duration tracking.
        ReviewUtil.startReview(reviewUrl, this, reviewModelProvider)
        sdpClickDurationManager.recordExit(SdpDurationExit.REVIEW)
    }

    private fun openEventUrl(eventInfo: EventInfo?) {
        // Only the value of the event URL's "url" query parameter is opened; when no value is
        // obtained the method returns silently.
        val url = SchemeUtil.getQueryParameter(eventInfo?.url, "url") ?: return
        // The parameter is appended after any existing query, so "page?a=1" becomes
        // "page?a=1&reqCode=40921".
        val anchor = Uri.parse(url).buildUpon().appendQueryParameter("reqCode", "40921").build()
        schemeHandler.handleUrl(this, anchor)
    }

    /**
     * Each step of the elvis chain needs a value: a missing action, policy key, stored policy,
     * title, content or accept URL ends the method with no popup and no log.
     */
    private fun gotoPopUpAdultAuth(vo: SdpPopUpAdultAuthActionVO?) {
        vo ?: return
        val adultAuthData = vo.data ?: return
        val policyKey = adultAuthData.policyKey ?: return
        val staticPolicy = staticPolicySharedPreference.getPolicy(policyKey) ?: return
        val title = staticPolicy.title ?: return
        val message = staticPolicy.content ?: return
        val webViewUrl = staticPolicy.acceptUrl ?: return
        val logging = vo.data?.logging

        val popupFragment: RdsFixDialogFragment = RdsPopup.DefaultBuilder().apply {
            setTitle(title)
            setMessage(message)
            setCloseIconType(CloseIconType.BLACK)
            setPositiveButtonText(getString(R.string.str_yes))
            setNegativeButtonText(getString(R.string.str_no))
            // Declining and closing both dismiss the popup and finish the activity; only the
            // positive button opens the policy's accept URL.
            setNegativeButtonClickListener { _, popup ->
                popup.dismiss()
                finish()
            }
            setPositiveButtonClickListener { _, popup ->
                popup.dismiss()
                schemeHandler.handleUrl(this@ProductDetailActivity, Uri.parse(webViewUrl))
            }
            setCloseButtonClickListener { _, popup ->
                popup.dismiss()
                finish()
            }
        }.build()

        popupFragment.apply {
            // With cancelable off, back presses and outside taps don't dismiss it, so the user
            // must press one of the three buttons.
            isCancelable = false
        }.show(this)

        // The exposure log is sent right after show, with whatever logging data the action
        // carried, which may be null.
        ComponentLogFacade.sendExposureLogs(logging)
    }

    /**
     * OK refreshes the detail view; cancel shows the auth-failure toast and closes the page; any
     * other result code is ignored.
     */
    private fun handleAdultAuthResult(resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                getDetailViewModel().updateView()
            }
            Activity.RESULT_CANCELED -> {
                Toast.makeText(this, R.string.msg_adult_auth_fail, Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    /**
     * Same branching as handleAdultAuthResult; only the cancel message differs.
     */
    private fun handleAdultMessageResult(resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                getDetailViewModel().updateView()
            }
            Activity.RESULT_CANCELED -> {
                Toast.makeText(this, R.string.msg_adult_message02, Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    /**
     * The activity is the lifecycle owner, so updates arrive only while it is at least started and
     * the observers are removed on destroy.
     */
    private fun observeSharedViewModel() {
        sharedViewModel.sharedResponse().observe(this, ::handleSharedResponse)
        sharedViewModel.errorState().observe(this, ::handleStateChange)
        sharedViewModel.blockInfo().observe(this, ::handleBlockInfoUpdate)
        sharedViewModel.productDetail().observe(this, ::onProductDetailLoaded)
    }

    private fun handleSharedResponse(response: ProductDetailSharedResponse?) {
        getDetailViewModel().onSharedResponse(response)
    }

    private fun handleStateChange(isError: Boolean?) {
        // The stored error info is cleared only when the state is false, before the detail view
        // model gets the flag.
        if (!isError!!) {
            sharedViewModel.errorInfo().setValue(null)
        }
        getDetailViewModel().setError(isError)
    }

    /**
     * Uses the same bus keying and threading rules as the bundle option relay, on the
     * WishEvent.onWish channel, carrying the loading flag.
     */
    private fun postWishEvent(loading: Boolean?) {
        val callable: KCallable<*> = WishEvent::onWish
        // Bus channel key: event class, event member and the index of this SDP instance
        val liveData: MutableLiveData<Boolean?>? = if (getContextHash() == 0) {
            L.warn("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(getContextHash())
            // For example, instance index 1 gives
            // "com.telvilia.mobile.domain.sdp.presentation.event.activity.WishEvent/onWish/1".
            var key = WishEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceIndex
            if (WishEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + getContextInfo()
            }
            L.debug(
                "EventHelper",
                javaClass.simpleName + " post " + WishEvent::class.java.simpleName + "::" +
                    callable.name + " [" + key + "]"
            )
            LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Boolean?>
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            liveData?.setValue(loading)
        } else {
            liveData?.postValue(loading)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                Exception("EventHelper.postEvent() not in main Thread!")
            )
        }
    }

    /**
     * The referrer is read at call time and may be null; the layout is null when the detail
     * response has no page session. The third argument is always false here.
     */
    private fun invokeCheckout(checkoutHost: String?, params: Map<String, Any>?) {
        operationCenter.getCheckout().invoke(
            checkoutHost,
                params,
                false,
                sharedViewModel.checkoutReferrer().value,
                sharedViewModel.pageData().getDetailResponse().getPageSession()?.layout,
                sharedViewModel.pageData().getTrackingParams()
        )
    }

    /**
     * Every common action goes to SdpCommonActionHandler with this activity as its context.
     */
    private fun handleCommonAction(vo: ActionVO?) {
        SdpCommonActionHandler.handleAction(this, vo)
    }

    companion object {

    }
}
