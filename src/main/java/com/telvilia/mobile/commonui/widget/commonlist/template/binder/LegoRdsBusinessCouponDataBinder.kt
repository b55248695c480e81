/*
 * Binds a coupon graphic item to its view holder through one shared object. bindViewContent
 * attaches logging when a feature flag allows it and then draws the coupon graphic. bindItem
 * adjusts the item's style from the holder's inner params.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.front.datamodel.common.definition.lego.CouponGraphicInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.RdsCouponGraphicDynamicViewItemVO
import com.telvilia.mobile.commonui.rds.bussiness.applyDynamicCouponGraphic
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyCouponGraphicStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoRdsBusinessCouponViewHolder

object LegoRdsBusinessCouponDataBinder : LegoDataBinder<RdsCouponGraphicDynamicViewItemVO, LegoRdsBusinessCouponViewHolder>() {
    override fun bindViewContent(data: RdsCouponGraphicDynamicViewItemVO, viewHolder: LegoRdsBusinessCouponViewHolder) {
        val view = viewHolder.view
        // The provider is nullable here, so logging is skipped both when no provider is set and
        // when the flag is off.
        if (dependenciesProvider?.legoFeatures?.isCommonMapFlagF() == true) {
            bindLog(view, data.data?.logging)
        }

        view.applyDynamicCouponGraphic(data, true)
    }

    override fun bindItem(data: RdsCouponGraphicDynamicViewItemVO, viewHolder: LegoRdsBusinessCouponViewHolder) {
        data.applyCouponGraphicStyle(viewHolder.innerParams as? CouponGraphicInnerParamsVO)
    }
}
