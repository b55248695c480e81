/*
 * Wraps one view and its view type as a node in the template tree. Parent links, ids, state,
 * events, logging and inner params are all looked up through a private DefaultTemplateNodeImpl.
 * onBindLegoPiece is the one place that fills both that node and this holder's own data key,
 * logging key and UI-attribute flag, and it also writes tags and debug info onto the view. Until
 * it runs, the cached getters return null or false.
 */
package com.telvilia.mobile.commonui.template

import android.view.View
import com.telvilia.front.datamodel.common.definition.lego.LegoInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.renderengine.debug.SduiDebugInfoKey
import com.telvilia.mobile.commonui.rds.renderengine.debug.putDebugInfo
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.lazy.DefaultTemplateNodeImpl

private const val RELEASE = "release"

class ViewHolderImpl<T : View>(
        private val viewType: ViewType,
        private val view: T) : ViewHolder<T> {

    override fun getParent(): TemplateNode? {
        return templateNode.parent
    }

    override fun assignParent(node: TemplateNode?) {
        templateNode.assignParent(node)
    }

    override fun getId(): String? {
        return templateNode.id
    }

    override fun getMetadataKey(androidLegoData: LegoData): String? {
        return templateNode.getMetadataKey(androidLegoData)
    }

    /**
     * Returns the key saved by the last onBindLegoPiece, while the overload below asks the
     * template node to resolve a key from the given data.
     */
    override fun getDataKey(): String? {
        return dataKey
    }

    override fun getDataKey(androidLegoData: LegoData): String? {
        return templateNode.getDataKey(androidLegoData)
    }

    override fun getState(key: String?): UStateBindingVO? {
        return templateNode.getState(key)
    }

    override fun getEvent(androidLegoData: LegoData): UEventBinderVO? {
        return templateNode.getEvent(androidLegoData)
    }

    override fun getEnableUIAttribute() = enableUIAttribute

    override fun getOnLogging(legoData: LegoData): ULoggingBinderVO? {
        return templateNode.getOnLogging(legoData)
    }

    override fun getLoggingKey(): String? {
        return loggingKey
    }

    override fun getInnerParams(): LegoInnerParamsVO? {
        return templateNode.getInnerParams()
    }

    override fun getView(): T {
        return view
    }

    override fun getViewType() = viewType

    /**
     * The template node is bound first so that its lookups and the cached fields come from the
     * same piece. Binding again overwrites every cached value.
     */
    override fun onBindLegoPiece(node: LegoPieceVO<*>) {
        templateNode.onBindLegoPiece(node)
        dataKey = node.dataKey
        enableUIAttribute = node.enableUIAttribute
        loggingKey = node.loggingKey
        innerParams = node.innerParams as? LegoInnerParamsVO
        // The logging key is also stored as a view tag under R.id.logging_key, so code holding
        // only the view can read it. A null key writes a null tag.
        view.setTag(R.id.logging_key, node.loggingKey)

        view.putDebugInfo(SduiDebugInfoKey.VIEW_TYPE, viewType.viewTypeString)
        view.putDebugInfo(SduiDebugInfoKey.LAYOUT_TEMPLATE_ID, node.templateId)
        // QA builds only: expose the piece id as content description
        if ("qa".equals(RELEASE, ignoreCase = true)) {
            view.contentDescription = node.id
            view.putDebugInfo(SduiDebugInfoKey.CONTENT_DESCRIPTION, node.id)
        }
    }

    /**
     * Lookup by id is not passed to the template node and returns null for every key.
     */
    override fun findTemplateNodeById(key: String?): TemplateNode? {
        return null
    }

    private var dataKey: String? = null
    private var loggingKey: String? = null
    private var enableUIAttribute = false
    private var innerParams: LegoInnerParamsVO? = null
    private val templateNode = DefaultTemplateNodeImpl()
}
