/*
 * Binds a header coupon timer view, showing it only when the item has data. It then applies the
 * optional background and, when a timer exists, the timer plus a chronometer from the provider.
 * Logging is bound only when the common-map flag is on.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import android.view.View
import com.telvilia.mobile.common.dto.widget.legowidget.BusinessHeaderCouponTimerV2DynamicViewItemVO
import com.telvilia.mobile.common.dto.widget.legowidget.HeaderCouponTimerV2VO
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoHeaderCouponTimerV2Holder

class LegoBusinessHeaderCouponTimerDataBinder(
    override val dependenciesProvider: DependenciesProvider
): LegoDataBinder<BusinessHeaderCouponTimerV2DynamicViewItemVO, LegoHeaderCouponTimerV2Holder>(){
    override fun bindViewContent(data: BusinessHeaderCouponTimerV2DynamicViewItemVO, viewHolder: LegoHeaderCouponTimerV2Holder) {
        val view = viewHolder.view
        if (dependenciesProvider.legoFeatures?.isCommonMapFlagF() == true) {
            bindLog(viewHolder.view, (data.data as? HeaderCouponTimerV2VO)?.logging)
        }
        data.data?.apply {
            // Reset to visible because a previous bind with null data may have left this reused
            // view GONE.
            view.visibility = View.VISIBLE

            view.bind(this)
            data.style?.background?.also { background ->
                view.applyBackground(background)
            }

            timer?.also { timer ->
                viewHolder.view.setTimer(timer)
                // The chronometer is produced by invoking the provider's optional factory on each
                // bind; it is null when no factory is supplied.
                viewHolder.view.setChronometer(dependenciesProvider.chronometer?.invoke())
            }
        } ?: run {
            view.visibility = View.GONE
        }
    }
}
