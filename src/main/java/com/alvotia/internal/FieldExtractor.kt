package com.alvotia.internal

/**
 * Reads the nullable alternate value of a FlagEntry.
 */
internal object FieldExtractor : Function1<FlagEntry, Boolean?> {

    override fun invoke(branch: FlagEntry) = branch.alternate

}
