/*
 * Returns the registry's batteryInfo value cast to String; a value that is not a String throws at
 * the cast.
 */
package com.alvotia.internal

internal object BatteryInfoProvider : Function0<String> {
    override fun invoke(): String = LazySingletonRegistry.batteryInfo.value as String
}
