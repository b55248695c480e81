package com.alvotia.internal

/**
 * Lambda that sets the `uuidList` property on a [Builder].
 *
 * Invoking this lambda with a builder instance calls `this.uuidList = list`.
 *
 * @property list The list to assign to `builder.uuidList`.
 */
internal class ListAssignFunction(
    private val list: List<String>
) : (Builder) -> Unit {

    override fun invoke(builder: Builder) {
        builder.uuidList = list
    }
}
