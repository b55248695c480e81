/*
 * Binds a checkbox dynamic view item to its holder's view. Logging goes to bindLog first, and then
 * the view and the item payload go to applyCheckBox. The extension service provider comes from the
 * injected dependencies, or from the shared instance when none is supplied.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.mobile.rds.extension.applyCheckBox
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.CheckBoxDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.RdsCheckBoxV2ViewHolder
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

class RdsCheckBoxV2DataBinder(
    private val dependencies: DependenciesProvider
) : LegoDataBinder<CheckBoxDynamicViewItemVO, RdsCheckBoxV2ViewHolder>() {

    override val dependenciesProvider: DependenciesProvider get() = dependencies

    override fun bindViewContent(data: CheckBoxDynamicViewItemVO, viewHolder: RdsCheckBoxV2ViewHolder) {
        val view = viewHolder.view
        // A null payload passes null to both this call and applyCheckBox.
        bindLog(view, data.data?.logging)
        applyCheckBox(
            view,
            data.data,
            extensionServiceProvider = dependencies.rdsExtensionServiceProvider ?: RdsExtensionServiceProvider.getInstance()
        )
    }
}
