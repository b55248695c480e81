/*
 * Thin composable entry that passes the request string, dismiss callback and modifier unchanged to
 * PayboxNavHost.
 */
package com.telvilia.mobile.paybox.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telvilia.mobile.paybox.ui.navigation.PayboxNavHost

@Composable
fun PayboxApp(
    payBoxRequest: String,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    PayboxNavHost(
        payBoxRequest = payBoxRequest,
        modifier = modifier,
        onDismissRequest = onDismissRequest,
    )
}
