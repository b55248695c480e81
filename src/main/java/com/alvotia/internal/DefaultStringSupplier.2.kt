/*
 * Returns LazyHolder.regionSharedPreferenceProvider's value each time it is invoked, rather than
 * holding its own copy.
 */
package com.alvotia.internal

internal object DefaultStringSupplier : () -> String {

    override fun invoke(): String {
        return LazyHolder.regionSharedPreferenceProvider.value
    }

}
