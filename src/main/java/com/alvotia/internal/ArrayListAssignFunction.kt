package com.alvotia.internal

/**
 * Lambda that sets the `appUsageList` property on a [SignalPayload].
 *
 * Invoking this lambda with a builder instance calls `this.appUsageList = list`.
 *
 * @property list The `ArrayList` to assign to `builder.appUsageList`.
 */
internal class ArrayListAssignFunction(
    private val list: ArrayList<Any?>
) : (SignalPayload) -> Unit {

    override fun invoke(builder: SignalPayload) {
        builder.appUsageList = list
    }
}
