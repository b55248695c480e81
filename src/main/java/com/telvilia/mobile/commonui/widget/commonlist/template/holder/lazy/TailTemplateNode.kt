/*
 * Defines a tail node for lazy templates. It reports ViewType.TAIL, builds no view holder, and
 * answers the id, data key, metadata key, event, logging, state, inner params and child lookups
 * with null. Parent tracking goes through the TemplateNode interface's shared default
 * implementation. The companion object serves as the node's ViewHolderFactory: creating a template
 * node returns a new TailTemplateNode, while asking it for a view holder throws.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder.lazy

import android.content.Context
import com.telvilia.front.datamodel.common.definition.lego.LegoInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.template.LazyTemplateNode
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.template.TemplateNode
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.rds.exception.RdsGenericException

class TailTemplateNode : LazyTemplateNode {
    /**
     * Mutable slot for outside code to set; no member of this class reads or writes it.
     */
    var nodeIndexProperty: String? = null

    override fun getViewType(): ViewType {
        return ViewType.TAIL
    }

    /**
     * The provider is dropped because this node binds no data that would need dependencies.
     */
    override fun attachDependenciesProvider(provider: DependenciesProvider?) {
        // Do nothing.
    }

    override fun generateViewHolder(
        context: Context,
        data: LegoData?,
        legoDOMConfig: LegoDOMConfig,
        info: LazyTemplateNode.ExtraLayoutInfo?
    ): ViewHolder<*>? {
        // Null means no view holder is created for the tail, so callers must handle a null result.
        return null
    }
    override fun assignParent(node: TemplateNode?) {
        // Delegating to the interface's shared default keeps parent assignment consistent with
        // other template nodes.
        TemplateNode.DefaultImpls.assignParent(this, node)
    }

    override fun getParent(): TemplateNode? {
        return TemplateNode.DefaultImpls.getParent(this)
    }

    override fun findTemplateNodeById(id: String?): TemplateNode? {
        // The tail has no children and no id, so a search by id never matches here for any input,
        // null included.
        return null
    }

    override fun getDataKey(legoData: LegoData): String? {
        return null
    }

    override fun getEvent(legoData: LegoData): UEventBinderVO? {
        return null
    }

    override fun getId(): String? {
        return null
    }

    override fun getInnerParams(): LegoInnerParamsVO? {
        return null
    }

    override fun getMetadataKey(legoData: LegoData): String? {
        return null
    }

    override fun getOnLogging(legoData: LegoData): ULoggingBinderVO? {
        return null
    }

    override fun getState(key: String?): UStateBindingVO? {
        return null
    }

    /**
     * Piece content is ignored, so binding a template leaves the node unchanged.
     */
    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        // Do nothing.
    }

    companion object :
        ViewHolderFactory<LegoContainerView> {
        /**
         * Always throws RdsGenericException, so this factory can only supply template nodes, never
         * view holders directly.
         */
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            name: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<LegoContainerView> = throw RdsGenericException(
            "VirtualMultiUDynamicViewNode",
            "VirtualMultiUDynamicViewNode is a virtual node, which doesn't support direct usage to onCreateViewHolder"
        )


        override fun onCreateTemplateNode(
            context: Context,
            viewType: ViewType,
            legoPiece: LegoPieceVO<*>,
            config: LegoDOMConfig
        ): TemplateNode {
            // Each call yields a new, independent node; context, viewType, legoPiece and config
            // are all unused.
            return TailTemplateNode()
        }
    }
}
