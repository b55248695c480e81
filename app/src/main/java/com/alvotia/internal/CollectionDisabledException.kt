package com.alvotia.internal

internal class CollectionDisabledException(
    val collectionName: String,
) : ProbeException("Data Exception: collection disabled for $collectionName") {

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is CollectionDisabledException -> false
        this.collectionName != other.collectionName -> false
        else -> true
    }

    override fun hashCode(): Int = collectionName.hashCode()
}
