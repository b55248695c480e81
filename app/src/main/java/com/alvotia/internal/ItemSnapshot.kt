/*
 * Holds one snapshot of an item as twenty nullable read-only fields, exposed as plain Java fields
 * through @JvmField, so Java callers read them without getters. Equality and hashing both cover
 * every field, so two snapshots built from the same values match as set members and map keys.
 */
package com.alvotia.internal

class ItemSnapshot(
        @JvmField val version: Int?,
        @JvmField val label: String?,
        @JvmField val enabled: Boolean?,
        @JvmField val active: Boolean?,
        @JvmField val visible: Boolean?,
        @JvmField val locked: Boolean?,
        @JvmField val pinned: Boolean?,
        @JvmField val archived: Boolean?,
        @JvmField val hidden: Boolean?,
        @JvmField val muted: Boolean?,
        @JvmField val starred: Boolean?,
        @JvmField val tags: Set<Any?>?,
        @JvmField val priority: Int?,
        @JvmField val title: String?,
        @JvmField val summary: String?,
        @JvmField val width: Int?,
        @JvmField val height: Int?,
        @JvmField val rank: Int?,
        @JvmField val timestamp: Long?,
        @JvmField val url: String?
) {

    /**
     * Compares fields in declaration order and stops at the first difference; a null field matches
     * only null, and tags is compared with Set equality, so element order does not matter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ItemSnapshot) return false

        if (version != other.version) return false
        if (label != other.label) return false
        if (enabled != other.enabled) return false
        if (active != other.active) return false
        if (visible != other.visible) return false
        if (locked != other.locked) return false
        if (pinned != other.pinned) return false
        if (archived != other.archived) return false
        if (hidden != other.hidden) return false
        if (muted != other.muted) return false
        if (starred != other.starred) return false
        if (tags != other.tags) return false
        if (priority != other.priority) return false
        if (title != other.title) return false
        if (summary != other.summary) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (rank != other.rank) return false
        if (timestamp != other.timestamp) return false
        if (url != other.url) return false

        return true
    }

    /**
     * Folds each field in with the usual multiply-by-31 step, counting null as 0, so snapshots
     * that are equal under equals get the same hash. Example: if version is 2 and every other
     * field is null, each of the nineteen later steps multiplies by 31 and adds 0, giving 2 times
     * 31 to the nineteenth power, which overflows Int and wraps without error.
     */
    override fun hashCode(): Int {
        var result = version?.hashCode() ?: 0
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (enabled?.hashCode() ?: 0)
        result = 31 * result + (active?.hashCode() ?: 0)
        result = 31 * result + (visible?.hashCode() ?: 0)
        result = 31 * result + (locked?.hashCode() ?: 0)
        result = 31 * result + (pinned?.hashCode() ?: 0)
        result = 31 * result + (archived?.hashCode() ?: 0)
        result = 31 * result + (hidden?.hashCode() ?: 0)
        result = 31 * result + (muted?.hashCode() ?: 0)
        result = 31 * result + (starred?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (priority?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (summary?.hashCode() ?: 0)
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (rank?.hashCode() ?: 0)
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

}
