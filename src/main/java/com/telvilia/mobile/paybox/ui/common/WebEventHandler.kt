/*
 * Ties web-event delivery to the host lifecycle: one observer subscribes the given event ids,
 * passes a stored web event to onHandle on every resume, and unsubscribes on destroy.
 */
package com.telvilia.mobile.paybox.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.telvilia.mobile.paybox.foundation.PayboxClient
import com.telvilia.mobile.paybox.foundation.config.IWebEventStoreOwner

/**
 * Lifecycle 에 맞춰 eventId 들을 구독/해제하고, ON_RESUME 시 저장된 웹 이벤트를 핸들러로 전달한다.
 */
@Composable
fun WebEventHandler(
    vararg eventIds: String,
    onHandle: (String) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    // Remembered so the config lookup and cast run once per composition; the cast throws if the
    // owner is not an IWebEventStoreOwner.
    val owner = remember { PayboxClient.getConfig().lazyWebEventStoreOwner.invoke() as IWebEventStoreOwner }

    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> owner.subscribe(*eventIds)
                Lifecycle.Event.ON_RESUME -> owner.getWebEvent()?.let(onHandle)
                Lifecycle.Event.ON_DESTROY -> owner.unsubscribe()
                else -> Unit
            }
        }

        // A lifecycle already past CREATED replays ON_CREATE and, if resumed, ON_RESUME to a newly
        // added observer, so subscription still happens.
        lifecycle.addObserver(observer)

        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}
