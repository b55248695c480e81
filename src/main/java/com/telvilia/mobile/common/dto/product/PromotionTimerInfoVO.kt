/*
 * Holds server-supplied settings for a promotion countdown timer and computes the time left on it.
 * The countdown starts at createTime, which defaults to the clock reading when the object is
 * built, and runs for countdownMillis; remaining time is that end point minus now, kept at zero or
 * above.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.foundation.dto.VO
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Gson also reads countdownMillis from the key "countDownMillis".
 */
data class PromotionTimerInfoVO @JvmOverloads constructor(
	@SerializedName(
		value = "countdownMillis",
		alternate = ["countDownMillis"],
	) val countdownMillis: Long? = null,
	val cutoffTime: Long? = null,
	val prefixTitle: List<RichTextItemVO<*>>? = null,
	val suffixTitle: List<RichTextItemVO<*>>? = null,
	val timerStyle: PromotionTimerStyleVO? = null,
	val benefitType: String? = null,
	var limitedTimeUrgencyType: String? = null,
	var logging: LoggingVO? = null,
	val createTime: Long = SystemClockProvider.currentTimeMillis(),
	val splitTextColor: String? = null,
	val applySystemFontSize: String? = null,
	val leftTimerTextSpec: TextAttributeVO? = null,
) : Serializable, VO {
	val createTimeDuration = createTime.toDuration(DurationUnit.MILLISECONDS)
	/**
	 * A null countdownMillis gives an infinite countdown, so the remaining time stays infinite.
	 */
	val countdownDuration = countdownMillis?.toDuration(DurationUnit.MILLISECONDS) ?: Duration.INFINITE

	// Time left until the countdown ends, never below zero.
	fun evalRemainingTime(
		now: Duration = SystemClockProvider.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS),
	): Duration = maxOf(
		Duration.ZERO,
		createTimeDuration + countdownDuration - now,
	)

	/**
	 * Example: createTime 1000, countdownMillis 5000 and nowMillis 4500 give 1500, while nowMillis
	 * 7000 gives 0. An infinite remaining time converts to Long.MAX_VALUE.
	 */
	@JvmOverloads
	fun evalRemainingTimeMillis(nowMillis: Long = SystemClockProvider.currentTimeMillis()): Long =
		evalRemainingTime(nowMillis.toDuration(DurationUnit.MILLISECONDS)).inWholeMilliseconds
}
