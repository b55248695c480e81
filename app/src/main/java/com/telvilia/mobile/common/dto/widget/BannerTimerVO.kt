/*
 * Holds the settings for a banner countdown timer, all optional: an expiration object, a day unit
 * string, four color strings and an expiry time in milliseconds.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.foundation.dto.VO

/**
 * verticalPositionRatio defaults to 0f, not null, unlike every other field.
 */
data class BannerTimerVO(
        val expiration: ExpirationVO? = null,
        val dayUnit: String? = null,
        val maskingColor: String? = null,
        val backgroundColor: String? = null,
        val textColor: String? = null,
        val separatorColor: String? = null,
        val expiryDateMillis: Long? = null,

        /**
         * 타이머 이미지 가로길이 대비 Y축 위치 비율 (0.0f ~ 1.0f)
         */
        val verticalPositionRatio: Float? = 0f
) : VO
