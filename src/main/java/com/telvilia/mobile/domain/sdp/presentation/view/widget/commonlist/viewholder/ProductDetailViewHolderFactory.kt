/*
 * Creates product-detail list view holders around views that a supplied function builds. Each
 * holder owns one ProductDetailScopedModuleStoreImpl, made on its first bind and filled with the
 * holder's injected loggers, controllers and config. Binding hands the store and scope info to the
 * view when it accepts them, then passes it the entity. Any exception while binding hides the view
 * and reports an error tagged with page and item details.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.commonlist.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.logger.video.VideoPerformanceLogger
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.logger.ProductImageLoadErrorLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.dto.BaseEntity
import com.telvilia.mobile.domain.sdp.monitoring.log.logger.ProductDetailSummaryLogger
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreImpl
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ScopeInfoView
import com.telvilia.mobile.domain.sdp.presentation.view.widget.category.ProductDetailRecycleViewUIController
import com.telvilia.mobile.domain.sdp.presentation.view.widget.productsummary.ProductDetailSummaryProxy
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.ToolTipManagerV2
import com.telvilia.mobile.domain.sdp.util.SdpRdsConfig
import com.telvilia.mobile.domain.sdp.util.ViewTrackerManager
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.setVisible

/**
 * V must be both a View and an IViewHolder<T>, so the one object is shown in the list and also
 * receives the data.
 */
class ProductDetailViewHolderFactory<T : CommonListEntity, V>(
        private val viewCreateMethod: (Context) -> V)
    : CommonViewHolderFactory<T>
        where V : View,
              V : IViewHolder<T> {

    /**
     * Each call builds a new view with the parent's context. The view is not attached to the
     * parent here.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<T> {
        val view = viewCreateMethod(parent.context)

        return ViewHolder<T, V>(view)
    }

    /**
     * view is internal so ProductDetailDynamicViewConfig can reach its context when it builds its
     * dependency provider.
     */
    open class ViewHolder<T : CommonListEntity, V>(
            internal val view: View) : CommonViewHolder<T>(view)
            where V : View, V : IViewHolder<T> {

        /**
         * These delegated dependencies are read by createScopedModuleStore and copied into this
         * holder's store.
         */
        private val toolTipManagerV2 by lazyInject<ToolTipManagerV2>()
        private val recycleViewUIController by lazyInject<ProductDetailRecycleViewUIController>()
        private val trackingLogger by lazyInject<TrackingLogger>()
        private val viewTrackerManager by lazyInject<ViewTrackerManager>()
        private val rdsConfig by lazyInject<SdpRdsConfig>()
        private val imageLoadErrorLogger by lazyInject<ProductImageLoadErrorLogger>()
        private val injectedImageLoadRequesterProxy by lazyInject<InjectedImageLoadRequesterProxy>()
        private val videoPerformanceLogger by lazyInject<VideoPerformanceLogger>()
        private val productDetailSummaryProxy by lazyInject<ProductDetailSummaryProxy>()
        private val productDetailSummaryLogger by lazyInject<ProductDetailSummaryLogger>()

        /**
         * There is one store per holder, created on the first bind and reused for every later bind
         * after the holder is recycled.
         */
        private val scopedModuleStore: ProductDetailScopedModuleStoreImpl by lazy {
            createScopedModuleStore(this)
        }

        /**
         * The suppression covers the unchecked casts of view to IViewHolder<CommonListEntity>
         * below.
         */
        @Suppress("UNCHECKED_CAST")
        override fun bindItem(entity: CommonListEntity?) {
            // A null entity binds nothing, and the view keeps whatever it last showed.
            entity ?: return
            // The store and scope info reach the view before setData, and only if the view
            // implements those interfaces. The IViewHolder casts are unconditional, so a view of
            // another type throws and ends up in the catch.
            try {
                (view as? ProductDetailScopedModuleStoreBinder)?.bindScopedModuleStore(scopedModuleStore)
                (view as? ScopeInfoView)?.setRootViewScopeInfo(boundPosition, recyclerViewListener)
                (view as IViewHolder<CommonListEntity>).setData(entity)
                (view as IViewHolder<CommonListEntity>).adjustStyle(entity)
            } catch (e: Exception) {
                // A failing bind hides the view, and the item stays in the list. A later
                // successful bind does not make it visible again here.
                setVisible(view, false)
                // The crash collector receives the enriched exception, or the original one when no
                // context could be added.
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(buildErrorWithContext(view.context, e, entity))
            }
        }

        /**
         * Returns a new Exception whose message holds " & "-separated fields, with e as its cause,
         * for example "viewType: X & itemHash: 123 & ". Without an activity it returns e
         * unchanged. If building the message throws, the exception from that failure is returned.
         */
        private fun buildErrorWithContext(context: Context?, e: Exception, entity: CommonListEntity?): Exception {
            return try {
                val activity = ActivityUtil.findActivity(context)
                if (activity != null) {
                    StringBuilder().run {
                        // Page fields are added only when the activity is a ViewModelStoreOwner.
                        // The shared view model comes from the activity's scope, so this holder
                        // sees the same instance the page uses.
                        if (activity is ViewModelStoreOwner) {
                            ViewModelProvider(activity)[ProductDetailSharedViewModel::class.java]
                                    .dataStore.run {
                                        append("sourceType: ${landingParam?.sourceType} & ")
                                        property.let {
                                            append("sdpVisitKey: ${it.pageSession?.sdpVisitKey} & ")
                                            append("vendorItemId: ${it.itemDetail?.vendorItemId} & ")
                                            append("itemId: ${it.itemDetail?.itemId} & ")
                                            append("productId: ${it.itemDetail?.productId} & ")
                                        }
                                    }
                        }
                        // safeString guards against a missing view type.
                        append("viewType: ${StringUtil.safeString(entity?.getCommonViewType()?.value())} & ")
                        // The identity hash tells apart entity instances even when they are equal
                        // by value.
                        append("itemHash: ${System.identityHashCode(entity)} & ")
                        // Type and section are added only for BaseEntity items, and section ends
                        // the message without a trailing separator.
                        if (entity is BaseEntity<*>) {
                            append("type: ${StringUtil.safeString(entity.type?.name)} & ")
                            append("section: ${StringUtil.safeString(entity.section)}")
                        }
                        Exception(toString(), e)
                    }
                } else {
                    e
                }
            } catch (exception: Exception) {
                exception
            }
        }

        companion object {
            /**
             * The order of assignments matters: rdsConfig is set before dynamicViewConfig, because
             * the ProductDetailDynamicViewConfig constructor reads the store's rdsConfig.
             */
            private fun createScopedModuleStore(holder: ViewHolder<*, *>): ProductDetailScopedModuleStoreImpl {
                return ProductDetailScopedModuleStoreImpl().apply {
                    lazyToolTipManagerV2 = holder.toolTipManagerV2
                    productDetailRecycleViewUIController = holder.recycleViewUIController
                    // creates the tooltip manager right away
                    lazyToolTipManagerV2?.value
                    trackingLogger = holder.trackingLogger
                    viewTrackerManager = holder.viewTrackerManager
                    rdsConfig = holder.rdsConfig
                    imageLoadingErrorLogger = holder.imageLoadErrorLogger
                    chronometer = holder.chronometer
                    injectedImageLoadRequesterProxy = holder.injectedImageLoadRequesterProxy
                    // The config receives this partly filled store and the holder, and reads the
                    // store's rdsConfig and the holder view's context at once.
                    dynamicViewConfig = ProductDetailDynamicViewConfig(this, holder)
                    videoPerformanceLogger = holder.videoPerformanceLogger
                    this.productDetailSummaryProxy = holder.productDetailSummaryProxy
                    this.productDetailSummaryLogger = holder.productDetailSummaryLogger
                    exposureController = holder.exposureControllerLazy
                }
            }
        }
    }
}
