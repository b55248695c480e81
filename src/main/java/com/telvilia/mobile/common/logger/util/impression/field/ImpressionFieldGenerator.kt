package com.telvilia.mobile.common.logger.util.impression.field

import com.telvilia.mobile.common.logger.dto.impression.ImpressionLogVO

/**
 * extract로 impression 목록에서 값을 추출해 두고, format으로 그 값을 로그 필드 값으로 만든다.
 * 추출된 값이 없으면 null을 반환한다.
 */
open class ImpressionFieldGenerator<T, R>(
    private val extract: (List<ImpressionLogVO>) -> T?,
    private val format: (T) -> R,
) {
    /**
     * Kept until the next extractFrom; while null, getFormattedValue returns null.
     */
    private var value: T? = null

    fun extractFrom(impression: List<ImpressionLogVO>) {
        value = extract(impression)
    }

    fun getFormattedValue() = value?.let { format(it) }
}
