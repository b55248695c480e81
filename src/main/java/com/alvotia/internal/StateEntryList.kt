/*
 * Builds a new four-element list on each call, in the fixed order written.
 */
package com.alvotia.internal

object StateEntryList : () -> Any? {

    override fun invoke(): Any? {
        return listOf(
            ReadyState.INSTANCE,
            MaxRetryPolicy.INSTANCE,
            SingletonEntry,
            SevenSecondInterval.INSTANCE,
        )
    }

}
