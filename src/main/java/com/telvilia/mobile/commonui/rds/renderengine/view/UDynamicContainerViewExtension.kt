/*
 * Turns a UWidgetVO into rendered views inside a LegoContainerView and wires up its logging.
 * renderWidgetTracked checks the widget and its current template, then asks the template provider
 * to load the template content. In the load callback it builds a view holder with createViewHolder
 * and binds it through bindWidgetWithExposure. bindWidget converts the widget to LegoData with
 * toLegoData, layers a DependenciesProviderImpl over the caller's provider, binds, stores that
 * provider on the view and builds the view-bounds owner from it. When tracking is on, the times
 * for template loading, view creation and binding are collected as TimeBar entries.
 */
package com.telvilia.mobile.commonui.rds.renderengine.view

import androidx.annotation.UiThread
import com.telvilia.front.datamodel.common.definition.business.CmgVideoDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.common.dto.uwidget.UImplicitLogData
import com.telvilia.mobile.common.dto.uwidget.ULogDataProvider
import com.telvilia.mobile.common.dto.uwidget.extractLegoPieceVO
import com.telvilia.mobile.common.dto.uwidget.getCurrentTemplateVO
import com.telvilia.mobile.common.dto.uwidget.getMutableWidgetMetadata
import com.telvilia.mobile.common.dto.uwidget.getWidgetClientData
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.common.util.asCheckedMap
import com.telvilia.mobile.commonui.ViewContextWrapper
import com.telvilia.mobile.commonui.domainadapter.livestream.ViewBoundsOwnerAtCommonUi
import com.telvilia.mobile.commonui.rds.renderengine.debug.SduiDebugInfoKey
import com.telvilia.mobile.commonui.rds.renderengine.debug.putDebugInfo
import com.telvilia.mobile.commonui.rds.renderengine.error.UProtocolException
import com.telvilia.mobile.commonui.rds.renderengine.event.LegoDataActionHandleServiceWrapper
import com.telvilia.mobile.commonui.rds.renderengine.event.asUActionHandler
import com.telvilia.mobile.commonui.rds.renderengine.expression.UExpressionHandlerImpl
import com.telvilia.mobile.commonui.rds.renderengine.logging.DefaultULoggingSender
import com.telvilia.mobile.commonui.rds.renderengine.storage.getClickLogData
import com.telvilia.mobile.commonui.rds.renderengine.storage.getImpressionLogData
import com.telvilia.mobile.commonui.rds.renderengine.storage.getWidgetLogData
import com.telvilia.mobile.commonui.rds.renderengine.utils.DynamicViewCreateTime
import com.telvilia.mobile.commonui.rds.renderengine.utils.DynamicViewDataBindTime
import com.telvilia.mobile.commonui.rds.renderengine.utils.DynamicViewTemplateLoadTime
import com.telvilia.mobile.commonui.rds.renderengine.utils.TimeBar
import com.telvilia.mobile.commonui.template.EmptyViewHolder
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.template.LegoTemplateDOM
import com.telvilia.mobile.commonui.template.TemplateNode
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.isAdzerkViewImpressionLoggingEnabled
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DataBinderViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.LegoFeatures
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.isUnifiedProtocol
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.keyfetcher.TemplateNodeKeyFetcherImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.FlexboxLayoutHolderConfig
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoRdsRichTextLayoutHolderConfig
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.ViewHolderTypeManagerImpl
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.implicitlogging.ImplicitLogData
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider
import com.telvilia.mobile.implicitlogging.ImplicitManager
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGER
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.trackExposure
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * Untracked render with a fresh default DOM config. Every exit of renderWidgetTracked returns null
 * when tracked is false, so this always returns null.
 */
fun LegoContainerView?.renderWidget(
    data: UWidgetVO?,
    dependenciesProvider: DependenciesProvider,
): List<TimeBar>? = renderWidgetTracked(data, dependenciesProvider)

/**
 * Returns null when untracked. When tracked, it returns an empty list on an early exit and the
 * list of timing bars otherwise. The legoDOMConfig passed in is changed in place by the factory
 * configs put below.
 */
fun LegoContainerView?.renderWidgetTracked(
    data: UWidgetVO?,
    dependenciesProvider: DependenciesProvider,
    legoDOMConfig: LegoDOMConfig = LegoDOMConfig(ViewHolderTypeManagerImpl()),
    tracked: Boolean = false

): List<TimeBar>? {
    // A null container is neither hidden nor logged, since there is no view to act on.
    if (this == null) {
        return if (tracked) emptyList() else null
    }

    // Missing widget data hides the container and reports a UProtocolException through the logger
    // service, but only if the provider has one.
    if (data == null) {
        setGone()
        dependenciesProvider.rdsExtensionServiceProvider?.get(RDS_SERVICE_LOGGER)?.logException(
            "UDynamicContainerViewExtension", UProtocolException(
                "UDynamicContainerViewExtension UWidgetVO is null"
            )
        )

        return if (tracked) emptyList() else null
    }

    // Both holder configs take the unified-protocol flag from the provider's protocol, so flexbox
    // and rich-text holders built by createDom follow the same protocol.
    legoDOMConfig.putFactoryConfig(ViewType.FLEXBOX, FlexboxLayoutHolderConfig().apply {
        setIsUnifiedProtocol(dependenciesProvider.protocol.isUnifiedProtocol())
    })
    legoDOMConfig.putFactoryConfig(ViewType.RDS_RICH_TEXT, LegoRdsRichTextLayoutHolderConfig().apply {
        setIsUnifiedProtocol(dependenciesProvider.protocol.isUnifiedProtocol())
    })

    val timeBarList = mutableListOf<TimeBar>()

    val uTemplateProvider = dependenciesProvider.templateProvider
    val template = data.getCurrentTemplateVO()

    if (template == null) {
        setGone()
        dependenciesProvider.rdsExtensionServiceProvider?.get(RDS_SERVICE_LOGGER)?.logException(
            "UDynamicContainerViewExtension", UProtocolException(
                "UDynamicContainerViewExtension UTemplateVO is null"
            )
        )
        return if (tracked) emptyList() else null
    }

    // The load-time bar is added before loading starts and is handed to the template provider to
    // fill in, so it is always first in the list.
    val loadContentTime = if(tracked) DynamicViewTemplateLoadTime().apply {
        timeBarList.add(this)
    } else null

    // The lambda's template parameter shadows the outer one. The creation and binding bars are
    // appended from inside this callback. The returned list is that same instance, so it holds
    // them only once the callback has run.
    uTemplateProvider.loadTemplateContent(
        template,
        loadContentTime,
        false
    ) { template ->
        setVisible()
        // Create time is measured with SystemClockProvider from just before to just after
        // createViewHolder. For example, a start of 1000 and an end of 1012 gives a bar over
        // 1000..1012.
        val viewHolder = if (tracked) {
            val createDuration: TimeBar = DynamicViewCreateTime()
            val startTime = SystemClockProvider.now()
            val holder = createViewHolder(template, legoDOMConfig)
            createDuration.setRange(startTime, SystemClockProvider.now())
            timeBarList.add(createDuration)
            holder
        } else {
            createViewHolder(template, legoDOMConfig)
        }

        // The container was already made visible, so on a null holder it stays visible, nothing is
        // bound and no bind bar is added.
        if (viewHolder == null) {
            return@loadTemplateContent
        }

        if (tracked) {
            val bindDuration: TimeBar = DynamicViewDataBindTime()
            val startTime = SystemClockProvider.now()
            bindWidgetWithExposure(data, dependenciesProvider)
            bindDuration.setRange(startTime, SystemClockProvider.now())
            timeBarList.add(bindDuration)
        } else {
            bindWidgetWithExposure(data, dependenciesProvider)
        }
    }
    return if (tracked) timeBarList else null
}

/**
 * Replaces the container's content with a new DOM built from the template piece. A null piece
 * returns null and leaves the current views and viewHolder untouched. A createDom result that is
 * not a ViewHolder is stored as null. The stored viewHolder is what bindWidget and
 * setupViewBoundsOwner read later.
 */
@UiThread
fun LegoContainerView.createViewHolder(
    data: LegoPieceVO<*>?,
    legoDOMConfig: LegoDOMConfig = LegoDOMConfig(ViewHolderTypeManagerImpl()),
): ViewHolder<*>? {
    if (data == null) {
        return null
    }
    removeAllViews()
    viewHolder = LegoTemplateDOM.createDom(this.context, data, legoDOMConfig) as? ViewHolder<*>
    // An EmptyViewHolder is kept as viewHolder, but its view is not attached.
    if (viewHolder !is EmptyViewHolder) {
        addView(viewHolder?.view)
    }
    return viewHolder
}

/**
 * Binds the widget between markPreBind and markPostBind. Then, only when sendExposureLogging is
 * true, it tracks the widget's impression data and registers the view for implicit impression
 * logging. A null logging config counts as false.
 */
fun LegoContainerView.bindWidgetWithExposure(
    dataModel: UWidgetVO,
    dependenciesProvider: DependenciesProvider,
) {

    markPreBind()
    bindWidget(dataModel, dependenciesProvider)
    markPostBind()

    if (dependenciesProvider.loggingConfig?.sendExposureLogging == true) {
        dataModel.sendImpressionLog(dependenciesProvider)
        dataModel.logImplicitImpression(this)
    }
}

/**
 * Binds only when a view holder exists; otherwise it returns before even recording debug info.
 * Nothing is bound either when toLegoData yields null.
 */
@UiThread
fun LegoContainerView.bindWidget(
    item: UWidgetVO,
    dependenciesProvider: DependenciesProvider,
) {
    val holder = viewHolder ?: return
    putDebugInfo(SduiDebugInfoKey.WIDGET_ID, item.widgetId)
    item.toLegoData()?.let { legoData ->
        val rdsExtensionProvider = RdsCustomExtensionServiceProvider(dependenciesProvider.rdsExtensionServiceProvider)
        // The action-handle service is replaced only in this per-bind wrapper provider. The
        // wrapper's inner handler is fetched before putService runs, so it is the handler that
        // existed before. That handler receives actions for this LegoData, with this view as
        // context.
        rdsExtensionProvider.putService(
            RDS_SERVICE_ACTION_HANDLE,
            LegoDataActionHandleServiceWrapper.createWithView(
                legoData,
                rdsExtensionProvider.get(RDS_SERVICE_ACTION_HANDLE).asUActionHandler(),
                ViewContextWrapper(this)
            )
        )

        // Metadata flags are read as Boolean. A missing key or a non-Boolean value gives null,
        // which is passed on as null.
        val disableLineSpacingFix = (item.getMutableWidgetMetadata()?.get("disableLineSpacingFix") as? Boolean)
        val startAnimationAfterBind = (item.getMutableWidgetMetadata()?.get("startAnimationAfterBind") as? Boolean)
        // Root data and root container come from the caller's provider when set, so nested
        // containers keep the outermost root. Only a bind with no root set makes this container
        // and its data the root. Other missing dependencies get defaults.
        DependenciesProviderImpl(
            dependenciesProvider,
            rdsExtensionProvider,
            rootLegoData = dependenciesProvider.rootLegoData ?: legoData,
            rootLegoContainerView = dependenciesProvider.rootLegoContainerView ?: this,
            legoFeatures = dependenciesProvider.legoFeatures ?: LegoFeatures(),
            disableIncludePaddingFix = disableLineSpacingFix,
            expressionHandler = dependenciesProvider.expressionHandler ?: UExpressionHandlerImpl,
            uLoggingSender = dependenciesProvider.uLoggingSender ?: DefaultULoggingSender(),
            startAnimationAfterBinder = startAnimationAfterBind
        ).let { newDependenciesProvider ->
            DataBinderViewHolder(holder, newDependenciesProvider).bindLegoData(legoData)
            // Must come before setupViewBoundsOwner, which reads this property to build the bounds
            // owner.
            this.dependenciesProvider = newDependenciesProvider
            setupViewBoundsOwner(legoData)
            item.sendWidgetImpression(newDependenciesProvider, dependenciesProvider)
        }
    }
}

/**
 * Builds LegoData from the widget, or returns null for a null widget or a null data map. An
 * existing LinkedHashMap is used as it is and not copied.
 */
fun UWidgetVO?.toLegoData(): LegoData? {
    return when (this) {
        null -> null

        else -> {
            // Entries without a value are dropped and the ordered copy is stored back on the widget.
            val dataMap = data as? LinkedHashMap<String, DynamicComponentItemVO<*>>
                ?: data?.entries
                    ?.filter { it.value != null }
                    ?.associateBy({ it.key }, { it.value!! })
                    ?.let { LinkedHashMap(it) }
                    ?.also { data = it }
                ?: return null

            // Layout comes from the current template. The component log provider looks up click
            // and impression log data by key each time it is asked, not when it is built.
            LegoData(
                dataMap = dataMap,
                layout = getCurrentTemplateVO().extractLegoPieceVO(),
                eventMap = event,
                clientData = getWidgetClientData(),
                metadata = getMutableWidgetMetadata(),
                componentLoggingProvider = object : ULogDataProvider {
                    override fun provideClickImplicitLog(loggingKey: String): UImplicitLogData? {
                        return getClickLogData(loggingKey)
                    }

                    override fun provideImpressionImplicitLog(loggingKey: String): UImplicitLogData? {
                        return getImpressionLogData(loggingKey)
                    }
                },
                componentLogging = componentLogging
            )
        }
    }
}

/**
 * The factory gets the view and whether view-impression logging is enabled for this data. It also
 * gets whether any data item is a CmgVideoDynamicViewItemVO, and the "adzerkLog" map from the
 * node's impression logging.
 */
fun createViewBoundsOwner(
    view: LegoContainerView,
    templateNode: TemplateNode,
    legoData: LegoData,
    dependenciesProvider: DependenciesProvider,
): ViewBoundsOwnerAtCommonUi {
    return dependenciesProvider.viewBoundsOwnerAtCommonUiFactory.create(
        view,
        legoData.isAdzerkViewImpressionLoggingEnabled(),
        legoData.dataMap.values.any { it is CmgVideoDynamicViewItemVO },
        getAdzerkLog(templateNode, legoData, dependenciesProvider),
    )
}

/**
 * The current view holder serves as the template node. With no holder, no owner is built and any
 * earlier owner is kept.
 */
fun LegoContainerView.setupViewBoundsOwner(legoData: LegoData) {
    viewHolder?.let {
        viewBoundsOwnerAtCommonUi = createViewBoundsOwner(this, it, legoData, dependenciesProvider)
    }
}

/**
 * Takes the "adzerkLog" entry of the impression logging map. When the checked conversion gives
 * null, as for a missing entry, an empty map is returned.
 */
fun getAdzerkLog(
    templateNode: TemplateNode,
    legoData: LegoData,
    dependenciesProvider: DependenciesProvider,
): Map<String, Any> {
    return getComponentLoggingOnImpression(templateNode, legoData, dependenciesProvider)["adzerkLog"].asCheckedMap(
        String::class.java,
        Any::class.java
    ) as Map<String, Any>? ?: emptyMap()
}

/**
 * The key depends on the data, the template node and the provider. A null at any step
 * (componentLogging, the entry or its logging) gives an empty map.
 */
fun getComponentLoggingOnImpression(
    templateNode: TemplateNode,
    legoData: LegoData,
    dependenciesProvider: DependenciesProvider,
): Map<String, Any> {
    val key = TemplateNodeKeyFetcherImpl.getInstance()
        .getComponentLoggingOnImpressionKey(legoData, templateNode, dependenciesProvider)
    return legoData.componentLogging?.get(key)?.logging
        .asCheckedMap(String::class.java, Any::class.java) as Map<String, Any>? ?: emptyMap()
}

/**
 * The provider reads the widget's log data each time the manager asks, not at registration.
 */
private fun UWidgetVO.logImplicitImpression(view: LegoContainerView) {
    ImplicitManager.getInstance().registerWidget(view, object : ImplicitLogDataProvider {
        override fun provideImplicitLog(): ImplicitLogData? {
            return getWidgetLogData()
        }
    })
}

/**
 * Falls back to the shared RdsExtensionServiceProvider instance when the caller gave none. A
 * widget without impression data sends nothing.
 */
private fun UWidgetVO.sendImpressionLog(dependenciesProvider: DependenciesProvider) {
    val rdsExtensionService =
        dependenciesProvider.rdsExtensionServiceProvider ?: RdsExtensionServiceProvider.getInstance()
    impression?.trackExposure(rdsExtensionService)
}

/**
 * bindWidget calls this on every bind, so the sendExposureLogging gate lives here, checked against
 * the caller's config. It runs only when widgetLogging is present. The log goes through the new
 * provider's sender, but the caller's provider is what gets passed on.
 */
private fun UWidgetVO.sendWidgetImpression(
    internalDependenciesProvider: DependenciesProviderImpl,
    dependenciesProvider: DependenciesProvider,
) {
    widgetLogging?.run {
        if (dependenciesProvider.loggingConfig?.sendExposureLogging == true) {
            internalDependenciesProvider.uLoggingSender?.onSendWidgetImpression(
                type,
                logging,
                dependenciesProvider
            )
        }
    }
}
