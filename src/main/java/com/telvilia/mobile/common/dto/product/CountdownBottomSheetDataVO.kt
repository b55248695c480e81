/*
 * Holds the content rotation, confirm button, logging and timing values for a countdown bottom
 * sheet, leaving the action type generic.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every argument has a default, and the timing fields and displayNumber are var, so callers can
 * change them after construction.
 */
class CountdownBottomSheetDataVO<T>(
        val closeLogging:LoggingVO? = null,
        val impression:LoggingVO? = null,
        val rotateContents: List<RotateItemVO>? = null,
        val confirmBtn: ButtonVO? = null,
        var countDownInterval: Long? = null,
        val action: T? = null,
        var displayNumber:Int = 0,
        var endCountDownTime:Long? = null,
        var updatedTime:Long? =null
) : VO
