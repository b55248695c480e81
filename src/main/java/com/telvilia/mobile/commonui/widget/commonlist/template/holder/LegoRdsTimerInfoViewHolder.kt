/*
 * Creates list-row holders of type RDS_TIMER_INFO. The companion factory builds a new
 * PromotionTimerView, copies the requested tag onto it and wraps it in a holder. Every ViewHolder
 * member is delegated to ViewHolderImpl.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.PromotionTimerView

class LegoRdsTimerInfoViewHolder(private val timerView: PromotionTimerView) :
    ViewHolder<PromotionTimerView> by ViewHolderImpl(ViewType.RDS_TIMER_INFO, timerView) {

    companion object : ViewHolderFactory<PromotionTimerView> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            tag: String?,
            config: ViewHolderFactoryConfig?,
        ): ViewHolder<PromotionTimerView> {
            // The viewType and config arguments are not used. A null tag is written to the view as
            // is.
            return LegoRdsTimerInfoViewHolder(PromotionTimerView(context).also { it.tag = tag })
        }
    }
}
