package com.telvilia.mobile.paybox.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun TtiTracker(
    isDataLoaded: Boolean,
    onComposition: () -> Unit,
    onDataLoaded: () -> Unit,
) {
    // 최초 컴포지션 완료 시 호출
    LaunchedEffect(Unit) {
        // Runs once each time this enters composition.
        onComposition()
    }

    // 데이터 로드 완료 조건 감지
    LaunchedEffect(isDataLoaded) {
        // Fires on every change to true, including when it is already true at first composition.
        if (isDataLoaded) {
            onDataLoaded()
        }
    }
}
