/*
 * Renders an installment carousel after a spacer. With visible true the spacer always shows and
 * the list animates in or out as items appear; otherwise both show, unanimated, whenever a
 * carousel exists.
 */
package com.telvilia.mobile.paybox.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.telvilia.mobile.paybox.foundation.domain.model.Carousel

@Composable
fun AnimatedInstallmentList(
    carousel: Carousel?,
    visible: Boolean,
    onClick: ((String) -> Unit)? = null,
    onView: ((String) -> Unit)? = null,
    modifier: Modifier = Modifier,
    spacerHeight: Dp = 16.dp,
    state: LazyListState = rememberLazyListState(),
    onScroll: ((String) -> Unit)? = null,
){
    if (visible) {
        Spacer(Modifier.height(spacerHeight))

        // A null carousel, null items and an empty list all give false, so the animated block
        // stays collapsed.
        val hasItems = carousel?.items?.isNotEmpty() == true
        AnimatedVisibility(
            visible = hasItems
        ){
            // While the block animates out, carousel may already be null, and then nothing is
            // drawn.
            carousel?.let { // DefaultInstallmentList 컴포저블
                DefaultInstallmentList(
                    carousel = it,
                    modifier = modifier,
                    state = state,
                    onClick = onClick,
                    onView = onView,
                    onScroll = onScroll
                )
            }
        }
    } else {
        // No item check here: a non-null carousel with an empty item list still gets the spacer
        // and list.
        carousel?.let {
            Spacer(Modifier.height(spacerHeight))
            DefaultInstallmentList(
                carousel = it,
                modifier = modifier,
                state = state,
                onClick = onClick,
                onView = onView,
                onScroll = onScroll,
            )
        }
    }
}
