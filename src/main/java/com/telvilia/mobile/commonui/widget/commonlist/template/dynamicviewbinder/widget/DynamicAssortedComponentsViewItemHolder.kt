/*
 * Shows one server-described item by inflating the Lego layout registered for its templateId into
 * a LegoContainerView and binding the item's key-value data to it. onBind gets its dependencies
 * through Hilt entry points and looks up the layout configuration. It builds the root holder once
 * and keeps it in legoHolder, then hands it to bindAssortedData, which attaches the holder's view
 * and feeds it the data. The action and logging values come straight from the VO's data.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.business.DynamicAssortedComponentsVO
import com.telvilia.front.datamodel.common.definition.business.DynamicAssortedComponentsViewItemVO
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.common.dto.widget.SubViewType
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.template.LegoDOM
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DataBinderViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import dagger.hilt.android.EntryPointAccessors

/**
 * The generic arguments tie the holder to its VO, view and configuration types, and the same three
 * classes are also passed as Class objects to the base constructor.
 */
class DynamicAssortedComponentsViewItemHolder(context: Context) :
    DynamicViewItemViewHolder<DynamicAssortedComponentsViewItemVO, LegoContainerView, DynamicAssortedComponentsViewItemHolder.DynamicAssortedComponentsViewConfiguration>(
        context,
        DynamicAssortedComponentsViewItemVO::class.java,
        LegoContainerView::class.java,
        DynamicAssortedComponentsViewConfiguration::class.java
    ) {

    override fun onCreateView(context: Context): LegoContainerView {
        return LegoContainerView(context)
    }

    override fun canBind(
        vo: DynamicAssortedComponentsViewItemVO?,
        configuration: DynamicAssortedComponentsViewConfiguration?,
    ): Boolean {
        // Returns true only when the inner data map exists and has at least one entry; a null
        // anywhere in the chain gives false.
        return vo?.data?.data?.isNotEmpty() ?: false
    }

    override fun onBind(
        vo: DynamicAssortedComponentsViewItemVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        configuration: DynamicAssortedComponentsViewConfiguration?,
    ) {
        view.apply {
            // A negative or missing alpha falls back to fully opaque, so -0.5 or null gives 1f
            // while 0.3 stays 0.3.
            alpha = vo?.style?.alpha?.takeIf { it>=0 } ?: 1f
        }
        val templateId = vo?.data?.templateId
        val commonUiModuleEntryPoint =
            EntryPointAccessors.fromApplication(context2, CommonUiModuleEntryPoint::class.java)
        val commonModuleEntryPoint =
            EntryPointAccessors.fromApplication(context2, CommonModuleEntryPoint::class.java)
        val legoDOMConfig = commonUiModuleEntryPoint.legoDOMConfig
        val layoutMapConfigurationStore = commonModuleEntryPoint.layoutMapConfigurationStore
        // If no configuration is registered for the template, the block below is skipped and
        // nothing is inflated or bound; only the alpha above takes effect.
        val registeredConfiguration =
            layoutMapConfigurationStore.getConfiguration(SubViewType.find(templateId))
        val gson = commonUiModuleEntryPoint.commonGsonProvider

        registeredConfiguration?.let {
            val serviceProvider =
                configuration?.serviceProvider ?: RdsExtensionServiceProvider.getInstance()
            val dependenciesProvider = DependenciesProviderImpl(gson, rdsExtensionServiceProvider = serviceProvider)

            // The Lego holder is built on the first successful bind and reused afterwards, so a
            // later bind with a different templateId still binds into the holder built from the
            // first template's layout.
            legoHolder?.also { holder ->
                bindAssortedData(holder, vo?.data, dependenciesProvider)
            } ?: run {
                legoHolder = LegoDOM.createRootViewHolder(context2, it, legoDOMConfig).also { holder ->
                    bindAssortedData(holder, vo?.data, dependenciesProvider)
                }
            }
        }
    }

    /**
     * Adds the holder's view to the container, then binds the non-null entries of the data map
     * through a DataBinderViewHolder wrapping the holder.
     */
    private fun bindAssortedData(holder: ViewHolder<*>, vo : DynamicAssortedComponentsVO?, dependenciesProvider: DependenciesProvider) {
        view.addView(holder.view)
        // Null values are dropped before LegoData is built, so {a=x, b=null} becomes {a=x}. A null
        // vo or a null map skips binding, but a map whose values are all null still binds an empty
        // LegoData.
        vo?.data?.mapNotNull { (key, item) ->
            if (item != null) key to item else null
        }?.let {
            LegoData(it.toMap(), null, null)
        }?.also {
            DataBinderViewHolder(holder, dependenciesProvider).bindLegoData(it)
        }
    }

    override fun onGetActionVO(vo: DynamicAssortedComponentsViewItemVO?): ActionVO<*>? {
        return vo?.data?.action
    }

    override fun onGetLoggingVO(vo: DynamicAssortedComponentsViewItemVO?): Any? {
        return vo?.data?.logging
    }

    /**
     * Root holder shared across onBind calls; it stays null until the first bind that finds a
     * registered configuration.
     */
    private var legoHolder: ViewHolder<*>? = null

    class DynamicAssortedComponentsViewConfiguration : DynamicViewItemConfiguration()

    companion object {
        /**
         * Returns a new configuration instance on each call, with nothing set on it here.
         */
        fun createConfiguration(): DynamicAssortedComponentsViewConfiguration {
            return DynamicAssortedComponentsViewConfiguration()
        }
    }

}
