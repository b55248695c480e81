/*
 * Wraps the string key that marks an area of a product list, with equality and hash based only on
 * that string. intern returns the stored instance for a string and creates and stores one on first
 * use. find only looks up and falls back to NONE. Both map null to NONE. After clear empties the
 * registry, find returns NONE until values are interned again.
 */
package com.telvilia.mobile.common.dto.widget

/**
 * 상품 목록의 영역 구분하기 위한 string 값 wrapper class 입니다.
 * class는 immutable하게 구현되었습니다.
 */
class SubViewType(val value: String) {

    /**
     * "BRICK_PRODUCT_UNIT_TRIPLE_GRID_X" does not match this prefix, because "TRIPLE" follows
     * "UNIT_".
     */
    val isBrickUnitGrid: Boolean
        get() = value.startsWith("BRICK_PRODUCT_UNIT_GRID_")

    val isBrickTripleGrid: Boolean
        get() = value.startsWith("BRICK_PRODUCT_UNIT_TRIPLE_GRID_")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality ignores identity, so an interned instance and one built directly from the same
        // string are equal and hash alike.
        if (javaClass != other?.javaClass) return false
        val that = other as SubViewType
        return value == that.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    companion object {
        @JvmField
        val NONE = SubViewType("")

        private val instances = HashMap<String, SubViewType>()
        fun clear() {
            instances.clear()
        }

        @JvmStatic
        fun intern(value: String?): SubViewType {
            if (value == null) {
                return NONE
            }
            var st: SubViewType? = instances[value]

            if (st == null) {
                st = SubViewType(value)
                instances[value] = st
            }
            return st
        }

        @JvmStatic
        fun find(value: String?): SubViewType {
            if (value == null) {
                return NONE
            }
            val s = instances[value]

            if (s != null) {
                return s
            }
            // find never registers anything, so an unknown string gives NONE.
            return NONE
        }
    }

}
