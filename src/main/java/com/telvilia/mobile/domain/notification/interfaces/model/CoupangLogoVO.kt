/*
 * Describes the logo shown in the title bar: an optional image, click scheme, logging data and
 * expiry time. The companion builds default logos that carry only an image type and no expiry.
 */
package com.telvilia.mobile.domain.notification.interfaces.model

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class CoupangLogoVO (
        val expirationTime: Long? = null,
        val image: ImageVO? = null,
        val clickActionScheme: String? = null,
        val logging: LoggingVO? = null
): VO {

    companion object {

        fun createDefault() = CoupangLogoVO(
                image = ImageVO().apply {
                    type = "COUPANG_DEFAULT"
                }
        )

        fun createDefaultWhite() = CoupangLogoVO(
                image = ImageVO().apply {
                    type = "COUPANG_DEFAULT_WHITE"
                }
        )
    }

    /**
     * Expiry is strict and null means never: with expirationTime 1000, now 1500 gives true, while
     * now 1000 gives false.
     */
    fun isExpired(now: Long) = this.expirationTime != null && this.expirationTime < now

}
