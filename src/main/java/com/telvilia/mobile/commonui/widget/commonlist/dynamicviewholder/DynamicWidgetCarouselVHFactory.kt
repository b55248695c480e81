/*
 * Builds carousel view holders for a dynamic common list whose items are described by lego pieces.
 * The factory takes the key's piece as the layout template, or a fallback stack of header and
 * product-list leaves when it has none. It creates a DynamicCarouselWidget from that template and
 * wraps the widget in DynamicCarouselVH. On each bind the holder first runs an exposure check,
 * which may collapse the widget and stop. Otherwise it wires a tracking logger, an extension
 * service provider and a CarouselViewModel scoped to the item view into the widget. It then marks
 * impressions by one of two paths and binds the entity last.
 */
package com.telvilia.mobile.commonui.widget.commonlist.dynamicviewholder

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.telvilia.front.datamodel.common.definition.lego.LeafLegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.VStackLegoPieceVO
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.DynamicCommonListKey
import com.telvilia.mobile.common.dto.product.LegoPieceDynamicKey
import com.telvilia.mobile.common.dto.widget.legowidget.RdsCarouselWidgetEntity
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.common.exposurestrategy.StringCondition
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.ComponentHolder
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider
import com.telvilia.mobile.commonui.rds.mvvm.asViewModelStoreOwner
import com.telvilia.mobile.commonui.rds.mvvm.viewmodel.CarouselViewModel
import com.telvilia.mobile.commonui.rds.mvvm.viewmodel.RdsViewModelFactory
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.WidgetImpressionStrategy
import com.telvilia.mobile.commonui.widget.commonlist.handler.RdsExtensionServiceProviderProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.template.view.DynamicCarouselWidget
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.rds.exception.RdsGenericException
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import dagger.hilt.android.EntryPointAccessors

/**
 * The key is cast with "as", so passing any DynamicCommonListKey that is not a LegoPieceDynamicKey
 * throws ClassCastException when the factory is constructed.
 */
class DynamicWidgetCarouselVHFactory(key: DynamicCommonListKey) :
    DynamicWidgetVHFactory<LegoPieceDynamicKey, RdsCarouselWidgetEntity, DynamicCarouselWidget>(
        key as LegoPieceDynamicKey
    ) {

    override fun newViewHolder(view: DynamicCarouselWidget): CommonViewHolder<RdsCarouselWidgetEntity> {
        return DynamicCarouselVH(view)
    }

    override fun createLayout(context: Context, template: LegoPieceVO<*>): DynamicCarouselWidget {
        return DynamicCarouselWidget(context, template)
    }

    override fun createPieceVO(key: LegoPieceDynamicKey): LegoPieceVO<*> {
        // Each call with a null piece goes through fallbackTemplate, which sends a crash report
        // every time before returning a newly built template.
        return key.piece ?: fallbackTemplate()
    }

    companion object {
        // Reports the missing layout and builds a vertical stack with header and product list sections.
        fun fallbackTemplate(): LegoPieceVO<*> {
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                RdsGenericException(
                    "LegoWidgetCarouselVHFactory",
                    "The entity doesn't has a layout, provide the fallback layout for it"
                )
            )

            // The stack lists the header leaf first and the product list leaf second.
            return VStackLegoPieceVO(type = ViewType.VSTACK.viewTypeString).apply {
                children = listOf(
                    LeafLegoPieceVO(
                        type = ViewType.LEAF.viewTypeString,
                        dataKey = "headerSection"
                    ),
                    LeafLegoPieceVO(
                        type = ViewType.LEAF.viewTypeString,
                        dataKey = "productListSection"
                    )
                )
            }
        }
    }

    class DynamicCarouselVH(view: DynamicCarouselWidget) :
        CommonViewHolder<RdsCarouselWidgetEntity>(view) {

        /**
         * Keeps the view typed as DynamicCarouselWidget so the widget-specific setters below can
         * be called without casting itemView.
         */
        private val widget = view

        private val mvvmProvider: Lazy<RdsMVVMProvider?> by lazyInject()

        companion object {
            // Returns null when no RdsMVVMProvider is injected. Otherwise it asks a
            // ViewModelProvider on the item view's store owner for CarouselViewModel, so the view
            // model is scoped to that owner rather than to the holder.
            private fun createViewModel(vh: DynamicCarouselVH): CarouselViewModel? {
                val crashlytics = EntryPointAccessors.fromApplication(
                    context = ComponentHolder.getApplicationContext(),
                    entryPoint = CommonModuleEntryPoint::class.java
                ).getCrashlytics()

                return vh.mvvmProvider.value?.let {
                    val viewModelStoreOwner = vh.itemView.asViewModelStoreOwner()
                    val factory = RdsViewModelFactory(it, crashlytics)
                    ViewModelProvider(
                        owner = viewModelStoreOwner,
                        factory = factory
                    ).get(CarouselViewModel::class.java)
                }
            }
        }

        /**
         * Resolved on first use and then cached, so a recycled holder keeps one view model and
         * only rebinds it with each new entity.
         */
        private val viewModel by lazy { createViewModel(this) }
        private val trackingLogger: TrackingLogger? by inject()
        private val impressionStrategy: Lazy<WidgetImpressionStrategy?> by lazyInject()
        private val extensionProxy: Lazy<RdsExtensionServiceProviderProxy?> by lazyInject()

        // Returns true when the widget has been collapsed because it must not be exposed.
        private fun checkExposure(entity: RdsCarouselWidgetEntity?): Boolean {
            val context = widget.context

            val exposurePresenter = EntryPointAccessors
                .fromApplication(
                    context = context,
                    entryPoint = CommonModuleEntryPoint::class.java
                )
                .getExposurePresenter()
            // A null entity or id leaves strategyVO null, and the visibility decision is then made
            // by recordImpression(null).
            val exposureStrategyId = entity?.id
            val strategyVO =
                exposureStrategyId?.let { entity?.getExposureStrategy(it) }
                    ?.let {
                        // Copies the entity's strategy into an ExposureStrategyVO, parsing the
                        // condition strings with StringCondition.from; absent conditions stay
                        // null.
                        ExposureStrategyVO(
                            id = it.id,

                            hidingOnError = it.hidingOnError,
                            exposureCondition = it.exposureCondition?.let(StringCondition::from),
                            resetCondition = it.resetCondition?.let(StringCondition::from)
                        )
                    }

            // A true result calls show() explicitly, because a recycled holder may still be
            // collapsed from an earlier entity.
            return if (!exposurePresenter.recordImpression(strategyVO)) {
                widget.collapse()
                true
            } else {
                widget.show()
                false
            }
        }

        override fun bindItem(entity: RdsCarouselWidgetEntity?) {
            // When the widget is collapsed, none of the logger, view model or entity wiring below
            // runs.
            if (checkExposure(entity)) {
                return
            }
            widget.setTrackingLogger(trackingLogger)
            // Uses the service from the injected proxy when there is one; if the proxy is missing
            // or returns null, it falls back to the shared instance.
            val rdsExtensionServiceProvider =
                extensionProxy.value?.provideRdsExtensionService()
                    ?: RdsExtensionServiceProvider.getInstance()
            widget.setRdsExtensionServiceProvider(rdsExtensionServiceProvider)

            viewModel?.bind(entity)
            // Sent on every bind, since a recycled holder's bound position changes between binds.
            widget.setListConfig(getBoundPosition(), getRecyclerViewListener())

            widget.setCarouselViewModel(viewModel)
            // runCatching turns an exception from useLoggingManager into null. A throwing
            // strategy, a missing strategy or a false result therefore all take the local logger
            // path.
            if (runCatching { impressionStrategy.value?.useLoggingManager() == true }.getOrNull() == true) {
                // Using common logger.
                entity?.isUsingLoggingManager = true
            } else {
                // Using local logger.
                ViewEventLogHelper.logImpressionMarking(
                    trackingLogger,
                    itemView,
                    entity
                )
            }
            // Runs after all the setters above. A null entity skips this step, even though the
            // view model has already received bind(null).
            entity?.let { widget.bindEntity(it) }
        }

    }
}
