/*
 * Binds list entities of type ModularWidgetEntity into a reusable container that holds a
 * ModularWidget, an outer background image and a bottom divider. Widget-building dependencies are
 * created lazily on first use from injected services and a Hilt entry point, then shared by every
 * bind through one ModularWidgetFactory. Each bind clears leftover tooltips, patches the
 * impression log position, renders the widget, then the outer background. If any section has an
 * id, a coroutine observes the entity's pending-update flow and repeats the same widget and
 * background binding whenever an update is flagged.
 */
package com.telvilia.mobile.commonui.widgetplatform

import android.graphics.Color
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.os.TraceCompat
import androidx.lifecycle.lifecycleScope
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.widget.commonlist.handler.ActionHandlerServiceFactory
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.RdsExtensionServiceProviderProxy
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widgetplatform.anchor.removeTooltipViews
import com.telvilia.mobile.rds.extension.ImageViewUtil
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class ModularWidgetBaseViewHolder(open val containerView: FrameLayout) :
    CommonViewHolder<CommonListEntity>(containerView),
    ModularWidgetOnBindHandler {

    override val bottomMargin: Int = 8

    private val listItemNavigator: ListItemEntityNavigator? by inject<ListItemEntityNavigator>()
    private val navigatorLazy by lazyInject<ListItemEntityNavigator>()
    private val actionHandlerServiceFactoryLazy: ActionHandlerServiceFactory? by inject<ActionHandlerServiceFactory>()
    private val rdsExtensionServiceProviderProxyLazy by lazyInject<RdsExtensionServiceProviderProxy>()
    /**
     * Deferred until the first bind needs it; creating the widget factory also forces this
     * provider, because createModularWidgetFactory reads dependenciesProvider.
     */
    private val dependenciesProviderLazy = lazy { createDependenciesProvider() }
    private val modularWidgetFactoryLazy = lazy { createModularWidgetFactory() }

    private val dependenciesProvider get() = dependenciesProviderLazy.value
    private val modularWidgetFactory get() = modularWidgetFactoryLazy.value

    private fun createModularWidgetFactory() = ModularWidgetFactory(
        dependenciesProvider = dependenciesProvider,
        parentLifecycleOwner = containerView.getOrCreateLifecycleOwner(),
    )

    /**
     * Reads the Gson provider from the application-level Hilt entry point; the action and
     * extension services are null whenever their injected source resolves to null.
     */
    private fun createDependenciesProvider(): DependenciesProviderImpl {
        val entryPoint = EntryPointAccessors.fromApplication(
            containerView.context,
            CommonUiModuleEntryPoint::class.java,
        )

        return DependenciesProviderImpl(
            commonGsonProvider = entryPoint.getCommonGsonProvider(),
            listItemNavigator = listItemNavigator,
            navigatorLazy = navigatorLazy,
            actionHandleService = actionHandlerServiceFactoryLazy?.create(),
            rdsExtensionService = rdsExtensionServiceProviderProxyLazy.value?.provideRdsExtensionService(),
        )
    }

    /**
     * Entities other than ModularWidgetEntity are ignored. The trace section is closed in finally,
     * so a throwing bind still ends it.
     */
    override fun bindItem(entity: CommonListEntity?) {
        TraceCompat.beginSection("${ModularWidgetFactory.getClassName(this)}.onBindData")
        try {
            if (entity is ModularWidgetEntity) {
                // The container is reused across positions, so tooltips from an earlier binding
                // must be removed first.
                containerView.removeTooltipViews()

                // A missing (non-positive) widget position in the impression log falls back to the bound position
                if ((entity.impressionLoggingVO?.exposureSchema?.mandatory?.get("widgetPosition") as? Long)?.let { it <= 0 } == true) {
                    // Only a Long value of zero or below is replaced; e.g. 0L becomes
                    // boundPosition, while 3L or a non-Long value stays as is because the safe
                    // cast yields null.
                    entity.impressionLoggingVO?.exposureSchema?.mandatory?.set("widgetPosition", boundPosition)
                }

                val modularWidget = containerView.findViewById<ModularWidget>(R.id.modular_widget)

                // Only widgets with identifiable sections can receive pending updates
                if (entity.sectionList?.any { !it?.sectionId.isNullOrEmpty() } == true) {
                    launchPendingUpdateObserver(modularWidget, entity)
                }

                // The widget is bound before the outer background; the pending-update path repeats
                // the same two steps.
                bindWidgetEntity(entity, modularWidget)
                bindOuterBackground(entity)
            }
        } finally {
            TraceCompat.endSection()
        }
    }

    /**
     * Runs in the widget's lifecycle scope. collectLatest cancels an unfinished rebind when a
     * newer value arrives, and each true value triggers a rebind followed by
     * markPendingStateAsHandled.
     */
    private fun launchPendingUpdateObserver(widget: ModularWidget, entity: ModularWidgetEntity) {
        widget.getOrCreateLifecycleOwner().lifecycleScope.launch {
            entity.hasPendingUpdate.collectLatest { hasPendingUpdate ->
                if (hasPendingUpdate) {
                    bindWidgetEntity(entity, widget)
                    bindOuterBackground(entity)
                    entity.markPendingStateAsHandled()
                }
            }
        }
    }

    /**
     * Uses the shared lazily created factory and passes onSectionsBound for this entity as the
     * trailing callback.
     */
    private fun bindWidgetEntity(entity: ModularWidgetEntity, widget: ModularWidget) {
        bindModularWidgetEntity(
            widgetFactory = modularWidgetFactory,
            widgetEntity = entity,
            widget = widget,
        ) { onSectionsBound(entity) }
    }

    /**
     * Every branch sets visibility explicitly so a recycled holder never keeps the previous
     * entity's background or divider. A colour that is missing or fails to parse falls back to
     * transparent rather than the prior colour.
     */
    private fun bindOuterBackground(entity: ModularWidgetEntity) {
        val bg = containerView.findViewById<ImageView>(R.id.modular_widget_image_background)
        val outerBackgroundInfo = entity.outerBackgroundInfo
        val outerBackgroundImage = outerBackgroundInfo?.outerBackgroundImage
        if (outerBackgroundImage != null) {
            bg.setVisible()

            val bgColor = outerBackgroundInfo?.outerBackgroundColor?.parseColorOrNull()
            if (bgColor != null) bg.setBackgroundColor(bgColor)
            else bg.setBackgroundColor(Color.TRANSPARENT)

            ImageViewUtil.loadImage(bg, outerBackgroundImage)
        } else bg.setGone()

        val divider = containerView.findViewById<DividerView>(R.id.modular_widget_divider_bottom)
        val dividerBottomConfigs = outerBackgroundInfo?.outerDividerBottom
        if (dividerBottomConfigs != null) {
            divider.setVisible()
            divider.applyDividerSection(dividerBottomConfigs)
        } else {
            divider.setGone()
        }
    }

    /**
     * Clears tooltips and the widget's child views so the next bindItem starts from an empty
     * ModularWidget.
     */
    override fun recycle() {
        super.recycle()
        containerView.removeTooltipViews()
        containerView.findViewById<ModularWidget>(R.id.modular_widget).removeAllViews()
    }
}
