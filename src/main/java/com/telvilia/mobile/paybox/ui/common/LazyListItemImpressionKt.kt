package com.telvilia.mobile.paybox.ui.common

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

/**
 *  전달받은 [key]를 가진 아이템이 lazyList에 나타났을 때 [onImpression] 콜백 동작
 *  특정 위치의 아이템이 보여서 발생되는 것이 아니기 때문에 lazyColumn, lazyRow에만 사용 가능
 */
@Composable
fun LazyListItemImpression(
    lazyListState: LazyListState,
    key: String,
    onImpression: () -> Unit
) {
    // derivedStateOf makes this composable recompose only when the key enters or leaves the
    // visible items, not on every scroll offset change.
    val isVisible = remember {
        derivedStateOf { lazyListState.isItemVisible(key) }
    }

    if (isVisible.isVisibleState()) {
        // Runs during composition, so it fires on each recomposition while the item stays visible,
        // not once.
        onImpression()
    }
}

private fun LazyListState.isItemVisible(key: String): Boolean {
    return this.layoutInfo.visibleItemsInfo.any {
        // Only matches items whose lazy key is this exact String; keys of other types never match.
        it.key == key
    }
}

private fun State<Boolean>.isVisibleState(): Boolean {
    return this.value
}
