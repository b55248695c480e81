/*
 * Supplies home-screen render-engine widgets with their per-widget dependencies: action handlers,
 * single-item cart-state streams, a refresh callback and a logging service. The impression
 * strategy, logging manipulator, tracking logger and wrapped logging service are built once, when
 * the object is constructed, and every widget shares them. Action handlers and stream lambdas are
 * created fresh on each call.
 */
package com.telvilia.mobile.domain.home.presentation.scopedmodule

import androidx.lifecycle.Lifecycle

import autodispose2.lifecycle.LifecycleScopeProvider

import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.commonui.domainadapter.livestream.ViewBoundsOwnerAtCommonUi
import com.telvilia.mobile.commonui.rds.chronometer.ElapsedRealtimeChronometer
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.UpdateItemCartStateUseCase
import com.telvilia.mobile.commonui.rds.renderengine.event.UActionHandler
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetDependencyFactoryProxy
import com.telvilia.mobile.commonui.widget.WidgetImpressionStrategy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ImagePreloaderManager
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl
import com.telvilia.mobile.domain.home.monitoring.logger.HomeSectionLogger
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGING
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsLoggingManipulator

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import io.reactivex.rxjava3.core.Flowable

class HomeUWidgetDependencyFactoryProxy @AssistedInject constructor(
    @Assisted private val lifecycleScopeProvider: LifecycleScopeProvider<Lifecycle.Event>,
    @Assisted homeSectionLogger: HomeSectionLogger,
    @Assisted private val hasScopedModuleContainer: HasScopedModuleContainer,
    @Assisted impressionStrategy: WidgetImpressionStrategy,
    @Assisted private val itemPositionListener: ((Int) -> Unit)?,
    @Assisted override val imagePreloaderManager: ImagePreloaderManager,
    private val homeUActionHandlerAssistedFactory: HomeUActionHandler.AssistedFactory,
    override val elapsedRealtimeChronometer: ElapsedRealtimeChronometer,
    private val updateItemCartStateUseCase: UpdateItemCartStateUseCase,
    rdsExtensionServiceProvider: RdsExtensionServiceProvider,
    feedWidgetImpressionManipulator: RdsLoggingManipulator,
    override val viewBoundsOwnerAtCommonUiFactory: ViewBoundsOwnerAtCommonUi.Factory,
) : UWidgetDependencyFactoryProxy {

    /**
     * Dagger generates this factory. Callers must go through create, because the assisted values
     * cannot come from the graph.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {

        fun create(
            lifecycleScopeProvider: LifecycleScopeProvider<Lifecycle.Event>,
            homeSectionLogger: HomeSectionLogger,
            hasScopedModuleContainer: HasScopedModuleContainer,
            impressionStrategy: WidgetImpressionStrategy,
            itemPositionListener: ((Int) -> Unit)?,
            imagePreloaderManager: ImagePreloaderManager,
        ): HomeUWidgetDependencyFactoryProxy
    }

    override val widgetImpressionStrategy: WidgetImpressionStrategy = impressionStrategy
    override val loggingManipulator: RdsLoggingManipulator = feedWidgetImpressionManipulator
    /**
     * Wraps homeSectionLogger once, so every widget logs through the same TrackingLoggerImpl.
     */
    override val trackingLogger: TrackingLogger = TrackingLoggerImpl(homeSectionLogger)
    /**
     * This must stay below loggingManipulator. Property initializers run in declaration order, so
     * moving it higher would read that property before it is set.
     */
    private val loggingService = with(RdsLoggingManipulator) {
        // Looks up the RDS_SERVICE_LOGGING service a single time and wraps it with the feed
        // impression manipulator.
        loggingManipulator.wrap(
            service = rdsExtensionServiceProvider.get(RDS_SERVICE_LOGGING),
        )
    }

    /**
     * Each call builds a new handler bound to the same lifecycle scope and scoped module
     * container.
     */
    override fun createActionHandler(uWidgetActionDataProvider: UWidgetActionDataProvider): UActionHandler =
        homeUActionHandlerAssistedFactory.create(
            uWidgetActionDataProvider,
            lifecycleScopeProvider,
            hasScopedModuleContainer
        )

    /**
     * The provider argument is ignored. The outer lambda captures vendorItemId and the inner one
     * calls observeSingleItem on each invocation. For example, stream("42")() asks the use case
     * for item "42" again every time it is called.
     */
    override fun getOrCreateSingleItemCartStateStream(uWidgetActionDataProvider: UWidgetActionDataProvider): (String) -> () -> Flowable<*> = { vendorItemId: String ->
        { updateItemCartStateUseCase.observeSingleItem(vendorItemId) }
    }

    /**
     * The position comes from the provider when the callback runs, not when it is created, so it
     * reflects the item's current place.
     */
    override fun getUWidgetRefreshActionProvider(uWidgetActionDataProvider: UWidgetActionDataProvider): () -> Unit = {
        // The position is read even when no listener is set
        val position = uWidgetActionDataProvider.itemPositionProvider.invoke()
        itemPositionListener?.invoke(position)
    }

    /**
     * Returns the same wrapped service whichever provider is passed.
     */
    override fun loggingService(
        uWidgetActionDataProvider: UWidgetActionDataProvider,
    ) = loggingService
}
