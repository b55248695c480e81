/*
 * Private helpers of ProductDetailActivity that react to page events and present the results. Each
 * receiver method takes the activity as `obj` and forwards the value to the view model, a popup,
 * routing or one of the helpers here. The fragment helpers add screens to `fragment_container` on
 * the back stack. Restock results go through `getRestockResultUiHandler()` and then back to the
 * view model. `onRemoveWebViewEvent` either removes the ATF web view directly or signals it
 * through `LiveDataBus`, using a key built from the event class, the method name and the page
 * instance index. `contactPermissionGranted` and `runtimePermissions` together decide whether the
 * permission dialogs appear.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.ToastVO
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.presentation.view.util.stackmgr.StackLimitationMgr
import com.telvilia.mobile.common.util.SearchSdpFontScaledActivity
import com.telvilia.mobile.commonui.device.permission.RuntimePermissionDialog
import com.telvilia.mobile.commonui.rds.protocal.SnackBarContainer
import com.telvilia.mobile.commonui.rds.protocal.TopSnackBarContainer
import com.telvilia.mobile.commonui.video.deeplink.FullScreenVideoRemoteIntentBuilder
import com.telvilia.mobile.design.dialog.DialogButtonInfo
import com.telvilia.mobile.design.dialog.DialogButtonStyle
import com.telvilia.mobile.design.dialog.Popup
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo
import com.telvilia.mobile.domain.loyalty.common.deeplink.LoyaltyPopupWebDismissCallback
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.abtest.SdpABTestMap
import com.telvilia.mobile.domain.sdp.business.blockPage.presentation.view.SdpBlockFragment
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.OperationCenter
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.BundleSetOptionSelectFragment
import com.telvilia.mobile.domain.sdp.dto.RestockConfirmInfo
import com.telvilia.mobile.domain.sdp.dto.VideoConfigKtVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetHandleBarInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.PageSession
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpBlockInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.VendorItem
import com.telvilia.mobile.domain.sdp.interfaces.usecase.ICheckout
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailLandingParam
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.webview.common.rebuild.client.WebViewErrorPopupFinishListener
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.net.ApplicationStatus
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.ToastUtil
import com.telvilia.mobile.implicitlogging.ImplicitPageInfo
import com.telvilia.mobile.permission.RuntimePermissions
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KCallable

@ImplicitPageInfo(domain = "sdp", pageName = "sdp")
@AndroidEntryPoint
class ProductDetailActivity : Hilt_ProductDetailActivity(), CartCountMvpView, ContextEventHelper, BundleSetOptionSelectFragment.Callback,
        StackLimitationMgr.StackLimitPage, LoyaltyPopupWebDismissCallback, ApplicationStatus.ApplicationStateListener, WebViewErrorPopupFinishListener,
        SnackBarContainer, TopSnackBarContainer, SearchSdpFontScaledActivity, AdsSnackBarListener {

    /**
     * Becomes true when the share UI coordinator calls the callback passed to it in
     * `shareUiCoordinator`.
     */
    private var hasPendingBlankCheck: Boolean = false

    /**
     * While null, both permission dialog helpers do nothing, even when permission is granted.
     */
    private var runtimePermissions: RuntimePermissions? = null
    /**
     * Written by `onPermissionResult`, where a null result counts as false, and checked first by
     * both permission dialog helpers.
     */
    private var contactPermissionGranted: Boolean = false
    /**
     * Written by `onLoadingStateChanged` and true only when the reported state is exactly true.
     */
    private var internationalPhoneEnabled = false

    /**
     * Being `lateinit`, reading it in `sendProductViewEvent` before it is assigned throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var landingParam: ProductDetailLandingParam

    private var currentFragment: Fragment? = null

    /**
     * Created on first access with this activity and its scheme handler.
     */
    private val shareUiCoordinator by lazy {
        ProductDetailShareUiCoordinator(this, getSchemeHandler()) {
            hasPendingBlankCheck = true
        }
    }

    /**
     * Built once on first use, and `submitOneClickPurchase` takes its `oneClickPurchase` checkout
     * from it.
     */
    private val operationCenter: OperationCenter by lazy {
        OperationCenter(this)
    }

    private fun showPermissionDialog() {

        // Returns early unless permission was granted, and then shows the intro dialog only if
        // `runtimePermissions` is set.
        if (!contactPermissionGranted) {
            return
        }
        runtimePermissions?.let {
            TouchHookDispatcher.showDialog(RuntimePermissionDialog.createIntroDialog(this, it))
        }
    }

    private fun sendProductViewEvent() {
        // A missing key gives null and no event is sent, while a non-String value would throw
        // `ClassCastException` at this cast.
        val productId = landingParam.getParams()["productId"] as String?
        if (productId != null) {
            getFacebookLogger().newLogger().sendEventViewWithZeroSum(productId)
        }
    }

    // Removes the ATF web view directly, or posts the removeWebView event on the page's event bus.
    private fun onRemoveWebViewEvent() {
        L.info("ProductDetailActivity", ">>>>>>>>> on limit " + hashCode())
        // When view-model state is not in use, nothing is removed or posted, but the line above
        // has already logged.
        if (!shouldUseViewModelState()) {
            return
        }
        // Under this test flag, the fragment tagged `PAGE_ATF` removes its web view directly, and
        // the method returns without posting. A missing fragment, or one of another type, makes
        // the safe cast null, so nothing happens.
        if (SdpABTestMap.useDirectWebViewRemoval()) {
            L.info("ProductDetailActivity", ">>>>>>>>> call removeWebView " + hashCode())
            (supportFragmentManager.findFragmentByTag("PAGE_ATF") as? ProductDetailFragment)?.removeWebView()
            return
        }

        // The method reference only supplies the name `removeWebView` for the bus key.
        val callable: KCallable<*> = ActivityEvent::removeWebView
        // On the main thread the bus value is set at once, and on any other thread it is posted
        // and an exception is reported to crash collection.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            val data: MutableLiveData<Any>?
            if (getContextHash() == 0) {
                L.warn("EventHelper", "Invalid context hash")
                data = null
            } else {
                // The key has the form canonical name + "/removeWebView/" + index, for example
                // `com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent/removeWebView/2`
                // for instance index 2.
                val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(getContextHash())
                var key = ActivityEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceIndex
                val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                // If `ActivityEvent` is annotated with `SCOPE_FRAGMENT`, the context info is
                // appended, so the key is narrowed to this context.
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.debug("EventHelper", javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::" +
                        callable.name + " [" + key + "]")
                // If the bus returns some other type, the safe cast leaves `data` null and nothing
                // is delivered.
                data = LiveDataBus.getInstance().with(key) as? LiveDataBus.BusMutableLiveData<Any>
            }
            // The empty string is only a signal, and observers of this key react to the change
            // itself.
            data?.setValue("")
        } else {
            val data: LiveDataBus.BusMutableLiveData<Any>?
            if (getContextHash() == 0) {
                L.warn("EventHelper", "Invalid context hash")
                data = null
            } else {
                val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(getContextHash())
                var key = ActivityEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceIndex
                val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.debug("EventHelper", javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::" +
                        callable.name + " [" + key + "]")
                data = LiveDataBus.getInstance().with(key) as? LiveDataBus.BusMutableLiveData<Any>
            }
            // `postValue` hands the value to the main thread later, so observers run after this
            // method returns.
            data?.postValue("")
            // The off-main-thread call is recorded as a collected exception after the value has
            // already been posted.
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
        L.info("ProductDetailActivity", ">>>>>>>>> post removeWebView " + hashCode())
    }

    private fun showPermissionSettingsDialog() {
        // Same gating as `showPermissionDialog`, but it shows the identify dialog instead of the
        // intro dialog.
        if (!contactPermissionGranted)
            return
        runtimePermissions?.let {
            TouchHookDispatcher.showDialog(RuntimePermissionDialog.createIdentifyDialog(this, it))
        }
    }

    /**
     * Like the other receiver helpers, this one acts on the `obj` passed in rather than on `this`.
     */
    private fun onStringActionReceived(obj: ProductDetailActivity, value: String?) {
        obj.getDetailViewModel().handleStringEvent(value)
    }

    private fun onStringReceived(obj: ProductDetailActivity, value: String?) {
        obj.showRetryPopup(value)
    }

    private fun onSchemeUrlReceived(obj: ProductDetailActivity, value: String?) {
        obj.handleSchemeUrl(value)
    }

    private fun onRouteEventReceived(obj: ProductDetailActivity, value: EventInfo?) {
        obj.routeEventPage(value)
    }

    private fun onNullableEventInfoReceived(obj: ProductDetailActivity, value: EventInfo?) {
        // A null event info is ignored.
        if (value != null) {
            obj.showForwardTradeInSeeMore(value)
        }
    }

    companion object

    private fun onEventInfoReceived(obj: ProductDetailActivity, value: EventInfo?) {
        obj.openEventUrl(value)
    }

    private fun onFeatureFlagString(obj: ProductDetailActivity, value: String?) {
        // The forward runs only if `FeatureControl` executes the Runnable, and it uses the same
        // feature key as `onSimilarDrawerToggle`.
        FeatureControl.createFeature("ECFS-86898", Runnable { obj.forwardSdpStringAction(value, obj) })
    }

    private fun onActionVoReceived(obj: ProductDetailActivity, value: ActionVO?) {
        // A null action throws `NullPointerException` at `!!`.
        obj.handleCommonAction(value!!)
    }

    private fun startFullScreenVideo(video: VideoConfigKtVO?) {
        // Nothing starts when the video is null or its URL is empty.
        if (video != null) {
            if (StringUtil.isEmpty(video.videoUrl)) {
                return
            }
            // The player is portrait when `videoRatio` is at most 1.0. For example, 0.5625 gives
            // portrait and 1.78 gives landscape. The result returns to this activity with request
            // code 105.
            FullScreenVideoRemoteIntentBuilder.newIntentBuilder()
                    .setUri(Uri.parse(video.videoUrl))
                    .setAutoPlay(true)
                    .setPortrait(video.videoRatio <= 1.0f)
                    .setPlayPosition(video.playPosition)
                    .setVolume(video.volume)
                    .startForResult(this, 105)
        }
    }

    private fun showAdultMessageAndFinish() {
        // The message toast is shown first, and then the activity finishes.
        Toast.makeText(this, R.string.msg_adult_message02, Toast.LENGTH_SHORT).show()
        finish()
    }

    private fun showToastAndFinish(toast: ToastVO?) {
        // The toast appears only when one is given and the activity is still alive, but `finish()`
        // runs in every case.
        if (toast != null && ActivityUtil.isAlive(this)) {
            // The toast is long only for the exact string `LENGTH_LONG`, and any other duration
            // shows a short toast.
            ToastUtil.show(this, toast.message, toast.duration == "LENGTH_LONG")
        }
        finish()
    }

    private fun showBlockPage(blockInfo: SdpBlockInfoVO?) {
        // A null block info changes nothing.
        if (blockInfo != null) {
            // The bundle set dialog and any presented fragment are cleared first so the block page
            // sits alone on top. It goes on the back stack as `BLOCK_PAGE`, so Back pops it.
            // Because of `commitAllowingStateLoss`, the transaction can be lost if state was
            // already saved.
            dismissBundleSetDialog()
            removePresentedFragment()
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, SdpBlockFragment.newInstance(blockInfo), "BLOCK_PAGE")
                    .addToBackStack("BLOCK_PAGE")
                    .commitAllowingStateLoss()
        }
    }

    private fun forwardSdpStringAction(value: String?, obj: ProductDetailActivity) {
        // A null value returns without reaching the view model.
        val action = value ?: return
        obj.getDetailViewModel().handleSimilarProductEvent(action)
    }

    private fun onSimilarDrawerToggle(obj: ProductDetailActivity, shouldOpenDrawer: Boolean?) {
        // Whatever `shouldOpenDrawer` holds, the Runnable removes the drawer.
        FeatureControl.createFeature("ECFS-86898", Runnable { removeSimilarProductDrawer(obj) })
    }

    private fun removeSimilarProductDrawer(obj: ProductDetailActivity) {
        val fragment = obj.supportFragmentManager.findFragmentByTag("SDP_SIMILAR_PRODUCT_DRAWER")
        if (fragment != null) {
            // This uses plain `commit()`, which throws `IllegalStateException` if called after the
            // activity state has been saved.
            obj.supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    private fun onInterstitialLandingReceived(obj: ProductDetailActivity, value: InterstitialLandingInfo?) {
        // A null landing info throws `NullPointerException` at `!!`.
        obj.launchInterstitialLanding(value!!)
    }

    private fun onPermissionResult(obj: ProductDetailActivity, value: Boolean?) {
        // A null result counts as not granted, and `requestContactPermission` runs either way.
        obj.contactPermissionGranted = value == true
        obj.requestContactPermission()
    }

    private fun onLoadingStateChanged(obj: ProductDetailActivity, state: Boolean?) {
        obj.internationalPhoneEnabled = state == true
        // `onEnabled` runs only for an exact true, and false or null just clears the flag.
        if (state == true) {
            obj.getDetailViewModel().onEnabled()
        }
    }

    private fun onProductViewEventTrigger(obj: ProductDetailActivity, param: Void?) {
        obj.sendProductViewEvent()
    }

    private fun onRestockConfirmed(obj: ProductDetailActivity, param: RestockConfirmInfo?) {
        // A null restock info throws `NullPointerException` at `!!`.
        obj.enableRestock(param!!)
    }

    private fun onRestockFailedSignal(obj: ProductDetailActivity, param: Void?) {
        obj.notifyRestockFailed()
    }

    private fun enableRestock(restockInfo: RestockConfirmInfo) {
        // When an option is selected in the handler's UI, the lambda forwards it to the view
        // model's `onRestockOptionSelected`.
        getRestockResultUiHandler().handleRestockEnable(restockInfo) { getDetailViewModel().onRestockOptionSelected(it) }
    }

    private fun notifyRestockFailed() {
        getRestockResultUiHandler().handleRestockFailed()
    }

    private fun handleRestockSuccessResult(restockInfo: RestockConfirmInfo?) {
        // The UI handler shows the success first, and then the view model is told.
        getRestockResultUiHandler().handleRestockSuccess(restockInfo)
        getDetailViewModel().onRestockSuccess()
    }

    /**
     * 하단에서 슬라이드 애니메이션과 함께 Fragment 표시.
     *
     * @param fragment 표시할 Fragment
     * @param tag Fragment 태그
     */
    private fun showFragmentFromBottom(fragment: Fragment, tag: String?) {
        // The animations are given in the order enter, exit, pop-enter, pop-exit, so both push and
        // pop use the bottom open/close pair.
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.common_activity_bottom_open, R.anim.common_activity_bottom_close, R.anim.common_activity_bottom_open, R.anim.common_activity_bottom_close)
                .add(R.id.fragment_container, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss()
    }

    /**
     * 측면에서 슬라이드 애니메이션과 함께 Fragment 표시.
     */
    private fun showFragmentWithSlideAnim(fragment: Fragment, tag: String?) {
        // Pushing uses the left open/close animations, and popping uses the right pair.
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.common_activity_left_open, R.anim.common_activity_left_close, R.anim.common_activity_right_open, R.anim.common_activity_right_close)
                .add(R.id.fragment_container, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss()
    }

    /**
     * 확인 다이얼로그 표시.
     *
     * @param message 다이얼로그 메시지
     */
    private fun showConfirmDialog(message: String) {
        // An empty or whitespace-only message shows nothing.
        if (message.isBlank()) return

        val confirmDialog: AlertDialog = Popup.builder(this)
                .setTitle("")
                .setMessage(message)
                .setRightButton(DialogButtonInfo.createButton(
                        resources.getString(R.string.str_confirm),
                        DialogButtonStyle.TEXT_PRIMARY,
                        DialogInterface.OnClickListener { dialogInterface, _ ->
                            dialogInterface.dismiss()
                        }
                ))
                .setOnCancelListener { dialogInterface -> dialogInterface.dismiss() }
                .setCancelable(true)
                .build()

        // The dialog is built in any case but shown only while the activity is neither destroyed
        // nor finishing.
        if (!isDestroyed && !isFinishing) {
            TouchHookDispatcher.showDialog(confirmDialog)
        }
    }

    /**
     * OneClickPurchase 실행.
     */
    private fun submitOneClickPurchase(itemId: String, sellerIds: Map<String, Any>?) {
        val oneClickProcess: ICheckout = operationCenter.oneClickPurchase

        // A product ID of any type other than String throws `ClassCastException` at this cast.
        val productId = getSharedViewModel().getProductIdData().value as String?
        val pageSession: PageSession? = getSharedViewModel().getStateHolder().getState().pageSession

        // When there is no page session, the layout argument is passed as null.
        oneClickProcess.requestCheckout(itemId, sellerIds, false, productId, pageSession?.layout)
    }

    private fun showBundleSetHandleBar(item: EventInfo?) {
        if (item == null) return
        // Both params must be present and of the expected types, otherwise the safe casts give
        // null and nothing is shown.
        val bundleInfo = item.params?.get("bundle_info") as? BundleInfoVO
        val bundleSet = item.params?.get("bundle_set") as? BundleSetVO

        if (bundleSet != null && bundleInfo != null) {
            // A bundle set without handle bar info returns early.
            val handleBarInfo = bundleSet.bundleHandleBarInfo ?: return
            showFragmentFromBottom(PDBundleSetHandleBarFragment.newInstance(bundleInfo, handleBarInfo), "PAGE_BUNDLE_SET_HANDLE_BAR")
        }
    }

    private fun showBundleHandleBarFromInfo(eventInfo: EventInfo?) {
        if (eventInfo == null) return
        // Bundle info comes from the current item detail in the shared state, not from the event.
        val itemDetail: VendorItem? = getSharedViewModel().getStateHolder().getState().itemDetail
        val bundleInfo = itemDetail?.bundleInfo ?: return
        try {
            // Serializing and re-parsing turns the untyped param into a
            // `BundleSetHandleBarInfoVO`. A missing key serializes to "null", which parses back to
            // null, so no fragment is shown.
            val handleBarJson = Gson().toJson(eventInfo.params?.get("handler_bar_info"))
            val handleBarInfo = Gson().fromJson(handleBarJson, BundleSetHandleBarInfoVO::class.java)
            handleBarInfo?.let {
                showFragmentFromBottom(
                        PDBundleSetHandleBarFragment.newInstance(bundleInfo, it),
                        "PAGE_BUNDLE_SET_HANDLE_BAR")
            }
        } catch (ignored: RuntimeException) {
        }
    }
}
