package com.telvilia.mobile.commonui.widget.commonlist.template.view

import android.content.Context
import android.widget.FrameLayout
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.common.dto.product.DynamicLayoutEntity
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.template.LegoDOM
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.DefaultDynamicViewBinderFetcher
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.LeafDynamicViewItemProcessor
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.ViewBinderFetcher
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LeafHolderConfig
import com.telvilia.mobile.commonui.widget.commonlist.template.monitor.DynamicViewErrorMonitor
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import dagger.hilt.android.EntryPointAccessors

/**
 * Builds the Lego template DOM of one piece once and holds its root view. An entity is bound to
 * the whole tree through the data binder that getBinderFetcher gives for the root's view type;
 * container binders hand each child on to the binder for its own type.
 */
abstract class LegoPieceDynamicLayout<T : DynamicLayoutEntity>(
    context: Context,
    legoPieceVO: LegoPieceVO<*>,
    private val config: LegoDOMConfig
) : FrameLayout(context) {

    /**
     * The processor the config registered for LEAF holders; null when the config has none.
     */
    protected val dynamicViewItemProcessor: LeafDynamicViewItemProcessor? =
        (config.getFactoryConfig(ViewType.LEAF) as? LeafHolderConfig)?.dynamicViewItemProcessor

    private val rootHolder: ViewHolder<*> = LegoDOM.createRootViewHolder(context, legoPieceVO, config).also {
        addView(it.view)
    }

    open fun getBinderFetcher(): ViewBinderFetcher<in T> = DefaultDynamicViewBinderFetcher()

    open fun getErrorMonitor(): DynamicViewErrorMonitor? = null

    open fun getRdsCustomExtensionServiceProvider(): RdsExtensionServiceProvider? = null

    /**
     * Made for each bind, so the extension services and the error monitor are the ones that hold
     * at that moment.
     */
    private fun createDependenciesProvider(): DependenciesProvider = DependenciesProviderImpl(
        commonGsonProvider = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).getCommonGsonProvider(),
        leafDynamicViewItemProcessor = dynamicViewItemProcessor,
        rdsExtensionServiceProvider = getRdsCustomExtensionServiceProvider(),
        errorMonitor = getErrorMonitor(),
        protocol = config.protocol
    )

    open fun bindEntity(entity: T) {
        getBinderFetcher().getDataBinder(rootHolder.viewType, createDependenciesProvider()).bind(entity, rootHolder)
    }

    /**
     * Rebinds only the nodes whose ids are among items; entries that are not ids are skipped.
     */
    fun updateTargets(entity: T, items: List<Any?>?) {
        val ids = items?.filterIsInstance<String>() ?: return
        getBinderFetcher().getDataBinder(rootHolder.viewType, createDependenciesProvider()).incrementalUpdate(entity, rootHolder, ids)
    }
}
