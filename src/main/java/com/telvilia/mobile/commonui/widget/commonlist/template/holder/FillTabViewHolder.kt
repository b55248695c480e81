/*
 * Holds an RDS FillTab under view type RDS_FILL_TAB. It can be created only through the
 * template-node path; the view-holder path throws instead. The fillTabVo field starts null and is
 * exposed for others to set.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.template.TemplateNode
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.rds.exception.RdsGenericException
import com.telvilia.mobile.rds.units.FillTab

class FillTabViewHolder(view: FillTab)
    : ViewHolder<FillTab> by ViewHolderImpl<FillTab>(ViewType.RDS_FILL_TAB, view) {

    companion object: ViewHolderFactory<FillTab> {
        override fun onCreateTemplateNode(context: Context, viewType: ViewType, legoPiece: LegoPieceVO<*>, legoDOMConfig: LegoDOMConfig): TemplateNode? {
            // Uses the first declared style no matter what the lego piece or DOM config contain,
            // and reads neither.
            return FillTabViewHolder(FillTab.create(context, FillTab.Style.entries.first()))
        }

        /**
         * The Nothing return type means every call throws RdsGenericException, so creation must go
         * through onCreateTemplateNode.
         */
        override fun onCreateViewHolder(context: Context, viewType: ViewType, tag: String?, config: ViewHolderFactoryConfig?): Nothing {
            throw RdsGenericException("FillTabViewHolder", "RDS_FILL_TAB cannot work with old LegoDOM.")
        }
    }

    /**
     * Starts null; nothing in this class sets or reads it.
     */
    var fillTabVo: FillTabVO? = null
}
