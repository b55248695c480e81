/*
 * Casts its argument to String, so a null or non-String argument throws instead of converting.
 */
package com.alvotia.internal

public object StringIdentity : (Any?) -> String {

    override fun invoke(value: Any?): String {
        return value as String
    }
}
