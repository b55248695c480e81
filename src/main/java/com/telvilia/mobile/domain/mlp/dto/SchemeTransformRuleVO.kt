/*
 * Value object whose api field is required; source and rule default null.
 */
package com.telvilia.mobile.domain.mlp.dto

import com.telvilia.mobile.foundation.dto.VO

data class SchemeTransformRuleVO(
        val source:String?=null,
        val rule:List<String>?=null,
        val api:ApiTransformRuleVO
): VO
