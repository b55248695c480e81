/*
 * Wraps an RdsCheckBoxV2 as a template node of type RDS_CHECK_BOX_V2, with the ViewHolder
 * interface delegated to a ViewHolderImpl. Binding and getView are written out but forward to that
 * same delegate.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2

class RdsCheckBoxV2ViewHolder(
    private val view: RdsCheckBoxV2,
    private val defaultViewHolder: ViewHolder<RdsCheckBoxV2> = ViewHolderImpl<RdsCheckBoxV2>(
        ViewType.RDS_CHECK_BOX_V2,
        view
    )
) : ViewHolder<RdsCheckBoxV2> by defaultViewHolder {

    companion object : ViewHolderFactory<RdsCheckBoxV2> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            pieceId: String?,
            viewHolderFactoryConfig: ViewHolderFactoryConfig?
        ): RdsCheckBoxV2ViewHolder {
            // Every checkbox is built in the SMALL style, and viewType, pieceId and config are
            // ignored.
            val view = RdsCheckBoxV2.create(context, RdsCheckBoxV2.Style.SMALL)
            return RdsCheckBoxV2ViewHolder(view)
        }
    }

    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        defaultViewHolder.onBindLegoPiece(legoTemplate)
    }

    override fun getView(): RdsCheckBoxV2 {
        return defaultViewHolder.getView()
    }
}
