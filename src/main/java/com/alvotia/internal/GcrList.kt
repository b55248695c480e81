/*
 * Each call builds a new read-only list of nineteen LabeledValue keys in a fixed order.
 */
package com.alvotia.internal

// Every event key the SDK defines; EnumLookup3 finds a key here by its name.
internal class GcrList : () -> List<LabeledValue> {
    /**
     * listOf runs on every call, so each caller gets its own list object but the same shared key
     * instances, one per key object.
     */
    override fun invoke(): List<LabeledValue> = listOf(
        DefaultDescriptor.INSTANCE, DefaultEndpoint.INSTANCE, DefaultEndpoint2.INSTANCE, DefaultKey2.INSTANCE,
        DefaultLabel.INSTANCE, DefaultSettings.INSTANCE, DefaultSpec.INSTANCE, DefaultState.instance,
        Descriptor.INSTANCE, EmptyItemValue.INSTANCE, EmptyKey.INSTANCE, EmptySuffixEndpoint.INSTANCE,
        EmptyTagSource.INSTANCE, FallbackEntry.INSTANCE, NamedPair.INSTANCE, PrimaryEndpoint.INSTANCE,
        SdkStatusKey.INSTANCE, SystemNameSpec.instance, ClearAccountIdKey,
    )

    companion object {
        // @JvmField exposes this as a plain static field, giving Java and Kotlin callers one
        // shared GcrList.
        @JvmField
        val instance = GcrList()
    }
}
