package com.telvilia.mobile.paybox.ui.feature.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import com.telvilia.mobile.paybox.foundation.PayboxClient
import com.telvilia.mobile.paybox.foundation.config.PreferenceProvider

/**
 * Bottom Sheet 크기 정책
 *
 * - heightRatio (서버) > preferenceHeightRatio (로컬) > 하드코딩 default (0.75f)
 */

private const val DEFAULT_HEIGHT_RATIO = 0.75f
private const val KEY_PAYBOX_HEIGHT_RATIO = "paybox_height_ratio"

/**
 * @param serverHeightRatio 서버 정책값. null 이면 저장된 값으로 폴백, 0 보다 클 때만 저장
 */
@Composable
internal fun rememberBottomSheetState(
    serverHeightRatio: Float?,
    preferenceProvider: PreferenceProvider = PayboxClient.config.preferenceProvider
): BottomSheetState {
    // Only positive server values are persisted; null, zero or negative leave the stored ratio
    // untouched.
    LaunchedEffect(serverHeightRatio) {
        serverHeightRatio?.takeIf { it > 0 }?.let {
            preferenceProvider.set(KEY_PAYBOX_HEIGHT_RATIO, it)
        }
    }

    // Starts at 0.75 until the stored value is read, so the first frames may use the default.
    val preferenceHeightRatio by produceState(
        initialValue = DEFAULT_HEIGHT_RATIO,
        preferenceProvider
    ) {
        value = preferenceProvider.get(KEY_PAYBOX_HEIGHT_RATIO, DEFAULT_HEIGHT_RATIO)
    }

    // Only null falls back; a zero or negative server value is still used here, though never
    // stored.
    val heightRatio = serverHeightRatio ?: preferenceHeightRatio

    // heightRatio 가 바뀔 때만 BottomSheetState 를 새로 만들도록 remember 로 캐시.
    return remember(heightRatio) { BottomSheetState(heightRatio) }
}
