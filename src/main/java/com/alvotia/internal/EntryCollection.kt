/*
 * Pairs a list of TimedEntry2 records with the LogDispatcher that owns them. Equality and hashing
 * use both, so the same entries under a different owner do not match.
 */
package com.alvotia.internal

class EntryCollection(val entries: ArrayList<TimedEntry2>, val owner: LogDispatcher) : Tag2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is EntryCollection) return false

        if (entries != other.entries) return false
        if (owner != other.owner) return false

        return true
    }

    override fun hashCode(): Int {
        var result = entries.hashCode()
        result = 31 * result + owner.hashCode()
        return result
    }

    /**
     * Scans entries in order and returns true at the first key equal to name under ==; an empty
     * list gives false.
     */
    fun hasEntryNamed(name: String): Boolean {
        if (entries.isEmpty()) {
            return false
        }
        for (obj in entries) {
            if (obj.key == name) {
                return true
            }
        }
        return false
    }
}
