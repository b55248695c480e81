/*
 * Gives the server-driven widget layer on the product list page its action handler, logging,
 * tracking, timing and cart-state dependencies. The click and feed-impression manipulators passed
 * in are merged into one manipulator. That manipulator is then combined with the extension
 * service's logging service. The combined service is handed out only when the A/B check passes.
 * Every createActionHandler call builds a new PlpUActionHandler bound to the given data provider
 * and this proxy's lifecycle scope provider.
 */
package com.telvilia.mobile.domain.plp.presentation.scopedmodule

import androidx.lifecycle.Lifecycle
import autodispose2.lifecycle.LifecycleScopeProvider
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.commonui.rds.chronometer.ElapsedRealtimeChronometer
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.UpdateItemCartStateUseCase
import com.telvilia.mobile.commonui.rds.renderengine.event.UActionHandler
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetDependencyFactoryProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.QuantityPickerStateProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGING
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsLoggingManipulator
import com.telvilia.mobile.rds.extension.service.RdsLoggingService

class PlpUWidgetDependencyFactoryProxy(
    listProductClickManipulator: RdsLoggingManipulator,
    private val lifecycleScopeProvider: LifecycleScopeProvider<Lifecycle.Event>,
    override val quantityPickerStateProxy: QuantityPickerStateProxy?,
    private val plpUActionHandlerFactory: PlpUActionHandler.AssistedFactory,
    override val elapsedRealtimeChronometer: ElapsedRealtimeChronometer,
    private val updateItemCartStateUseCase: UpdateItemCartStateUseCase,
    override val chronometer: Chronometer,
    plpLogger: ProductListLogger,
    rdsExtensionServiceProvider: RdsExtensionServiceProvider,
    feedWidgetImpressionManipulator: RdsLoggingManipulator,
) : UWidgetDependencyFactoryProxy {
    /**
     * Built once per proxy around the tracker held by the product list logger.
     */
    override val trackingLogger: TrackingLogger = TrackingLoggerImpl(plpLogger.productListTracker)

    // The combining operators are declared on RdsLoggingManipulator's companion.
    override val loggingManipulator: RdsLoggingManipulator =
        with(RdsLoggingManipulator) { listProductClickManipulator + feedWidgetImpressionManipulator }
    /**
     * Reads loggingManipulator, so it must stay below it: Kotlin initializes properties in
     * declaration order, and swapping the two would read the manipulator before it is set.
     */
    private val rdsLoggingService: RdsLoggingService =
        with(RdsLoggingManipulator) { loggingManipulator + rdsExtensionServiceProvider.get(RDS_SERVICE_LOGGING) }

    /**
     * Creates a new handler on each call, so widgets do not share one instance; the shown body
     * always returns a non-null handler.
     */
    override fun createActionHandler(uWidgetActionDataProvider: UWidgetActionDataProvider): UActionHandler? =
        plpUActionHandlerFactory.create(
            uWidgetActionDataProvider,
            lifecycleScopeProvider,
        )

    /**
     * Every call returns the one service built at construction when isB is true for RDS_6605_FIX,
     * and null otherwise.
     */
    override fun loggingService(uWidgetActionDataProvider: UWidgetActionDataProvider): RdsLoggingService? {
        return when {
            isB(
                CommonABTestMap.RDS_6605_FIX,
            ) -> rdsLoggingService

            else -> null
        }
    }

    // Each vendor item id maps to a supplier of its cart state stream.
    override fun getOrCreateSingleItemCartStateStream(uWidgetActionDataProvider: UWidgetActionDataProvider) =
        { vendorItemId: String -> { updateItemCartStateUseCase.observeSingleItem(vendorItemId) } }

    /**
     * Only the click manipulator, the lifecycle scope provider and the nullable quantity-picker
     * proxy are given per call; the feed impression manipulator and the other parameters come from
     * the dependency graph.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            listProductClickManipulator: RdsLoggingManipulator,
            lifecycleScopeProvider: LifecycleScopeProvider<Lifecycle.Event>,
            quantityPickerStateProxy: QuantityPickerStateProxy?,
        ): PlpUWidgetDependencyFactoryProxy
    }
}
