/*
 * A product-detail list row that shows product thumbnails and sends wish, login and e-gift tooltip
 * signals to the rest of the screen. Wish and login signals go to LiveDataBus entries whose keys
 * are built from the event class, the member name, the screen's instance index and, for
 * fragment-scoped events, the context info. The e-gift tooltip is scheduled 500 ms ahead and then
 * gated on the e-gift view's screen position and a loading flag on the activity-wide shared view
 * model. Once the tooltip is attached, it sets that flag and raises a display counter kept in
 * shared preferences.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.adapter.ThumbnailPagerAdapter
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.util.VideoPlayerDelegate
import com.telvilia.mobile.domain.sdp.dto.MediaType
import com.telvilia.mobile.domain.sdp.dto.ProductThumbnailEntity
import com.telvilia.mobile.domain.sdp.dto.WishInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ToolTip
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.LoginEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.WishEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.view.widget.AsyncAPIProvider
import com.telvilia.mobile.domain.sdp.presentation.view.widget.egift.EGiftView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.ToolTipManagerV2
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.TooltipWrapper
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.ProductDetailSharedPref
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.parts.TooltipV2
import com.google.android.flexbox.FlexboxLayout
import kotlin.jvm.functions.Function1
import kotlin.reflect.KCallable

@CommonViewTypeInList(type = "PRODUCT_DETAIL_ITEM_THUMBNAILS")
class ProductDetailThumbnailView @JvmOverloads
    constructor(
        context : Context
)   : ConstraintLayout(context),
    IViewHolder<ProductThumbnailEntity>,
    ContextEventHelper,
    ProductDetailScopedModuleStoreBinder,
    AsyncAPIProvider
    {

        private lateinit var ttiLoggerProviderLazy: Lazy<*>
        private lateinit var viewModelLazy: Lazy<ProductDetailThumbnailViewModel>

        private lateinit var pagerAdapter: ThumbnailPagerAdapter

        private var videoPlayerDelegate: VideoPlayerDelegate? = null

        private var pageIndex = 0
        private var pageCount = 0

        private var currentPosition: Int = 0
        private var currentMediaType: MediaType? = null

        private var scopedModuleStore: ProductDetailScopedModuleStore? = null

        private var activityHash = 0
        private var contextInfo: String? = null

        private var eGiftView: EGiftView? = null
        private var overlayView2: View? = null
        private var flexboxLayout: FlexboxLayout? = null

        // Publishes the same nullable wish state twice, first under WishEvent::wishStateChanged
        // and then under WishEvent::wishStateUpdated. Each key is built the same way, so observers
        // of either member receive the value.
        private fun postWishEvent(isWish: Boolean?) {
            val wishStateChanged: KCallable<*> = WishEvent::wishStateChanged
            // A context hash of 0 leaves the LiveData null, so the set or post below does nothing.
            // The off-main-thread report further down still fires in that case.
            val wishStateChangedData: MutableLiveData<Boolean?>? = if (getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(getContextHash())
                // For instance index 2 the key is WishEvent's canonical name followed by
                // "/wishStateChanged/2". A fragment-scoped event then has "/" plus the context
                // info appended, so two fragments on the same screen get separate bus entries.
                var key = WishEvent::class.java.canonicalName + "/" + wishStateChanged.name + "/" + instanceIndex
                val annotation = WishEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                // fragment-scoped events are keyed per fragment as well
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.log(
                    "EventHelper",
                    javaClass.simpleName + " post " + WishEvent::class.java.simpleName + "::" +
                        wishStateChanged.name + " [" + key + "]"
                )
                // The safe cast yields null if the bus returns a LiveData that is not a
                // BusMutableLiveData, and the value is then dropped without notice.
                LiveDataBus.getInstance().getLiveData(key) as? LiveDataBus.BusMutableLiveData<Boolean?>
            }
            // On the main thread, setValue delivers the value to active observers at once.
            // Elsewhere, postValue hands it to the main thread, and when several posts arrive
            // before that runs, only the last one is delivered.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                wishStateChangedData?.setValue(isWish)
            } else {
                wishStateChangedData?.postValue(isWish)
                // The value is still posted. The exception is built only to be reported through
                // the crash collector and is never thrown.
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }

            // Second publish under wishStateUpdated. On the main thread its observers run after
            // those of wishStateChanged, because each setValue dispatches synchronously.
            val wishStateUpdated: KCallable<*> = WishEvent::wishStateUpdated
            val wishStateUpdatedData: MutableLiveData<Boolean?>? = if (getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(getContextHash())
                var key = WishEvent::class.java.canonicalName + "/" + wishStateUpdated.name + "/" + instanceIndex
                val annotation = WishEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.log(
                    "EventHelper",
                    javaClass.simpleName + " post " + WishEvent::class.java.simpleName + "::" +
                        wishStateUpdated.name + " [" + key + "]"
                )
                LiveDataBus.getInstance().getLiveData(key) as? LiveDataBus.BusMutableLiveData<Boolean?>
            }
            if (Looper.getMainLooper() == Looper.myLooper()) {
                wishStateUpdatedData?.setValue(isWish)
            } else {
                wishStateUpdatedData?.postValue(isWish)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }
        }

        // Requests login by sending the fixed string "favorite" on LoginEvent::requestLogin. It
        // uses the same key scheme, main-thread check and error reporting as the wish events.
        private fun postLoginEvent() {
            val requestLogin: KCallable<*> = LoginEvent::requestLogin
            val data: MutableLiveData<String>? = if (getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(getContextHash())
                var key = LoginEvent::class.java.canonicalName + "/" + requestLogin.name + "/" + instanceIndex
                val annotation = LoginEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.log(
                    "EventHelper",
                    javaClass.simpleName + " post " + LoginEvent::class.java.simpleName + "::" +
                        requestLogin.name + " [" + key + "]"
                )
                LiveDataBus.getInstance().getLiveData(key) as? LiveDataBus.BusMutableLiveData<String>
            }
            if (Looper.getMainLooper() == Looper.myLooper()) {
                data?.setValue("favorite")
            } else {
                data?.postValue("favorite")
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }
        }

        /*region Observable*/
        private fun applyWishInfo(wishInfo: WishInfo?) {
            // Update UI state
            wishInfo?.let {
                // A null WishInfo leaves the wish icon as it is.
                updateWishIcon(it)
            }
        }

        // Calls the given observer callback with the value and discards whatever it returns.
        private fun <T> invokeObserverFunction(function: Function1<T, *>, value: T) {
            function.invoke(value)
        }

        /*endregion*/

    /*region EGiftToolTip*/
    private fun showEGiftTooltipDelayed(tooltip: ToolTip?) {
        // If the context does not resolve to an Activity that is a ViewModelStoreOwner, the shared
        // model is null and the loading check in showEGiftTooltip is skipped.
        val activity: Activity? = ActivityUtil.getActivity(context)
        val owner = activity as? ViewModelStoreOwner
        // ViewModelProvider returns the activity-scoped instance, so every view in the same
        // activity reads and writes the same isLoading flag.
        val sharedViewModel = owner?.let { ViewModelProvider(it).get(ProductDetailSharedViewModel::class.java) }
        // The shared model is resolved now, but the tooltip runs 500 ms later on this view's
        // handler. This gives the e-gift view time to be laid out before its position is read.
        postDelayed({ showEGiftTooltip(tooltip, sharedViewModel) }, 500L)
    }

    // The position and loading checks apply only when eGiftView is set. If it is null, the tooltip
    // is still built and shown, but it is never attached or counted.
    private fun showEGiftTooltip(tooltip: ToolTip?, sharedViewModel: ProductDetailSharedViewModel?) {
        if (eGiftView != null) {
            val locationInWindow = IntArray(2)
            // getLocationOnScreen fills index 0 with x and index 1 with y, in pixels.
            eGiftView!!.getLocationOnScreen(locationInWindow)

            // E-Gift 위치를 화면에서 찾을 수 없으면 노출하지 않음
            if (locationInWindow[0] == 0 && locationInWindow[1] == 0) {
                return
            }

            // A shared model already marked loading blocks a second tooltip. Once one is attached
            // below, the flag stays true until something else clears it.
            if (sharedViewModel != null && sharedViewModel.isLoading) {
                return
            }
        }

        // A null tooltip shows nothing.
        if (tooltip != null) {
            // Tooltip V2
            val context = context
            val tooltip1 = TooltipV2(context)
            tooltip1.text = SdpTextUtil.buildSpannable(tooltip1.context, tooltip.title)
            tooltip1.style = TooltipV2.Style.SMALL
            tooltip1.arrowPosition = TooltipV2.ArrowPosition.RIGHT
            // With the arrow on the right and a 95 percent offset, the arrow sits near the far end
            // of that edge.
            tooltip1.arrowPercentageOffset = 95f
            // show receives the tooltip's own hidingTime, and the exposure log is sent right
            // after, without waiting for the wrapper to attach.
            tooltip1.show(tooltip.hidingTime)
            ComponentLogFacade.sendExposureLogs(tooltip.logging)

            // Attaching needs eGiftView, a tooltip manager from the scoped module store and a
            // non-null wrapper from create. If any of these is missing, the steps below are
            // skipped.
            eGiftView?.let { giftView ->
                scopedModuleStore?.lazyToolTipManagerV2?.value?.let { toolTipManager: ToolTipManagerV2 ->
                    toolTipManager.create(context)?.let { wrapper: TooltipWrapper ->
                        wrapper.content = tooltip1
                        positionTooltip(wrapper)
                        wrapper.attachTo(giftView)
                        // Setting the shared flag after attaching stops later calls in this
                        // activity from stacking another tooltip.
                        sharedViewModel?.isLoading = true

                        val pref = ProductDetailSharedPref
                        // Increments the stored display count, so a stored 2 becomes 3, and a
                        // missing entry reads as 0 and is saved as 1.
                        pref.putInt(
                            "PRODUCT_DETAIL_EGIFT_TOOLTIP_DISPLAY_COUNT",
                            pref.getInt(
                                "PRODUCT_DETAIL_EGIFT_TOOLTIP_DISPLAY_COUNT",
                                0
                            ) + 1,
                        )
                    }
                }
            }
        }
    }

    /*endregion*/

    private fun resetViewModelFlag(oDummy: Unit?){
        // Ignores its argument and clears the thumbnail view model's in-progress state.
        getViewModel().setInProgress(false)
    }

}
