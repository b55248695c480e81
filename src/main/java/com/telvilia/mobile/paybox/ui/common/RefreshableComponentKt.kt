package com.telvilia.mobile.paybox.ui.common

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

/**
 * 갱신이 가능한 컴포넌트입니다.
 * @param shouldRefresh 갱신을 요청하는 상태 관리 변수
 * @param modifier 컴포넌트 수식
 * @param onRefreshing [shouldRefresh]가 true가 되었을 때 부수 효과를 처리하는 람다함수입니다.
 */
@Composable
fun RefreshableComponent(
    shouldRefresh : Boolean,
    modifier: Modifier = Modifier,
    onRefreshing: () -> Unit,
) {
    // Restarts only when the flag changes, so onRefreshing runs once per switch to true. The
    // caller must reset it to false before another refresh can run.
    LaunchedEffect(shouldRefresh) {
        if (shouldRefresh) {
            onRefreshing()
        }
    }
    if (shouldRefresh) {
        CircularProgressIndicator(
            modifier = modifier
        )
    }
}
