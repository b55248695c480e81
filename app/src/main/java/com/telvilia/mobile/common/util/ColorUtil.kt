package com.telvilia.mobile.common.util

import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * hex string 을 색상 정보로 변환하도록 제공하는 유틸리티.
 */
object ColorUtil {

    interface FallbackStrategy {
        @ColorInt operator fun invoke(): Int
    }

    enum class FallbackStrategies : FallbackStrategy {
        TRANSPARENT_ON_RELEASE_MAGENTA_ON_DEBUG {
            override fun invoke(): Int =
                Color.TRANSPARENT
        },
        /**
         * DEFAULT delegates to the entry above, so changing that entry changes every default
         * fallback.
         */
        DEFAULT {
            override fun invoke(): Int =
                TRANSPARENT_ON_RELEASE_MAGENTA_ON_DEBUG()
        }
    }

    /**
     * parse hex color format(6 or 8 length string and has heading '#')
     */
    @JvmStatic
    fun parseColor(
        colorString: String?,
        fallbackStrategy: FallbackStrategy = FallbackStrategies.DEFAULT
    ): Int {
        // 문자열이 적합한 형태인지 확인합니다.
        val color = when {
            // Null or no leading '#' falls back, and this check lets later branches treat
            // colorString as non-null.
            colorString?.startsWith('#') != true -> fallbackStrategy()
            // For #RRGGBB, alpha is forced to FF, so "#112233" gives 0xFF112233.
            colorString.length == 7 -> {
                // #xxxxxx 형태의 색상 정보는 불투명한 색만을 지정합니다.
                // String.toIntOrNull() 을 하지 않으면 java.lang.NumberFormatException 이 발생할 수 있습니다
                colorString.substring(1).toIntOrNull(16)?.let { it or 0xFF000000.toInt() } ?: fallbackStrategy()
            }
            // For #AARRGGBB, the value is parsed as a Long because values above 0x7FFFFFFF
            // overflow Int. toInt keeps the low 32 bits, so "#80FF0000" gives 0x80FF0000.
            colorString.length == 9 -> {
                // #xxxxxxxx 형태의 색상 정보는 불투명도 정보가 포함된 색입니다.
                // String.toLongOrNull() 을 통해 문자열이 적합한 형태인지 다시 한번 확인합니다.
                colorString.substring(1).toLongOrNull(16)?.toInt() ?: fallbackStrategy()
            }
            else -> fallbackStrategy()
        }

        return color
    }
}
