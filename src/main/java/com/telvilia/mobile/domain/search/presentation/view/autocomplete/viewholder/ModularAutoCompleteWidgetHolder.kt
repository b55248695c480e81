/*
 * Hosts a modular widget inside the autocomplete list. create builds the ModularWidget view up
 * front. The dependencies provider and widget factory are created lazily on first bind, because
 * the factory needs both the provider and the widget's lifecycle owner. bindSection passes
 * ModularAutoComplete entities to bindModularWidgetEntity. AutoComplete items of type GHOST_LOG
 * render nothing and only send exposure logs, and only when they implement ILogging. Creation and
 * binding run inside trace sections that are closed in finally blocks. recycle clears the widget's
 * children only when a feature flag is on.
 */
package com.telvilia.mobile.domain.search.presentation.view.autocomplete.viewholder

import android.content.Context
import android.view.ViewGroup

import androidx.core.os.TraceCompat

import com.telvilia.mobile.common.domainmodel.search.GroupSection
import com.telvilia.mobile.common.dto.logging.ILogging
import com.telvilia.mobile.common.dto.search.enums.AutoComplete
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetFactory
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetOnBindHandler
import com.telvilia.mobile.domain.search.dto.ModularAutoComplete
import com.telvilia.mobile.domain.search.presentation.view.searchhome.adapter.SearchKeywordRecyclerAdapter
import com.telvilia.mobile.domain.search.presentation.view.searchhome.viewholder.RecycleNeedfulHolder
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

import dagger.hilt.android.EntryPointAccessors

class ModularAutoCompleteWidgetHolder(
    private val widgetView: ModularWidget,
    private val rdsServiceProvider: RdsExtensionServiceProvider?
) : SearchKeywordRecyclerAdapter.BaseViewHolder(widgetView), ModularWidgetOnBindHandler, RecycleNeedfulHolder {

    /**
     * Built on first use; the Hilt entry point is read through the widget's context to get the
     * Gson provider.
     */
    private val dependenciesProvider: DependenciesProviderImpl by lazy { createDependenciesProvider() }

    /**
     * Reading widgetFactory also forces dependenciesProvider, because the factory is built with
     * it.
     */
    private val widgetFactory: ModularWidgetFactory by lazy { createWidgetFactory() }

    /**
     * Always zero for this holder.
     */
    override val bottomMargin: Int
        get() = 0

    private fun createDependenciesProvider(): DependenciesProviderImpl {
        val commonGsonProvider =
            EntryPointAccessors.fromApplication(this.widgetView.context, CommonUiModuleEntryPoint::class.java).commonGsonProvider

        return DependenciesProviderImpl(
            commonGsonProvider = commonGsonProvider,
            rdsExtensionServiceProvider = rdsServiceProvider
        )
    }

    private fun createWidgetFactory(): ModularWidgetFactory {
        return ModularWidgetFactory(dependenciesProvider, widgetView.getOrCreateLifecycleOwner())
    }

    override fun bindSection(section: GroupSection?, index: GroupExpandableRecyclerAdapter.GroupIndex?) {
        // The base bind runs first, even when index is null and the method returns right after.
        super.bindSection(section, index)
        index ?: return

        val item = section?.getChild(index.itemIndex)

        // The finally block pairs endSection with this beginSection even if binding throws, so the
        // trace sections stay balanced.
        TraceCompat.beginSection(ModularWidgetFactory.className(this) + ".onBindData")
        try {
            if (item is ModularAutoComplete) {
                bindModularWidgetEntity(widgetFactory, item.entity, widgetView)
            } else if (item is AutoComplete && item.type == AutoComplete.Type.GHOST_LOG) {
                if (item is ILogging) {
                    ComponentLogFacade.sendExposureLogs(item.getLoggingVO())
                }
            }
        } finally {
            TraceCompat.endSection()
        }
    }

    override fun recycle() {
        // Child views are removed on recycle only while this flag is enabled; otherwise they stay
        // when the holder is reused.
        if (FeatureControl.isFeatureEnabled("SPE-7123")) {
            widgetView.removeAllViews()
        }
    }

    companion object {
        fun create(context: Context, rdsServiceProvider: RdsExtensionServiceProvider?): ModularAutoCompleteWidgetHolder {
            // The trace covers only widget creation; the finally block ends it even if
            // createWidget throws.
            TraceCompat.beginSection("ModularAutoCompleteWidgetHolder.createViewHolder")
            val widget = try {
                ModularWidgetFactory.createWidget(context).apply {
                    // MarginLayoutParams with full width and content height, set before the holder
                    // wraps the widget.
                    layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            } finally {
                TraceCompat.endSection()
            }
            return ModularAutoCompleteWidgetHolder(widget, rdsServiceProvider)
        }
    }
}
