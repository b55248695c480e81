/*
 * Holds optional list-view and grid-view price flex boxes; implements Serializable and VO
 * directly, not FlexBoxWithConditionVO.
 */
package com.telvilia.mobile.common.dto.rds.productunit

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

class PricingFlexBoxWithConditionVO(
    val listViewPriceFlexBox: FlexBoxVO? = null,
    val gridViewPriceFlexBox: FlexBoxVO? = null,
) : Serializable, VO
