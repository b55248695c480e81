/*
 * Hosts the product detail screen. It turns lifecycle and fragment callbacks into events posted on
 * LiveDataBus channels, keeps the visit-duration tracker in step with pause, resume and stop, and
 * routes snackbar requests to the fragment that can show them. Every event post builds a channel
 * key from the event class, the event method's name and this activity's instance index, so each
 * channel is tied to one activity instance. Three flags (hasPendingRefresh, addedDefaultTracker
 * and hasPendingBlankCheck) carry state from one lifecycle callback to the next. Register and
 * unregister calls are paired across onStart/onStop and onResume/onPause.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.common.presentation.view.util.stackmgr.StackLimitationMgr
import com.telvilia.mobile.common.util.SearchSdpFontScaledActivity
import com.telvilia.mobile.commonui.rds.protocal.SnackBarContainer
import com.telvilia.mobile.commonui.rds.protocal.TopSnackBarContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.ActionHandlerServiceFactory
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.RdsExtensionServiceProviderProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.loyalty.common.deeplink.LoyaltyPopupWebDismissCallback
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.BundleSetOptionSelectFragment
import com.telvilia.mobile.domain.sdp.dto.SelectedBundleListItemWrapper
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ShareEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.addcart.AddCartUiInterface
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.EmptySdpVisitKeyCause
import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger
import com.telvilia.mobile.domain.webview.common.rebuild.client.WebViewErrorPopupFinishListener
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.net.ApplicationStatus
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider
import com.telvilia.mobile.implicitlogging.ImplicitPageInfo
import com.telvilia.mobile.permission.RuntimePermissions
import com.telvilia.mobile.rds.extension.OnClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KCallable
import org.json.JSONException

/**
 * Tags the screen for the implicit logging library, with domain and page name both set to "sdp".
 */
@ImplicitPageInfo(
    domain = "sdp",
    pageName = "sdp"
)
@AndroidEntryPoint
class ProductDetailActivity : Hilt_ProductDetailActivity(), CartCountMvpView, ContextEventHelper,
        BundleSetOptionSelectFragment.Callback, StackLimitationMgr.StackLimitPage, LoyaltyPopupWebDismissCallback,
        ApplicationStatus.ApplicationStateListener, WebViewErrorPopupFinishListener, SnackBarContainer,
        TopSnackBarContainer, SearchSdpFontScaledActivity, AdsSnackBarListener {

    @Inject lateinit var themeProvider: ApplicationThemeProvider

    /**
     * Chooses which duration record the tracker gets. When false, onPause adds a visit key without
     * duration. When true, onPause adds the click-done duration and onResume adds the
     * refresh-complete one.
     */
    private var hasPendingRefresh = false

    /**
     * Set to true by onPause when no refresh is pending, and reset to false on every onResume.
     */
    private var addedDefaultTracker = false

    /**
     * A one-shot request: onResume clears it before posting the blank-screen check, so each
     * request yields at most one post.
     */
    private var hasPendingBlankCheck = false

    /**
     * Permission results reach runtimePermissions only while contactPermissionGranted is true; see
     * onRequestPermissionsResult.
     */
    private var runtimePermissions: RuntimePermissions? = null
    private var contactPermissionGranted: Boolean = false

    private var currentFragment: Fragment? = null
    private var secondaryFragment: Fragment? = null

    /**
     * Nullable, so onResume skips registration and onPause skips removal when there is no
     * callback. Both calls are also gated on the same theme check, which keeps them balanced.
     */
    private val screenCaptureCallback: Activity.ScreenCaptureCallback?

    private class AdjustBottomSheetBottomButtonWebViewInterface(
        private val setBottomButtonVisible: (String?) -> Unit
    ) {
        // Called by page JavaScript through the WebView bridge, which runs it on a WebView thread
        // rather than the main thread. The raw JSON string, possibly null, goes to the lambda
        // unchanged. A JSONException thrown while it is handled is caught here, so it does not
        // propagate back through the bridge.
        @SuppressLint("CatchHandleDetector")
        @JavascriptInterface
        fun showBottomButton(eventOptionJson: String?) {
            // Records the bridge call before any work is done, so the call is noted even if the
            // lambda then throws.
            WebViewJavaScriptLogger.logCurrentMethod()
            try {
                setBottomButtonVisible(eventOptionJson)
            } catch (e: JSONException) {
            }
        }
    }

    companion object {
    }

    /**
     * Wraps the selected bundle item and variant id, then posts the wrapper on the
     * ActivityEvent::onOptionSelected channel. The key joins the event class's canonical name, the
     * method name and this activity's instance index with "/". Context info is appended only when
     * ActivityEvent's ProductDetailEvent scope is "SCOPE_FRAGMENT". For instance index 2 with no
     * fragment scope, the key ends in "/onOptionSelected/2". A context hash of 0 skips the post
     * entirely.
     */
    override fun onOptionSelected(selectedItem: BundleSetListItem.BundleListItemVO, variantId: Long) {
        val callable: KCallable<*> = ActivityEvent::onOptionSelected
        val wrapper = SelectedBundleListItemWrapper(selectedItem, variantId)
        // LiveData allows a synchronous set only on the main thread, so the value is set at once
        // here. Calls from other threads fall through to postValue below.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            val data: MutableLiveData<Any>?
            if (getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
                data = null
            } else {
                val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(getContextHash())
                // Event key: <event class>/<event method>/<activity instance>[/<context info>]
                var key = ActivityEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceIndex
                val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.b("EventHelper", javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::"
                        + callable.name + " [" + key + "]")
                // The safe cast yields null when the channel is not a BusMutableLiveData, and then
                // nothing is posted.
                data = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any>
            }
            data?.value = wrapper
        } else {
            val data: LiveDataBus.BusMutableLiveData<Any>?
            if (getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
                data = null
            } else {
                val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(getContextHash())
                var key = ActivityEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceIndex
                val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.b("EventHelper", javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::"
                        + callable.name + " [" + key + "]")
                data = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any>
            }
            // postValue hands the value to the main thread later. An exception is then reported to
            // the error collector, recording that the post came from another thread.
            data?.postValue(wrapper)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    /**
     * Unregisters the capture callback under the same theme check used in onResume. With no
     * refresh pending, a visit key without duration is added. Its cause is CALL_FAIL if the
     * home-start flag was set, and that flag is then cleared so the next such pause reports
     * QUICK_RETURN; otherwise the cause is QUICK_RETURN. With a refresh pending, the click-done
     * duration is appended instead.
     */
    override fun onPause() {
        super.onPause()
        if (shouldApplyNonRluxTheme()) {
            screenCaptureCallback?.let { unregisterScreenCaptureCallback(it) }
        }
        if (!hasPendingRefresh) {
            addedDefaultTracker = true
            if (sdpClickDurationManager.isHomeSdpStart) {
                sdpClickDurationManager.addSdpVisitKeyWithoutDuration(EmptySdpVisitKeyCause.CALL_FAIL)
                sdpClickDurationManager.setHomeSdpStart(false)
            } else {
                sdpClickDurationManager.addSdpVisitKeyWithoutDuration(EmptySdpVisitKeyCause.QUICK_RETURN)
            }
        } else {
            sdpClickDurationManager.sdpTracker.add(sdpClickDurationManager.createSdpDurationByClickDone())
        }
    }

    /**
     * Forwards to runtimePermissions only when contactPermissionGranted is already true, the
     * request code is 4 and the first result is granted. For example, code 4 with grantResults
     * [PERMISSION_GRANTED] is forwarded. A denied or empty result, or any other code, stops after
     * the superclass call; the emptiness check guards the read of index 0.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (contactPermissionGranted && requestCode == 4
                && grantResults.isNotEmpty() && grantResults[0] == PERMISSION_GRANTED) {
            runtimePermissions?.onResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        // The view model resumes before any event is posted to observers.
        detailViewModel.onResume()
        if (shouldApplyNonRluxTheme()) {
            screenCaptureCallback?.let { registerScreenCaptureCallback(mainExecutor, it) }
        }
        // When view model state is in use, an empty string is posted on
        // ActivityEvent::onDeliveryPopupCloseAction. The payload acts only as a signal. Key
        // building and thread handling follow the same rules as in onOptionSelected.
        if (shouldUseViewModelState()) {
            L.f("ProductDetailActivity", "product detail on resume")
            val callable: KCallable<*> = ActivityEvent::onDeliveryPopupCloseAction
            if (Looper.getMainLooper() == Looper.myLooper()) {
                val data: MutableLiveData<Any>?
                if (getContextHash() == 0) {
                    L.d("EventHelper", "Invalid context hash")
                    data = null
                } else {
                    val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(getContextHash())
                    var key = ActivityEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceIndex
                    val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key = key + "/" + getContextInfo()
                    }
                    L.b("EventHelper", javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::"
                            + callable.name + " [" + key + "]")
                    data = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any>
                }
                data?.value = ""
            } else {
                val data: LiveDataBus.BusMutableLiveData<Any>?
                if (getContextHash() == 0) {
                    L.d("EventHelper", "Invalid context hash")
                    data = null
                } else {
                    val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(getContextHash())
                    var key = ActivityEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceIndex
                    val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key = key + "/" + getContextInfo()
                    }
                    L.b("EventHelper", javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::"
                            + callable.name + " [" + key + "]")
                    data = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any>
                }
                data?.postValue("")
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }
        }
        // Reset on every resume, so each onPause starts from false.
        addedDefaultTracker = false
        if (hasPendingRefresh) {
            // With a refresh pending, the refresh-complete duration follows the click-done
            // duration that onPause added.
            sdpClickDurationManager.sdpTracker.add(sdpClickDurationManager.onRefreshComplete())
        }
        // Runs only when the blank-screen-check A/B flag is on and a check was requested. The
        // request flag is cleared first, so a later resume does not post again.
        if (CommonABTestMap.isBlankScreenCheckEnabled() && hasPendingBlankCheck) {
            hasPendingBlankCheck = false
            val callable: KCallable<*> = ShareEvent::onShouldCheckBlankScreen
            val value = true
            if (Looper.getMainLooper() == Looper.myLooper()) {
                val data: MutableLiveData<Any>?
                if (getContextHash() == 0) {
                    L.d("EventHelper", "Invalid context hash")
                    data = null
                } else {
                    val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(getContextHash())
                    // Here the key is built from ShareEvent rather than ActivityEvent, so it
                    // reaches a different channel. The fragment scope is also read from
                    // ShareEvent's own annotation.
                    var key = ShareEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceIndex
                    val annotation = ShareEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key = key + "/" + getContextInfo()
                    }
                    L.b("EventHelper", javaClass.simpleName + " post " + ShareEvent::class.java.simpleName + "::"
                            + callable.name + " [" + key + "]")
                    data = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any>
                }
                data?.value = value
            } else {
                val data: LiveDataBus.BusMutableLiveData<Any>?
                if (getContextHash() == 0) {
                    L.d("EventHelper", "Invalid context hash")
                    data = null
                } else {
                    val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(getContextHash())
                    var key = ShareEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceIndex
                    val annotation = ShareEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key = key + "/" + getContextInfo()
                    }
                    L.b("EventHelper", javaClass.simpleName + " post " + ShareEvent::class.java.simpleName + "::"
                            + callable.name + " [" + key + "]")
                    data = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any>
                }
                data?.postValue(value)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }
        }
    }

    /**
     * Registers for application state changes, matched by the removal in onStop, then dismisses
     * any pending fragment.
     */
    override fun onStart() {
        super.onStart()
        ApplicationStatus.addListener(this)
        dismissPendingFragment()
    }

    /**
     * The view model is stopped before its product name is read. The name is stored on the
     * duration manager before the current visit key is added. super.onStop runs last, after the
     * listener is removed.
     */
    override fun onStop() {
        detailViewModel.onStop()
        sdpClickDurationManager.setProductName(detailViewModel.getProductName())
        sdpClickDurationManager.addCurrentSdpVisitKey()
        ApplicationStatus.removeListener(this)
        super.onStop()
    }

    /**
     * Fixed answer to the WebView error popup listener: false for this activity.
     */
    override fun isFinishWhenDismissErrorPopup() = false

    override fun isHandleEdgeToEdge() = false

    /**
     * Looks first for the bottom-button web view fragment, and falls back to the ATF fragment only
     * when no fragment has that tag. If the fragment found is not a SnackBarContainer, or neither
     * tag exists, nothing is shown and false is returned. Otherwise the fragment's own result is
     * passed back.
     */
    override fun showSnackBar(vo: SnackbarVO?, onClickListener: OnClickListener?, dataProvider: ImplicitLogDataProvider?): Boolean {
        val retFragment = supportFragmentManager.findFragmentByTag("PAGE_BOTTOM_BUTTON_WEB_VIEW")
                ?: supportFragmentManager.findFragmentByTag("PAGE_ATF")
        if (retFragment is SnackBarContainer) {
            return retFragment.showSnackBar(vo, onClickListener, dataProvider)
        }
        return false
    }

    /**
     * Only the ATF fragment can show a top snackbar. The caller's VO gets its location set to
     * "TOP" before delegation. When no matching container exists, the VO is left untouched and
     * nothing is shown.
     */
    override fun showTopSnackBar(snackbarVO: SnackbarVO) {
        val retFragment = supportFragmentManager.findFragmentByTag("PAGE_ATF")
        if (retFragment is TopSnackBarContainer) {
            snackbarVO.location = "TOP"
            retFragment.showTopSnackBar(snackbarVO)
        }
    }

    /**
     * Handles the ads snackbar request by showing the add-cart UI.
     */
    override fun showAdsSnackBar(text: String, actionTitle: String?, actionLoggingInfo: LoggingVO?, actionTitleLoggingKey: String?) {
        getAddCartUi().show()
    }
    /**
     * Kotlin requires an explicit override when more than one supertype supplies provideContext;
     * this picks ContextEventHelper's version.
     */
    override fun provideContext(): Context = super<ContextEventHelper>.provideContext()

    /**
     * The cart count view is set on cartCountObserver before the observer is added, so its
     * callbacks already have updateCartCount as their target.
     */
    override fun setUpViews() {
        addObserver(KillReceiverObserver(this))
        cartCountObserver.setCartCountMvpView(this)
        addObserver(cartCountObserver)
    }

    /**
     * Stores the count in the value of sharedViewModel's cart count holder, where its observers
     * receive it.
     */
    override fun updateCartCount(cartCount: Long) {
        sharedViewModel.getCartCount().value = cartCount
    }

    /**
     * After the superclass finishes, five services are exported with this activity as their scope.
     * Each is supplied as a lambda rather than a built instance. The tracking logger and navigator
     * lambdas create new objects bound to this activity.
     */
    override fun onPostInitialize() {
        super.onPostInitialize()
        ScopedModuleExporter.Builder()
            .scope(this)
            .export(InjectedImageLoadRequesterProxy::class.java, { getInjectedImageLoadRequesterProxy() })
            .export(ActionHandlerServiceFactory::class.java, { getHandlerServiceFactory() })
            .export(RdsExtensionServiceProviderProxy::class.java, { getRdsExtensionServiceProviderProxy() })
            .export(TrackingLogger::class.java, { createTrackingLogger(this) })
            .export(ListItemEntityNavigator::class.java, { createListItemEntityNavigator(this) })
    }

}
