/*
 * Wraps a Chip in a template view holder. The companion factory builds a Chip in the medium
 * fill-blue style, copies the requested tag onto it and passes it to a new holder. Every
 * ViewHolder method then forwards to a ViewHolderImpl built for the RDS_CHIP view type with that
 * Chip.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.template.TemplateNode
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.rds.parts.Chip

class LegoRdsChipHolder(
    chipView: Chip,
) : ViewHolder<Chip> {
    /**
     * The view type is fixed here, so getViewType reports RDS_CHIP whatever type the factory was
     * asked for.
     */
    private val delegate = ViewHolderImpl(ViewType.RDS_CHIP, chipView)

    companion object: ViewHolderFactory<Chip> {
        // The viewType and config arguments are not used, so every chip gets the same style.
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            tag: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<Chip> {
            return LegoRdsChipHolder(
                chipView = Chip.createChip(
                    inContext = context,
                    style = Chip.Style.FILL_BLUE_MEDIUM
                ).apply {
                    // The parameter shadows the Chip's own tag property, so a null tag leaves the
                    // view untagged.
                    this.tag = tag
                }
            )
        }
    }

    override fun getView(): Chip = delegate.view as Chip

    override fun getDataKey() = delegate.dataKey

    override fun getDataKey(legoData: LegoData) = delegate.getDataKey(legoData)

    override fun assignParent(node: TemplateNode?) {
        delegate.assignParent(node)
    }

    override fun findTemplateNodeById(id: String?) = delegate.findTemplateNodeById(id)

    override fun getEnableUIAttribute() = delegate.enableUIAttribute

    override fun getEvent(legoData: LegoData) = delegate.getEvent(legoData)

    override fun getId() = delegate.id

    override fun getInnerParams() = delegate.innerParams

    override fun getLoggingKey() = delegate.loggingKey

    override fun getMetadataKey(legoData: LegoData) = delegate.getMetadataKey(legoData)

    override fun getOnLogging(legoData: LegoData) = delegate.getOnLogging(legoData)

    override fun getParent() = delegate.parent

    override fun getState(key: String?) = delegate.getState(key)

    override fun getViewType() = delegate.viewType

    /**
     * Binding is passed straight to the delegate; this holder adds no chip-specific text or
     * styling.
     */
    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        delegate.onBindLegoPiece(legoTemplate)
    }
}
