/*
 * Builds the list view holder for items of type PRODUCT_DETAIL_FBT_AD_INFO, each shown in a
 * DcoHorizontalScrollContainerView with carousel mode turned off. At construction the holder gets
 * a DcoViewManager from the activity's Hilt entry point and an AdvertisingABTest from the
 * application's entry point. Binding hands the item's DynamicTemplateEntity to the manager. The
 * first bind that carries logging data also posts the container and a copy of its LoggingVO to a
 * LiveDataBus channel for BodyEvent::registerScrollWidgetAds. Recycling unbinds the manager, and
 * unsubscribing cancels its add-to-cart handler.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.commonlist.viewholder

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.ad.DcoHorizontalScrollContainerView
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.advertising.AdvertisingActivityEntryPoint
import com.telvilia.mobile.domain.advertising.AdvertisingSingletonEntryPoint
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest
import com.telvilia.mobile.domain.advertising.common.scopedmodule.DcoNavigator
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.domain.advertising.util.deepCopy
import com.telvilia.mobile.domain.advertising.view.widget.DcoViewManager
import com.telvilia.mobile.domain.sdp.dto.FbtAdItemDTO
import com.telvilia.mobile.domain.sdp.dto.FbtAdItemEntity
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import dagger.hilt.android.EntryPointAccessors

@CommonViewTypeInList(type = "PRODUCT_DETAIL_FBT_AD_INFO", holderFactory = ProductDetailFbtAdVHFactory::class)
class ProductDetailFbtAdVHFactory : CommonViewHolderFactory<FbtAdItemEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<FbtAdItemEntity> {
        val container = DcoHorizontalScrollContainerView(parent.context)
        container.setCarousel(false)
        return VH(container)
    }

    /**
     * forLandscape only reaches DcoViewManager.initData, and createViewHolder always leaves it at
     * false.
     */
    private class VH(private val containerView: ViewGroup, forLandscape: Boolean = false) :
        CommonViewHolder<FbtAdItemEntity>(containerView),
        ContextEventHelper {
        private val trackingLoggerLazy: Lazy<TrackingLogger> by lazyInject<TrackingLogger>()
        private val dcoNavigatorLazy: Lazy<DcoNavigator> by lazyInject<DcoNavigator>()
        private val imageLoadRequesterLazy: Lazy<InjectedImageLoadRequesterProxy> by lazyInject<InjectedImageLoadRequesterProxy>()
        /**
         * This stays null when no activity can be found from the item view's context, and every
         * later manager call then does nothing because of the safe calls.
         */
        private var dcoViewManager: DcoViewManager?
        private var advertisingABTest: AdvertisingABTest? = null
        /**
         * This flag is never reset, not even in onRecycle, so each holder posts the scroll widget
         * event at most once across all the items it binds.
         */
        private var logSent = false

        init {
            val activity = ActivityUtil.findActivity(itemView.context)
            if (activity != null) {
                val entryPoint = EntryPointAccessors.fromActivity(
                    activity,
                    AdvertisingActivityEntryPoint::class.java
                )
                dcoViewManager = entryPoint.dcoViewManager
                // The manager is initialised with this holder's item view before the tracking
                // logger and navigator are handed to it further down.
                dcoViewManager?.initData(itemView, false, forLandscape, imageLoadRequesterLazy)
            } else {
                dcoViewManager = null
            }

            val applicationContext = itemView.context.applicationContext
            if (applicationContext != null) {
                val entryPoint = EntryPointAccessors.fromApplication(
                    applicationContext.applicationContext,
                    AdvertisingSingletonEntryPoint::class.java
                )
                advertisingABTest = entryPoint.getAdvertisingABTest()
            }

            dcoViewManager?.initTrackingLogger(trackingLoggerLazy)
            dcoViewManager?.initDcoNavigator(dcoNavigatorLazy)
        }

        override fun onRecycle() {
            super.onRecycle()
            dcoViewManager?.onUnbind()
        }

        override fun unsubscribeChronometer() {
            dcoViewManager?.cancelAddToCartHandler()
            super.unsubscribeChronometer()
        }

        override fun provideContext(): Context {
            return containerView.context
        }

        override fun bindItem(item: FbtAdItemEntity?) {
            // A null item, entity or data gives null, and bindData still runs with null. A
            // non-null entity or data of another type throws ClassCastException.
            val data = (item?.entity as FbtAdItemDTO?)?.data as DynamicTemplateEntity?
            data?.loggingVO?.logSent = true
            dcoViewManager?.bindData(data)
            val loggingVO = data?.loggingVO
            // The scroll widget ad event is posted only once per holder, with a copy that still has to be logged
            if (loggingVO != null && !logSent) {
                logSent = true
                // When deepCopy returns null the original is used, so the next line sets the bound
                // entity's logSent back to false.
                val copyVO = loggingVO.deepCopy() ?: loggingVO
                copyVO.logSent = false
                val eventValue: Pair<View, LoggingVO> = Pair(containerView, copyVO)

                val callable = BodyEvent::registerScrollWidgetAds
                // With a zero contextHash no channel is looked up and nothing is posted, yet
                // logSent is already true, so this holder never tries again.
                val eventLiveData = if (contextHash == 0) {
                    L.d("EventHelper", "Invalid context hash")
                    null
                } else {
                    val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                    // For example, with instance id 3 the key is BodyEvent's canonical name
                    // followed by "/registerScrollWidgetAds/3".
                    var key = BodyEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                    val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    // Fragment scoped events are keyed per fragment as well
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key = key + "/" + contextInfo
                    }
                    L.verbose(
                        "EventHelper",
                        javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" +
                            callable.name + " [" + key + "]"
                    )
                    // The cast gives null when the channel is not a BusMutableLiveData, and the
                    // value is then silently dropped. Its type argument is not checked at runtime.
                    LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Pair<View, LoggingVO>>
                }
                // On the main thread the value is set synchronously. From any other thread it goes
                // through postValue, and the off-thread call is also reported as a collected
                // exception.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    eventLiveData?.value = eventValue
                } else {
                    eventLiveData?.postValue(eventValue)
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
                }
            }
        }
    }
}
