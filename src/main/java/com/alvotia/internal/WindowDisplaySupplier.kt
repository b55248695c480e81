package com.alvotia.internal

internal class WindowDisplaySupplier(private val windowManager: DisplayInfoProvider) : () -> Any? {
    override fun invoke(): Any? {
        return try {
            windowManager.windowManager.defaultDisplay
        } catch (t: Throwable) {
            null
        }
    }
}
