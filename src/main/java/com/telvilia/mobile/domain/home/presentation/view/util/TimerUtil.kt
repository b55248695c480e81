package com.telvilia.mobile.domain.home.presentation.view.util

import com.telvilia.mobile.common.dto.product.CountDownColorRule
import com.telvilia.mobile.foundation.util.date.DateUtil

object TimerUtil {

    /**
     * 남은 시간(밀리초)에 따라 해당 규칙의 색상을 반환합니다.
     * CountDownColorRule 리스트를 순회하며, colorBoundaryMillis는 구간 '시작' 밀리초(상한)로 간주합니다.
     * 남은 시간을 초 단위로 변환하여 colorBoundaryMillis와 비교합니다.
     * 리스트가 colorBoundaryMillis 내림차순으로 정렬되어 있다고 가정합니다.
     *
     * @param remainingTimeMillis 현재 남은 시간 (밀리초).
     * @param rules CountDownColorRule 리스트.
     * @return 해당 구간의 색상, 또는 규칙이 없거나 적용 가능한 규칙이 없으면 null.
     */
    fun getColorForRemainingTime(remainingTimeMillis: Long, rules: List<CountDownColorRule>?): String? {
        var resultColor: String? = null
        rules?.let {
            for (rule in it) {
                // A rule with a null boundary is skipped without ending the scan.
                rule.colorBoundaryMillis?.let { boundary ->
                    // 남은 시간(초) <= 규칙 구간 시간(초) 인 경우 이 규칙이 적용됩니다.
                    // 예: 남은 시간이 3초이고, 규칙이 ["10": "...", "5": "...", "3": "...", "2": "..."] 라면
                    // "3"에 해당하는 색상이 선택됩니다.
                    if ((remainingTimeMillis / 1000) <= (boundary / 1000)) {
                        // Later matches overwrite earlier ones. With a descending list, the
                        // smallest boundary that is still at least the remaining time wins.
                        resultColor = rule.color
                    } else {
                        // 정렬된 리스트이므로 더 이상 해당하는 규칙이 없습니다.
                        return resultColor
                    }
                }
            }
        }
        return resultColor
    }

    fun formatRemainingTime(remainingTime: Long, dayUnit: String): String {
        val builder = StringBuilder()
        // Days are printed only when positive, with no separator before the hours. For days 1,
        // hours 2, minutes 3, seconds 4 and dayUnit "d", the result is "1d02:03:04".
        val dateVO = DateUtil.toDateVO(remainingTime / 1000)

        if (dateVO.days > 0) {
            builder.append("${dateVO.days}${dayUnit}")
        }

        builder.append(String.format("%02d:", dateVO.hours))
        builder.append(String.format("%02d:", dateVO.minutes))
        builder.append(String.format("%02d", dateVO.seconds))

        return builder.toString()
    }
}
