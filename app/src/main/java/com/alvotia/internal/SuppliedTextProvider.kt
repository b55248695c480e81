/*
 * No-arg function returning LazyStrings.suppliedText.value each time it is invoked.
 */
package com.alvotia.internal

object SuppliedTextProvider : () -> Any? {

    override fun invoke(): Any? {
        return LazyStrings.suppliedText.value
    }

}
