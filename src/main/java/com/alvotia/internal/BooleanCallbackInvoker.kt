package com.alvotia.internal

import kotlin.jvm.internal.Lambda

internal class BooleanCallbackInvoker(private val listener: BooleanCallbackHolder) : Lambda<Unit>(2), Function2<Int, Boolean, Unit> {
    override fun invoke(requestCode: Int, granted: Boolean) {
        listener.callback(granted)
    }
}
