/*
 * No-arg function returning LazyStrings.otherSuppliedText.value each time it is invoked.
 */
package com.alvotia.internal

object OtherSuppliedTextProvider : () -> Any? {

    override fun invoke(): Any? {
        return LazyStrings.otherSuppliedText.value
    }

}
