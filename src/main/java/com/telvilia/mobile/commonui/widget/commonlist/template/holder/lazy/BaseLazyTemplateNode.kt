/*
 * Base for template nodes that build their view holder only when asked. All TemplateNode lookups
 * are delegated to defaultTemplateNode, so they answer from whatever piece was last passed to
 * onBindLegoPiece. generateViewHolder first asks the subclass for a holder through
 * createViewHolder. It then resolves a piece and binds it onto that holder.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder.lazy

import android.content.Context
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.template.LazyTemplateNode
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.template.TemplateNode
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider

abstract class BaseLazyTemplateNode(
    private val defaultTemplateNode: TemplateNode = DefaultTemplateNodeImpl()
) : LazyTemplateNode, TemplateNode by defaultTemplateNode {

    /**
     * Set only by onBindLegoPiece and null until then, so before binding, resolveLegoPiece returns
     * null by default.
     */
    private var legoPiece: LegoPieceVO<*>? = null
    private var dependenciesProvider: DependenciesProvider? = null

    protected fun getLegoPiece(): LegoPieceVO<*>? {
        return legoPiece
    }

    override fun attachDependenciesProvider(provider: DependenciesProvider?) {
        dependenciesProvider = provider
    }

    protected fun getDependenciesProvider(): DependenciesProvider? {
        return dependenciesProvider
    }

    /*
    获取实际用于数据展示的 lego node，子类可重写此方法返回正确的 node 信息
     */
    open fun resolveLegoPiece(legoDOMConfig: LegoDOMConfig, info: LazyTemplateNode.ExtraLayoutInfo?): LegoPieceVO<*>? {
        // The default ignores legoDOMConfig and info and returns the piece from the last
        // onBindLegoPiece call.
        return legoPiece
    }

    override fun generateViewHolder(
        context: Context,
        data: LegoData?,
        legoDOMConfig: LegoDOMConfig,
        info: LazyTemplateNode.ExtraLayoutInfo?
    ): ViewHolder<*>? {
        // A null holder from the subclass ends generation with null.
        val viewHolder = createViewHolder(context, data, legoDOMConfig, info) ?: return null
        // When no piece resolves, the holder is returned as created, without being bound.
        val legoPiece = resolveLegoPiece(legoDOMConfig, info) ?: return viewHolder
        viewHolder.onBindLegoPiece(legoPiece)
        return viewHolder
    }

    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        // The delegate is updated first so that the delegated getters (getId, getState,
        // getDataKey, and the rest) describe the same piece that is stored here.
        defaultTemplateNode.onBindLegoPiece(legoTemplate)
        this.legoPiece = legoTemplate
    }

    override fun assignParent(node: TemplateNode?) {
        defaultTemplateNode.assignParent(node)
    }

    abstract fun createViewHolder(
        context: Context,
        data: LegoData?,
        legoDOMConfig: LegoDOMConfig,
        info: LazyTemplateNode.ExtraLayoutInfo?
    ): ViewHolder<*>?
}
