/*
 * Shows the installment list as the content of a modal bottom sheet. The sheet starts hidden and
 * animates to fully expanded once composed. The layout's main content is empty, so the screen
 * shows only the scrim and the sheet. All user actions and tracking events are forwarded through
 * the callbacks to the sheet content.
 */
package com.telvilia.mobile.paybox.ui.feature.main

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.telvilia.mobile.paybox.foundation.domain.model.CarouselMoreBottomSheet
import com.telvilia.mobile.paybox.foundation.domain.model.LoggingInfo

/**
 * By default the sheet state refuses any change to HalfExpanded, so the sheet moves only between
 * Hidden and Expanded. A caller-supplied state replaces that rule.
 */
@Composable
fun InstallmentScreen(
    data: CarouselMoreBottomSheet,
    onDismissRequest: () -> Unit,
    onSelectInstallment: (InstallmentDetailInfo) -> Unit,
    onTrackEvent: (List<LoggingInfo>) -> Unit,
    installmentSheetState: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmStateChange = { it != ModalBottomSheetValue.HalfExpanded },
    ),
) {
    // The list state is kept at screen level and handed to the sheet content, rather than being
    // created inside it.
    val listState = rememberLazyListState()

    // Expand the sheet as soon as the screen is shown
    LaunchedEffect(installmentSheetState) {
        // The effect is keyed on the state object, so passing a different state restarts the
        // expansion.
        installmentSheetState.animateTo(ModalBottomSheetValue.Expanded)
    }

    // The content lambda is empty, and the scrim at half-opacity black covers the screen behind
    // the sheet.
    ModalBottomSheetLayout(
        sheetContent = {
            InstallmentListSheetContent(
                data = data,
                listState = listState,
                onDismissRequest = onDismissRequest,
                onSelectInstallment = onSelectInstallment,
                onTrackEvent = onTrackEvent
            )
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = installmentSheetState,
        sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        scrimColor = Color.Black.copy(alpha = 0.5f),
        content = {},
    )
}
