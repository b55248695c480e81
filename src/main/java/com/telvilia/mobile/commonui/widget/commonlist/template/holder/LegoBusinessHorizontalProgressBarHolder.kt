/*
 * Supplies the list template's holder for a horizontal progress bar. The companion factory creates
 * the view, tags it with the template id and wraps it in a holder whose ViewHolder behaviour is
 * delegated entirely to ViewHolderImpl with ViewType.BUSINESS_HORIZONTAL_PROGRESS_BAR.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.BusinessHorizontalProgressBarView

class LegoBusinessHorizontalProgressBarHolder(businessHorizontalProgressBarView: BusinessHorizontalProgressBarView) : ViewHolder<BusinessHorizontalProgressBarView> by ViewHolderImpl(ViewType.BUSINESS_HORIZONTAL_PROGRESS_BAR, businessHorizontalProgressBarView){

    companion object : ViewHolderFactory<BusinessHorizontalProgressBarView>{
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            idName: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<BusinessHorizontalProgressBarView> {
            // Every call builds a new view, and idName, which may be null, is stored as its tag.
            val timerView = BusinessHorizontalProgressBarView(context)
            timerView.tag = idName
            return LegoBusinessHorizontalProgressBarHolder(timerView)
        }
    }
}
