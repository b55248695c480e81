/*
 * Groups an optional list-view flex box and grid-view flex box as a FlexBoxWithConditionVO.
 */
package com.telvilia.mobile.common.dto.rds.productunit

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO

class PddFlexBoxWithConditionVO(
    val listViewPddFlexBox: FlexBoxVO? = null,
    val gridViewPddFlexBox: FlexBoxVO? = null
) : FlexBoxWithConditionVO
