/*
 * Returns the registry's timeSample value cast to String; a value that is not a String throws at
 * the cast.
 */
package com.alvotia.internal

internal object TimeSampleProvider : Function0<String> {
    override fun invoke(): String = LazySingletonRegistry.timeSample.value as String
}
