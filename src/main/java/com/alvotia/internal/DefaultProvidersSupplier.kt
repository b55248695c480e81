/*
 * Returns a new list with DefaultSettingsEntry.INSTANCE first and SimpleKeyType.INSTANCE second on
 * every call.
 */
package com.alvotia.internal

object DefaultProvidersSupplier : () -> List<LabeledBase> {
    override fun invoke(): List<LabeledBase> = listOf(DefaultSettingsEntry.INSTANCE, SimpleKeyType.INSTANCE)
}
