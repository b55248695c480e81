/*
 * Creates a holder for PromotionSimpleTimerView whose ViewHolder behaviour is delegated to a
 * ViewHolderImpl fixed to BUSINESS_SIMPLE_TIMER_INFO.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.PromotionSimpleTimerView

class BusinessSimpleTimerViewHolder(
    timerView: PromotionSimpleTimerView
) : ViewHolder<PromotionSimpleTimerView> by ViewHolderImpl(ViewType.BUSINESS_SIMPLE_TIMER_INFO, timerView) {

    companion object : ViewHolderFactory<PromotionSimpleTimerView> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            tag: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<PromotionSimpleTimerView> =
            BusinessSimpleTimerViewHolder(PromotionSimpleTimerView(context).also { it.tag = tag })
    }
}
