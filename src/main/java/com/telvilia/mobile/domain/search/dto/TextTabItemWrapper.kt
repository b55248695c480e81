/*
 * Tags an optional text tab item with the view type it is shown as; equality, hash and string form
 * all cover both fields.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.front.datamodel.common.definition.rds.units.TextTabItemVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

class TextTabItemWrapper(val viewType: CommonViewType, val data: TextTabItemVO?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextTabItemWrapper) return false

        if (viewType != other.viewType) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = viewType.hashCode()
        // A null data adds 0, so the hash is then 31 times the view type's hash.
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextTabItemWrapper(viewType=$viewType, data=$data)"
    }
}
