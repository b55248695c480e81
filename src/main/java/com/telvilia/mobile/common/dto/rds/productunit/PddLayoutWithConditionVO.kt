/*
 * Groups optional list-view and grid-view UDynamicLayoutVO layouts as a FlexBoxWithConditionVO;
 * both default to null.
 */
package com.telvilia.mobile.common.dto.rds.productunit

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO

class PddLayoutWithConditionVO(
    val listViewPddFlexBox: UDynamicLayoutVO? = null,
    val gridViewPddFlexBox: UDynamicLayoutVO? = null
) : FlexBoxWithConditionVO
