/*
 * Holds the data for a nudging message box: one box, a second box held in the logged-out field, an
 * optional countdown, styling, logging and an exposure strategy.
 */
package com.telvilia.mobile.common.dto.messageboxnudging

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyOwner
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.rds.units.MessageBox

/**
 * If no createTime is passed, it is read from SystemClockProvider at construction; copy() keeps
 * the existing value unless a new one is given.
 */
data class MessageBoxNudgingVO(
        val type: MessageboxNudgingType? = MessageboxNudgingType.PURCHASE,
        val messageBoxVO: CountingDownMessageBox? = null,
        val messageBoxVOLoggedOut: CountingDownMessageBox? = null,
        val countDownMillis: Long? = null,
        val rotateStartImage: Boolean = false,
        val extension: MessageBoxExtensionVO? = null,
        val createTime: Long = SystemClockProvider.now(),
        val endIconPosition: MessageBox.EndIconPosition? = null,
        val style: StyleVO? = null,
        val abTestExposureLogging: LoggingVO? = null,
        override val exposureStrategy: ExposureStrategyVO? = null
) : VO, ExposureStrategyOwner {
    /**
     * A null countdown counts as zero, so null, 0 or a negative value gives false, while 1500
     * gives true.
     */
    fun validCountDown(): Boolean = (countDownMillis ?: 0L) > 0
}
