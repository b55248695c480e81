/*
 * Replaces `{D}`, `{HH}`, `{mm}` and `{ss}` in a template with a duration given in milliseconds
 * and truncated to whole seconds, padding the last three to two digits.
 */
package com.telvilia.mobile.commonui.rds.productunit.widget

import com.telvilia.mobile.foundation.util.date.DateUtil

fun String.formatCountDownText(millis: Long): String {
    val dateVO = DateUtil.toDateVO(millis / 1_000)
    return this.replace("{D}", "${dateVO.days}")
        .replace("{HH}", dateVO.hours.twoDigits())
        .replace("{mm}", dateVO.minutes.twoDigits())
        .replace("{ss}", dateVO.seconds.twoDigits())
}

private fun Int.twoDigits(): String = "%02d".format(this)
