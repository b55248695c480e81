/*
 * Holds four optional date strings for an item, each defaulting to null and kept unparsed.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.VO

data class DateInfo(val expiredDate:String? = null,
                    val expiredDateLabel:String? = null,
                    val producedDate:String? = null,
                    val manufacturedDate:String? = null) : VO
