/*
 * Renders a coupon graphic item by creating an RdsCouponGraphic view and handing it the item VO on
 * bind. Action and logging values are read from the VO's data. Binding is allowed only when that
 * data carries text or a text expression.
 */
package com.telvilia.mobile.commonui.rds.bussiness

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.business.RdsCouponGraphicDynamicViewItemVO
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder

class RdsCouponGraphicItemViewHolder(context: Context) : DynamicViewItemViewHolder<RdsCouponGraphicDynamicViewItemVO, RdsCouponGraphic, RdsCouponGraphicItemViewHolder.CouponBadgeConfiguration>(context,
  RdsCouponGraphicDynamicViewItemVO::class.java as Class<RdsCouponGraphicDynamicViewItemVO>, RdsCouponGraphic::class.java, CouponBadgeConfiguration::class.java) {

  /**
   * Holds no settings of its own and passes null for both arguments of the base configuration.
   */
  class CouponBadgeConfiguration protected constructor() : DynamicViewItemConfiguration(null, null) {

  }

  override fun onCreateView(context: Context): RdsCouponGraphic {
    return RdsCouponGraphic(context)
  }

  override fun onBind(vo: RdsCouponGraphicDynamicViewItemVO?, dynamicViewItemProcessor: DynamicViewItemProcessor, configuration: CouponBadgeConfiguration?) {
    // The processor and configuration are not used, so all display logic sits in
    // applyDynamicCouponGraphic.
    view.applyDynamicCouponGraphic(vo)
  }

  override fun onGetActionVO(dynamicViewItemVO: RdsCouponGraphicDynamicViewItemVO?): ActionVO<*>? {
    return dynamicViewItemVO?.data?.action
  }

  override fun onGetLoggingVO(dynamicViewItemVO: RdsCouponGraphicDynamicViewItemVO?): Any? {
    return dynamicViewItemVO?.data?.logging
  }

  override fun canBind(dynamicViewItemVO: RdsCouponGraphicDynamicViewItemVO?, configuration: CouponBadgeConfiguration?): Boolean {
    // True if either field is non-empty: text "A" with a null textExpression gives true, while a
    // null VO or null data makes both checks empty and gives false.
    return !dynamicViewItemVO?.data?.textExpression.isNullOrEmpty() || dynamicViewItemVO?.data?.text.isNullOrEmpty().not()
  }
}
