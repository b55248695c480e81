/*
 * Two flash modes, plus a lookup from integer codes.
 */
package com.telvilia.mobile.domain.search.presentation.viewstate.imagesearch

/**
 * 플래시 모드 열거형
 */
enum class FlashMode {
    OFF,           // 플래시 꺼짐
    ON;

    companion object {
        /**
         * 1 gives ON, 2 gives OFF, and any other value gives null.
         */
        fun fromValue(value: Int): FlashMode? {
            return when (value) {
                1 -> ON
                2 -> OFF
                else -> null
            }
        }
    }
}
