/*
 * Describes one input column; value is a var, so reassigning it changes this object's equals and
 * hashCode.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class InputColumnVO (
   val type: String?,
   val key: String?,
   val name: String?,
   var value: String?,
   val validation: String?
) : VO
