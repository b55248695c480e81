/*
 * Returns the registry's adString value cast to String; a value that is not a String throws at the
 * cast.
 */
package com.alvotia.internal

internal object AdStringProvider : Function0<String> {
    override fun invoke(): String = LazySingletonRegistry.adString.value as String
}
