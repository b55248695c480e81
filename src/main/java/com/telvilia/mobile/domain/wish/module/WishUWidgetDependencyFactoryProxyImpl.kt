/*
 * Supplies wish-list widgets with an action handler, a wish-state stream, a cart-state stream, a
 * logging service and an impression strategy, built through Dagger assisted injection with
 * per-screen arguments. When a wish-state stream is built, the widget's UWidgetVO is converted to
 * a LegoProductEntity, which is cached on the VO so later calls reuse it. The wish-state stream
 * reads a WishStateProxy from the scoped module container, seeds it from the widget when it holds
 * no state for the item, and then observes it. The logging service and impression strategy are
 * fixed at construction.
 */
package com.telvilia.mobile.domain.wish.module

import androidx.lifecycle.Lifecycle

import autodispose2.lifecycle.LifecycleScopeProvider

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntityExtension
import com.telvilia.mobile.common.dto.widget.dynamicview.WishDynamicViewVO
import com.telvilia.mobile.common.dto.wish.AddToWishActionVO
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleProvider
import com.telvilia.mobile.commonui.rds.chronometer.ElapsedRealtimeChronometer
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.UpdateItemCartStateUseCase
import com.telvilia.mobile.commonui.rds.renderengine.event.UActionHandler
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetDependencyFactoryProxy
import com.telvilia.mobile.commonui.widget.WidgetImpressionStrategy
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.WishStateProxy
import com.telvilia.mobile.domain.wish.common.module.WishFilterActionHandler
import com.telvilia.mobile.domain.wish.common.module.WishRemoveActionHandler
import com.telvilia.mobile.domain.wish.common.module.WishUActionHandler
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGING
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsLoggingManipulator
import com.telvilia.mobile.rds.extension.service.RdsLoggingService

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import io.reactivex.rxjava3.core.Flowable

import java.util.LinkedHashMap

class WishUWidgetDependencyFactoryProxyImpl @AssistedInject constructor(
    @Assisted private val lifecycleScopeProvider: LifecycleScopeProvider<Lifecycle.Event>,
    @Assisted private val hasScopedModuleContainer: HasScopedModuleContainer,
    @Assisted impressionStrategy: WidgetImpressionStrategy,
    @Assisted private val wishRemoveActionHandler: WishRemoveActionHandler,
    @Assisted private val wishFilterActionHandler: WishFilterActionHandler,
    private val wishUActionHandlerAssistedFactory: WishUActionHandler.AssistedFactory,
    override val elapsedRealtimeChronometer: ElapsedRealtimeChronometer,
    private val updateItemCartStateUseCase: UpdateItemCartStateUseCase,
    rdsExtensionServiceProvider: RdsExtensionServiceProvider,
) : UWidgetDependencyFactoryProxy {

    override val widgetImpressionStrategy: WidgetImpressionStrategy = impressionStrategy

    /**
     * Resolved once at construction, so loggingService returns this same instance whichever data
     * provider is passed.
     */
    private val loggingService: RdsLoggingService =
        RdsLoggingManipulator.applyManipulator(loggingManipulator, rdsExtensionServiceProvider.get(RDS_SERVICE_LOGGING))

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            lifecycleScopeProvider: LifecycleScopeProvider<Lifecycle.Event>,
            scopedModuleContainer: HasScopedModuleContainer,
            impressionStrategy: WidgetImpressionStrategy,
            wishRemoveActionHandler: WishRemoveActionHandler,
            wishFilterActionHandler: WishFilterActionHandler
        ): WishUWidgetDependencyFactoryProxyImpl
    }

    /**
     * Returns the entity cached on vo, or converts vo on first use. The unlocked read is the fast
     * path, and the lock on vo itself makes first-time conversions of one VO run one at a time.
     */
    private fun getOrCreateLegoProductEntity(vo: UWidgetVO): LegoProductEntity {
        // Checked again under the lock so the widget is converted only once
        return (UWidgetEntityExtension.getConvertedEntity(vo) as? LegoProductEntity) ?: synchronized(vo) {
            (UWidgetEntityExtension.getConvertedEntity(vo) as? LegoProductEntity) ?: run {
                // Null component values are dropped, and LinkedHashMap keeps the key order. For
                // example, data {a=x, b=null, c=y} becomes {a=x, c=y}. If vo.data is null, the map
                // stays empty.
                val components = LinkedHashMap<String, DynamicComponentItemVO>()
                vo.data?.forEach { (k, v) ->
                    if (v != null) {
                        components[k] = v
                    }
                }
                // vo.data is replaced with the filtered map, so the VO and the entity refer to the
                // same map.
                vo.data = components
                val entity = LegoProductEntity(
                    itemComponents = components,
                    uwidgetVO = vo
                )
                // The entity is cached before it is returned, so later calls find it on either the
                // unlocked read or the locked read.
                UWidgetEntityExtension.setConvertedEntity(vo, entity)
                entity
            }
        }
    }

    /**
     * Returns null when the provider has no widget VO; otherwise returns the cached or newly
     * converted entity.
     */
    private fun UWidgetActionDataProvider.resolveLegoProductEntity(): LegoProductEntity? {
        return widgetVOProvider()?.let { getOrCreateLegoProductEntity(it) }
    }

    /**
     * Each call builds a new handler bound to this data provider and to the screen's lifecycle,
     * module container and remove/filter handlers.
     */
    override fun createActionHandler(uWidgetActionDataProvider: UWidgetActionDataProvider): UActionHandler {
        return wishUActionHandlerAssistedFactory.create(
            uWidgetActionDataProvider,
            lifecycleScopeProvider,
            hasScopedModuleContainer,
            wishRemoveActionHandler,
            wishFilterActionHandler
        )
    }

    /**
     * Returns a function rather than a stream. The function yields null when the action is not an
     * AddToWishActionVO, has no vendorItemId, or when no WishStateProxy is registered. The entity
     * is resolved before the action check, so conversion happens even when no stream is returned.
     */
    override fun createWishStateStream(uWidgetActionDataProvider: UWidgetActionDataProvider): (WishDynamicViewVO) -> Flowable<Result<WishDynamicViewVO>>? =
        { wishData ->
            val legoProductEntity = uWidgetActionDataProvider.resolveLegoProductEntity()
            val wishActionData = (wishData.action as? AddToWishActionVO)?.data
            val vendorItemId = wishActionData?.vendorItemId
            vendorItemId?.let {
                val wishStateProxy = ScopedModuleProvider(hasScopedModuleContainer).getModule(WishStateProxy::class.java)
                // State is seeded only when the proxy has none for this item, so existing state is
                // not overwritten. The legoProductEntity passed here may be null.
                if (wishStateProxy?.getWishState(it) == null) {
                    wishStateProxy?.updateWishState(legoProductEntity, wishData)
                }
                wishStateProxy?.observeWishState(it)
            }
        }

    /**
     * Returns a two-level function: given a vendorItemId it yields a supplier, and
     * observeSingleItem is only called when that supplier is invoked.
     */
    override fun getOrCreateSingleItemCartStateStream(
        uWidgetActionDataProvider: UWidgetActionDataProvider
    ) = { vendorItemId: String ->
        { updateItemCartStateUseCase.observeSingleItem(vendorItemId) }
    }

    override fun loggingService(uWidgetActionDataProvider: UWidgetActionDataProvider): RdsLoggingService {
        return loggingService
    }
}
