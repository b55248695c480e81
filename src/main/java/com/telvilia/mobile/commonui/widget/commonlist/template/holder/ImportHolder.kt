/*
 * Builds the holder for import pieces, which show a layout taken from a shared map. The factory
 * reads the piece and the layout map from an ImportHolderConfig and looks up the piece's layoutId.
 * It builds a DynamicTemplateProductUnitWidget from the matching layout, or else an empty
 * match-parent FrameLayout. Binding only records the piece and its data key.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.front.datamodel.common.definition.lego.ImportLegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.view.DynamicTemplateProductUnitWidget

class ImportHolder (contentViewType: ViewType, contentView: ViewGroup) : StackHolder(contentViewType, contentView) {
    companion object : ViewHolderFactory<ViewGroup> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            key: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<ViewGroup> {
            // A config of any other type, or a null config, leaves every value here null, and the
            // fallback frame is built.
            val legoPiece = (config as? ImportHolderConfig)?.getLegoPiece()
            val piece = (legoPiece as? ImportLegoPieceVO)
            val layoutMap = (config as? ImportHolderConfig)?.getLayoutMap()
            val layoutId = piece?.innerParams?.layoutId

            // Use the imported layout when it is found, otherwise an empty full-size frame
            val view = layoutId?.let { layoutMap?.get(it) }?.let { layoutPiece ->
                DynamicTemplateProductUnitWidget(context, layoutPiece)
            } ?: FrameLayout(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }

            return ImportHolder(viewType, view)
        }
    }

    /**
     * Stays null before the first bind, and also when the bound piece is not an ImportLegoPieceVO.
     */
    private var dataKey: String? = null

    /**
     * Readable from outside but only set by onBindLegoPiece.
     */
    var legoPiece: LegoPieceVO<*>? = null
        private set

    override fun getViewType(): ViewType = contentViewType

    override fun getDataKey(): String? = dataKey

    override fun getView(): ViewGroup = contentView

    /**
     * StackHolder's binding is not called here, so this holder applies no styling or padding from
     * the piece.
     */
    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        legoPiece = legoTemplate
        dataKey = (legoTemplate as? ImportLegoPieceVO)?.dataKey
    }
}
