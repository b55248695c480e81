/*
 * Gives StackHolder a container whose data key, id, view type and view come from this class's own
 * fields and overrides instead of the parent's. The factory builds a MeasurableContainerLayout
 * sized WRAP_CONTENT in both directions and passes the requested view type through, leaving tag
 * and config unused. updateContainerData pushes a component id and lego data into that layout, and
 * binding a lego piece fills the key and id fields.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.template.TemplateNode
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.view.MeasurableContainerLayout

open class PreMeasureContainerHolder(
    contentViewType: ViewType,
    contentView: ViewGroup
) : StackHolder(
    contentViewType,
    contentView
) {

    private var dataKey: String? = null

    private var id: String? = null

    override fun getDataKey(): String? = dataKey

    override fun getId(): String? = id

    private var legoPiece: LegoPieceVO<*>? = null

    override fun getViewType(): ViewType = contentViewType

    override fun getView(): ViewGroup = contentView

    /**
     * Does nothing unless the content view is a MeasurableContainerLayout. Both values, nulls
     * included, overwrite the layout's previous ones.
     */
    fun updateContainerData(componentId: String?, legoData: LegoData?) {
        (contentView as? MeasurableContainerLayout)?.apply {
            this.componentId = componentId
            this.legoData = legoData
        }
    }

    /**
     * The parent's binding runs first, and only then are dataKey and id copied. Until the first
     * bind, getDataKey and getId return null.
     */
    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        super.onBindLegoPiece(legoTemplate)
        this.legoPiece = legoTemplate
        this.dataKey = legoTemplate.dataKey
        this.id = legoTemplate.id
    }

    companion object : ViewHolderFactory<ViewGroup> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            tag: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<ViewGroup> {
            return PreMeasureContainerHolder(
                contentViewType = viewType,
                contentView = MeasurableContainerLayout(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            )
        }
    }
}
