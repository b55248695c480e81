/*
 * Adds two helpers on HandleBarPool that look up a registered callback, either by request id or by
 * Android Context, and pass it a HandleBarResponse. When no callback is found, nothing happens.
 */
@file:JvmName("CommandExtensionKt")

package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command

import android.content.Context
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.util.HandleBarPool
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarResponse

fun HandleBarPool.invokeCallbackById(requestId: Int, result: HandleBarResponse) {
    getCallbackById(requestId)?.invoke(result)
}

fun HandleBarPool.invokeCallbackByContext(context: Context?, result: HandleBarResponse) {
    getCallbackForContext(context)?.invoke(result)
}
