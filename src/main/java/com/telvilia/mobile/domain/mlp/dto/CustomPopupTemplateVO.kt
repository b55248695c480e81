/*
 * Pairs a popup template with custom view data; both default to null, so either may be absent.
 */
package com.telvilia.mobile.domain.mlp.dto

import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.foundation.dto.VO

data class CustomPopupTemplateVO(
    val popup: PopupTemplateVO?= null,
    val customViewData: CommonListEntity?=null
): VO
