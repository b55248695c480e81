/*
 * Carries the nullable paybox request string and the dispatcher for blocking work, which defaults
 * to Dispatchers.IO.
 */
package com.telvilia.mobile.paybox.ui.feature.main.dependency

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

data class MainConfiguration(
    val payboxRequest: String?,
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
)
