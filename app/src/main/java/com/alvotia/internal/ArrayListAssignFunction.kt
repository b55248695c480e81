package com.alvotia.internal

/**
 * Lambda that sets the `appUsageList` property on a [Builder].
 *
 * Invoking this lambda with a builder instance calls `this.appUsageList = list`.
 *
 * @property list The `ArrayList` to assign to `builder.appUsageList`.
 */
internal class ArrayListAssignFunction(
    private val list: ArrayList<Any?>
) : (Builder) -> Unit {

    override fun invoke(builder: Builder) {
        builder.appUsageList = list
    }
}
