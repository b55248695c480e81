/*
 * Pairs optional countdown bottom sheet data with countDownDisplayEndTime, a required Long that
 * has no default.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.CountdownBottomSheetDataVO

data class CountdownBottomSheetDataInfo (
    val countDownData : CountdownBottomSheetDataVO?,
    val countDownDisplayEndTime: Long
)
