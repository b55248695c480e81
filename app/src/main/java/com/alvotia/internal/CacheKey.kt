/*
 * Immutable key made of a required name and four optional parts. Equality and hashing both cover
 * all five fields, so two keys built from equal parts match in a hash map.
 */
package com.alvotia.internal

class CacheKey(
    @JvmField val name: String,
    @JvmField val keyColumn: KeyValueTuple?,
    @JvmField val valueColumn: KeyValueTuple?,
    @JvmField val tableName: String?,
    @JvmField val orderColumn: String?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey) return false
        if (name != other.name) return false
        if (keyColumn != other.keyColumn) return false
        if (valueColumn != other.valueColumn) return false
        if (tableName != other.tableName) return false
        if (orderColumn != other.orderColumn) return false
        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and a null part adds 0, which
     * matches equals treating two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (keyColumn?.hashCode() ?: 0)
        result = 31 * result + (valueColumn?.hashCode() ?: 0)
        result = 31 * result + (tableName?.hashCode() ?: 0)
        result = 31 * result + (orderColumn?.hashCode() ?: 0)
        return result
    }

}
