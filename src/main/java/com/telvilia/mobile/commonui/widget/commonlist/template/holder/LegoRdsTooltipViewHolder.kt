/*
 * Creates list-row holders of type RDS_TOOLTIP. The companion factory builds a new TooltipV2 view,
 * copies the requested tag onto it and wraps it in a holder whose ViewHolder members are delegated
 * to ViewHolderImpl.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.rds.parts.TooltipV2

class LegoRdsTooltipViewHolder(
    private val view: TooltipV2,
) : ViewHolder<TooltipV2> by ViewHolderImpl(ViewType.RDS_TOOLTIP, view) {

    companion object : ViewHolderFactory<TooltipV2> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            tag: String?,
            config: ViewHolderFactoryConfig?,
        ): ViewHolder<TooltipV2> {
            // The viewType and config arguments are not used, and a null tag is stored unchanged.
            return LegoRdsTooltipViewHolder(TooltipV2(context).also { it.tag = tag })
        }
    }
}
