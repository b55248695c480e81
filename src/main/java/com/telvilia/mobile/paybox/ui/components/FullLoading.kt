/*
 * Fills the space it is given with a centred, indeterminate circular progress indicator that UI
 * tests can find by its tag.
 */
package com.telvilia.mobile.paybox.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Composable
fun FullLoading(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so fillMaxSize and the tag are always added after it.
    Box(
        modifier =
            modifier
                .fillMaxSize()
                .testTag("FULL_LOADING"),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}
