/*
 * Action data holding only an optional refresh URL, which defaults to null.
 */
package com.telvilia.mobile.common.dto.rds.action

import com.telvilia.mobile.foundation.dto.VO

data class SelectTradeInActionDataVO(val refreshUrl: String? = null) : VO
