/*
 * Maps a screen mode string to FULL_SCREEN or NONE.
 */
package com.telvilia.mobile.domain.webview.common

/**
 * 웹뷰 화면 모드 열거형
 */
enum class WebViewScreenMode(val value: String) {
    FULL_SCREEN("fullScreen"),
    NONE("NONE");

    companion object {
        fun fromValue(value: String): WebViewScreenMode {
            // Matching ignores case, so "FULLSCREEN" gives FULL_SCREEN, and any unknown string
            // gives NONE.
            return entries.find { it.value.equals(value, ignoreCase = true) } ?: NONE
        }
    }
}
